/*
 * Builds the hot-points and teacher-notes binding from an inflated card. mapBindings collects 12
 * slots: the CardView root in slot 0 and 11 views found by resource id. The constructor passes the
 * 11 views to the parent in its parameter order. There are no includes and no observed fields, so
 * dirtyFlags only marks that the first pass is due, and executeBindings just clears it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.ExpandableLayout;

import jp.wasabeef.richeditor.RichEditor;

public class HotPointsAndTeacherNotesBindingImpl extends HotPointsAndTeacherNotesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No included layouts, so every slot other than the root comes from viewsWithIds.
        includedLayouts = null;
        // Resource ids mapped to slots 1 to 11 in the order they are listed.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layoutHotPoints, 1);
        viewsWithIds.put(R.id.tvHotPoints, 2);
        viewsWithIds.put(R.id.editorHotPointsRecyclerView, 3);
        viewsWithIds.put(R.id.expandable_hotpoint, 4);
        viewsWithIds.put(R.id.layoutEditorHotPoints, 5);
        viewsWithIds.put(R.id.hotPointEditor, 6);
        viewsWithIds.put(R.id.tvTeachersNotes, 7);
        viewsWithIds.put(R.id.editorNotesRecyclerView, 8);
        viewsWithIds.put(R.id.expandableTeacherNotes, 9);
        viewsWithIds.put(R.id.layoutEditorTeacherNotes, 10);
        viewsWithIds.put(R.id.teachersNotesEditor, 11);
    }

    @NonNull
    private final CardView cardViewRoot;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the mask to 0x1.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a 12-slot array from root, and the private constructor consumes it.
     */
    public HotPointsAndTeacherNotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    /**
     * A local field count of 0 means nothing is observed, which is why onFieldChange has no cases.
     * Slot numbers differ from argument order: the hot-points editor is slot 6 but the fifth view
     * argument.
     */
    private HotPointsAndTeacherNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3], (RecyclerView) bindings[8], (ExpandableLayout) bindings[4]
            , (ExpandableLayout) bindings[9], (RichEditor) bindings[6], (LinearLayout) bindings[5]
            , (LinearLayout) bindings[10], (LinearLayout) bindings[1], (RichEditor) bindings[11]
            , (TextView) bindings[2], (TextView) bindings[7]            );
        this.cardViewRoot = (CardView) bindings[0]; 
        // Clears the tag that mapBindings used to put the root card into slot 0.
        this.cardViewRoot.setTag(null); 
        this.setRootTag(root);


        // Sets bit 0x1, so hasPendingBindings returns true until the first executeBindings runs.
        this.invalidateAll();
    }

    /**
     * Depends on dirtyFlags alone, because there are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the mask with 0x1 and schedules a pass through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as handled and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No local fields exist, so every change is reported as needing no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the mask under the lock; there are no expressions or children, so the pass does
     * nothing else.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
