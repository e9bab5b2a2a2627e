/*
 * Binds a ScheduleItem to a card with two text views and observes the item, so a change to either
 * of two properties refreshes only the matching view. setLpItem and onChangeLpItem set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock, then
 * writes txtName under mask 0xd and txtValue under mask 0xb. invalidateAll sets bit 0x8, which
 * both masks contain.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.utilities.RoundedImageView;

public class CardStudentLpAllocationBindingImpl extends CardStudentLpAllocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are found by view id; slots 0 to 2 come from binding tags, 7 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutStudent, 3);
        sViewsWithIds.put(R.id.imgStudent, 4);
        sViewsWithIds.put(R.id.iv_select_student, 5);
        sViewsWithIds.put(R.id.verticalBar, 6);
    }

    public CardStudentLpAllocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the card, slot 1 txtValue and slot 2 txtName. Only these three carry binding tags,
     * which are cleared after mapping. Local field count 1 reserves field 0 for the item.
     */
    private CardStudentLpAllocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (RoundedImageView) bindings[4]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[6]
            );
        this.cardRoot.setTag(null);
        this.txtName.setTag(null);
        this.txtValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Accepts only variable id 10, for setLpItem; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setLpItem((ScheduleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new item as observed local field 0, replacing any earlier listener. Bit 0x1
     * lies in both masks, so both texts refresh, and a null item leaves both null.
     */
    @Override
    public void setLpItem(@Nullable ScheduleItem LpItem) {
        updateRegistration(0, LpItem);
        this.mLpItem = LpItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLpItem((ScheduleItem) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (all properties) sets 0x1, 129 sets 0x2 and 138 sets 0x4. For example, a change to
     * property 129 leaves flags 0x2. Since 0x2 & 0xb is nonzero and 0x2 & 0xd is zero, only
     * txtValue is rewritten.
     */
    private boolean onChangeLpItem(ScheduleItem LpItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        ScheduleItem lpItem = mLpItem;
        java.lang.String stringValue = null;
        java.lang.String txtNameTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xb combines 0x8, 0x2 and 0x1: invalidate, property 129, or a new item.
                // txtValue shows getSubtitle.
                if ((dirtyFlags & 0xbL) != 0) {
                        // read lpItem.value
                        stringValue = ((lpItem) != null) ? lpItem.getSubtitle() : null;
                }
                // Mask 0xd combines 0x8, 0x4 and 0x1. txtName shows the value of getImageUrl.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read lpItem.title
                        txtNameTitle = ((lpItem) != null) ? lpItem.getImageUrl() : null;
                }
        }
        // The writes use the same masks as the reads, so a view is never set from a local that was
        // skipped and left null.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, txtNameTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValue, stringValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lpItem
        flag 1 (0x2L): lpItem.value
        flag 2 (0x4L): lpItem.title
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
