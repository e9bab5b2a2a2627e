/*
 * Wires the legend item layout into LegendItemBaseBinding: mapBindings locates the root and two
 * id'd views, and the constructor hands the latter to the base class. Since no view is written,
 * the flag handling only records whether a binding pass is pending.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

/**
 * Binding with no includes or variables. executeBindings() only snapshots and clears the flags.
 */
public class LegendItemBinding extends LegendItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts LEGEND_INCLUDES = null;
    private static final SparseIntArray LEGEND_VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 1 and 2 hold the indicator and label; slot 0 is the root.
        LEGEND_VIEWS_WITH_IDS.put(R.id.legendIndicator, 1);
        LEGEND_VIEWS_WITH_IDS.put(R.id.legendLabel, 2);
    }

    public LegendItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots in total.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, LEGEND_INCLUDES, LEGEND_VIEWS_WITH_IDS));
    }

    private LegendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so there is nothing for onFieldChange to observe.
        super(bindingComponent, root
                , 0
                , (View) bindings[1]
                , (TextView) bindings[2]
        );
        // The root is kept privately with its tag cleared, then the binding is linked to the root
        // and a first pass requested.
        this.legendRoot = (LinearLayout) bindings[0];
        this.legendRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final LinearLayout legendRoot;
    /**
     * Starts at -1, but the constructor's invalidateAll() replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so hasPendingBindings() turns false once a pass has
        // run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This uses 0x2 where the sibling bindings use 0x1. Nothing reads the bit; any nonzero
            // value only makes hasPendingBindings() report pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
