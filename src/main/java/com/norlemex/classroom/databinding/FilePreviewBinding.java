/*
 * Binds an AttachmentFile to a file row whose root LinearLayout holds a file image, a close icon
 * and a label. setItem stores the file, sets bit 0x1 of the dirty flags and requests a rebind;
 * executeBindings then copies the file name into the label. setVariable routes variable id 159 to
 * setItem, and invalidateAll sets bit 0x2 so the label is refreshed even when no item was set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class FilePreviewBinding extends FileItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageViewFilePic, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FilePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.label.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; it falls inside the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.norlemex.classroom.model.AttachmentFile Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 159 that setVariable accepts, so observers of this
        // binding see the new item.
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, so a caller can tell the
        // variable was not taken.
        if (159 == variableId) {
            setItem((com.norlemex.classroom.model.AttachmentFile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Field
        com.norlemex.classroom.model.AttachmentFile Item = mItem;
        // Getter
        java.lang.String ItemFileName = null;
        // Mask 0x3 covers both the item bit and the refresh bit. For example, after setItem alone
        // the flags are 0x1, and 0x1 & 0x3 is nonzero, so the label gets the item's file name.
        // With a null item the name stays null and the label is given null.
        if((dirtyFlags & 0x3L) != 0) {



            if (Item != null) {
                // read Item.getFileName()
                ItemFileName = Item.getFileName();
            }
        }
        // View Set
        if ((dirtyFlags & 0x3L) != 0)
        {
            TextViewBindingAdapter.setText(this.label, ItemFileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
