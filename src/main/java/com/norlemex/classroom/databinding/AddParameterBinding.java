/*
 * Binds a RelativeLayout screen through a fourteen-slot view map. Slot 0 is the root, slots 1 and
 * 2 are included no-internet and empty-state layouts, and slots 3 to 13 are views found by id. The
 * constructor casts each slot and passes it to BaseFilterListBinding in that base's parameter
 * order, which differs from slot order. Two observer slots watch the included bindings: slot 0 is
 * the empty view and sets bit 0x1, slot 1 is the no-internet view and sets bit 0x2, and 0x4 means
 * refresh everything. invalidateAll, hasPendingBindings and executeBindings each also act on both
 * included bindings.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class AddParameterBinding extends BaseFilterListBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Fourteen slots: the root at 0, two includes at 1 and 2, and eleven id-mapped views at 3
        // through 13.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        // The names and indexes pair up by position, so view_no_internet goes in slot 1 and
        // view_empty in slot 2; the constructor casts must match.
        includedLayouts.setIncludes(0,
            new String[] {"view_no_internet", "view_empty"},
            new int[] {1, 2},
            new int[] {R.layout.view_no_internet,
                R.layout.view_empty});

        // Each id maps to the array slot where mapBindings stores that view. For example,
        // btnConfirmChanges is stored at 9 and is read back as the Button argument.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rootContainer, 3);
        viewsWithIds.put(R.id.cardNewParameter, 4);
        viewsWithIds.put(R.id.tvAddNewParameter, 5);
        viewsWithIds.put(R.id.edtNewParameter, 6);
        viewsWithIds.put(R.id.imgAddParameter, 7);
        viewsWithIds.put(R.id.tvAddedQuestions, 8);
        viewsWithIds.put(R.id.btnConfirmChanges, 9);
        viewsWithIds.put(R.id.layoutMandatoryFeedback, 10);
        viewsWithIds.put(R.id.switchFeedbackMandatory, 11);
        viewsWithIds.put(R.id.feedbackExpandListView, 12);
        viewsWithIds.put(R.id.tvNoParameter, 13);
    }
    /**
     * Every bit is set at first, so the binding reads as pending until invalidateAll sets exactly
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public AddParameterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }
    private AddParameterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, one for each included binding. The arguments follow the base
        // constructor's order, not slot order: the Button from slot 9 comes first, and the empty
        // view (slot 2) and the no-internet view (slot 1) come last.
        super(bindingComponent, root, 2
            , (Button) bindings[9]
            , (CardView) bindings[4]
            , (EditText) bindings[6]
            , (ExpandableListView) bindings[12]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[3]
            , (Switch) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (EmptyMessageBinding) bindings[2]
            , (TryAgainBaseBinding) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0]; 
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two child bits 0x1 and 0x2, so it marks a full refresh
                // without claiming that either child changed.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated here so that neither keeps stale content after a
        // full refresh.
        noInternetView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the own flags, so work pending only inside an include
        // still counts.
        if (noInternetView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Field id 0 from the empty-state binding sets bit 0x1 and asks for a rebind; other ids return
     * false.
     */
    private boolean onEmptyChanged(EmptyMessageBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Works like onEmptyChanged but sets bit 0x2, so a change in each include has its own dirty
     * bit.
     */
    private boolean onNoInternetChanged(TryAgainBaseBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing them, and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the observer count passed to the base: 0 is the empty view and 1
        // is the no-internet view. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onEmptyChanged((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onNoInternetChanged((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and reset under the lock. Each included binding then runs its pending
        // work, the no-internet view before the empty view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(noInternetView);
        executeBindingsOn(emptyView);
    }
}
