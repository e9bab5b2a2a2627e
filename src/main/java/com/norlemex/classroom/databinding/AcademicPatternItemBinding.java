/*
 * Keeps one row's text view in step with a ProfileInfo, showing the value returned by getAvatar().
 * setItem stores the item, subscribes to it in observed slot 0, marks it dirty and requests a
 * rebind. The library later calls executeBindings, which takes and clears the dirty bits under the
 * lock and rewrites the text only when bit 0x1 (item) or 0x2 (full rebind) is set. Change notices
 * from the item come back through onFieldChange into onItemChange, which reuses bit 0x1.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.model.ProfileInfo;

public class AcademicPatternItemBinding extends AcademicPatternItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // one bit per variable, the highest bit marks a full rebind
    private long mDirtyFlags = -1;

    public AcademicPatternItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots: slot 0 is the root LinearLayout and slot 1 the value TextView; no ids
        // or includes are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, AcademicPatternItemBinding.sIncludes, sViewsWithIds));
    }

    private AcademicPatternItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which setItem uses through updateRegistration to observe the item.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The bound views' tags are cleared once mapping has located them by tag.
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules a first pass with only the full-rebind bit, so the text is first written from
        // a null item and shows nothing until setItem runs.
        invalidateAll();
    }

    /**
     * Only fieldId 0, the notice that the whole item changed, marks the row dirty and returns true
     * so the library schedules a rebind. Any other field id returns false and changes nothing.
     */
    private boolean onItemChange(ProfileInfo item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ProfileInfo item) {
        // Moves the slot 0 listener to the new item, dropping it from the previous one, so later
        // notices from this item reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Variable id 59 is the id that setVariable routes to setItem.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (59 == variableId) {
            setItem((ProfileInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChange((ProfileInfo) object, fieldId);
        }
        return false;
    }

    private final LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ProfileInfo item = null;
        String itemAvatar = null;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // the pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item = this.item;

        // Example: after construction and one setItem call the flags are 0x2 | 0x1 = 0x3, so the
        // avatar is read. A null item leaves itemAvatar null, and the text is set to null.
        if ((dirtyFlags & 0x3) != 0) {

            if ((dirtyFlags & 0x3) != 0) {
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                }
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.valueText, itemAvatar);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit alone; the 0x3 mask includes that bit,
            // so the next pass redraws the text.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones start value that exists before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
