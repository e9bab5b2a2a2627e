/*
 * Concrete binding for the faculty detail card that only locates views. It builds an eight-slot
 * array, passes each slot to a typed field of the parent, and starts the dirty flag. There is no
 * variable to bind: setVariable accepts any id, onFieldChange ignores changes, and executeBindings
 * only clears the flag that invalidateAll set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.RoundedImageView;

public class FacultyDetailBindingImpl extends FacultyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // Slots 1 to 7 are where mapBindings puts each view. The root card is slot 0 and needs no
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.roundedImageFaculty, 1);
        sViewsWithIds.put(R.id.txtViewFacultyName, 2);
        sViewsWithIds.put(R.id.txtViewFacultyType, 3);
        sViewsWithIds.put(R.id.txtViewMobile, 4);
        sViewsWithIds.put(R.id.txtViewEmailId, 5);
        sViewsWithIds.put(R.id.txtViewFacultyStream, 6);
        sViewsWithIds.put(R.id.imageViewFacultyDetails, 7);
    }

    public FacultyDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root card plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FacultyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cardRoot receives slot 0, the root, so this class keeps no separate private root field.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[7]
                , (RoundedImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mDirtyFlags = -1;
        // Clears the root's layout tag once mapBindings has used it; setRootTag below then
        // attaches this binding to the root.
        this.cardRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is registered and no field change ever reaches
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock. With nothing else to update, this only ends
        // the pending state that hasPendingBindings reports.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone marks the layout dirty until the next executeBindings.
            this.mDirtyFlags = 1;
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
