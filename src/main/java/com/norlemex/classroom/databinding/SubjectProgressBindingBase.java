/*
 * Declares the subject progress card binding. It holds the container layout, progress bar,
 * percentage text and title text found in the layout, plus the notice being shown. It leaves
 * setSubjectData to the subclass, which stores the notice and queues a rebind.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.Notice;

public abstract class SubjectProgressBindingBase extends ViewDataBinding {

    public final LinearLayout layoutContainer;
    public final ProgressBar progressBar;
    public final TextView percentageText;
    public final TextView titleText;
    /**
     * Written by setSubjectData and read each time the bindings run.
     */
    protected Notice subjectData;

    protected SubjectProgressBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                             LinearLayout layoutContainer, ProgressBar progressBar, TextView percentageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.progressBar = progressBar;
        this.percentageText = percentageText;
        this.titleText = titleText;
    }

    public abstract void setSubjectData(Notice subjectData);

}
