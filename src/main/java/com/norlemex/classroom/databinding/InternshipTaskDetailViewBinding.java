/*
 * Resolves views for the internship task detail card and binds no data. Ten slots are mapped: the
 * root LinearLayout in slot 0 and nine views found by id in slots 1 to 9, all of which are handed
 * to the base class. With no variables and no observed fields, executeBindings only consumes the
 * dirty flags that invalidateAll sets.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norlemex.classroom.R;

public class InternshipTaskDetailViewBinding extends InternshipTaskDetailBinding {

    private static final IncludedLayouts emptyBinding = null;

    private static final SparseIntArray viewIdMap;

    static {
        // The slot numbers assigned here are the indexes the constructor reads from the bindings
        // array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivBook, 1);
        viewIdMap.put(R.id.txtViewTitle, 2);
        viewIdMap.put(R.id.llViewRemark, 3);
        viewIdMap.put(R.id.txtViewTask, 4);
        viewIdMap.put(R.id.linearExpandLayout, 5);
        viewIdMap.put(R.id.imageViewdots, 6);
        viewIdMap.put(R.id.llAddDelete, 7);
        viewIdMap.put(R.id.imageViewDelete, 8);
        viewIdMap.put(R.id.imageViewAdd, 9);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public InternshipTaskDetailViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, emptyBinding, viewIdMap));
    }

    private InternshipTaskDetailViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base fields take slots 9, 8, 6, 1, 5, 7, 3, 4 and 2 in parameter order; for example,
        // bookIcon receives the view with id imageViewAdd. No local fields are observed.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag here; the other nine views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only keeps hasPendingBindings true until the scheduled executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags to 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
