/*
 * Supplies drop-down rows for course categories, one per list entry, each showing the category
 * name. When showOther is set, the last row shows the "other" string in place of its own name:
 * with four categories, rows 0 to 2 show names and row 3 shows the string.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.CourseCategory;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class DropDownAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<CourseCategory> items;
    private Boolean showOther;

    public DropDownAdapter(Context context, ArrayList<CourseCategory> items, boolean showOther) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.showOther = showOther;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * No item object or id is given out, so callers must work by position in their own list.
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        try {
            CourseCategory item = items.get(position);
            // A new row is inflated on every call, and convertView is not reused.
            View view = inflater.inflate(R.layout.row_drop_down, null);
            final TextView nameView = (TextView) view.findViewById(R.id.tvDropDown);
            String listName = "";
            if (showOther) {
                if (position==getCount()-1) {
                    listName = ResourceUtils.getString(R.string.other);
                } else {
                    listName = item.getName();
                }
            } else {
                listName = item.getName();
            }
            nameView.setText(listName);
            return view;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
            return null;
        }
    }

}
