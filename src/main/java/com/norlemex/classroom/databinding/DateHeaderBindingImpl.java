/*
 * Copies a date header string into the title text of the date header card. The constructor finds
 * the views through mapBindings. setDateHeader stores the string, sets bit 1 of dirtyFlags and
 * schedules a rebind, and executeBindings later writes the stored value to the title. The state
 * shared between these methods is dirtyFlags, which is always read or written inside
 * synchronized(this).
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class DateHeaderBindingImpl extends DateHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // mapBindings fills a 3-slot array; the root and title take slots 0 and 1, and imgSort has
        // no expression, so it is found by id and placed in slot 2, which the constructor passes
        // up as sortImage.
        sViewsWithIds.put(R.id.imgSort, 2);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    /**
     * Bit value 1 means dateHeader changed and bit value 2 means a full rebind was requested; zero
     * means nothing is pending.
     */
    private long dirtyFlags;

    // constructor
    public DateHeaderBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, DateHeaderBindingImpl.sIncludes, DateHeaderBindingImpl.sViewsWithIds));
    }

    private DateHeaderBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);

        // Marks every bit dirty until invalidateAll below overwrites the flags with 2.
        this.dirtyFlags = -1L;
        // bind views
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Ensures the first binding pass writes the title even if setDateHeader is never called.
        invalidateAll();
    }

    // dynamic content binding
    /*
     * this method is created automatically.
     * invoked from where created view gets set.
     */
    @Override
    public final void setDateHeader(@Nullable final String dateHeader) {
        this.dateHeader = dateHeader;
        // Locked because executeBindings snapshots and clears the flags under the same monitor.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // Observers are notified for property id 162, and requestRebind then schedules
        // executeBindings rather than running it inline.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 162 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (162 == variableId) {
            setDateHeader((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // The local field count is 0, so no observable field is registered and a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dFlags = 0L;
        synchronized(this) {
            // Snapshot and clear in one locked step; a setDateHeader that arrives after this sets
            // bit 1 again and gets its own pass.
            dFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String dateHeader = this.dateHeader;
        // Mask 3 covers both bits: after setDateHeader alone the flags are 1 (1 & 3 = 1), and
        // after invalidateAll they are 2 (2 & 3 = 2), so the text is written in both cases; a null
        // header sets null text.
        if ((dFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, dateHeader);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced, but nothing is lost
            // because 2 also passes the mask-3 check.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll call until the next executeBindings
            // clears the flags.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
