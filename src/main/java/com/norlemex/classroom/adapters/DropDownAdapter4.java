/*
 * Feeds a dropdown with Counter items, one text row per item showing its label. Each call to
 * getView inflates row_drop_down and writes the label into tvDropDown.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class DropDownAdapter4 extends BaseAdapter

{

    private Context context;
    private ArrayList<com.norlemex.classroom.model.Counter> items = null;
    private LayoutInflater inflater;
    private int selectedPosition = 0;

    public DropDownAdapter4(Context context, ArrayList<com.norlemex.classroom.model.Counter> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null; a null list throws here.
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
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        TextView tv = null;

        try {

            com.norlemex.classroom.model.Counter counter = items.get(position);

            // A fresh row is inflated on every call, and convertView is never reused.
            view = inflater.inflate(R.layout.row_drop_down, null);
            tv = view.findViewById(R.id.tvDropDown);

            tv.setText(counter.getLabel());

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return null;
        }

        return view;

    }

}
