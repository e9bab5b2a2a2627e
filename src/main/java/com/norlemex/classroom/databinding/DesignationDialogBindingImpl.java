/*
 * Binds the add designation dialog: a TextInputLayout holding the designation field, and OK and
 * cancel texts. Unlike the other dialog bindings, it extends ViewDataBinding directly and declares
 * its own public final view fields. The public constructor collects the views into an array with
 * mapBindings, and the private constructor casts each slot into a field. There are no variables,
 * so a binding pass only resets the dirty flag.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

/**
 * Binds dialog_add_designation: a designation field with OK and cancel. The screens that show it
 * look its views up by id.
 */
public class DesignationDialogBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilDesignation, 1);
        sViewsWithIds.put(R.id.edtDesignation, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
    }

    /**
     * The field wrapping edtDesignation; hints and errors are set on this layout, while the
     * entered text is read from the edit text.
     */
    @NonNull
    public final TextInputLayout tilDesignation;

    @NonNull
    public final TextInputEditText edtDesignation;

    @NonNull
    public final AppCompatTextView tvOk;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set at first, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public DesignationDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DesignationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        // If the layout's view under an id has a different type, the cast throws
        // ClassCastException while the binding is being built.
        this.tilDesignation = (TextInputLayout) bindings[1];
        this.edtDesignation = (TextInputEditText) bindings[2];
        this.tvOk = (AppCompatTextView) bindings[3];
        this.tvCancel = (AppCompatTextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Frees the root's tag, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        // Links this binding to the root, so the library can look it up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag covers the whole layout.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it right away.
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
        // No variables are declared, so any id and value is accepted with no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is swapped under the lock, so an invalidation that comes in during the pass is
        // not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view takes an expression; a pass only clears the flags.
    }
}
