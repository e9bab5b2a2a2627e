/*
 * Binds a header layout that includes recycler_view_horizontal. mapBindings fills six slots: the
 * root at 0, the included layout's binding at 1 and four id-mapped views at 2 to 5. The private
 * constructor hands these to SelectAllHeaderBaseBinding with one observed field. invalidateAll,
 * hasPendingBindings and executeBindings each also act on the included binding, so a rebind of the
 * header refreshes the inner layout too.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class SelectAllHeaderBinding extends SelectAllHeaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdKeys;
    static {
        // 6 matches the slot count given to mapBindings. setIncludes records that the view in slot
        // 0 contains one include, whose binding is stored in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"recycler_view_horizontal"},
            new int[]{1},
            new int[]{R.layout.recycler_view_horizontal});
        viewIdKeys = new SparseIntArray();
        viewIdKeys.put(R.id.layoutHeader, 2);
        viewIdKeys.put(R.id.tvTitle, 3);
        viewIdKeys.put(R.id.ivClose, 4);
        viewIdKeys.put(R.id.cbSelectAll, 5);
    }
    private final RelativeLayout rootLayout;

    public SelectAllHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdKeys));
    }
    private SelectAllHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable local field. onFieldChange handles it as local field 0, the
        // included binding.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.norlemex.classroom.databinding.RecyclerBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectAllChanged((com.norlemex.classroom.databinding.RecyclerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSelectAllChanged(com.norlemex.classroom.databinding.RecyclerBaseBinding SelectAllItem, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0 and returns true, and a true result makes the library
            // request a rebind. Other ids return false and change nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // The header's flags are cleared first, then the included binding runs its own pending
        // bindings.
        executeBindingsOn(selectAllItem);
    }

    // all bits set until invalidateAll() runs
    private  long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both layouts are rebuilt in the same pass.
        selectAllItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for the header as well.
        if (selectAllItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
