/*
 * Renders a DayItem into the date tab: a title text, a month text, and one text color shared by
 * both labels. The item is observed as local field 0, so replacing it through setDate or changing
 * a property inside it sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * a snapshot of those bits, clears them and writes only the views whose bits are set.
 * invalidateAll, which the constructor calls, sets a bit that forces all three values to be
 * written again.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.model.DayItem;

public class DateTabViewBindingImpl extends DateTabViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the item was replaced, bits 2, 4 and 8 mark the month, text color and title, and
     * bit 16 forces a full refresh. Every read and write of this field takes the instance lock.
     */
    private long mDirtyFlags;

    public DateTabViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DateTabViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root row, slot 1 the month label and slot 2 the title label, which is why
        // the indices appear out of order here.
        super(bindingComponent, view, 1, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        this.titleLabel.setTag(null);
        this.monthLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Maps a property change inside the observed DayItem to one dirty bit: field id 0 flags the
     * whole item, 4 the month, 165 the text color and 112 the title. Any other id returns false,
     * so no rebind is requested.
     */
    private boolean onDateChanged(DayItem dayItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 112) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public void setDate(DayItem dayItem) {
        // Points the observer for local field 0 at the new item before storing it.
        updateRegistration(0, dayItem);
        this.mDate = dayItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (97 == variableId) {
            setDate((DayItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onDateChanged((DayItem) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DayItem dayItem = this.mDate;
        int dateTextColor = 0;
        String dateTitle = null;
        String dateMonth;
        // Example: a change to the color alone leaves 4 in dirtyFlags. 31 & 4 is non-zero and 21 &
        // 4 is non-zero, so the color is read and written. 19 & 4 and 25 & 4 are both 0, so
        // neither text is touched.
        if ((31 & dirtyFlags) != 0) {
            dateMonth = ((dirtyFlags & 19) == 0 || dayItem == null) ? null : dayItem.getMonth();
            if ((dirtyFlags & 21) != 0 && dayItem != null) {
                // If the item is null, the color stays 0, and that 0 is still written to both
                // labels whenever bit 1 or bit 16 is set.
                dateTextColor = dayItem.getTextColor();
            }
            if ((dirtyFlags & 25) != 0 && dayItem != null) {
                dateTitle = dayItem.getTitle();
            }
        } else {
            dateMonth = null;
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, dateTitle);
        }
        if ((dirtyFlags & 21) != 0) {
            this.titleLabel.setTextColor(dateTextColor);
            this.monthLabel.setTextColor(dateTextColor);
        }
        if ((dirtyFlags & 19) != 0) {
            TextViewBindingAdapter.setText(this.monthLabel, dateMonth);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
