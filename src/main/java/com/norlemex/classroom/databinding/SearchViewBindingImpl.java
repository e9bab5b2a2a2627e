/*
 * Builds the search binding from a view tree whose root RelativeLayout hosts the three includes
 * directly. mapBindings fills nine slots, and the private constructor casts them into the base
 * fields and requests a full rebind. Later include changes set bits in mDirtyFlags.
 * executeBindings clears them under a lock and passes the work to the no-internet, empty and
 * recycler bindings in that order.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class SearchViewBindingImpl extends SearchViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the root, hosts view_no_internet, view_empty and recycler_view in slots 1, 2 and
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"view_no_internet", "view_empty", "recycler_view"}, new int[]{1, 2, 3}, new int[]{R.layout.view_no_internet, R.layout.view_empty, R.layout.recycler_view});
        // The card, search row, edit text, clear image and no-data text are found by ID and placed
        // in slots 4 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewSearch, 4);
        sViewsWithIds.put(R.id.llSearchView, 5);
        sViewsWithIds.put(R.id.etSearchView, 6);
        sViewsWithIds.put(R.id.imgBtnClear, 7);
        sViewsWithIds.put(R.id.txtViewnoDataFound, 8);
    }

    public SearchViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, three includes and five views found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // localFieldCount 3 gives bit 1 to the empty include, bit 2 to the recycler and bit 4 to
        // no-internet.
        super(bindingComponent, root, 3, (CardView) objects[4]
                , (EditText) objects[6]
                , (ImageView) objects[7]
                , (LinearLayout) objects[5]
                , (RecyclerRefreshBaseBinding) objects[3]
                , (TextView) objects[8]
                , (EmptyMessageBinding) objects[2]
                , (TryAgainBaseBinding) objects[1]);
        // The root has no base-class field, so it is kept here and its mapping tag is cleared.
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
            this.mDirtyFlags = 8L;
        }
        this.noInternetInclude.invalidateAll();
        this.emptyInclude.invalidateAll();
        this.recyclerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * fieldId 0 means the whole recycler binding changed, so bit 2 is set and true schedules a
     * rebind. Other ids return false and leave the flags unchanged.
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

    private boolean onChangeEmptyInclude(EmptyMessageBinding EmptyMessageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule with bit 4. If bits 1 and 2 are already set, the flags become 7.
     */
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
        executeBindingsOn(this.noInternetInclude);
        executeBindingsOn(this.emptyInclude);
        executeBindingsOn(this.recyclerInclude);
    }
}
