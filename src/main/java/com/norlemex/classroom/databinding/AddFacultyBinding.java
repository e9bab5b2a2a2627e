/*
 * Binds a LinearLayout root that contains one included content layout, which the base class
 * receives as a FacultyInformationBindingBase. The constructor maps the view tree into a two-slot
 * array, passes slot 1 to the base, keeps slot 0 as the root, and then schedules a first rebind.
 * mDirtyFlags records whether the whole screen (0x2) or the nested content (0x1) needs refreshing.
 * invalidateAll, hasPendingBindings and executeBindings each also act on the nested binding, so it
 * refreshes in the same pass as this one.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class AddFacultyBinding extends BaseLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Two slots: index 0 is the root and index 1 is the included content layout, which is why
        // mapBindings below is asked for 2 entries.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0,
            new String[] {"content_add_faculty"},
            new int[] {1},
            new int[] {R.layout.content_add_faculty});

        // No view besides the root and the include is looked up by id, so no id map is built.
        viewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public AddFacultyBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private AddFacultyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included content binding,
        // which onFieldChange routes to onContentChanged.
        super(bindingComponent, root, 1
            , (FacultyInformationBindingBase) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0]; 
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so the full-refresh bit replaces any narrower
                // bits already set.
                mDirtyFlags = 0x2L;
        }
        // Without this the nested content would keep stale values after a full invalidation of the
        // parent.
        rootBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rootBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 from the nested binding sets bit 0x1 and returns true, which asks for a
     * rebind; every other id is ignored.
     */
    private boolean onContentChanged(FacultyInformationBindingBase binding, int fieldId) {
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing them, and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContentChanged((FacultyInformationBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass; the nested binding then runs its own pending work.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(rootBinding);
    }
    /* flag mapping
        flag 0 (0x1L): rootBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
