/*
 * Shows a RecyclerView list that mixes header rows (NamedListItem) and record rows (RecordItem),
 * narrowed by a text query through getFilter and by a pair of Y/N status toggles through
 * setFilters. allItems holds the full data, visibleItems what is drawn, and filterCache the last
 * published query result, so setFilters can apply the status toggles on top of an active search.
 * After each filter change, updateEmptyState tells the listener whether to show the empty view and
 * redraws the list.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.GridHeaderBaseBinding;
import com.norlemex.classroom.databinding.ProfileItemBinding;
import com.norlemex.classroom.listeners.CountProvider;
import com.norlemex.classroom.listeners.ImageCallback;
import com.norlemex.classroom.listeners.ValueCallback;
import com.norlemex.classroom.model.NamedListItem;
import com.norlemex.classroom.model.RecordItem;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class LeaveApplicantAdapter extends Adapter<ViewHolder> implements Filterable {

    /**
     * The list passed to the constructor, kept by reference, so removeItem also changes the
     * caller's list.
     */
    private ArrayList<CountProvider> allItems;
    /**
     * What the RecyclerView draws; it can be the same object as allItems or a filtered copy.
     */
    private ArrayList<CountProvider> visibleItems;
    /**
     * Last query result published by the filter; cleared when the query becomes empty.
     */
    private ArrayList<CountProvider> filterCache = new ArrayList<>();

    /**
     * Receives View.VISIBLE when nothing is visible and View.GONE otherwise.
     */
    private ValueCallback emptyStateListener;
    /**
     * True while a non-empty query is active; setFilters reads filterCache only when this is set.
     */
    private boolean filtering = false;
    /**
     * With both toggles true no status filtering happens; showNo keeps records whose thumbnail is
     * "N", showYes those whose thumbnail is "Y".
     */
    private boolean showNo = true;
    private boolean showYes = true;
    private Context context;
    private ImageCallback callback;

    public LeaveApplicantAdapter(Context context, ArrayList<CountProvider> items, ValueCallback emptyStateListener) {
        this.context = context;
        allItems = items;
        visibleItems = allItems;
        this.emptyStateListener = emptyStateListener;
    }

    /**
     * Builds the list that the Filter publishes. A non-empty query first applies the status
     * toggles, then keeps every header and each record whose url or streamUrl contains the query.
     * With no match, the current list is returned so the UI is not emptied. An empty query returns
     * all items or the status-filtered items and resets the search state. When only one toggle
     * applies, the status used is "Y" if showYes is set, else "N".
     */
    private ArrayList<CountProvider> filterItems(String query) {
        ArrayList<CountProvider> items = new ArrayList<>();

        if (query.length() > 0) {
            ArrayList<CountProvider> rawItems = (showNo && showYes) ? allItems : filterByStatus(allItems,
                    showYes ? "Y" : "N");

            for (CountProvider item : rawItems) {
                if (item instanceof NamedListItem) {
                    items.add(item);

                } else if (item instanceof RecordItem) {
                    RecordItem leaveApplicant = (RecordItem) item;
                    // Both sides are lowercased, so the query "ann" keeps a record whose url is
                    // "Anna".
                    if (leaveApplicant.getUrl().toLowerCase().contains(query.toLowerCase()) || leaveApplicant.getStreamUrl().toLowerCase().contains(query.toLowerCase())) {
                        items.add(leaveApplicant);
                    }

                }
            }

            //if there are no items, don't remove all items in UI, just show original items
            if (items.size() <= 0) {
                // Falls back to allItems when no status toggle is off, otherwise to visibleItems,
                // the list currently shown.
                if (showNo && showYes)
                    items = allItems;
                else
                    items = visibleItems;
            }

            filtering = true;//change flag
        } else {
            //return original dataset
            if (showNo && showYes)
                items = allItems;
            else
                items = filterByStatus(allItems, showYes ? "Y" : "N");

            filtering = false;
            // Emptying the cache makes setFilters start again from allItems.
            filterCache.clear();
        }

        // items may be allItems or visibleItems itself, so headers are trimmed from a copy and
        // the shared lists stay untouched.
        items = new ArrayList<>(items);
        removeRedundantHeaders(items);

        return items;
    }

    /**
     * Keeps every header and each record whose getThumbnail() equals status ignoring case, so "y"
     * and "Y" match alike. Returns a new list and leaves the input unchanged.
     */
    private ArrayList<CountProvider> filterByStatus(ArrayList<CountProvider> items, String status) {
        ArrayList<CountProvider> filtered = new ArrayList<>();
        for (CountProvider item : items) {
            if (item instanceof NamedListItem)
                filtered.add(item);
            else if (item instanceof RecordItem) {
                RecordItem profileInfo = (RecordItem) item;
                if (profileInfo.getThumbnail().equalsIgnoreCase(status)) {
                    filtered.add(item);
                }
            }
        }

        return filtered;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's getCount() is the view type: onCreateViewHolder inflates the header layout
        // for 1 and the record layout for 0, and throws for any other value.
        return visibleItems.get(position).getCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_leave_grid_header, parent, false);
            return new LeaveHeaderViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_single_leave_applicant, parent, false);
            return new LeaveApplicantViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder h, final int position) {

        if (h instanceof LeaveHeaderViewHolder) {
            final NamedListItem header = (NamedListItem) visibleItems.get(position);
            final LeaveHeaderViewHolder holder = (LeaveHeaderViewHolder) h;
            // The divider above a header is hidden only in the first row, so the list does not
            // open with a line.
            if (position == 0)
                holder.binding.headerDivider.setVisibility(View.GONE);
            else
                holder.binding.headerDivider.setVisibility(View.VISIBLE);

            holder.binding.headerTitle.setText(header.getName());

        } else if (h instanceof LeaveApplicantViewHolder) {
            final LeaveApplicantViewHolder holder = (LeaveApplicantViewHolder) h;
            final RecordItem item = (RecordItem) visibleItems.get(position);

            // A genre (the isPoke flag) of "y", in any case, shows isPokedView.
            if (item.getGenre().equalsIgnoreCase("y"))
                holder.binding.isPokedView.setVisibility(View.VISIBLE);
            else
                holder.binding.isPokedView.setVisibility(View.GONE);

            // Loads the avatar from getFormat() as a 40dp circle and shows user_placeholder while
            // loading and on error. Disk and memory caches are both skipped, so each bind fetches
            // the image again.
            ImageLoaders.get(context).load(item.getFormat())
                    .override((int) ResourceUtils.getDimension(R.dimen.dp_40), (int) ResourceUtils.getDimension(R.dimen.dp_40)).circleCrop()
                    .placeholder(R.drawable.user_placeholder).error(R.drawable.user_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.binding.userProfilePic);

            // The row position serves as the transition name, giving each picture a distinct name
            // for a shared-element transition.
            androidx.core.view.ViewCompat.setTransitionName(holder.binding.userProfilePic, String.valueOf(position));
            holder.binding.userProfilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // callback must be set through setCallback before a picture is tapped, or this
                    // call throws a NullPointerException.
                    callback.onImageLoaded(position, item, holder.binding.userProfilePic);
                }
            });
            holder.binding.setProfile(item);
        }
    }

    /**
     * Removes the item from all three lists but does not notify the RecyclerView; the display
     * changes only after updateEmptyState or another notify call. When visibleItems is the same
     * list as allItems, the second remove finds nothing.
     */
    public void removeItem(CountProvider item) {
        allItems.remove(item);
        visibleItems.remove(item);
        filterCache.remove(item);

    }


    public void setCallback(ImageCallback callback) {
        this.callback = callback;
    }


    /**
     * Trims headers in place, in a single pass. With more than two items it drops a leading header
     * that is followed by another header, or else a trailing header; two headers alone or one
     * header alone are cleared. Example: [H1, H2, R] becomes [H2, R], [H1, R, H2] becomes [H1, R],
     * and [H1, H2] becomes [].
     */
    public void removeRedundantHeaders(ArrayList<CountProvider> items) {
        //remove duplicate headers from items - remove adjacent headers
        if (items.size() > 0) {
            if (items.size() > 2 && isHeader(items.get(0)) && isHeader(items.get(1))) {
                items.remove(0);
            } else if (items.size() > 2 && isHeader(items.get(items.size() - 1))) {
                items.remove(items.size() - 1);

            } else if (items.size() > 1 && isHeader(items.get(0)) && isHeader(items.get(1)) || items.size() == 1 && isHeader(items.get(0))) {
                items.clear();
            }
        }
    }

    /**
     * Applies the Y/N toggles to filterCache while a search with cached results is active, and to
     * allItems otherwise. With both on, the source is shown unfiltered. With both off,
     * visibleItems stays as it is and only its headers are trimmed.
     */
    public void setFilters(boolean showNo, boolean showYes) {

        this.showNo = showNo;
        this.showYes = showYes;

        if (showNo && showYes) {
            // The cache is copied because publishResults clears filterCache before refilling it,
            // which would otherwise empty visibleItems too.
            this.visibleItems = filtering && filterCache.size() > 0 ? new ArrayList<>(filterCache) : allItems;

        } else if (showNo) {
            ArrayList<CountProvider> data = filtering && filterCache.size() > 0 ? filterCache : allItems;
            // The lower-case status still matches "N" records because filterByStatus ignores case.
            this.visibleItems = filterByStatus(data, "n");
            removeRedundantHeaders(visibleItems);

        } else if (showYes) {

            ArrayList<CountProvider> data = filtering && filterCache.size() > 0 ? filterCache : allItems;
            this.visibleItems = filterByStatus(data, "y");
            removeRedundantHeaders(visibleItems);
        } else {
            removeRedundantHeaders(visibleItems);
        }

        updateEmptyState();
    }

    public boolean isHeader(CountProvider item) {
        return item instanceof NamedListItem;
    }

    /**
     * notifyDataSetChanged runs even when visibleItems is null or no listener is set, so this
     * method also acts as the redraw step after each filter change.
     */
    public void updateEmptyState() {
        //show the empty state when no items are visible
        if (visibleItems != null) {
            if (emptyStateListener != null) {
                if (visibleItems.size() <= 0) {
                    emptyStateListener.onValueChanged(View.VISIBLE);
                } else {
                    emptyStateListener.onValueChanged(View.GONE);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The position indexes visibleItems, the filtered list, not allItems.
     */
    public CountProvider getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. Android runs performFiltering on a worker thread and
        // publishResults on the main thread, where visibleItems and filterCache are replaced.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // constraint must not be null, because toString is called on it directly.
                String query = constraint.toString();
                ArrayList<CountProvider> items = filterItems(query);
                results.values = items;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // filterItems always returns a fresh copy, so clearing and refilling filterCache
                // below leaves this list intact.
                visibleItems = (ArrayList<CountProvider>) results.values;
                //cache results
                filterCache.clear();
                filterCache.addAll(visibleItems);
                updateEmptyState();
            }
        };
    }

    /**
     * Holds the data binding of a record row; onBindViewHolder fills it through setProfile.
     */
    class LeaveApplicantViewHolder extends RecyclerView.ViewHolder {

        ProfileItemBinding binding;

        public LeaveApplicantViewHolder(final View view) {
            super(view);
            binding = (ProfileItemBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }

    /**
     * Holds the data binding of a header row, whose title and divider onBindViewHolder sets.
     */
    class LeaveHeaderViewHolder extends RecyclerView.ViewHolder {

        GridHeaderBaseBinding binding;

        public LeaveHeaderViewHolder(final View view) {
            super(view);
            binding = (GridHeaderBaseBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }
}
