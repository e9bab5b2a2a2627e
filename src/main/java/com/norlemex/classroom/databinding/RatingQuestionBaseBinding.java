/*
 * Base binding for a rating question row. It holds final references to a RadioGroup with five
 * RadioButtons, a LinearLayout and three TextViews, plus a protected text value that subclasses
 * bind. The constructor forwards to ViewDataBinding and then stores the views. setText is left
 * abstract so the subclass can record the value and mark itself dirty.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because it neither finds views nor runs bindings; RatingQuestionBinding supplies both.
 */
public abstract class RatingQuestionBaseBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup ratingGroup;
    @NonNull
    public final RadioButton rbAbove;
    @NonNull
    public final RadioButton rbBelow;
    @NonNull
    public final RadioButton rbExceed;
    @NonNull
    public final RadioButton rbMeet;
    @NonNull
    public final RadioButton rbNeed;
    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    public final TextView overallPerformance;
    @NonNull
    public final TextView questionHeading;
    @NonNull
    public final TextView weeklyPercentage;
    /**
     * The current value of the bound text variable. The subclass writes it in setText and reads it
     * in executeBindings; it is null until set.
     */
    protected String mText;

    /**
     * The radio buttons are taken in alphabetical order (Above, Below, Exceed, Meet, Need), not in
     * their order in the layout. A subclass must match each one by name.
     */
    protected RatingQuestionBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RadioGroup ratingGroup
            , RadioButton rbAbove
            , RadioButton rbBelow
            , RadioButton rbExceed
            , RadioButton rbMeet
            , RadioButton rbNeed
            , LinearLayout mainContainer
            , TextView overallPerformance
            , TextView questionHeading
            , TextView weeklyPercentage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingGroup = ratingGroup;
        this.rbAbove = rbAbove;
        this.rbBelow = rbBelow;
        this.rbExceed = rbExceed;
        this.rbMeet = rbMeet;
        this.rbNeed = rbNeed;
        this.mainContainer = mainContainer;
        this.overallPerformance = overallPerformance;
        this.questionHeading = questionHeading;
        this.weeklyPercentage = weeklyPercentage;
    }
    /**
     * Implementations must store the value in mText and request a rebind, or the shown text will
     * not change.
     */
    public abstract void setText(@Nullable String Text);

}
