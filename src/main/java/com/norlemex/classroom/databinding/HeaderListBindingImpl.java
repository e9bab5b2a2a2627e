/*
 * Builds the header list binding from a view tree whose root is the card itself. mapBindings fills
 * eight slots, and the private constructor casts them into the base fields, keeps the inner
 * RelativeLayout and starts a full rebind. A change in one of the three includes sets its bit.
 * executeBindings clears the bits and runs the recycler, no-internet and empty bindings in that
 * order.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class HeaderListBindingImpl extends HeaderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView1;
    private long mDirtyFlags = -1L;

    static {
        // Slot 1, the inner RelativeLayout, hosts the recycler, no-internet and empty includes in
        // slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"recycler_view", "view_no_internet", "view_empty"}, new int[]{2, 3, 4}, new int[]{R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
        // The header row, image view and line view are found by ID and go to slots 5, 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 5);
        sViewsWithIds.put(R.id.imageViewAdd, 6);
        sViewsWithIds.put(R.id.lineView, 7);
    }

    public HeaderListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HeaderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // localFieldCount 3 gives bit 1 to the empty include, bit 2 to the recycler and bit 4 to
        // no-internet.
        super(bindingComponent, root, 3, (ImageView) objects[6]
                , (View) objects[7]
                , (LinearLayout) objects[5]
                , (CardView) objects[0]
                , (RecyclerRefreshBaseBinding) objects[2]
                , (EmptyMessageBinding) objects[4]
                , (TryAgainBaseBinding) objects[3]);
        // Slot 0 is the CardView root, held by the base class as cardView, so its tag is cleared
        // through that field.
        this.cardView.setTag(null);
        this.mboundView1 = (RelativeLayout) objects[1];
        this.mboundView1.setTag(null);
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
        if (this.recyclerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.noInternetInclude.hasPendingBindings()) {
            return true;
        }
        if (this.emptyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.recyclerInclude.invalidateAll();
        this.noInternetInclude.invalidateAll();
        this.emptyInclude.invalidateAll();
        requestRebind();
    }

    /**
     * For fieldId 0, the all-properties id, sets bit 2 and returns true so a rebind is scheduled.
     * Other ids are ignored and return false.
     */
    private boolean onChangeRecyclerInclude(RecyclerRefreshBaseBinding RecyclerRefreshBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 0, using bit 1.
     */
    private boolean onChangeEmptyInclude(EmptyMessageBinding EmptyMessageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoInternetInclude(TryAgainBaseBinding TryAgainBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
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
                return onChangeEmptyInclude((EmptyMessageBinding) object, fieldId);
            case 1:
                return onChangeRecyclerInclude((RecyclerRefreshBaseBinding) object, fieldId);
            case 2:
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
        executeBindingsOn(this.recyclerInclude);
        executeBindingsOn(this.noInternetInclude);
        executeBindingsOn(this.emptyInclude);
    }
}
