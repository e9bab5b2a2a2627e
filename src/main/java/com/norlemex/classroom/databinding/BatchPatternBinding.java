/*
 * Wires a spinner-driven layout to AbstractSpinnerBinding. The constructor walks the inflated view
 * tree once with mapBindings, passes the found views and two included layout bindings up to the
 * base class, and then marks everything dirty. The binding has no variables of its own. Its only
 * state is mDirtyFlags: bits 0x1 and 0x2 follow the two included layouts, and 0x4 means a full
 * invalidation. executeBindings clears those bits and runs the pending bindings of the two
 * included layouts, so every visible update comes from them.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;

public class BatchPatternBinding extends com.norlemex.classroom.databinding.AbstractSpinnerBinding {
    
    /**
     * Sized 11 to match the bindings array: slot 0 is the root, slots 1 and 2 are the included
     * layouts, and slots 3 to 10 are the views with ids below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Both layouts are included directly under the root (index 0), and their bindings land in
        // slots 1 and 2 in the order listed.
        INCLUDES.setIncludes(0, new String[] {"view_no_internet", "view_empty"},
            new int[] {1, 2},
            new int[] {R.layout.view_no_internet, R.layout.view_empty});
        // Each entry maps a view id to its slot in the bindings array. The casts in the private
        // constructor depend on these exact indices, so changing one slot means changing the
        // matching cast.
        VIEW_IDS.put(R.id.mainContainer, 3);
        VIEW_IDS.put(R.id.btnBatch, 4);
        VIEW_IDS.put(R.id.spBatch, 5);
        VIEW_IDS.put(R.id.btnPattern, 6);
        VIEW_IDS.put(R.id.spPattern, 7);
        VIEW_IDS.put(R.id.rvParametersList, 8);
        VIEW_IDS.put(R.id.tvOk, 9);
        VIEW_IDS.put(R.id.tvCancel, 10);
    }
    private final RelativeLayout rootLayout;

    public BatchPatternBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has to exist before the super call can receive the views, so it is
        // computed here and handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }
    private BatchPatternBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, and it matches cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (CardView) bindings[3]
            , (RecyclerView) bindings[8]
            , (Spinner) bindings[5]
            , (Spinner) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (EmptyMessageBinding) bindings[2]
            , (TryAgainBaseBinding) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, once the view is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit set, so the first rebind covers the whole layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 already covers whatever single-child bits
                // were set.
                mDirtyFlags = 0x4L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        viewEmpty.invalidateAll();
        viewNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        if (viewNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables in this layout, so every id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which included binding changed. Any other id returns false,
        // which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetView((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetView(EmptyMessageBinding NoInternetView, int fieldId) {
        // Only fieldId 0, a change to the whole observed object, marks this binding dirty. Other
        // property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(TryAgainBaseBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included layouts' pending bindings in the same pass as this one.
        executeBindingsOn(viewEmpty);
        executeBindingsOn(viewNoInternet);
    }
    /**
     * This initializer runs before the constructor body, so the -1 is replaced with 0x4 by the
     * invalidateAll call there.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
