/*
 * Writes a Specialization's name and description into the two text views of its card.
 * setSpecialization raises bit 0x1 and invalidateAll sets 0x2. executeBindings copies and clears
 * the flags under the lock. When either bit is set it reads both getters and writes both views.
 * The icons, divider and layouts are only located and stored, never bound to data.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.entities.Specialization;

public class CardViewAreaOfSpecializationBindingImpl extends CardViewAreaOfSpecializationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without data are located by id: header 3, divider 4, container 5, and the reorder,
        // edit and delete icons 6 to 8; the card and the two text views take slots 0 to 2 through
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectedItem, 3);
        sViewsWithIds.put(R.id.viewLine, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.ivReorder, 6);
        sViewsWithIds.put(R.id.ivEdit, 7);
        sViewsWithIds.put(R.id.ivDelete, 8);
    }

    public CardViewAreaOfSpecializationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the highest index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CardViewAreaOfSpecializationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[4]
        );
        // Tags are cleared only on the three views that were found by binding tag.
        this.cardView.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 mask, so the first pass writes both views before any
            // Specialization is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public void setSpecialization(@Nullable Specialization Specialization) {
        this.mSpecialization = Specialization;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 51 is the id that setVariable routes to this setter.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the Specialization unchanged.
        if (51 == variableId) {
            setSpecialization((Specialization) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Specialization specialization = mSpecialization;
        java.lang.String specializationDescription = null;
        java.lang.String specializationName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null Specialization leaves both strings null, and they are still written to the
            // views.
            if (specialization != null) {
                // read specialization.name
                specializationName = specialization.getName();
                // read specialization.description
                specializationDescription = specialization.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, specializationDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, specializationName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
