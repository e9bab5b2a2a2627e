/*
 * Concrete binding for a remark card inside a CardView. It finds an image, a container and two
 * texts by id and passes them to InternshipLearningBinding. It declares no variables, so
 * invalidateAll only sets bit 0x1 and executeBindings only clears it, leaving every view's content
 * as it was.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class InternshipRemarkBinding extends InternshipLearningBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 4; slot 0 is the CardView root, located by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRemark, 1);
        sViewsWithIds.put(R.id.llRemarkContainer, 2);
        sViewsWithIds.put(R.id.txtRemark, 3);
        sViewsWithIds.put(R.id.txtLearningParameter, 4);
    }
    private final CardView cardRoot;

    public InternshipRemarkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InternshipRemarkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order swaps the texts relative to the id list: remarkText receives slot 4
        // (R.id.txtLearningParameter) and parameterText receives slot 3 (R.id.txtRemark).
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                );
        // Assigned after super returns because the base class has no parameter for the root card.
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only flag bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without keeping the value.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
