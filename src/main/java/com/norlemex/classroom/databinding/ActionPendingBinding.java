/*
 * Binds a layout whose relative-layout root includes three child layouts and holds three views
 * found by id. mapBindings fills a seven-slot array from the view tree, the private constructor
 * casts the slots into the inherited fields and tags the root, and invalidateAll marks everything
 * dirty and asks for a rebind. A child that reports a whole-binding change sets its own bit
 * through onFieldChange. executeBindings clears the flags and runs the three children in turn.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class ActionPendingBinding extends AbstractActionPendingBinding {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bits 0-2: an included binding changed; bit 3: full rebind
    private long mDirtyFlags = -1L;

    
    private final RelativeLayout mRootLayout;
    
    static {
        // There are seven slots: 0 is the root, 1 to 3 are the includes and 4 to 6 are the views
        // with ids. setIncludes says the view in slot 0 contains the three named layouts, whose
        // bindings go to slots 1, 2 and 3 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[]{"recycler_view", "view_no_internet", "view_empty"}, new int[]{1, 2, 3},
            new int[]{R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlActionPending, 4);
        sViewsWithIds.put(R.id.tvBtnDeny, 5);
        sViewsWithIds.put(R.id.tvBtnAllow, 6);
    }
    
    public ActionPendingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionPendingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per child, matching ids 0 to 2 in
        // onFieldChange. Casts follow the inherited parameter order, not slot order, so slot 6
        // goes to tvBtnAllow and slot 5 goes to tvBtnDeny.
        super(bindingComponent, root, 3
            , (RecyclerRefreshBaseBinding) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (EmptyMessageBinding) bindings[3]
            , (TryAgainBaseBinding) bindings[2]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag ties the root view to this binding so
        // the binding can be found from that view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. The initial -1, with every bit set, drops to
                // the full-rebind bit alone, and any pending child bits are discarded because a
                // full pass covers them.
                mDirtyFlags = 0x8L;
        }
        recyclerBinding.invalidateAll();
        noInternetBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    // fieldId 0 means the whole child binding changed
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmpty((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeRecyclerView((RecyclerRefreshBaseBinding) object, fieldId);
            case 2 :
                return onChangeViewNoInternet((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmpty(EmptyMessageBinding ViewEmpty, int fieldId) {
        // A nonzero fieldId, meaning a single property inside the child changed, sets no bit and
        // returns false, so no rebind is requested. For fieldId 0 the bit is ORed in, taking the
        // flags from 0 to 0x1, for example.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerView(RecyclerRefreshBaseBinding RecyclerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewNoInternet(TryAgainBaseBinding ViewNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(recyclerBinding);
        executeBindingsOn(noInternetBinding);
        executeBindingsOn(emptyBinding);
    }
}
