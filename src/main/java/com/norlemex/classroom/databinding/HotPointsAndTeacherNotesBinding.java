/*
 * Holds the views of a card with two parallel sections, hot points and teacher notes. Each section
 * has a RecyclerView, an ExpandableLayout, a RichEditor inside a LinearLayout and a TextView, and
 * the hot-points section has one extra LinearLayout. The constructor only stores the views a
 * subclass passes in, and it registers no child bindings.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.view.ExpandableLayout;

import jp.wasabeef.richeditor.RichEditor;

public abstract class HotPointsAndTeacherNotesBinding extends ViewDataBinding {

    /**
     * Views arrive by position, and neighbouring arguments share types (two RecyclerViews, two
     * ExpandableLayouts, two RichEditors), so a swapped pair still compiles but wires the wrong
     * view. The subclass must follow this exact order.
     */
    protected HotPointsAndTeacherNotesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView hotPointsRecyclerView
        , RecyclerView teacherNotesRecyclerView
        , ExpandableLayout hotPointsExpandableLayout
        , ExpandableLayout teacherNotesExpandableLayout
        , RichEditor hotPointEditor
        , LinearLayout layoutEditorHotPoints
        , LinearLayout layoutEditorTeacherNotes
        , LinearLayout layoutHotPoints
        , RichEditor teacherNotesEditor
        , TextView hotPointsText
        , TextView teacherNotesText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.hotPointsRecyclerView = hotPointsRecyclerView;
        this.teacherNotesRecyclerView = teacherNotesRecyclerView;
        this.hotPointsExpandableLayout = hotPointsExpandableLayout;
        this.teacherNotesExpandableLayout = teacherNotesExpandableLayout;
        this.hotPointEditor = hotPointEditor;
        this.layoutEditorHotPoints = layoutEditorHotPoints;
        this.layoutEditorTeacherNotes = layoutEditorTeacherNotes;
        this.layoutHotPoints = layoutHotPoints;
        this.teacherNotesEditor = teacherNotesEditor;
        this.hotPointsText = hotPointsText;
        this.teacherNotesText = teacherNotesText;
    }

    @NonNull
    public final RecyclerView hotPointsRecyclerView;

    @NonNull
    public final RecyclerView teacherNotesRecyclerView;

    @NonNull
    public final ExpandableLayout hotPointsExpandableLayout;

    @NonNull
    public final ExpandableLayout teacherNotesExpandableLayout;

    @NonNull
    public final RichEditor hotPointEditor;

    @NonNull
    public final LinearLayout layoutEditorHotPoints;

    @NonNull
    public final LinearLayout layoutEditorTeacherNotes;

    /**
     * This is the only section container among the fields; teacher notes has no matching field.
     */
    @NonNull
    public final LinearLayout layoutHotPoints;

    @NonNull
    public final RichEditor teacherNotesEditor;

    @NonNull
    public final TextView hotPointsText;

    /**
     * Like every field here, it is final and set once in the constructor.
     */
    @NonNull
    public final TextView teacherNotesText;



}
