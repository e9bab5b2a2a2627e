/*
 * Concrete binding for an expandable label card that shows three strings from an
 * LpAllocationModel. Construction maps the layout into a 12-slot array, hands the slots to
 * ExpandableDetailBinding, clears the lookup tags and forces a full rebind. setItem stores the
 * model, sets dirty bit 0x1 and schedules a pass. executeBindings then takes and clears the flags
 * under the object lock and writes the group name, remark and late LP count. Bit 0x2 marks a full
 * invalidation, and either bit selects the same update path.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.LpAllocationModel;
import com.norlemex.classroom.view.ExpandableLayout;

public class ExpandableLabelBinding extends ExpandableDetailBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 4 to 11. Slots 0 to 3 hold the four views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLableName, 4);
        sViewsWithIds.put(R.id.ivDropDownGroup, 5);
        sViewsWithIds.put(R.id.tvLableSeeDetail, 6);
        sViewsWithIds.put(R.id.tvLableRequestLpCount, 7);
        sViewsWithIds.put(R.id.detailExpand, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.lableRemark, 10);
        sViewsWithIds.put(R.id.ivViewAttachFile, 11);
    }

    public ExpandableLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 12 covers indices 0 to 11; a slot index of 12 or more would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ExpandableLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot positions, not field names, decide what each field holds. For example, deadlineText
        // receives slot 4 (R.id.tvLableName) and nameText receives slot 10 (R.id.lableRemark).
        super(bindingComponent, root, 0
                , (ExpandableLayout) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[11]
                , (TextView) bindings[10]
                , (CardView) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[9]
                );
        // Clears the tags that marked these views for lookup, now that mapBindings has placed them
        // in the array.
        this.cardView.setTag(null);
        this.allocationText.setTag(null);
        this.remarkLabel.setTag(null);
        this.remarkValueText.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 means the item changed and bit 0x2 means everything is invalid. Field initializers
     * run before the constructor body, so the invalidateAll call in the constructor replaces this
     * -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setItem and executeBindings use.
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
                // Overwrites rather than ORs, so a pending 0x1 bit is dropped. Bit 0x2 alone still
                // rebinds every item-driven view, because the write path tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable id is recognised; any other id returns false so the caller knows
        // the value was not applied.
        if (163 == variableId) {
            setItem((LpAllocationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is never a field
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together; a setItem arriving after this point sets 0x1 again
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRemark = null;
        // Read once, so every view in this pass is filled from the same model.
        LpAllocationModel item = mItem;
        java.lang.String itemLpCount = null;
        java.lang.String itemLpAllocationTo1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three strings stay null, and the three text views are
                // blanked.
                if (item != null) {
                    itemLpCount = item.getLateLpCount();
                    itemLpAllocationTo1 = item.getGroupName();
                    itemRemark = item.getRemark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The targets follow the slot mapping: group name goes to allocationText (slot 1),
            // remark to remarkLabel (slot 3) and late LP count to remarkValueText (slot 2).
            // setText skips a view whose text is unchanged.
            TextViewBindingAdapter.setText(this.allocationText, itemLpAllocationTo1);
            TextViewBindingAdapter.setText(this.remarkLabel, itemRemark);
            TextViewBindingAdapter.setText(this.remarkValueText, itemLpCount);
        }
    }
    @Override
    public void setItem(LpAllocationModel Item) {
        // Stored before the flag is set, so a pass that sees bit 0x1 reads this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the same id that setVariable accepts, then defers executeBindings
        // to a scheduled pass instead of running it here.
        notifyPropertyChanged(163);
        super.requestRebind();
    }
}
