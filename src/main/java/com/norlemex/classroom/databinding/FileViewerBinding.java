/*
 * Binds a RelativeLayout screen that shows a WebView under an included app bar, with a
 * ProgressBar. Four slots are mapped: 0 is the root, 1 is the app bar include, 2 is the WebView
 * and 3 is the progress view. Slots 1 to 3 go to AppBarLayoutBaseBinding. Changes in the app bar
 * binding set bit 0x1 through observer slot 0. A full refresh sets 0x2 and is forwarded to the app
 * bar, so both rebind together.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class FileViewerBinding extends AppBarLayoutBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // The view map has four slots, so mapBindings below is also called with 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
            new String[] {"app_bar_layout"},
            new int[] {1},
            new int[] {R.layout.app_bar_layout});

        // The WebView is stored at 2 and the progress view at 3; the constructor casts read the
        // same indexes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.file_Viewer_webview, 2);
        viewsWithIds.put(R.id.progress, 3);
    }
    /**
     * Every bit is set at construction, so the binding is pending until invalidateAll sets exactly
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FileViewerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private FileViewerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the app bar binding observer slot 0.
        super(bindingComponent, root, 1
            , (AppBarLayoutBinding) bindings[1]
            , (WebView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0]; 
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing means any earlier 0x1 bit is dropped, which is
                // covered by the full refresh.
                mDirtyFlags = 0x2L;
        }
        // Without forwarding, the included app bar would not rebind on a full refresh.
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
        // Reports pending work in the included app bar even when this binding's own flags are
        // clear.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Field id 0 of the app bar sets bit 0x1 and returns true; every other id returns false.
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
        // Only observer slot 0 is in use, and it is routed to the app bar handler.
        switch (localFieldId) {
            case 0 :
                return onAppBarLayoutChanged((AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock before any work is done; only the app bar
        // binding then executes.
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
