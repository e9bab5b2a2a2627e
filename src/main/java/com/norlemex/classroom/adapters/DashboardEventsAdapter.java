/*
 * Shows a list of EventItem entries as dashboard cards, loading each event's image into the card
 * icon and handing the item to the card's data binding. getCount follows the caller's list.
 * getItem returns null and getItemId returns 0 for every position, so callers must look entries up
 * in the list they passed in.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardDashboardLatestEventsBinding;
import com.norlemex.classroom.model.EventItem;
import com.norlemex.classroom.utilities.ImageLoaders;

import java.util.ArrayList;

public class DashboardEventsAdapter extends BaseAdapter {
    ArrayList<EventItem> events;
    Context context;
    LayoutInflater inflater;

    public DashboardEventsAdapter(Context context, ArrayList<EventItem> events) {
        this.context = context;
        this.events = events;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new card is inflated and bound on every call; convertView is never reused.
        View view = inflater.inflate(R.layout.card_dashboard_latest_events, null);
        CardDashboardLatestEventsBinding binding = CardDashboardLatestEventsBinding.inflate(view);
        EventItem model = events.get(position);

        // Disk and memory caching are both off, so the image is fetched again each time the row is
        // drawn. The user placeholder shows while loading and on error.
        ImageLoaders.get(view)
                .load(model.getImageUrl())
                .centerCrop()
                .placeholder(R.drawable.user_placeholder)
                .error(R.drawable.user_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.eventIcon);

        binding.setEvent(model);
        return view;
    }
}
