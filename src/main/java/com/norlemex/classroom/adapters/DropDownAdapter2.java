/*
 * Supplies drop-down rows for a list of Attachment items, each row showing the attachment's
 * getUrl() text in the row_drop_down layout. getCount reports the list size, while getItem always
 * returns null and getItemId always returns 0, so callers read the chosen item from their own list
 * by position.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Attachment;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class DropDownAdapter2 extends BaseAdapter {

    private Context context;
    private int selectedPosition = 0;
    private LayoutInflater inflater;
    private ArrayList<Attachment> items;

    public DropDownAdapter2(Context context, ArrayList<Attachment> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = null;
        try {
            Attachment leaveType = items.get(position);
            // A fresh row is inflated on every call; convertView is not reused.
            view = inflater.inflate(R.layout.row_drop_down, null);
            TextView text = view.findViewById(R.id.tvDropDown);
            text.setText(leaveType.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // Any failure, such as a position outside the list, is logged and yields a null view
            // instead of being rethrown.
            return null;
        }
        return view;
    }


}
