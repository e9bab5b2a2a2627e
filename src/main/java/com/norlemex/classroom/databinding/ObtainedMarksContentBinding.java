/*
 * Writes three SubjectInfo strings into three text views under a RelativeLayout root, as an
 * ObtainedMarksBinding subclass. The constructor maps five slots, passes the LinearLayout at slot
 * 4 to the base as its root field, keeps the rest and schedules a first pass. setData or
 * setVariable sets bit 0x1 and invalidateAll sets 0x2. executeBindings copies the code, title and
 * slot into the views when either bit is set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.SubjectInfo;

public class ObtainedMarksContentBinding extends ObtainedMarksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 is found by its id; slots 0 to 3 are the root and the three data views.
        sViewsWithIds.put(R.id.layout_content, 4);
    }
    // views
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView subtitleText;

    // runtime flags
    private long mDirtyFlags = -1;

    public ObtainedMarksContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ObtainedMarksContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
        );
        // Slot 0 is the layout's root view. It is not the base field named root, which is the
        // LinearLayout at slot 4.
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is handled; other ids return false.
        if (37 == variableId) {
            setData((SubjectInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(SubjectInfo data) {
        // Sets bit 0x1 with OR so a pending 0x2 from invalidateAll is kept, then notifies property
        // 37 and schedules a pass.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setter call during the pass sets a new bit and is
            // bound by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String slot = null;
        java.lang.String name = null;
        java.lang.String code = null;
        com.norlemex.classroom.model.SubjectInfo data = this.data;

        // With null data, slot, name and code stay null and all three views get null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.slot
                    java.lang.String dataSlot = data.getSlot();
                    // read data.title
                    java.lang.String dataTitle = data.getTitle();
                    // read data.code
                    java.lang.String dataCode = data.getCode();


                    slot = dataSlot;
                    name = dataTitle;
                    code = dataCode;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText shows the code, valueText shows the getTitle value held in name, and
            // subtitleText shows the slot.
            TextViewBindingAdapter.setText(this.titleText, code);
            TextViewBindingAdapter.setText(this.valueText, name);
            TextViewBindingAdapter.setText(this.subtitleText, slot);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; the 0x3 mask still rebinds all three texts.
                mDirtyFlags = 0x2L;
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

}
