/*
 * Locates the empty-message views and exposes them, with no variables and nothing bound to them.
 * The constructor maps four slots, clears the root tag and calls invalidateAll. The binding pass
 * only clears the single dirty bit, so the views keep whatever the layout or calling code sets.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class EmptyMessageBindingImpl extends EmptyMessageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Slot 0 is the root layout; the icon, title and message are found by id into slots 1 to
        // 3.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icSad, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.tvEmptyMessage, 3);
    }
    private long dirtyBits = -1L;

    public EmptyMessageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private EmptyMessageBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until a pass clears the bit, even though that pass changes no view.
        synchronized (this) {
            if (dirtyBits != 0) {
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
        // Taking and clearing the flags is the whole pass.
        synchronized (this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }
}
