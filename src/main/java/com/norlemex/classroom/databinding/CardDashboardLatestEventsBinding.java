/*
 * Declares the view holder for the latest-events dashboard card. It holds seven view fields that a
 * subclass fills by position, and an EventItem slot that setEvent is meant to fill. The static
 * factories bind an already-inflated view hierarchy against the card_dashboard_latest_events
 * layout and cast the result to this type. They use the default binding component unless the
 * caller passes one.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.EventItem;

public abstract class CardDashboardLatestEventsBinding extends ViewDataBinding {
    @NonNull
    public final TextView eventDate;
    @NonNull
    public final TextView eventTime;
    @NonNull
    public final TextView eventTitle;
    @NonNull
    public final TextView eventSubtitle;
    @NonNull
    public final TextView eventType;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView eventIcon;
    @Bindable
    protected EventItem mLatestEvent;

    /**
     * Views are stored by argument position, not by parameter name: the second text view argument
     * becomes eventTime, the fourth eventSubtitle and the fifth eventType.
     */
    protected CardDashboardLatestEventsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView eventDate, TextView eventSubTitle, ImageView eventImage, TextView eventTitle, TextView textView1, TextView txtSeeAll,
                                               CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.eventDate = eventDate;
        this.eventTime = eventSubTitle;
        this.eventIcon = eventImage;
        this.eventTitle = eventTitle;
        this.eventSubtitle = textView1;
        this.eventType = txtSeeAll;
        this.cardView = cardView;
    }

    @NonNull
    public static CardDashboardLatestEventsBinding inflateWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CardDashboardLatestEventsBinding) bind(bindingComponent, view, R.layout.card_dashboard_latest_events);
    }

    @NonNull
    public static CardDashboardLatestEventsBinding inflate(@NonNull View view) {
        // Passes the process-wide default component, so callers that need custom adapters must go
        // through inflateWithComponent instead.
        return inflateWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Contract for subclasses: store the event and schedule the views to refresh from it.
     */
    public abstract void setEvent(@Nullable EventItem LatestEvent);

}
