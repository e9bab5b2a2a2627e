/*
 * Holds typed references to the views of a class participation screen. These include an attendance
 * card with back and forward buttons, title and overall-score labels, and a top/bottom subjects
 * card with toggle labels, a list and a message label. There are also three included layouts: a
 * horizontal list, the empty message and the no-connection prompt. A subclass finds the views and
 * calls the constructor, which stores each reference and links the three included bindings to this
 * one.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ClassParticipantBaseBinding extends ViewDataBinding {
    public final CardView cardAttendance;
    public final CardView cardTopBottomAttendance;
    public final CardView cardTopBottomAttendance1;
    public final ImageButton iBtnBack;
    public final ImageButton iBtnForward;
    public final NestedScrollView layoutClassParticipant;
    public final RecyclerBaseBinding recyclerViewHorizontal;
    public final RecyclerView listAcademicSubject;
    public final TextView toggleBottomSubjects;
    public final LinearLayout toggleLayout;
    public final TextView toggleTopSubjects;
    public final TextView tvCPTitle;
    public final TextView tvNoTopBottom;
    public final TextView tvOverall;
    public final TextView tvOverallScore;
    public final EmptyMessageBinding viewEmpty;
    public final TryAgainBaseBinding viewNoInternet;

    protected ClassParticipantBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          CardView cardAttendance, CardView cardTopBottomAttendance, CardView cardTopBottomAttendance1,
                                          ImageButton iBtnBack, ImageButton iBtnForward, NestedScrollView layoutClassParticipant,
                                          RecyclerBaseBinding recyclerViewHorizontal, RecyclerView listAcademicSubject,
                                          TextView toggleBottomSubjects, LinearLayout toggleLayout, TextView toggleTopSubjects,
                                          TextView tvCPTitle, TextView tvNoTopBottom, TextView tvOverall, TextView tvOverallScore,
                                          EmptyMessageBinding viewEmpty, TryAgainBaseBinding viewNoInternet) {
        // The local field count goes straight to the base class, so the subclass decides how many
        // children are observed for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardAttendance = cardAttendance;
        this.cardTopBottomAttendance = cardTopBottomAttendance;
        this.cardTopBottomAttendance1 = cardTopBottomAttendance1;
        this.iBtnBack = iBtnBack;
        this.iBtnForward = iBtnForward;
        this.layoutClassParticipant = layoutClassParticipant;
        this.recyclerViewHorizontal = recyclerViewHorizontal;
        // Only the three included bindings are linked with setContainedBinding. Plain views need
        // no link because they are not bindings and schedule no rebinds of their own.
        setContainedBinding(this.recyclerViewHorizontal);
        this.listAcademicSubject = listAcademicSubject;
        this.toggleBottomSubjects = toggleBottomSubjects;
        this.toggleLayout = toggleLayout;
        this.toggleTopSubjects = toggleTopSubjects;
        this.tvCPTitle = tvCPTitle;
        this.tvNoTopBottom = tvNoTopBottom;
        this.tvOverall = tvOverall;
        this.tvOverallScore = tvOverallScore;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
    }

}
