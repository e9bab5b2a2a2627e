package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.SubmissionStats;

/**
 * Binds five SubmissionStats items onto one card. Each item fills one label text and two value
 * texts with backgrounds, spread over the fifteen TextViews below.
 */
public abstract class SectionCardBinding extends ViewDataBinding {

    /**
     * Holds the item last passed to setFifthItem and is read on the next rebind. It may be null,
     * which clears that item's views.
     */
    protected SubmissionStats mFifthItem;

    protected SubmissionStats mFirstItem;

    protected SubmissionStats mFourthItem;

    protected SubmissionStats mSecondItem;

    protected SubmissionStats mThirdItem;
    public final LinearLayout mboundView0;
    public final TextView noteKey;
    public final TextView note_lbl;
    public final TextView percentage1Lbl;
    public final TextView percentage1Val;
    public final TextView percentage2Lbl;
    public final TextView percentage2Val;
    public final TextView total1Lbl;
    public final TextView total1Val;
    public final TextView total2Lbl;
    public final TextView total2Val;
    public final TextView total3Lbl;
    public final TextView total3Val;
    public final TextView total4Lbl;
    public final TextView total5Lbl;
    public final TextView total5Val;

    /**
     * Every argument after the root is a TextView, so swapping two still compiles. The subclass
     * must pass them in exactly this parameter order.
     */
    protected SectionCardBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15) {
        super(bindingComponent, view, localFieldCount);
        this.mboundView0 = linearLayout;
        this.noteKey = textView;
        this.note_lbl = textView2;
        this.percentage1Lbl = textView3;
        this.percentage1Val = textView4;
        this.percentage2Lbl = textView5;
        this.percentage2Val = textView6;
        this.total1Lbl = textView7;
        this.total1Val = textView8;
        this.total2Lbl = textView9;
        this.total2Val = textView10;
        this.total3Lbl = textView11;
        this.total3Val = textView12;
        this.total4Lbl = textView13;
        this.total5Lbl = textView14;
        this.total5Val = textView15;
    }

    /**
     * Each setter stores its item and schedules a rebind of only the views fed by that item.
     */
    public abstract void setFirstItem(SubmissionStats submissionStats);

    public abstract void setSecondItem(SubmissionStats submissionStats);

    public abstract void setThirdItem(SubmissionStats submissionStats);

    public abstract void setFourthItem(SubmissionStats submissionStats);

    public abstract void setFifthItem(SubmissionStats submissionStats);
}
