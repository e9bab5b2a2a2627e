/*
 * Binds a filter form with three TextView and Spinner pairs for batch, pattern and section above
 * three included layouts: the refreshable list, the no-internet retry view and the empty message.
 * Its own flags only record which include reported a change, or whether a full invalidate
 * happened. The real work is delegating hasPendingBindings, invalidateAll and executeBindings to
 * the three included bindings held by the superclass.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class SectionFilterBinding extends SpinnerFormBinding {

    /**
     * Ten slots. The includes inside the root at slot 0 fill slot 1 (recycler_view), slot 2
     * (view_no_internet) and slot 3 (view_empty). Slots 4 to 9 hold the TextViews and spinners and
     * are found by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            10);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"recycler_view", "view_no_internet", "view_empty"},
                new int[]{1, 2, 3},
                new int[]{R.layout.recycler_view, R.layout.view_no_internet,
                        R.layout.view_empty});
        sViewsWithIds.put(R.id.btnBatch, 4);
        sViewsWithIds.put(R.id.spBatch, 5);
        sViewsWithIds.put(R.id.btnPattern, 6);
        sViewsWithIds.put(R.id.spPattern, 7);
        sViewsWithIds.put(R.id.btnSection, 8);
        sViewsWithIds.put(R.id.spSection, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SectionFilterBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private SectionFilterBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount 3 matches the ids in onFieldChange: 0 is the empty message, 1 is no
        // internet and 2 is the list. Arguments are cast by position, so slot 4 (btnBatch) must be
        // the first TextView passed.
        super(bindingComponent, root, 3
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (RecyclerRefreshBaseBinding) bindings[1]
                , (Spinner) bindings[5]
                , (Spinner) bindings[7]
                , (Spinner) bindings[9]
                , (EmptyMessageBinding) bindings[3]
                , (TryAgainBaseBinding) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Checks its own flags, then the list, no-internet and empty includes in that order, stopping
     * at the first one that is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerInclude.hasPendingBindings()) {
            return true;
        }
        if (noInternetInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 belong to the three includes, so a full rebind needs a fourth bit,
     * 0x8. Each include is then invalidated in turn.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        recyclerInclude.invalidateAll();
        noInternetInclude.invalidateAll();
        emptyInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 of the list include sets bit 0x4 and returns true; other ids are ignored.
     */
    private boolean onChangeRecyclerViewLayout(RecyclerRefreshBaseBinding RVLayout,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 of the empty-message include sets bit 0x1.
     */
    private boolean onChangeEmptyStateLayout(EmptyMessageBinding emptyStateLayout,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 of the no-internet include sets bit 0x2.
     */
    private boolean onChangeNoInternetLayout(TryAgainBaseBinding noInternetLayout,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Example: onFieldChange(2, list, 0) routes to onChangeRecyclerViewLayout and ORs in 0x4.
     * onFieldChange(3, ...) matches no case and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyStateLayout((EmptyMessageBinding) object,
                        fieldId);
            case 1:
                return onChangeNoInternetLayout((TryAgainBaseBinding) object, fieldId);
            case 2:
                return onChangeRecyclerViewLayout((RecyclerRefreshBaseBinding) object, fieldId);
        }
        return false;
    }

    /**
     * The flags are cleared before the includes run, so a change reported while they execute marks
     * a new pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(recyclerInclude);
        executeBindingsOn(noInternetInclude);
        executeBindingsOn(emptyInclude);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
