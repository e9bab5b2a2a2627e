/*
 * Concrete binding for the text header item: a two-slot map puts the root RelativeLayout at 0 and
 * the view with the tvLPFilterHeaderName id at 1, which becomes headerName in the parent. The
 * constructor clears the root's tag, records this binding on the root and invalidates once. With
 * nothing to bind, setVariable returns true without storing, onFieldChange returns false and
 * executeBindings resets dirtyFlags under the instance lock.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norlemex.classroom.R;

public class TextHeaderBindingImpl extends TextHeaderBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.tvLPFilterHeaderName, 1);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    public TextHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the header text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsMap));
    }
    private TextHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One flag bit; any nonzero value reads as pending.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting ends the pending state, so hasPendingBindings turns false.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
