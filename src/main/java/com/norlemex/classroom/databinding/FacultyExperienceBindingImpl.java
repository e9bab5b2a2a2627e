/*
 * Locates the fourteen views of the faculty experience card and hands them to the abstract parent.
 * The card has no variable or expression, so a rebind only clears the dirty flag. Every view
 * except the root is found by its id, which fixes its slot.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class FacultyExperienceBindingImpl extends FacultyExperienceBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen ids fill slots 1 to 13; slot 0 is the tagged root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineViewFaculty, 1);
        sViewsWithIds.put(R.id.rlDescription, 2);
        sViewsWithIds.put(R.id.llMrsHeader, 3);
        sViewsWithIds.put(R.id.tvMrsName, 4);
        sViewsWithIds.put(R.id.tvLine, 5);
        sViewsWithIds.put(R.id.tvMasters, 6);
        sViewsWithIds.put(R.id.imgEditFacultyDetails, 7);
        sViewsWithIds.put(R.id.imgDeleteFacultyDetails, 8);
        sViewsWithIds.put(R.id.tvDesignation, 9);
        sViewsWithIds.put(R.id.llActiveYear, 10);
        sViewsWithIds.put(R.id.tvActiveYear, 11);
        sViewsWithIds.put(R.id.tvAExperiencePeriod, 12);
        sViewsWithIds.put(R.id.tvDescription, 13);
    }

    /**
     * Only bit 0x1 is set after construction, by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FacultyExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FacultyExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: slot 8
        // (imgDeleteFacultyDetails) becomes deleteIcon and slot 7 becomes editIcon.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it, since the layout declares no variables.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
