/*
 * Binds a Token's value to the value text of a progress card. The constructor finds four views,
 * passes the bar and both texts to the parent, and marks the binding dirty. executeBindings copies
 * Token.getValue into valueText whenever the dirty bits include bit 1 or the invalidate bit 2. The
 * progress bar and progress text are exposed as references only and are never written here.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Token;

public class DeviationProgressBinding extends DeviationProgressBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // Only the progress text and bar come from ids, in slots 2 and 3. Slot 1, the value text,
        // is found by mapBindings through its layout tag, which is why valueText is the only field
        // whose tag is cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDeviationProgress, 2);
        sViewsWithIds.put(R.id.pbDeviationProgress, 3);
    }

    public DeviationProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DeviationProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1;

        this.mRoot = (CardView) bindings[0];
        this.mRoot.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without assigning mModel.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 covers bit 1 and bit 2. After construction the flags are 2, so the first pass
        // always writes valueText, with null if mModel is null.
        Token model = this.mModel;
        java.lang.String modelValue = null;
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                modelValue = model.getValue();
            }
        }
        // Runs even when model is null, so valueText is set to null and any earlier text is
        // replaced.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.valueText, modelValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so a full invalidate makes the next executeBindings
            // rewrite valueText.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
