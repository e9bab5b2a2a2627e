/*
 * Holds direct references to the views of an attendance card so callers can reach each one without
 * a findViewById lookup. A concrete subclass maps the inflated layout into a slot array, picks
 * each view from its slot and hands them to the protected constructor in a fixed order. The
 * constructor stores them in public final fields that never change afterwards. The Notice kept in
 * mSectionModel is what the subclass reads when it fills the card's text.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.model.Notice;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class AbstractAttendanceSubjectBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final ImageView ivExpand;

    public final CardView cardView;

    public final ImageView ivForward;

    public final RelativeLayout layoutPercentage;

    public final ExpandableLayout expandableSection;

    public final RelativeLayout layoutSubject;

    public final RelativeLayout layoutSubjectsAttendance;

    public final LinearLayout llSection;

    public final ProgressBar percentageProgress;

    public final TextView percentageText;

    public final RecyclerView recyclerSection;

    public final RelativeLayout rlSection;

    public final TextView tvAttendedSessions;

    public final View divider;

    /**
     * Read by the subclass's executeBindings. When it is null no getter is called and the name
     * text is cleared. No setter for it is declared in this class.
     */
    protected Notice mSectionModel;

    /**
     * Arguments are assigned by parameter position, so a subclass must pass views in exactly this
     * order. Several parameters share a type, so swapping two of them still compiles but binds the
     * wrong view to a field.
     */
    protected AbstractAttendanceSubjectBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView ivBack
        , ImageView ivExpand
        , CardView cardView
        , ImageView ivForward
        , RelativeLayout layoutPercentage
        , ExpandableLayout expandableSection
        , RelativeLayout layoutSubject
        , RelativeLayout layoutSubjectsAttendance
        , LinearLayout llSection
        , ProgressBar percentageProgress
        , TextView percentageText
        , RecyclerView recyclerSection
        , RelativeLayout rlSection
        , TextView tvAttendedSessions
        , View divider
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.ivBack = ivBack;
        this.ivExpand = ivExpand;
        this.cardView = cardView;
        this.ivForward = ivForward;
        this.layoutPercentage = layoutPercentage;
        this.expandableSection = expandableSection;
        this.layoutSubject = layoutSubject;
        this.layoutSubjectsAttendance = layoutSubjectsAttendance;
        this.llSection = llSection;
        this.percentageProgress = percentageProgress;
        this.percentageText = percentageText;
        this.recyclerSection = recyclerSection;
        this.rlSection = rlSection;
        this.tvAttendedSessions = tvAttendedSessions;
        this.divider = divider;
    }

}
