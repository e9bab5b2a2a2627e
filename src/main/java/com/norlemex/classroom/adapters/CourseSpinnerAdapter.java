/*
 * Supplies course names to a spinner: the count comes from the caller's course list, and each row
 * inflates row_drop_down and shows the name of the course at that position.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.entities.CourseDetails;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

/**
 * The Course spinner adapter.
 */
public final class CourseSpinnerAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<CourseDetails> courses;

    public CourseSpinnerAdapter(final Context context, final ArrayList<CourseDetails> listCourse) {
        this.courses = listCourse;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.courses.size();
    }

    @Override
    public Object getItem(int position) {
        // The spinner gets no item object from this adapter, so a selection has to be mapped to a
        // course through its position in the same list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, final View view, final ViewGroup viewGroup) {
        View row = view;
        try {
            CourseDetails course = this.courses.get(position);
            // A new row is inflated on every call, so the view passed in is returned only when the
            // lookup or inflation throws before row is reassigned.
            row = this.inflater.inflate(R.layout.row_drop_down, null);
            TextView textView = (TextView) row.findViewById(R.id.tvDropDown);
            textView.setText(course.getCourseName());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return row;
    }
}
