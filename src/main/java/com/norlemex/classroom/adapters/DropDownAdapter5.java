/*
 * Shows a list of strings in drop-down rows whose text views are sized to half the screen width
 * after padding. The width is computed once, in the constructor, from the display metrics.
 * setItems swaps in a whole new list and asks attached views to redraw.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlemex.classroom.R;

import java.util.ArrayList;

public class DropDownAdapter5 extends BaseAdapter {
    private Context context;
    private ArrayList<String> items;
    private LayoutInflater inflater;
    private int columnWidth = 0;

    public DropDownAdapter5(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        // context must already be set here, because the width reads its resources.
        computeColumnWidth();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Subtracts twice the dp_3 dimension from the screen width and halves the rest. For example,
     * on a 1080 px screen with dp_3 at 9 px this gives (1080 - 18) / 2 = 531 px.
     */
    private void computeColumnWidth() {
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        int totalWidth = displaymetrics.widthPixels;
        int paddingWidth = 2 * (int) context.getResources().getDimension(R.dimen.dp_3);
        columnWidth = (totalWidth - paddingWidth) / 2;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;

        notifyDataSetChanged();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        try {

            View row = inflater.inflate(R.layout.row_drop_down, null);

            TextView tv = (TextView) row.findViewById(R.id.tvDropDown);
            // The cast requires the text view's parent in row_drop_down to be a LinearLayout; any
            // other parent throws, and the catch below handles it.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.width = columnWidth;
            tv.setLayoutParams(layoutParams);
            tv.setText(items.get(position));
            return row;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
