/*
 * Concrete binding for the rating parameter item. A six-slot map places the root RelativeLayout at
 * slot 0 and five mapped children at slots 1 to 5, and the constructor reorders them into the
 * parent's parameter list before tagging the root and invalidating. There is no variable or
 * observed field: setVariable returns true without storing, onFieldChange returns false, and
 * executeBindings only resets the flag that invalidateAll sets.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.norlemex.classroom.R;

public class RatingParameterBindingImpl extends RatingParameterBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // Slot numbers follow the order of the ids here, and the constructor depends on them; for
        // example slot 4 must be the rating bar.
        viewIdsMap.put(R.id.layoutRatingScoreLayout, 1);
        viewIdsMap.put(R.id.llRatingScoreLayout, 2);
        viewIdsMap.put(R.id.tvParameterScore, 3);
        viewIdsMap.put(R.id.ratingBarParameterScore, 4);
        viewIdsMap.put(R.id.tvParameterName, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    public RatingParameterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }
    private RatingParameterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from the slots: card 1, score row 2, rating bar 4, name 5,
        // score 3; a wrong index casts a view to the wrong type at runtime.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (LinearLayout) bindings[2]
            , (AppCompatRatingBar) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag bit; nonzero means a pass is pending.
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
            // Reset under the lock so hasPendingBindings reads false after the pass.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
