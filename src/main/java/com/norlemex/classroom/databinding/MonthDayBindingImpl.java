/*
 * Binds one day string into a TextView. setDay, called directly or through setVariable with id
 * 108, stores the string, sets bit 0x1, notifies observers of property 108 and schedules a rebind.
 * executeBindings takes and clears the flags, then writes the text when bit 0x1 (a new day) or bit
 * 0x2 (a full invalidate) is set. With no id map, slot 0 is the root container and slot 1 the text
 * view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MonthDayBindingImpl extends MonthDayBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        // With no id map, views are found only by their binding tags, which the constructor clears
        // once they are mapped.
        viewIdsMap = null;
    }

    private long dirtyFlags = -1L;

    public MonthDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsMap));
    }
    private MonthDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.dayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything stale; it differs from the setDay bit 0x1, but both pass
                // the 0x3 test in executeBindings.
                dirtyFlags = 0x2L;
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
    public void setDay(@Nullable String Day) {
        this.day = Day;
        synchronized(this) {
            // The bit is set before the rebind request so the next pass sees the change.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 108 is the same id setDay notifies with; any other id returns false and is ignored.
        if (108 == variableId) {
            // A value for this id that is not a String fails with a ClassCastException.
            setDay((String) variable);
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read after the lock is released; a setDay call that lands during this pass
        // sets its bit again and causes another pass.
        String Day = this.day;
        // Example: after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and the text is
        // written even if setDay was never called, using whatever day holds, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dayText, Day);
        }
    }
}
