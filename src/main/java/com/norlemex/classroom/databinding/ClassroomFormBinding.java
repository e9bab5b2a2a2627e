/*
 * Holds typed references to the views of the add and edit classroom form: an EditText for the
 * name, the size and each equipment count, a picture, titles, save and cancel actions, and one
 * plain View per field. The constructor stores each view in a public final field, and the fields
 * never change afterwards. No input is read, checked or parsed here; callers read the EditTexts
 * and attach the save and cancel actions themselves.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the add/edit classroom form: the name, size and each equipment count, with save and
 * cancel.
 */
public abstract class ClassroomFormBinding extends ViewDataBinding {
    /**
     * Every value on the form, counts included, is an EditText, so callers get text back and must
     * parse and check numbers themselves; empty or non-numeric input is not handled here.
     */
    @NonNull
    public final EditText edtTextClassroomCCTV;

    @NonNull
    public final EditText edtTextClassroomMicrophone;

    @NonNull
    public final EditText edtTextClassroomName;

    @NonNull
    public final EditText edtTextClassroomPc;

    @NonNull
    public final EditText edtTextClassroomPrinter;

    @NonNull
    public final EditText edtTextClassroomSize;

    @NonNull
    public final EditText edtTextClassroomSmartBoard;

    @NonNull
    public final EditText edtTextClassroomSpeaker;

    @NonNull
    public final EditText edtTextClassroomWhiteBoard;

    /**
     * Picture shown on the form; the binding only keeps a reference to it.
     */
    @NonNull
    public final ImageView imageViewClassroom;

    /**
     * Two LinearLayouts, llTopView and topView, are held separately, so a caller can change one of
     * them, for example its visibility, without affecting the other.
     */
    @NonNull
    public final LinearLayout llTopView;

    @NonNull
    public final LinearLayout topView;

    /**
     * Cancel and save are plain TextViews rather than buttons, so they only act once a caller
     * gives them click listeners.
     */
    @NonNull
    public final TextView txtViewCancel;

    @NonNull
    public final TextView txtViewClassRoomTitle;

    @NonNull
    public final TextView txtViewSave;

    /**
     * txtViewTitle is a separate view from txtViewClassRoomTitle, and each keeps its own text.
     */
    @NonNull
    public final TextView txtViewTitle;

    /**
     * These are typed as plain View, so only general View operations such as visibility or
     * background work without a cast; there is one for each EditText on the form.
     */
    @NonNull
    public final View viewClassroomCCTV;

    @NonNull
    public final View viewClassroomMicroPhone;

    @NonNull
    public final View viewClassroomName;

    @NonNull
    public final View viewClassroomPC;

    @NonNull
    public final View viewClassroomPrinter;

    @NonNull
    public final View viewClassroomSize;

    @NonNull
    public final View viewClassroomSmartBoard;

    @NonNull
    public final View viewClassroomSpeaker;

    @NonNull
    public final View viewClassroomWhiteBoard;

    /**
     * Twenty-five views in a fixed order: EditTexts, the picture, the layouts, the TextViews and
     * then the plain Views. Arguments of the same type can be swapped without a compile error,
     * which would silently wire a field to the wrong view.
     */
    protected ClassroomFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            EditText edtTextClassroomCCTV,
            EditText edtTextClassroomMicrophone,
            EditText edtTextClassroomName,
            EditText edtTextClassroomPc,
            EditText edtTextClassroomPrinter,
            EditText edtTextClassroomSize,
            EditText edtTextClassroomSmartBoard,
            EditText edtTextClassroomSpeaker,
            EditText edtTextClassroomWhiteBoard,
            ImageView imageViewClassroom,
            LinearLayout llTopView,
            LinearLayout topView,
            TextView txtViewCancel,
            TextView txtViewClassRoomTitle,
            TextView txtViewSave,
            TextView txtViewTitle,
            View viewClassroomCCTV,
            View viewClassroomMicroPhone,
            View viewClassroomName,
            View viewClassroomPC,
            View viewClassroomPrinter,
            View viewClassroomSize,
            View viewClassroomSmartBoard,
            View viewClassroomSpeaker,
            View viewClassroomWhiteBoard) {
        // The base class is set up first with the root and the number of observable fields; the
        // views are stored after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtTextClassroomCCTV = edtTextClassroomCCTV;
        this.edtTextClassroomMicrophone = edtTextClassroomMicrophone;
        this.edtTextClassroomName = edtTextClassroomName;
        this.edtTextClassroomPc = edtTextClassroomPc;
        this.edtTextClassroomPrinter = edtTextClassroomPrinter;
        this.edtTextClassroomSize = edtTextClassroomSize;
        this.edtTextClassroomSmartBoard = edtTextClassroomSmartBoard;
        this.edtTextClassroomSpeaker = edtTextClassroomSpeaker;
        this.edtTextClassroomWhiteBoard = edtTextClassroomWhiteBoard;
        this.imageViewClassroom = imageViewClassroom;
        this.llTopView = llTopView;
        this.topView = topView;
        this.txtViewCancel = txtViewCancel;
        this.txtViewClassRoomTitle = txtViewClassRoomTitle;
        this.txtViewSave = txtViewSave;
        this.txtViewTitle = txtViewTitle;
        this.viewClassroomCCTV = viewClassroomCCTV;
        this.viewClassroomMicroPhone = viewClassroomMicroPhone;
        this.viewClassroomName = viewClassroomName;
        this.viewClassroomPC = viewClassroomPC;
        this.viewClassroomPrinter = viewClassroomPrinter;
        this.viewClassroomSize = viewClassroomSize;
        this.viewClassroomSmartBoard = viewClassroomSmartBoard;
        this.viewClassroomSpeaker = viewClassroomSpeaker;
        this.viewClassroomWhiteBoard = viewClassroomWhiteBoard;
    }
}
