/*
 * Maps a mentor card layout to typed view fields and has no expressions to evaluate. The
 * constructor finds seven views, passes six to the superclass, keeps the card root privately and
 * then invalidates. Each later binding pass only clears the dirty flags.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.RoundedImageView;
import com.norlemex.classroom.view.ExpandableLayout;

public class MentorItemBinding extends ExpandableMentorBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every child view is reached by id in slots 1 to 6, with the card root at slot 0, which
        // is why the array holds 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMentorHeader, 1);
        sViewsWithIds.put(R.id.imgMentor, 2);
        sViewsWithIds.put(R.id.lblMentor, 3);
        sViewsWithIds.put(R.id.tvMentor, 4);
        sViewsWithIds.put(R.id.layoutRemark, 5);
        sViewsWithIds.put(R.id.tvRemarks, 6);
    }
    // views
    private final CardView cardContainer;

    public MentorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MentorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ExpandableLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Only the root card's binding tag is cleared here, which frees that tag after mapping.
        this.cardContainer = (CardView) bindings[0];
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 is the only flag this binding uses, and it marks that a pass is due.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true only between an invalidateAll and the next pass, since nothing else here sets
     * the flags.
     */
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * There are no observed fields, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flags under the lock and writes nothing, because the layout holds no bound
     * expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
