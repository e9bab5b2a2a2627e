/*
 * Builds an AllocationBinding from an inflated root: one tree walk fills a nine-slot array, and
 * the constructor casts each slot into the matching field. The layout declares no variables, so
 * binding work is limited to the four included layouts. onFieldChange turns a change in an include
 * into a dirty bit, and invalidateAll sets a separate whole-layout bit. executeBindings clears the
 * bits under the lock and asks each include to run its pending bindings.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;

public class AllocationBindingImpl extends AllocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its four includes take slots 1 to 4 in the order named, so
        // app_bar_layout lands in slot 1 and recycler_view_horizontal in slot 4; the size 9 must
        // equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"app_bar_layout", "view_no_internet", "view_empty", "recycler_view_horizontal"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.app_bar_layout, R.layout.view_no_internet, R.layout.view_empty, R.layout.recycler_view_horizontal});
        // Views found by id take slots 5 to 8; for example R.id.spAllocationType goes to slot 6
        // and is later cast to the Spinner argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlAllocation, 5);
        sViewsWithIds.put(R.id.spAllocationType, 6);
        sViewsWithIds.put(R.id.imageViewDropDown, 7);
        sViewsWithIds.put(R.id.fab_create_lp, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public AllocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once, using the include table and the id map to put
        // each view or included binding in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AllocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields, one per include, matching cases 0 to 3 of
        // onFieldChange; slot order differs from parameter order, so each cast names its slot.
        super(bindingComponent, root, 4
            , (com.norlemex.classroom.databinding.AppBarLayoutBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.norlemex.classroom.databinding.RecyclerBaseBinding) bindings[4]
            , (android.widget.Spinner) bindings[6]
            , (com.norlemex.classroom.databinding.EmptyMessageBinding) bindings[3]
            , (com.norlemex.classroom.databinding.TryAgainBaseBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment replaces any pending include bits with the whole-layout bit 0x10,
        // because the includes are invalidated directly on the next lines.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        appBarLayout.invalidateAll();
        viewNoInternet.invalidateAll();
        viewEmpty.invalidateAll();
        recyclerViewHorizontal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (viewNoInternet.hasPendingBindings()) {
            return true;
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewHorizontal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include: 0 viewEmpty, 1 viewNoInternet, 2 appBarLayout, 3
        // recyclerViewHorizontal; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmpty(((com.norlemex.classroom.databinding.EmptyMessageBinding) object), fieldId);
            case 1 :
                return onChangeViewNoInternet(((com.norlemex.classroom.databinding.TryAgainBaseBinding) object), fieldId);
            case 2 :
                return onChangeAppBarLayout(((com.norlemex.classroom.databinding.AppBarLayoutBinding) object), fieldId);
            case 3 :
                return onChangeRecyclerViewHorizontal(((com.norlemex.classroom.databinding.RecyclerBaseBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmpty(com.norlemex.classroom.databinding.EmptyMessageBinding ViewEmpty, int fieldId) {
        // Only BR._all, a change of the whole included binding, sets bit 0x1 and returns true; a
        // specific field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewNoInternet(com.norlemex.classroom.databinding.TryAgainBaseBinding ViewNoInternet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.norlemex.classroom.databinding.AppBarLayoutBinding AppBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecyclerViewHorizontal(com.norlemex.classroom.databinding.RecyclerBaseBinding RecyclerViewHorizontal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under one lock, so a change reported while the includes
        // rebind sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(appBarLayout);
        ViewDataBinding.executeBindingsOn(viewNoInternet);
        ViewDataBinding.executeBindingsOn(viewEmpty);
        ViewDataBinding.executeBindingsOn(recyclerViewHorizontal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEmpty
        flag 1 (0x2L): viewNoInternet
        flag 2 (0x4L): appBarLayout
        flag 3 (0x8L): recyclerViewHorizontal
        flag 4 (0x10L): null
    flag mapping end*/
}
