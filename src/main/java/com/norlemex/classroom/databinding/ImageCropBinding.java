/*
 * Binds a LinearLayout screen that holds an included app bar and a CropImageView. Three slots are
 * mapped: 0 is the root, 1 is the app bar include, and 2 is the crop view found by id. Both views
 * go to ImageCropBaseBinding. A change in the app bar binding sets bit 0x1 through observer slot
 * 0, and bit 0x2 marks a full refresh that is also forwarded to the app bar binding.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.imagecropper.CropImageView;

public class ImageCropBinding extends ImageCropBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Three slots: the root, the include at 1, and the crop view at 2. mapBindings below is
        // given the same count.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0,
            new String[] {"app_bar_layout"},
            new int[] {1},
            new int[] {R.layout.app_bar_layout});

        // imgCropView maps to slot 2, which the constructor casts to CropImageView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imgCropView, 2);
    }
    /**
     * Starts with all bits set until invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ImageCropBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ImageCropBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the included app bar.
        super(bindingComponent, root, 1
            , (AppBarLayoutBinding) bindings[1]
            , (CropImageView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0]; 
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is kept apart from the app bar's change bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the app bar too, so it refreshes in the same pass.
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending inside the app bar keeps this binding pending.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 from the app bar marks bit 0x1 and requests a rebind.
     */
    private boolean onAppBarLayoutChanged(AppBarLayoutBinding binding, int fieldId) {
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
        // Routes slot 0 to the app bar handler; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onAppBarLayoutChanged((AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock so that later changes set new bits; the app bar
        // then runs its pending work.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): appBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
