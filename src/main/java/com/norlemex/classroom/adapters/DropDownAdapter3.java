/*
 * Supplies member full names as rows for an AdapterView, one inflated row per member in list
 * order.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Member;

import java.util.ArrayList;

public class DropDownAdapter3 extends BaseAdapter {
    private Context context;
    private ArrayList<Member> items;
    private LayoutInflater inflater;
    private int position = 0;

    public DropDownAdapter3(Context context, ArrayList<Member> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * No item and a zero id are returned for every position, so callers must look members up in
     * their own list by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItemView = null;
        try {
            Member member = this.items.get(position);
            listItemView = inflater.inflate(R.layout.row_drop_down, null);

            TextView tv = (TextView) listItemView.findViewById(R.id.tvDropDown);
            tv.setText(member.getFullName());

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return listItemView;

    }

}
