/*
 * Binds the faculty list item layout, which has no variables. mapBindings fills 11 slots: the
 * CardView root at 0 and the id'd views at 1 to 10. The private constructor casts each slot to the
 * type the base class expects. executeBindings writes no view, so a rebind only clears the dirty
 * bits.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import com.norlemex.classroom.R;

public class FacultyItemBindingImpl extends FacultyItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match a cast in the private constructor; for example, R.id.view at
        // slot 7 becomes the divider, which is passed last.
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.roundedImageFaculty, 2);
        sViewsWithIds.put(R.id.txtViewFacultyName, 3);
        sViewsWithIds.put(R.id.txtViewMobile, 4);
        sViewsWithIds.put(R.id.txtViewEmailId, 5);
        sViewsWithIds.put(R.id.txtViewFacultyBirthDay, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.txtViewFacultyType, 8);
        sViewsWithIds.put(R.id.txtViewFacultySubject, 9);
        sViewsWithIds.put(R.id.imageViewFacultyDetails, 10);
    }
    /**
     * All bits are set at first, so the binding reports pending until its first rebind.
     */
    private long mDirtyFlags = -1L;
    private final androidx.cardview.widget.CardView cardRoot;

    public FacultyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 covers slots 0 to 10: the root plus the ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FacultyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (com.norlemex.classroom.utilities.RoundedImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (View) bindings[7]
                );
        // The root is held privately because the base class exposes only the inner views.
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks that a rebind is owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id even though nothing is stored.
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
