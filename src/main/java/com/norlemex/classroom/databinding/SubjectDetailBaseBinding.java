/*
 * Declares the view references and bindable strings shared by subject detail layouts. These are
 * six included bindings (attendance, session plan card, empty message, no-connection prompt, class
 * participant, course completion), a scroll view, a main content layout and a session plan label.
 * The constructor stores each reference and links every included binding as a contained binding.
 * Subclasses must implement the three setters and decide how the stored strings reach the views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SubjectDetailBaseBinding extends ViewDataBinding {
    public final AbstractPieSubjectBinding attendanceLayout;
    public final AbstractLpCreatedBinding subjectCard;
    public final LinearLayout layoutMainContent;
    public final NestedScrollView scrollView;
    public final TextView tvViewSessionPlan;
    public final EmptyMessageBinding viewEmpty;
    public final TryAgainBaseBinding viewNoInternet;
    public final AttendanceChartBinding2 classParticipantLayout;
    public final AttendanceChartBinding courseCompletionLayout;
    /**
     * These fields are written by the subclass setters and read during its rebind pass. They stay
     * null until a setter is called.
     */
    protected String mSessionPlan;
    protected String mSubjectName;
    protected String mSubjectDescription;

    protected SubjectDetailBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       AbstractPieSubjectBinding attendanceLayout, AbstractLpCreatedBinding subjectCard,
                                       LinearLayout layoutMainContent, NestedScrollView scrollView,
                                       TextView tvViewSessionPlan, EmptyMessageBinding viewEmpty,
                                       TryAgainBaseBinding viewNoInternet, AttendanceChartBinding2 classParticipantLayout,
                                       AttendanceChartBinding courseCompletionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attendanceLayout = attendanceLayout;
        setContainedBinding(this.attendanceLayout);
        this.subjectCard = subjectCard;
        setContainedBinding(this.subjectCard);
        this.layoutMainContent = layoutMainContent;
        this.scrollView = scrollView;
        this.tvViewSessionPlan = tvViewSessionPlan;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
        this.classParticipantLayout = classParticipantLayout;
        setContainedBinding(this.classParticipantLayout);
        this.courseCompletionLayout = courseCompletionLayout;
        setContainedBinding(this.courseCompletionLayout);
    }
    /**
     * Each implementation is expected to store the value, mark it dirty and request a rebind, as
     * MySubjectBinding does.
     */
    public abstract void setSessionPlan(String sessionPlan);
    public abstract void setSubjectName(String subjectName);
    public abstract void setSubjectDescription(String subjectDescription);

}
