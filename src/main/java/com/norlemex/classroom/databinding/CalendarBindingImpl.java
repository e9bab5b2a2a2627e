/*
 * Drives the calendar's month title text from the title variable. setTitle stores the value, sets
 * dirty bit 0x1, notifies property listeners and requests a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the flags under the instance lock and, if either bit
 * is set, copies mTitle into monthTitle. The other views are only located through mapBindings and
 * passed to CalendarBinding.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class CalendarBindingImpl extends CalendarBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutCalendarHeader, 2);
        sViewsWithIds.put(R.id.iBtn_previous_month, 3);
        sViewsWithIds.put(R.id.iBtn_next_month, 4);
        sViewsWithIds.put(R.id.imgClose, 5);
        sViewsWithIds.put(R.id.tableLayout, 6);
        sViewsWithIds.put(R.id.calendarPager, 7);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CalendarBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Uses 8 slots: index 0 is the root layout, index 1 the month title with its bound text,
        // and indices 2 to 7 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norlemex.classroom.view.CustomViewPager) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags of the root and the bound title view.
        this.monthTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, kept separate from 0x1, which setTitle sets.
                mDirtyFlags = 0x2L;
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

    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.CharSequence Title) {
        // Stored before the flag is set, so any pass triggered by the flag sees the new value.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding that the title changed.
        notifyPropertyChanged(79);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the value from the latest setTitle is used.
        java.lang.CharSequence Title = mTitle;
        // 0x3 tests both bits. After setTitle alone, dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and
        // the text is set. After invalidateAll it is 0x2, and the text is also rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.monthTitle, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
