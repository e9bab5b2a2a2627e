/*
 * Shows an Attachment2 in the horizontal selected-file card. The constructor gives the parent the
 * checkbox, thumbnail and name views. setSelectedFile stores the attachment, sets bit 1 of
 * dirtyFlags and requests a rebind. executeBindings then sets the checkbox from isVisible and the
 * name text from getName. dirtyFlags is read or written only inside synchronized(this).
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Attachment2;

public class SelectedFileHorizontalBindingImpl extends SelectedFileHorizontalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The thumbnail has no expression, so mapBindings finds it by id and places it in slot 3
        // of the 4-slot array.
        sViewsWithIds.put(R.id.ivImagesSelected, 3);
    }

    // views
    @NonNull
    private final CardView cardView;
    /**
     * Bit value 1 means the attachment changed and bit value 2 means a full rebind is needed.
     */
    private long dirtyFlags;

    // constructor
    public SelectedFileHorizontalBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SelectedFileHorizontalBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slot 1 is the checkbox, slot 3 the thumbnail and slot 2 the name text, in the parent
        // constructor's order.
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);

        // Marks all bits dirty until invalidateAll overwrites the flags with 2.
        this.dirtyFlags = -1L;
        this.selectCheckBox.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.fileNameText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the checkbox and name are set even before an attachment is
        // given.
        invalidateAll();
    }

    // dynamic content binding
    /*
     * this method is created automatically.
     * invoked from where created view gets set.
     */
    @Override
    public final void setSelectedFile(@Nullable final Attachment2 selectedFile) {
        this.selectedFile = selectedFile;
        // Locked because executeBindings reads and clears the flags under the same monitor.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 38 is accepted; any other id returns false.
        if (38 == variableId) {
            setSelectedFile((Attachment2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dFlags = 0L;
        synchronized (this) {
            // Snapshot and clear together, so a change made while binding is kept for the next
            // pass.
            dFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selectedFileVisible = false;
        String selectedFileName = null;
        final Attachment2 selectedFile = this.selectedFile;
        if ((dFlags & 3L) != 0L) {
            // With a null attachment the checkbox is unchecked (false) and the name text is set to
            // null.
            if (selectedFile != null) {
                selectedFileVisible = selectedFile.isVisible();
                selectedFileName = selectedFile.getName();
            }
        }
        if ((dFlags & 3L) != 0L) {
            // The checked state follows isVisible: for example, true checks the box and false
            // clears it.
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, selectedFileVisible);
            TextViewBindingAdapter.setText(this.fileNameText, selectedFileName);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1, and the mask-3 checks still rebind the
            // attachment.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever any dirty bit is still set.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
