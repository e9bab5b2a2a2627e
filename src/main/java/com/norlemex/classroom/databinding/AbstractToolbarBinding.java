/*
 * Defines the view fields of a collapsing student toolbar and the record it shows, while
 * StudentToolbarBinding supplies the views and the binding code. That subclass passes its views in
 * the declared parameter order, and the constructor keeps each one in a public final field. The
 * subclass's setStudent stores the record here and schedules a rebind that writes the record's
 * text into the TextViews.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norlemex.classroom.model.RecordItem;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    public final TextView tvBatchName;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageButton imgBtnPoke;
    public final ImageView imgUserProfilePic;
    public final TextView tvSemester;
    public final TextView tvRollNo;
    public final LinearLayout titleContainer;
    public final FrameLayout titleFramelayout;
    public final Toolbar toolbar;
    public final TextView tvStudentName;
    public final TextView tvSection;
    public final TextView tvDescription;
    public final TextView tvSubtitle;
    /**
     * Record given to setStudent. The binding pass reads it and handles null by skipping the
     * getters.
     */
    protected RecordItem mStudent;

    /**
     * Eight TextView parameters appear in no visual order, so each one must be passed in exactly
     * this slot.
     */
    protected AbstractToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvBatchName
        , CollapsingToolbarLayout collapsingToolbar
        , ImageButton imgBtnPoke
        , ImageView imgUserProfilePic
        , TextView tvSemester
        , TextView tvRollNo
        , LinearLayout titleContainer
        , FrameLayout titleFramelayout
        , Toolbar toolbar
        , TextView tvStudentName
        , TextView tvSection
        , TextView tvDescription
        , TextView tvSubtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBatchName = tvBatchName;
        this.collapsingToolbar = collapsingToolbar;
        this.imgBtnPoke = imgBtnPoke;
        this.imgUserProfilePic = imgUserProfilePic;
        this.tvSemester = tvSemester;
        this.tvRollNo = tvRollNo;
        this.titleContainer = titleContainer;
        this.titleFramelayout = titleFramelayout;
        this.toolbar = toolbar;
        this.tvStudentName = tvStudentName;
        this.tvSection = tvSection;
        this.tvDescription = tvDescription;
        this.tvSubtitle = tvSubtitle;
    }
    /**
     * Left abstract so that the binding class for the layout decides how the record maps onto the
     * text fields.
     */
    public abstract void setStudent(RecordItem student);
}
