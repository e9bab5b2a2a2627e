/*
 * Binds a layout whose root linear layout includes an app bar layout and holds a stepped view
 * pager, and keeps the included app bar binding in step with this one. Construction maps the view
 * tree into a three-slot array: the root at 0, the included app bar at 1 and the pager at 2. The
 * app bar and pager go up to StepperBaseBinding. Invalidation, pending checks and rebinding also
 * reach the included app bar binding, and a change it reports through field slot 0 marks this
 * binding dirty.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class CreateLeaveBindingImpl extends StepperBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Registers the app_bar_layout include on the root view, which is index 0, and places its
        // binding at slot 1 of the mapped array.
        sIncludes.setIncludes(0, new String[]{"app_bar_layout"}, new int[]{1}, new int[]{R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Only the pager needs an id lookup; it lands at slot 2, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.create_leave_pager, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public CreateLeaveBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CreateLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, used for the included app bar binding that
        // onFieldChange handles as slot 0.
        super(bindingComponent, root, 1
            , (com.norlemex.classroom.databinding.AppBarLayoutBinding) bindings[1]
            , (com.norlemex.classroom.view.StepperedViewpager) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask, and any later bits, with 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so its views are refreshed in the same
        // cycle as this one.
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar counts as pending for this binding too, even when
        // this binding's own mask is zero.
        if (appBarBinding.hasPendingBindings()) {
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
            case 0 :
                return onAppBarChanged((com.norlemex.classroom.databinding.AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 sets bit 0x1 and returns true, so the base class requests a rebind;
     * any other field id is ignored and returns false.
     */
    private boolean onAppBarChanged(AppBarLayoutBinding AppBar, int fieldId) {
        switch (fieldId) {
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
        // Swapping the mask to zero under the lock means a change arriving during this pass sets a
        // fresh bit for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // execute the needed for included layout.
        executeBindingsOn(appBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
