/*
 * Declares the binding for a layout with a header, two containers, a recycler and several labels.
 * It also declares two bound variables: a PersonRecord whose details the implementation spreads
 * over text views, and a title string. Subclasses assign the view fields once in the constructor,
 * and callers provide data through setCourse and setTitle.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.model.PersonRecord;

public abstract class StudentListBinding extends ViewDataBinding {

    /**
     * setCourse stores this record, and it is read only during a rebind, so later changes inside
     * the record need another setCourse call before they show.
     */
    protected PersonRecord mCourse;

    protected String mTitle;
    public final LinearLayout containerBottom;
    public final LinearLayout containerTop;
    public final TextView countLabel;
    public final TextView footerLabel;
    public final TextView header;
    public final TextView sectionLabel;
    public final RecyclerView studentsList;
    public final TextView summaryLabel;

    protected StudentListBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, TextView header, LinearLayout containerTop, LinearLayout containerBottom, TextView sectionLabel, RecyclerView studentsList, TextView countLabel, TextView summaryLabel, TextView footerLabel) {
        super(bindingComponent, view, localFieldCount);
        this.header = header;
        this.containerTop = containerTop;
        this.containerBottom = containerBottom;
        this.sectionLabel = sectionLabel;
        this.studentsList = studentsList;
        this.countLabel = countLabel;
        this.summaryLabel = summaryLabel;
        this.footerLabel = footerLabel;
    }

    public abstract void setCourse(PersonRecord personRecord);

    public abstract void setTitle(String title);
}
