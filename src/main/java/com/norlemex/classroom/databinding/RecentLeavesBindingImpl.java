/*
 * Copies four strings from an Address into the four text views of a card. setRecentLeave stores
 * the object and sets dirty bit 0x1, invalidateAll sets 0x2, and both schedule a rebind.
 * executeBindings reads and clears the flags under the lock, calls each getter once, and writes
 * all four texts whenever either bit is set. Nothing here watches the Address itself, so edits
 * made to it show only after setRecentLeave or invalidateAll runs again.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RecentLeavesBindingImpl extends RecentLeavesBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // 0x1L: recentLeave changed, 0x2L: everything invalidated
    private long dirtyFlags = -1L;

    public RecentLeavesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots and no id map: 0 is the root card, and 1 to 4 are the name, subject, date and
        // time views, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private RecentLeavesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.rootCard.setTag(null);
        // The four text views are held privately here; only the root card is exposed through the
        // superclass.
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.subjectText = (android.widget.TextView) bindings[2];
        this.subjectText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[3];
        this.dateText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setRecentLeave(com.norlemex.classroom.model.Address RecentLeave) {
        this.recentLeave = RecentLeave;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change under id 150, the same id that setVariable maps to this setter.
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (150 == variableId) {
            setRecentLeave((com.norlemex.classroom.model.Address) variable);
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
        com.norlemex.classroom.model.Address recentLeave = this.recentLeave;
        java.lang.String vs = null;
        java.lang.String nullableTimeSpan = null;
        java.lang.String tvDate = null;
        java.lang.String tvSubject = null;
        long dirtyFlagsOrSupported = dirtyFlags & 0x3L;
        if (dirtyFlagsOrSupported != 0) {




            // A null Address leaves all four locals null, which blanks every text view on this
            // pass.
            if (recentLeave != null) {
                // read recentLeave.getTime()
                vs = recentLeave.getTime();
                // read recentLeave.getSubject()
                nullableTimeSpan = recentLeave.getSubject();
                // read recentLeave.getDate()
                tvDate = recentLeave.getDate();
                // read recentLeave.getName()
                tvSubject = recentLeave.getName();
            }
        }
        if (dirtyFlagsOrSupported != 0) {
            // Each local carries the getter result assigned above. tvSubject holds getName() for
            // nameText, and nullableTimeSpan holds getSubject() for subjectText. tvDate holds
            // getDate() for dateText, and vs holds getTime() for timeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, tvSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, nullableTimeSpan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, tvDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, vs);
        }
    }

    private final android.widget.TextView nameText;
    private final android.widget.TextView subjectText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView timeText;
}
