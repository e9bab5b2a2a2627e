/*
 * Supplies the rows of a drop-down list built from a list of Score objects, each row showing the
 * score's label on a white background. getCount follows the size of the list passed in, and
 * getView builds each row's view from that list by position.
 */
package com.norlemex.classroom.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Score;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public final class CourseDropdownAdapter extends BaseAdapter {
    private ArrayList<Score> courses = new ArrayList<>();
    private Context context;
    /**
     * Starts as a color resource id; the constructor replaces it with the resolved color value.
     */
    private int backgroundColor = R.color.colorWhite;
    private LayoutInflater inflater;

    @SuppressLint("ResourceAsColor")
    public CourseDropdownAdapter(Context context, ArrayList<Score> courses) {
        this.courses = courses;
        this.context = context;
        // setBackgroundColor takes a color value, not a resource id, so the color is resolved once
        // here and reused for every row.
        backgroundColor = ContextCompat.getColor(context, R.color.colorWhite);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.courses.size();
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
    @SuppressLint({"ResourceAsColor", "ViewHolder"})
    public View getView(int position, View view, ViewGroup adapterView) {
        try {
            Score score = this.courses.get(position);
            Score vo = score;
            // A new row is inflated on every call and the view passed in is not reused. If
            // inflating or binding throws, the exception is logged and the view that was passed in
            // is returned instead.
            view = inflater.inflate(R.layout.row_drop_down, null);
            view.setBackgroundColor(backgroundColor);
            TextView tvDropDown = view.findViewById(R.id.tvDropDown);
            tvDropDown.setText(vo.getLabel());
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
        }
        return view;
    }

}
