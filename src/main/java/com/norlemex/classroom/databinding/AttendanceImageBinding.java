/*
 * Binds a LinearLayout screen that shows an image under an included app bar, with a ProgressBar
 * beside it. The constructor maps four slots: 0 is the root, 1 is the app bar include, and 2 and 3
 * are the image and the progress view found by id. It passes slots 1 to 3 to
 * ImageProgressBaseBinding and starts a full refresh. One observer slot watches the app bar
 * binding and sets bit 0x1 on a change; bit 0x2 marks a full refresh, which is also pushed down to
 * the app bar binding.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class AttendanceImageBinding extends ImageProgressBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Four slots: the root, the app bar include at index 1, and two id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
            new String[] {"app_bar_layout"},
            new int[] {1},
            new int[] {R.layout.app_bar_layout});

        // These slot numbers must match the casts in the private constructor: the image is at 2
        // and the progress view is at 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.attendance_classroom_imageView, 2);
        viewsWithIds.put(R.id.progress, 3);
    }
    /**
     * Starts fully set so that the binding reads as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public AttendanceImageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private AttendanceImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, number 0, is used for the included app bar binding.
        super(bindingComponent, root, 1
            , (AppBarLayoutBinding) bindings[1]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0]; 
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the app bar's own bit 0x1, so a full refresh is told apart from a
                // change only in the app bar.
                mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation so the app bar rebinds along with this screen.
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
        // The app bar's own pending work also counts as pending here.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 from the app bar sets bit 0x1 and asks for a rebind; other ids are ignored.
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
        // Observer slot 0 is the app bar; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onAppBarLayoutChanged((AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, then lets the app bar binding run its pending
        // work.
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
