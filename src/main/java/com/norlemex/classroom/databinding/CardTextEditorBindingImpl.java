/*
 * Binds the text editor card, which has no variables: it maps the root LinearLayout and the
 * ImageView with id imgEdiotControl, and its dirty-flag cycle updates no views. invalidateAll sets
 * bit 0x2, hasPendingBindings reports that bit until executeBindings takes and clears the flags,
 * and setVariable and onFieldChange do no work.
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

import com.norlemex.classroom.R;

public class CardTextEditorBindingImpl extends CardTextEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image has only an id, so it is mapped by that id to slot 1; slot 0 is the root
        // container.
        sViewsWithIds.put(R.id.imgEdiotControl, 1);
    }

    // views
    @NonNull
    private final LinearLayout container;

    public CardTextEditorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped, 0 for the root container and 1 for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CardTextEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares no observed local fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Stores nothing and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared so that hasPendingBindings turns false after a pass, even
            // though no view depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
