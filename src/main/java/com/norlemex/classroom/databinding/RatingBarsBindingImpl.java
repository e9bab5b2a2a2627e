/*
 * Builds the rating bars binding from an inflated view tree. mapBindings places the root and
 * eleven id-matched views into a twelve-slot array, and the private constructor passes the slots,
 * cast to their widget types, to the base class in parameter order. The root is kept privately,
 * and a dirty-flag word with one bit marks a pending full rebind that executeBindings only clears.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class RatingBarsBindingImpl extends RatingBarsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // linearLayoutRatingView takes slot 1, apart from the root at slot 0; the root stays
        // private and slot 1 becomes the public ratingView.
        viewIds.put(R.id.linearLayoutRatingView, 1);
        viewIds.put(R.id.txtViewRatingQuetion, 2);
        viewIds.put(R.id.ratingBarFourStar, 3);
        viewIds.put(R.id.txtViewFourStart, 4);
        viewIds.put(R.id.ratingBarThreeStar, 5);
        viewIds.put(R.id.txtViewThreeStart, 6);
        viewIds.put(R.id.ratingBarTwoStar, 7);
        viewIds.put(R.id.txtViewTwoStart, 8);
        viewIds.put(R.id.ratingBarOneStar, 9);
        viewIds.put(R.id.txtViewOneStart, 10);
        viewIds.put(R.id.txtViewNoStart, 11);
    }
    // views
    private final LinearLayout rootLayout;

    public RatingBarsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 12 covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private RatingBarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, txtViewNoStart sits in slot 11 and is passed seventh, becoming noStarLabel;
        // casts follow parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.RatingBar) bindings[9]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.RatingBar) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 1L, so a first pass is pending once construction
        // ends.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks a full rebind.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only resets the flags, since nothing is bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
