/*
 * Builds the switch evaluation binding from a view tree whose root RelativeLayout hosts three
 * includes. mapBindings fills seven slots, and the private constructor casts them into the base
 * fields and requests a full rebind. Local slots 0 to 3 each own one dirty bit. hasPendingBindings
 * and executeBindings read and clear those bits under a lock and pass the work on to the three
 * includes.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.MentorDetail;

public class SwitchEvaluationBindingImpl extends SwitchEvaluationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the root, hosts the no-internet, empty and recycler includes in slots 1, 2 and
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"view_no_internet", "view_empty", "recycler_view"}, new int[]{1, 2, 3}, new int[]{R.layout.view_no_internet, R.layout.view_empty, R.layout.recycler_view});
        // lpViewData, lblTitle and switchEvaluation go to slots 4, 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lpViewData, 4);
        sViewsWithIds.put(R.id.lblTitle, 5);
        sViewsWithIds.put(R.id.switchEvaluation, 6);
    }

    public SwitchEvaluationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SwitchEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // localFieldCount is 4 here, not 3, because a MentorDetail is observed alongside the three
        // includes.
        super(bindingComponent, root, 4, (TextView) objects[5]
                , (LinearLayout) objects[4]
                , (RecyclerRefreshBaseBinding) objects[3]
                , (SwitchCompat) objects[6]
                , (EmptyMessageBinding) objects[2]
                , (TryAgainBaseBinding) objects[1]);
        // The root has no base-class field, so it is held here with its mapping tag cleared.
        this.mboundView0 = (RelativeLayout) objects[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.noInternetInclude.hasPendingBindings()) {
            return true;
        }
        if (this.emptyInclude.hasPendingBindings()) {
            return true;
        }
        if (this.recyclerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.noInternetInclude.invalidateAll();
        this.emptyInclude.invalidateAll();
        this.recyclerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Local slot 2: fieldId 0 sets bit 4 and returns true so a rebind is scheduled. Other ids are
     * ignored.
     */
    private boolean onChangeRecyclerInclude(RecyclerRefreshBaseBinding RecyclerRefreshBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 2, same rule.
     */
    private boolean onChangeEmptyInclude(EmptyMessageBinding EmptyMessageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 8, same rule.
     */
    private boolean onChangeNoInternetInclude(TryAgainBaseBinding TryAgainBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 takes a MentorDetail rather than a binding, and the same fieldId 0 rule sets bit 1.
     * For example, bits 1 and 8 together give flags of 9.
     */
    private boolean onChangeEvaluationViewModel(MentorDetail EvaluationViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEvaluationViewModel((MentorDetail) object, fieldId);
            case 1:
                return onChangeEmptyInclude((EmptyMessageBinding) object, fieldId);
            case 2:
                return onChangeRecyclerInclude((RecyclerRefreshBaseBinding) object, fieldId);
            case 3:
                return onChangeNoInternetInclude((TryAgainBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.noInternetInclude);
        executeBindingsOn(this.emptyInclude);
        executeBindingsOn(this.recyclerInclude);
    }
}
