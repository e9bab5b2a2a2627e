/*
 * Fills the latest-events card from a single EventItem. setEvent or invalidateAll records a dirty
 * bit under the object's lock and asks for a rebind. executeBindings later takes and clears those
 * bits in one step, reads the event's six string properties and pushes them into five text views
 * and the icon; with no event set, all six are null. Changes made inside an EventItem after it is
 * set are not observed, so callers must call setEvent again to refresh the card.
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.model.EventItem;

public class CardDashboardLatestEventsBindingImpl extends CardDashboardLatestEventsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the event reference changed and 0x2 means invalidateAll was called; -1 starts
     * with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public CardDashboardLatestEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates the seven tagged views of the layout; there are no included layouts
        // and no id-only views, hence the two null tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardDashboardLatestEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root CardView, 1 the icon, and 2 to 6 the text views, passed in the order
        // the super constructor takes them; the 0 declares that no fields are observed.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (CardView) bindings[0]
        );
        // initialize components
        this.eventTitle.setTag(null);
        this.eventDate.setTag(null);
        this.eventIcon.setTag(null);
        this.eventSubtitle.setTag(null);
        this.eventType.setTag(null);
        this.eventTime.setTag(null);
        this.cardView.setTag(null);

        // setRootTag ties the root view to this binding after the binding tags on the child views
        // have been cleared above.
        setRootTag(root);
        // Makes the first executeBindings pass fill every view even if setEvent is never called,
        // in which case all of them receive null.
        invalidateAll();
    }

    @Override
    public void setEvent(@Nullable EventItem LatestEvent) {
        // The field is written before the dirty bit, so the next executeBindings, which reads
        // mLatestEvent after clearing the flags, sees the new value.
        this.mLatestEvent = LatestEvent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 166 is the variable id that setVariable routes to this setter; announcing it lets
        // observers of this binding react.
        notifyPropertyChanged(166);
        // Only schedules the refresh; the views change when executeBindings runs, not during this
        // call.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (166 == variableId) {
            setEvent((EventItem) variable);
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
        // Reading and clearing the flags under the lock means a setEvent arriving mid-pass leaves
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventItem LatestEvent = this.mLatestEvent;
        java.lang.String LatestEventTitle = null;
        java.lang.String LatestEventType = null;
        String LatestEventDate = null;
        java.lang.String LatestEventSubtitle = null;
        java.lang.String LatestEventIconUrl = null;
        String LatestEventTime = null;

        // 0x3 covers both the event-changed bit and the invalidate bit; for example, after
        // setEvent the flags are 0x1, which passes.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no event every local stays null, and the adapters below receive null.
            if (LatestEvent != null) {
                // read LatestEvent.type
                LatestEventType = LatestEvent.getType();
                // read LatestEvent.subtitle
                LatestEventSubtitle = LatestEvent.getSubtitle();
                // read LatestEvent.iconUrl
                LatestEventIconUrl = LatestEvent.getIconUrl();
                // read LatestEvent.date
                LatestEventDate = LatestEvent.getDate();
                // read LatestEvent.time
                LatestEventTime = LatestEvent.getTime();
                // read LatestEvent.title
                LatestEventTitle = LatestEvent.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.eventDate, LatestEventDate);
            TextViewBindingAdapter.setText(this.eventTime, LatestEventTime);
            // The URL string is handed to the ImageView as a URI, so the view itself resolves it.
            ImageViewBindingAdapter.setImageUri(this.eventIcon, LatestEventIconUrl);
            TextViewBindingAdapter.setText(this.eventTitle, LatestEventTitle);
            TextViewBindingAdapter.setText(this.eventSubtitle, LatestEventSubtitle);
            TextViewBindingAdapter.setText(this.eventType, LatestEventType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x2 left by the constructor before the
            // first pass.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x2 alone already passes every 0x3 check, so a pending 0x1
            // would add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
