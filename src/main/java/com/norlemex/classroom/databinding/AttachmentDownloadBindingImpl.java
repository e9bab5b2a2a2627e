/*
 * Builds the attachment download binding from an inflated view tree. The static tables tell
 * mapBindings which included or id-matched view lands in which array slot, and the private
 * constructor passes those slots to the base class. A single dirty-flag word tracks rebinding, and
 * invalidateAll, hasPendingBindings and executeBindings read or reset it under the instance lock.
 * Each of those three methods also forwards to the included recycler binding, so the parent and
 * child rebind together.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class AttachmentDownloadBindingImpl extends AttachmentDownloadBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Seven slots: 0 is the root, 1 is the included recycler layout and 2 to 6 are the views
        // found by id; the include entry sits under the view in slot 0.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0
                , new String[] {"recycler_view"}
                , new int[] {1}
                , new int[] {R.layout.recycler_view});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btn_download_attachment, 2);
        viewIds.put(R.id.layout_getting_attachemnt, 3);
        viewIds.put(R.id.progress_draft_download, 4);
        viewIds.put(R.id.tvNoFileSelected, 5);
        viewIds.put(R.id.progress_text_view, 6);
    }
    // views
    private final RelativeLayout rootLayout;

    public AttachmentDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once to fill a seven-element array, and the delegating
        // constructor lets that array be indexed before super() runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private AttachmentDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which onFieldChange later receives
        // as localFieldId 0 for the recycler binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (RecyclerRefreshBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used on the root layout, before setRootTag records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to all ones and narrows it to 2L,
        // the bit above the recycler flag, so a first pass is pending once construction ends.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags are read under the lock and the child is asked outside it,
            // so pending work in the child alone also makes this return true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.recyclerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2L, bit 1, stands for a full rebind; the word is replaced rather than ORed, so any
            // recycler bit already set is dropped.
            this.dirtyFlags = 2L;
        }
        this.recyclerLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true; any other id leaves the flags unchanged and
     * returns false.
     */
    private boolean onChangeRecyclerLayout(RecyclerRefreshBaseBinding RecyclerLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the single slot reserved in the constructor; any other id
                // falls through to false.
                return onChangeRecyclerLayout((RecyclerRefreshBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is copied and zeroed under the lock, so a change flagged while this pass runs
        // sets bits again and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included recycler binding's pending work as part of this pass.
        executeBindingsOn(this.recyclerLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): recyclerLayout
    flag mapping end*/
}
