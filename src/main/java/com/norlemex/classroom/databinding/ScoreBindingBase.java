/*
 * Declares the score card binding. It holds the container layout, overall score layout, score text
 * and title text found in the layout, plus the record being shown. It leaves setScoreData to the
 * subclass, which stores the record and queues a rebind.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.ParticipationRecord;

public abstract class ScoreBindingBase extends ViewDataBinding {

    public final LinearLayout layoutContainer;
    public final RelativeLayout overallScoreLayout;
    public final TextView scoreText;
    public final TextView titleText;
    /**
     * Written by setScoreData and read each time the bindings run.
     */
    protected ParticipationRecord scoreData;

    protected ScoreBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                             LinearLayout layoutContainer, RelativeLayout overallScoreLayout, TextView scoreText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.overallScoreLayout = overallScoreLayout;
        this.scoreText = scoreText;
        this.titleText = titleText;
    }

    public abstract void setScoreData(ParticipationRecord scoreData);

}
