/*
 * Binds a searchable masters list. The root RelativeLayout includes a refreshable recycler, a
 * no-internet view and an empty view, and also holds a search card with an EditText and an add
 * button. The three included bindings are observed fields 0 to 2, each with its own dirty bit.
 * invalidateAll, hasPendingBindings and executeBindings pass through to each of them after this
 * binding's own flags; no view here takes a bound value.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class MastersListBinding extends SearchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. The includes under root slot 0 take slots 1 to 3 in name order
        // (recycler_view, view_no_internet, view_empty), and the views with ids take slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"recycler_view", "view_no_internet", "view_empty"},
            new int[] {1, 2, 3},
            new int[] { R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewSearch, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.fabAddMasters, 6);
    }

    public MastersListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MastersListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observed-field count. The root at slot 0 becomes rootLayout. view_empty's
        // EmptyMessageBinding from slot 3 goes to noInternetBinding, and view_no_internet's
        // TryAgainBaseBinding from slot 2 goes to emptyBinding, matching the parameter types.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norlemex.classroom.databinding.RecyclerRefreshBaseBinding) bindings[1]
            , (com.norlemex.classroom.databinding.EmptyMessageBinding) bindings[3]
            , (com.norlemex.classroom.databinding.TryAgainBaseBinding) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 requests a full refresh; the per-include bits are 0x1, 0x2 and 0x4.
                mDirtyFlags = 0x10L;
        }
        recyclerViewBinding.invalidateAll();
        emptyBinding.invalidateAll();
        noInternetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerViewBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (noInternetBinding.hasPendingBindings()) {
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
        // Local field 0 is the EmptyMessageBinding (bit 0x1), 1 the RecyclerRefreshBaseBinding
        // (bit 0x2) and 2 the TryAgainBaseBinding (bit 0x4).
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetBinding((com.norlemex.classroom.databinding.EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeRecyclerViewBinding((com.norlemex.classroom.databinding.RecyclerRefreshBaseBinding) object, fieldId);
            case 2 :
                return onChangeEmptyBinding((com.norlemex.classroom.databinding.TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetBinding(EmptyMessageBinding NoInternetBinding, int fieldId) {
        // Field id 0 is the only id that marks this binding dirty; the same check guards the other
        // two handlers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewBinding(RecyclerRefreshBaseBinding RecyclerViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyBinding(TryAgainBaseBinding EmptyBinding, int fieldId) {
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
        // Runs each included binding in turn on every pass, regardless of which bit was set.
        executeBindingsOn(this.recyclerViewBinding);
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.noInternetBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
