/*
 * Builds the student submission binding from an inflated RelativeLayout. mapBindings fills six
 * slots, the root and five views found by id, and the constructor passes the five views to
 * StudentLpSubmissionBinding in its parameter order. There are no includes or observed fields, so
 * dirtyFlags only records that a pass is due, and executeBindings clears it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norlemex.classroom.R;

public class StudentLpSubmissionBindingImpl extends StudentLpSubmissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No includes; slots 1 to 5 come from the id table.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tabStudentLpSubmission, 1);
        viewsWithIds.put(R.id.pagerViewStudentLPSubmission, 2);
        viewsWithIds.put(R.id.layoutButton, 3);
        viewsWithIds.put(R.id.btn_draft, 4);
        viewsWithIds.put(R.id.btn_submit, 5);
    }

    /**
     * Slot 0, used only to clear its tag.
     */
    @NonNull
    private final RelativeLayout relativeLayoutRoot;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the mask to 0x1.
     */
    private long dirtyFlags = -1L;

    public StudentLpSubmissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private StudentLpSubmissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Local field count 0. Arguments reverse the slot order, from button slots 4 and 5 down to
        // the tab layout in slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[4], (Button) bindings[5], (LinearLayout) bindings[3]
            , (ViewPager) bindings[2], (TabLayout) bindings[1]            );
        this.relativeLayoutRoot = (RelativeLayout) bindings[0]; 
        // Clears the tag that mapBindings used to place the root.
        this.relativeLayoutRoot.setTag(null); 
        this.setRootTag(root);


        // Sets bit 0x1 and schedules the first pass.
        this.invalidateAll();
    }

    /**
     * With no children, only dirtyFlags decides the answer.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No local fields, so every change returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the mask under the lock; no expressions or children remain to run.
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
