/*
 * Holds typed references to the views of the classroom detail dialog, so callers can reach the
 * title, picture, close and edit controls and each equipment count without looking views up by id.
 * The views come in through the constructor and are kept in public final fields for the binding's
 * whole life. Nothing here sets text, images or listeners, so whatever shows the dialog fills
 * every view itself.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the classroom detail dialog: its title, picture, close and edit actions and each
 * equipment count.
 */
public abstract class ClassroomDetailBinding extends ViewDataBinding {
    /**
     * Picture of the classroom; the binding only holds the view, so callers load the image into
     * it.
     */
    @NonNull
    public final ImageView imageViewClassroom;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final ImageView imageViewEdit;

    /**
     * Declared as RelativeLayout, so whatever builds this binding must pass a view of that type or
     * a subclass of it.
     */
    @NonNull
    public final RelativeLayout llClose;

    /**
     * Each equipment count has its own TextView; the binding stores the view only, so its text is
     * whatever a caller last set.
     */
    @NonNull
    public final TextView textViewClassroomCCTV;

    @NonNull
    public final TextView textViewClassroomMicrophone;

    @NonNull
    public final TextView textViewClassroomName;

    @NonNull
    public final TextView textViewClassroomPc;

    @NonNull
    public final TextView textViewClassroomPrinter;

    @NonNull
    public final TextView textViewClassroomSize;

    @NonNull
    public final TextView textViewClassroomSmartBoard;

    @NonNull
    public final TextView textViewClassroomSpeaker;

    @NonNull
    public final TextView textViewClassroomWhiteBoard;

    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final TextView txtViewClassRoomTitle;

    /**
     * Takes the views in the same order as the fields. Swapping two arguments of the same type,
     * such as two TextViews, still compiles but points a field at the wrong view.
     */
    protected ClassroomDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imageViewClassroom,
            ImageView imageViewClose,
            ImageView imageViewEdit,
            RelativeLayout llClose,
            TextView textViewClassroomCCTV,
            TextView textViewClassroomMicrophone,
            TextView textViewClassroomName,
            TextView textViewClassroomPc,
            TextView textViewClassroomPrinter,
            TextView textViewClassroomSize,
            TextView textViewClassroomSmartBoard,
            TextView textViewClassroomSpeaker,
            TextView textViewClassroomWhiteBoard,
            LinearLayout topView,
            TextView txtViewClassRoomTitle) {
        // _localFieldCount tells the base class how many observable fields it tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewClassroom = imageViewClassroom;
        this.imageViewClose = imageViewClose;
        this.imageViewEdit = imageViewEdit;
        this.llClose = llClose;
        this.textViewClassroomCCTV = textViewClassroomCCTV;
        this.textViewClassroomMicrophone = textViewClassroomMicrophone;
        this.textViewClassroomName = textViewClassroomName;
        this.textViewClassroomPc = textViewClassroomPc;
        this.textViewClassroomPrinter = textViewClassroomPrinter;
        this.textViewClassroomSize = textViewClassroomSize;
        this.textViewClassroomSmartBoard = textViewClassroomSmartBoard;
        this.textViewClassroomSpeaker = textViewClassroomSpeaker;
        this.textViewClassroomWhiteBoard = textViewClassroomWhiteBoard;
        this.topView = topView;
        this.txtViewClassRoomTitle = txtViewClassRoomTitle;
    }
}
