/*
 * Holds the views of a card with a question text and three groups, each made of a LinearLayout, an
 * ImageView and two TextViews. All fourteen views come from slot positions: the CardView root from
 * its layout tag and thirteen children from ids, which are handed to CardFeedbackBinding in a
 * fixed order. No variables or observable fields exist, so the binding pass only clears the dirty
 * flag and writes no view.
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

public class UnderstandingCardBinding extends CardFeedbackBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the question. Slots 2 to 5, 6 to 9 and 10 to 13 each begin with a
        // LinearLayout, followed by an ImageView and two TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvQuestion, 1);
        sViewsWithIds.put(R.id.understood, 2);
        sViewsWithIds.put(R.id.ivHappyFace, 3);
        sViewsWithIds.put(R.id.tvUnderstood, 4);
        sViewsWithIds.put(R.id.tvUndrstoodNumber, 5);
        sViewsWithIds.put(R.id.partiallyUnderstood, 6);
        sViewsWithIds.put(R.id.ivNeturalFace, 7);
        sViewsWithIds.put(R.id.tvPartiallyUnderstood, 8);
        sViewsWithIds.put(R.id.tvPartiallyUndrstoodNumber, 9);
        sViewsWithIds.put(R.id.Notunderstood, 10);
        sViewsWithIds.put(R.id.ivSadFace, 11);
        sViewsWithIds.put(R.id.tvNotUnderstood, 12);
        sViewsWithIds.put(R.id.tvNotUndrstoodNumber, 13);
    }
    private final CardView cardRoot;

    public UnderstandingCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: slot 0 is the card root and slots 1 to 13 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UnderstandingCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, starting with slot 10 and ending
        // with slot 2, so each cast must stay at its position.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[2]
                );
        // The root card is kept here since the base class takes only the thirteen children, and
        // its lookup tag is then cleared.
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
                // 0x1 is the only flag bit. This call in the constructor replaces the -1 start
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass consists solely of clearing the flags, after which hasPendingBindings returns
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
