/*
 * Declares the binding for a card that shows five SubmissionStats entries, and the implementation
 * renders each entry into its own group of three text views. The class holds sixteen views
 * counting the root row, plus one protected slot per entry. Subclasses fill the view fields once
 * in the constructor and store the entries through the five abstract setters.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.SubmissionStats;

public abstract class SectionCardBinding extends ViewDataBinding {

    /**
     * Each entry has its own slot, so each setter can mark only its own group of views for
     * rebinding.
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
     * Arguments arrive in the same order in which the fields below are assigned; the
     * implementation decides which layout slot feeds each argument.
     */
    protected SectionCardBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, LinearLayout mboundView0, TextView noteKey, TextView note_lbl, TextView percentage1Lbl, TextView percentage1Val, TextView percentage2Lbl, TextView percentage2Val, TextView total1Lbl, TextView total1Val, TextView total2Lbl, TextView total2Val, TextView total3Lbl, TextView total3Val, TextView total4Lbl, TextView total5Lbl, TextView total5Val) {
        super(bindingComponent, view, localFieldCount);
        this.mboundView0 = mboundView0;
        this.noteKey = noteKey;
        this.note_lbl = note_lbl;
        this.percentage1Lbl = percentage1Lbl;
        this.percentage1Val = percentage1Val;
        this.percentage2Lbl = percentage2Lbl;
        this.percentage2Val = percentage2Val;
        this.total1Lbl = total1Lbl;
        this.total1Val = total1Val;
        this.total2Lbl = total2Lbl;
        this.total2Val = total2Val;
        this.total3Lbl = total3Lbl;
        this.total3Val = total3Val;
        this.total4Lbl = total4Lbl;
        this.total5Lbl = total5Lbl;
        this.total5Val = total5Val;
    }

    /**
     * In the implementation, each setter stores its entry and schedules a rebind. Later changes
     * inside an entry are not observed.
     */
    public abstract void setFirstItem(SubmissionStats submissionStats);

    public abstract void setSecondItem(SubmissionStats submissionStats);

    public abstract void setThirdItem(SubmissionStats submissionStats);

    public abstract void setFourthItem(SubmissionStats submissionStats);

    public abstract void setFifthItem(SubmissionStats submissionStats);
}
