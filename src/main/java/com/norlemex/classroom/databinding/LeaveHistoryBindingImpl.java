/*
 * Writes a LeaveHistory's faculty name, faculty type and total leave into three text views of the
 * leave-history card. setLeaveHistory, or setVariable with id 3, stores the model, sets dirty bit
 * 1, notifies listeners and schedules a rebind. executeBindings reads the three getters once and
 * writes them when bit 1 or the invalidate bit 2 is set. The model is not registered as an
 * observable, so changes inside it only appear after the setter is called again.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.LeaveHistory;
import com.norlemex.classroom.utilities.RoundedImageView;

public class LeaveHistoryBindingImpl extends LeaveHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // The ids take slots 4 to 7. Slots 1 to 3 are the three text views found by layout tag,
        // and the root card is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.student_image, 4);
        sViewsWithIds.put(R.id.arrowRight, 5);
        sViewsWithIds.put(R.id.layoutLeaves, 6);
        sViewsWithIds.put(R.id.lableTotalLeave, 7);
    }

    public LeaveHistoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all: indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LeaveHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes totalLeaveText, slot 2 facultyNameText and slot 3 facultyTypeText. The
        // parent's parameter order, not the slot number, decides which field each view fills.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (CardView) bindings[0]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[6]
                , (RoundedImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1;

        // Clears the layout tags on the root and on the three tagged text views once mapBindings
        // has read them.
        this.rootCard.setTag(null);
        this.facultyNameText.setTag(null);
        this.facultyTypeText.setTag(null);
        this.totalLeaveText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLeaveHistory(@Nullable LeaveHistory leaveHistory) {
        // No updateRegistration call is made, so the model is stored without being observed.
        this.model = leaveHistory;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Uses id 3, the same id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setLeaveHistory((LeaveHistory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0 and nothing is registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LeaveHistory model = this.model;
        java.lang.String modelFacultyName = null;
        java.lang.String modelTotalLeave = null;
        java.lang.String modelFacultyType = null;
        // Example: after setLeaveHistory(null) the flags hold bit 1, mask 3 matches, and all three
        // texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelFacultyName = model.getFacultyName();
                modelTotalLeave = model.getTotalLeave();
                modelFacultyType = model.getFacultyType();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.facultyNameText, modelFacultyName);
            TextViewBindingAdapter.setText(this.facultyTypeText, modelFacultyType);
            TextViewBindingAdapter.setText(this.totalLeaveText, modelTotalLeave);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, which mask 3 also covers, so a full invalidate rewrites the three texts
            // from the current model.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
