/*
 * Binds a container layout that includes the app bar layout and holds a content frame. It hands
 * the nested app bar binding and the frame to its superclass. The constructor maps the view tree
 * into three slots and then invalidates itself. Each binding pass just forwards to the nested app
 * bar binding, keeping the two in step.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class AppBarContainerBinding extends ContentFrameBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes app_bar_layout, whose binding goes into slot 1. The id-only
        // frame takes slot 2, which makes three slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"app_bar_layout"},
            new int[] {1}, new int[] {R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayoutContainer, 2);
    }
    // views
    private final RelativeLayout layoutContainer;

    public AppBarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppBarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 sizes the table behind onFieldChange's local field id 0.
        super(bindingComponent, root, 1
            , (AppBarLayoutBinding) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.layoutContainer = (RelativeLayout) bindings[0];
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets only the invalidate bit 0x2 and also invalidates the nested app bar, so both rebind on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while either this binding has dirty bits or the nested app bar still
     * has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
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
                return onChangeAppBar((AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole included binding changed. Only that case sets bit 0x1 and returns
     * true so that a rebind is requested.
     */
    private boolean onChangeAppBar(AppBarLayoutBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then forwards to the nested binding, because
     * this layout has no expressions of its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(this.appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
