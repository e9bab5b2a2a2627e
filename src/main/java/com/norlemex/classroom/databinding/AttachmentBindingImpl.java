/*
 * Fills AttachmentBinding from the attachment layout. The static tables tell the library's view
 * walk which index of a ten-element array each view lands in, with index 1 holding the included
 * recycler layout as its own binding, and the private constructor hands those entries to the
 * superclass. Change tracking is a long bit mask guarded by this object's lock: bit 0x1 marks a
 * change reported by the included binding and bit 0x2 a full refresh. executeBindings clears the
 * mask and passes the work down to the included binding.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class AttachmentBindingImpl extends AttachmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root, contains one include, recycler_view, whose binding is stored at index
        // 1; the size of 10 covers indexes 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"recycler_view"},
            new int[] {1},
            new int[] {R.layout.recycler_view});
        // Views with ids but no expressions get fixed indexes 2 to 9, so the constructor can pick
        // them out by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llchooseFile, 2);
        sViewsWithIds.put(R.id.ivAttach, 3);
        sViewsWithIds.put(R.id.ivCam, 4);
        sViewsWithIds.put(R.id.btn_download_attachment, 5);
        sViewsWithIds.put(R.id.layout_getting_attachemnt, 6);
        sViewsWithIds.put(R.id.progress_draft_download, 7);
        sViewsWithIds.put(R.id.tvNoFileSelected, 8);
        sViewsWithIds.put(R.id.progress_text_view, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public AttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one, id 0, is the included
        // recycler binding handled in onFieldChange. Each cast must match the view mapped to that
        // index, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[9]
            , (RecyclerRefreshBaseBinding) bindings[1]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared once mapping has used it, and setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Until this call the mask holds the all-ones value from its field initializer;
        // invalidateAll replaces it with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh reach the included layout's views.
        recyclerViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked under the lock first; otherwise pending work in the included
            // binding still counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included recycler binding; any other id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerView((RecyclerRefreshBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerView(RecyclerRefreshBaseBinding RecyclerView, int fieldId) {
        // Only field id 0, the all-fields id, sets bit 0x1; returning true asks the library to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a change reported while
            // bindings run sets fresh bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass only runs the included layout's pending
        // bindings.
        executeBindingsOn(recyclerViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerView
        flag 1 (0x2L): null
    flag mapping end*/
}
