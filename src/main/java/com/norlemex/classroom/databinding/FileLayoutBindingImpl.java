/*
 * Wires the picture and remove image of file_layout to a binding whose dirty flags use two bits:
 * 0x1 for a new item and 0x2 for a full invalidate. setVariable routes variable id 159 to setItem,
 * which stores the item, raises its bit, notifies listeners and requests a rebind. executeBindings
 * later takes the flags and clears them.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Attachment2;

/**
 * Binds file_layout. The item is kept for the holder; no view takes an expression from it.
 */
public class FileLayoutBindingImpl extends FileLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // filePic and closeImage take slots 1 and 2, with slot 0 kept for the root, hence the
        // array of 3.
        sViewsWithIds.put(R.id.filePic, 1);
        sViewsWithIds.put(R.id.closeImage, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    public FileLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate bit and drops any pending item bit; executeBindings reads
            // neither, so no update is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type for 159 throws ClassCastException
        // at the cast, while null is passed through.
        if (159 == variableId) {
            setItem((Attachment2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Attachment2 item) {
        this.mItem = item;
        synchronized (this) {
            // ORs in the item bit. After invalidateAll (0x2) and then setItem, the flags hold 0x3
            // until the next pass zeroes them.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 159 hear of the change before the rebind is requested.
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view takes an expression; a pass only clears the flags.
    }
}
