/*
 * Renders a StudentScore into a row: the item's color becomes the swatch background, and its score
 * string fills the score text. setItem and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes the bits under the lock and, when either bit is set, reads the item and
 * writes both views. The caption view is located but not written here.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norlemex.classroom.R;

public class AverageParameterWiseScoreItemBindingImpl extends AverageParameterWiseScoreItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The caption has no binding expression and is found by id into slot 3; slots 0 to 2 are
        // tagged views.
        sViewsWithIds.put(R.id.tvParameterScore, 3);
    }
    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidate; the constructor replaces the initial
     * all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AverageParameterWiseScoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AverageParameterWiseScoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, found by id, becomes the caption; slot 1 becomes the score text and slot 2 the
        // swatch.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Binding tags of the root, swatch and score text are cleared once the views are found.
        this.rootLayout.setTag(null);
        this.colorView.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setItem(com.norlemex.classroom.model.StudentScore Item) {
        this.item = Item;
        synchronized(this) {
            // Either bit is enough for executeBindings, which tests the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and stores nothing.
        if (153 == variableId) {
            setItem((com.norlemex.classroom.model.StudentScore) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changes inside the item appear only after setItem
        // or invalidateAll.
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
        // Read once, so both views come from the same item even if setItem runs meanwhile.
        com.norlemex.classroom.model.StudentScore item = this.item;
        int itemParameterBackgroundColor = 0;
        android.graphics.drawable.ColorDrawable androidxDatabindingViewDataBindingSafeUnboxItemBackgroundColor = null;
        String itemParameterScore = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the color at 0 and the text null, so the swatch gets a fully
                // transparent ColorDrawable and the score text shows nothing.
                if (item != null) {
                    // read item.parameterScore
                    itemParameterScore = item.getParameterScore();
                    // read item.backgroundColor
                    itemParameterBackgroundColor = item.getBackgroundColor();
                }


                // turn the color into a drawable for the background
                androidxDatabindingViewDataBindingSafeUnboxItemBackgroundColor = Converters.convertColorToDrawable(itemParameterBackgroundColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a color of 0xFF00FF00 yields an opaque green ColorDrawable behind the
            // swatch.
            ViewBindingAdapter.setBackground(this.colorView, androidxDatabindingViewDataBindingSafeUnboxItemBackgroundColor);
            TextViewBindingAdapter.setText(this.scoreText, itemParameterScore);
        }
    }
}
