/*
 * Feeds a list of CommonOption entries to a spinner or similar view, showing each option's name in
 * a newly inflated drop-down row. The list is kept by reference, so count and items follow the
 * caller's list.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.CommonOption;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public final class CommonSpinnerAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<CommonOption> commonSpinnerModelList;

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        try {
            CommonOption option = this.commonSpinnerModelList.get(position);

            // Every call inflates a fresh row and ignores the recycled view argument.
            View row = this.inflater.inflate(R.layout.row_drop_down, null);
            TextView tvDropDown = (TextView) row.findViewById(R.id.tvDropDown);
            tvDropDown.setText(option.getName());
            return row;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            throw new NullPointerException();
        }
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public Object getItem(int position) {
        return this.commonSpinnerModelList.get(position);
    }

    @Override
    public int getCount() {
        return this.commonSpinnerModelList.size();
    }

    public CommonSpinnerAdapter(Context mContext, ArrayList<CommonOption> commonSpinnerModel) {
        super();
        this.commonSpinnerModelList = commonSpinnerModel;

        this.inflater = LayoutInflater.from(mContext);
    }
}
