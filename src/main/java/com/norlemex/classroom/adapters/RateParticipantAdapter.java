/*
 * Shows participants as rating rows and filters them by category level and by text. Each row has
 * three session columns, an average-score colour and a three-way option (pinned, locked or hidden)
 * that the user picks by tapping. Rows are drawn from visibleItems, which publishResults replaces
 * after each filter run. Option taps change the matching object in participants in place and
 * redraw the icons directly. The filter keeps state between runs: the latest level result is the
 * base for searches and the latest search is applied again after level changes. setFilterMode
 * decides which of the two a query means.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.RateParticipantBinding;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.model.MediaItem;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class RateParticipantAdapter extends RecyclerView.Adapter<RateParticipantAdapter.RateViewHolder> implements Filterable {

    /**
     * Full list from the caller, kept by reference. The option listeners write their flag changes
     * into its items, so the caller sees them through getParticipants.
     */
    private ArrayList<MediaItem> participants;
    /**
     * The list rows are drawn from. getItemCount, getItem and bindRateRow all count positions in
     * it, and publishResults swaps it for each filter result.
     */
    private ArrayList<MediaItem> visibleItems;
    /**
     * Latest search result; when no search is active it holds the level result.
     */
    private ArrayList<MediaItem> filteredItems;
    /**
     * Latest level-filter result, the base that a text search narrows.
     */
    private ArrayList<MediaItem> previousItems;
    /**
     * Active categories. All three present means no level filtering, which the filter detects as a
     * size of 3.
     */
    private ArrayList<String> filterLevels;
    private boolean readOnly;
    private Context context;
    /**
     * True makes a filter query a category to toggle; false makes it text to search for in titles
     * and authors.
     */
    private boolean filterMode;
    /**
     * Set by a non-empty search and cleared by an empty one. While it is set, searchText is
     * applied again after every level change.
     */
    private boolean searching;
    private String searchText;
    private boolean useFiltered = true;
    /**
     * Receives the holder's adapter position when a row's title or author text is tapped.
     */
    private RowRemovalCallback callback;

    /**
     * All four list fields start as the same caller's list, so until a filter runs, every view of
     * the data is the full list.
     */
    public RateParticipantAdapter(ArrayList<MediaItem> mediaItemArrayList, boolean isReadOnly, Context context, RowRemovalCallback rowRemovalCallback) {
        this.participants = mediaItemArrayList;
        visibleItems = mediaItemArrayList;
        filteredItems = mediaItemArrayList;
        previousItems = mediaItemArrayList;
        readOnly = isReadOnly;
        this.context = context;
        filterLevels = new ArrayList<>();
        filterLevels.add("LP");
        filterLevels.add("MP");
        filterLevels.add("HP");
        callback = rowRemovalCallback;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public RateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateRow(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RateViewHolder holder, int position) {
        bindRateRow(holder, position);
    }

    /**
     * Width, height and position each drive one session column. 2 shows the two-star view, 0 and
     * 1 pick an icon, and any other value hides the column. Any exception is logged, and the rest
     * of the row keeps whatever the recycled holder last showed.
     */
    public void bindRateRow(RateViewHolder holder, int position) {
        try {
            final MediaItem participant = visibleItems.get(position);
            if (participant.getWidth() == 2) {
                holder.binding.imgSessionOne.setVisibility(View.GONE);
                holder.binding.lnrTwoStarSessionOne.setVisibility(View.VISIBLE);
            } else {
                // Both visibilities are set in each branch because holders are recycled from rows
                // that may have shown two stars.
                holder.binding.lnrTwoStarSessionOne.setVisibility(View.GONE);
                holder.binding.imgSessionOne.setVisibility(View.VISIBLE);
                holder.binding.layoutOne.setVisibility(View.VISIBLE);
                if (participant.getWidth() == 0) {
                    holder.binding.imgSessionOne.setImageResource(R.drawable.ic_selected_np);
                } else if (participant.getWidth() == 1) {
                    holder.binding.imgSessionOne.setImageResource(R.drawable.ic_star_mp);
                } else {
                    holder.binding.layoutOne.setVisibility(View.GONE);
                }
            }
            if (participant.getHeight() == 2) {
                holder.binding.imgSessionTwo.setVisibility(View.GONE);
                holder.binding.lnrTwoStarSessionTwo.setVisibility(View.VISIBLE);
            } else {
                holder.binding.lnrTwoStarSessionTwo.setVisibility(View.GONE);
                holder.binding.imgSessionTwo.setVisibility(View.VISIBLE);
                holder.binding.layoutTwo.setVisibility(View.VISIBLE);
                if (participant.getHeight() == 0) {
                    holder.binding.imgSessionTwo.setImageResource(R.drawable.ic_selected_np);
                } else if (participant.getHeight() == 1) {
                    holder.binding.imgSessionTwo.setImageResource(R.drawable.ic_star_mp);
                } else {
                    holder.binding.layoutTwo.setVisibility(View.GONE);
                }
            }
            if (participant.getPosition() == 2) {
                holder.binding.imgSessionThree.setVisibility(View.GONE);
                holder.binding.lnrTwoStarSessionThree.setVisibility(View.VISIBLE);
            } else {
                holder.binding.lnrTwoStarSessionThree.setVisibility(View.GONE);
                holder.binding.imgSessionThree.setVisibility(View.VISIBLE);
                holder.binding.layoutThree.setVisibility(View.VISIBLE);
                if (participant.getPosition() == 0) {
                    holder.binding.imgSessionThree.setImageResource(R.drawable.ic_selected_np);
                } else if (participant.getPosition() == 1) {
                    holder.binding.imgSessionThree.setImageResource(R.drawable.ic_star_mp);
                } else {
                    holder.binding.layoutThree.setVisibility(View.GONE);
                }
            }
            // Score colour: 0-4 red, above 4 up to 7 orange, otherwise green. A score that is not a
            // number counts as 0, as a missing one does.
            double avgScore;
            try {
                avgScore = Double.parseDouble(participant.getDate());
            } catch (NumberFormatException e) {
                avgScore = 0.0;
            }
            // For example, "5.5" parses to 5.5 and gives orange. A negative number matches neither
            // range and takes the green branch.
            if (avgScore >= 0.0 && avgScore <= 4.0) {
                holder.binding.overallText.setTextColor(ResourceUtils.getColor(R.color.colorAbsent));
                holder.binding.overallText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.circular_fill_red),
                        null);
            } else if (avgScore > 4.0 && avgScore <= 7.0) {
                holder.binding.overallText.setTextColor(ResourceUtils.getColor(R.color.colorExemption));
                holder.binding.overallText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.circular_fill_orange),
                        null);
            } else {
                holder.binding.overallText.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
                holder.binding.overallText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.circular_fill_green),
                        null);
            }

            // Only the first true flag, in the order pinned, locked, hidden, sets the option
            // icons. If none is set, all three options show unselected.
            if (participant.isPinned()) {
                holder.binding.imgNp.setVisibility(View.VISIBLE);
                holder.binding.imgNp.setImageResource(R.drawable.ic_selected_np);
                // In read-only mode the options that are not chosen are hidden, so only the chosen
                // icon shows. Otherwise they are reset to their unselected icons so they can still
                // be tapped.
                if (readOnly) {
                    holder.binding.imgStart.setVisibility(View.GONE);
                    holder.binding.lnrTwoStar.setVisibility(View.GONE);
                } else {
                    holder.binding.imgStart.setImageResource(R.drawable.ic_star_border);
                    holder.binding.imgTwoStarOne.setImageResource(R.drawable.ic_star_border);
                    holder.binding.imgTwoStarTwo.setImageResource(R.drawable.ic_star_border);
                }
            } else if (participant.isLocked()) {
                holder.binding.imgStart.setVisibility(View.VISIBLE);
                holder.binding.imgStart.setImageResource(R.drawable.ic_star_mp);
                if (readOnly) {
                    holder.binding.imgNp.setVisibility(View.GONE);
                    holder.binding.lnrTwoStar.setVisibility(View.GONE);
                } else {
                    holder.binding.imgNp.setImageResource(R.drawable.ic_not_selected_np);
                    holder.binding.imgTwoStarOne.setImageResource(R.drawable.ic_star_border);
                    holder.binding.imgTwoStarTwo.setImageResource(R.drawable.ic_star_border);
                }
            } else if (participant.isHidden()) {
                holder.binding.lnrTwoStar.setVisibility(View.VISIBLE);
                holder.binding.imgTwoStarOne.setImageResource(R.drawable.ic_star_hp);
                holder.binding.imgTwoStarTwo.setImageResource(R.drawable.ic_star_hp);
                if (!readOnly) {
                    holder.binding.imgStart.setImageResource(R.drawable.ic_star_border);
                    holder.binding.imgNp.setImageResource(R.drawable.ic_not_selected_np);
                } else {
                    holder.binding.imgStart.setVisibility(View.GONE);
                    holder.binding.imgNp.setVisibility(View.GONE);
                }
            } else {
                holder.binding.imgNp.setVisibility(View.VISIBLE);
                holder.binding.imgStart.setVisibility(View.VISIBLE);
                holder.binding.lnrTwoStar.setVisibility(View.VISIBLE);
                holder.binding.imgNp.setImageResource(R.drawable.ic_not_selected_np);
                holder.binding.imgStart.setImageResource(R.drawable.ic_star_border);
                holder.binding.imgTwoStarOne.setImageResource(R.drawable.ic_star_border);
                holder.binding.imgTwoStarTwo.setImageResource(R.drawable.ic_star_border);
            }
            // Sets the layout's data-binding variable to this item.
            holder.binding.setStudentRating(participant);
            // The avatar is sized to 40dp square and circle-cropped, and shows the placeholder
            // while loading and on failure. It skips both the disk and memory caches, so it is
            // fetched again on every bind.
            ImageLoaders.get(context).load(participant.getUrl())
                    .override((int) ResourceUtils.getDimension(R.dimen.dp_40),
                            (int) ResourceUtils.getDimension(R.dimen.dp_40))
                    .circleCrop().placeholder(R.drawable.user_placeholder)
                    .error(R.drawable.user_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(holder.binding.studentImage);

            // Each option listener finds its item in participants with indexOf, so it edits the
            // full list's object even while the row shows a filtered list. The three flags are
            // kept exclusive, and the icons are redrawn here without notifying the adapter. A tap
            // on an option that is already chosen, or any tap in read-only mode, does nothing.
            holder.binding.imgStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = participants.indexOf(participant);
                    MediaItem item = participants.get(index);
                    if (!readOnly && !item.isLocked()) {
                        item.setLocked(true);
                        item.setHidden(false);
                        item.setPinned(false);
                        participants.set(index, item);
                        holder.binding.imgStart.setImageResource(R.drawable.ic_star_mp);
                        holder.binding.imgNp.setImageResource(R.drawable.ic_not_selected_np);
                        holder.binding.imgTwoStarOne.setImageResource(R.drawable.ic_star_border);
                        holder.binding.imgTwoStarTwo.setImageResource(R.drawable.ic_star_border);
                    }
                }
            });

            // Chooses pinned and clears locked and hidden, the counterpart of the locked listener
            // above.
            holder.binding.imgNp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = participants.indexOf(participant);
                    MediaItem item = participants.get(index);
                    if (!readOnly && !item.isPinned()) {
                        item.setLocked(false);
                        item.setHidden(false);
                        item.setPinned(true);
                        participants.set(index, item);
                        holder.binding.imgNp.setImageResource(R.drawable.ic_selected_np);
                        holder.binding.imgStart.setImageResource(R.drawable.ic_star_border);
                        holder.binding.imgTwoStarOne.setImageResource(R.drawable.ic_star_border);
                        holder.binding.imgTwoStarTwo.setImageResource(R.drawable.ic_star_border);
                    }
                }
            });

            // Chooses hidden and shows both small stars filled, clearing the other two options.
            holder.binding.lnrTwoStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = participants.indexOf(participant);
                    MediaItem item = participants.get(index);
                    if (!readOnly && !item.isHidden()) {
                        item.setLocked(false);
                        item.setHidden(true);
                        item.setPinned(false);
                        participants.set(index, item);
                        holder.binding.imgTwoStarOne.setImageResource(R.drawable.ic_star_hp);
                        holder.binding.imgTwoStarTwo.setImageResource(R.drawable.ic_star_hp);
                        holder.binding.imgStart.setImageResource(R.drawable.ic_star_border);
                        holder.binding.imgNp.setImageResource(R.drawable.ic_not_selected_np);
                    }
                }
            });
            // A selected item makes the card and all three option views non-clickable, so the
            // listeners set above are not reached by taps.
            if (participant.isSelected()) {
                AppLogger.logInfo("Boolean---------" + participant.isSelected());
                holder.binding.ratingCard.setClickable(false);
                holder.binding.imgNp.setClickable(false);
                holder.binding.imgStart.setClickable(false);
                holder.binding.lnrTwoStar.setClickable(false);
            }

            // A file name of "A", in any letter case, disables the three options, paints the card
            // light red and shows the absent label. Any other non-null name enables them on white.
            // A null name leaves these views as the recycled holder last had them.
            if (participant.getFileName() != null) {
                if (participant.getFileName().equalsIgnoreCase("A")) {
                    setRowEnabled(holder, false, R.color.lightRed);
                    holder.binding.tvAbsent.setVisibility(View.VISIBLE);
                } else {
                    setRowEnabled(holder, true, R.color.colorWhite);
                    holder.binding.tvAbsent.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception stops the bind at the point where it was thrown. It is printed and
            // logged, not rethrown, so one bad item does not stop the list from drawing.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Switches the enabled state of the three option views together and paints the card background
     * with the given colour resource id.
     */
    private void setRowEnabled(RateViewHolder holder, boolean enabled, int color) {
        holder.binding.imgNp.setEnabled(enabled);
        holder.binding.imgStart.setEnabled(enabled);
        holder.binding.lnrTwoStar.setEnabled(enabled);
        holder.binding.ratingCard.setBackgroundColor(ResourceUtils.getColor(color));
    }

    /**
     * Must be set before calling filter on getFilter, because performFiltering reads it to decide
     * whether the query is a category or search text.
     */
    public void setFilterMode(boolean filterMode) {
        this.filterMode = filterMode;
    }

    public RateViewHolder inflateRow(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .card_rate_class_participant, parent, false);
        return new RateViewHolder(view);
    }

    public ArrayList<MediaItem> getParticipants() {
        return participants;
    }

    /**
     * The position counts in the visible, possibly filtered list, not in participants.
     */
    public MediaItem getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter, but all state lives in adapter fields, so successive
        // filter runs build on one another. As with any android.widget.Filter, performFiltering
        // runs on a worker thread and publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                String query = charSequence.toString();
                int size = filterLevels.size();
                if (filterMode) {
                    // Toggle the category in the active level filters
                    if (!filterLevels.contains(query)) {
                        filterLevels.add(query);
                    } else if (size > 1) {
                        filterLevels.remove(query);
                    }
                    size = filterLevels.size();
                    ArrayList<MediaItem> items;
                    // For example, starting from LP, MP and HP, toggling MP leaves LP and HP, a
                    // size of 2. The loop then keeps only participants whose category equals LP or
                    // HP, in their original order.
                    if (size != 3) {
                        useFiltered = false;
                        items = new ArrayList<>();
                        ArrayList<MediaItem> namedItems;
                        if (useFiltered) {
                            namedItems = filteredItems;
                        } else {
                            namedItems = participants;
                        }
                        // Levels are unique, so the inner loop adds each item at most once. The
                        // level filter runs over every participant; an active search is applied
                        // to its result below.
                        for (MediaItem item : namedItems) {
                            for (int i = 0; i < size; i++) {
                                if (filterLevels.get(i).equals(item.getCategory())) {
                                    items.add(item);
                                }
                            }
                        }
                    } else {
                        useFiltered = false;
                        // With all three levels on and no search, the full list becomes both the
                        // search base and the result.
                        if (size == 3 && !searching) {
                            items = participants;
                            filteredItems = items;
                        } else {
                            // All levels on while searching makes the full list the search base
                            // again; the search is applied to it below.
                            items = participants;
                        }
                    }
                    // The level result is saved as the search base before any search narrows it,
                    // so a later search or a cleared search can start from it.
                    previousItems = items;
                    results.values = previousItems;
                    if (searching) {
                        items = new ArrayList<>();
                        for (MediaItem item : previousItems) {
                            // contains is case-sensitive, and a match in either the title or the
                            // author keeps the item.
                            if (item.getTitle().contains(searchText) || item.getAuthor().contains(searchText)) {
                                items.add(item);
                            }
                        }
                        filteredItems = items;
                        results.values = filteredItems;
                    }
                    AppLogger.logInfo("Filters List: " + filterLevels);

                } else {
                    // Text search over the current level-filtered list
                    ArrayList<MediaItem> items;
                    // Only the empty string counts as clearing the search. A non-empty query
                    // replaces the saved search text rather than adding to it.
                    if (!query.equalsIgnoreCase("")) {
                        searching = true;
                        searchText = query;
                        ArrayList<MediaItem> namedItems;
                        if (searching) {
                            // The search narrows previousItems, the latest level result, so the
                            // level filter and the text search apply together.
                            namedItems = previousItems;
                        } else {
                            namedItems = participants;
                        }
                        items = new ArrayList<>();
                        for (int i = 0; i < namedItems.size(); i++) {
                            // For example, with levels LP and HP active and the query "An", only
                            // LP or HP participants whose title or author contains "An" are kept.
                            if (namedItems.get(i).getTitle().contains(query) || namedItems.get(i).getAuthor().contains(query)) {
                                items.add(namedItems.get(i));
                            }
                        }
                        filteredItems = items;
                    } else {
                        // Clearing the search with all levels on returns the full list and makes
                        // it the base again. Otherwise the level result is restored if it is
                        // smaller than participants; if not, the full list is used. Here size is
                        // the level count read at the start of this run.
                        searching = false;
                        if (size == 3) {
                            items = participants;
                            previousItems = items;
                        } else {
                            if (previousItems.size() < participants.size()) {
                                items = previousItems;
                            } else {
                                items = participants;
                            }
                        }
                        filteredItems = items;
                    }
                    results.values = filteredItems;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because every branch stores an ArrayList<MediaItem>. The whole
                // list is redrawn, because filtering can drop any row and shift every position.
                visibleItems = (ArrayList<MediaItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * readOnly is read when each holder is built, so it fixes the clickability of that holder's
     * option views for its whole life.
     */
    class RateViewHolder extends RecyclerView.ViewHolder {

        RateParticipantBinding binding;

        public RateViewHolder(View view) {
            super(view);
            binding = RateParticipantBinding.bind(view);
            // In read-only mode the option views stop taking clicks and sp1 and sp2 are hidden. A
            // tap on a non-clickable view is not passed to the click listeners set during bind.
            if (readOnly) {
                binding.imgNp.setClickable(false);
                binding.imgStart.setClickable(false);
                binding.lnrTwoStar.setClickable(false);
                binding.sp1.setVisibility(View.GONE);
                binding.sp2.setVisibility(View.GONE);
            }
            binding.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the holder's current position among the visible
                    // items, or RecyclerView.NO_POSITION while a layout update for it is pending.
                    // That value is passed to the callback unchanged.
                    callback.onRowRemoved(getAdapterPosition());
                }
            });

            binding.authorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same callback as a title tap, so either text on the row reports the same
                    // position.
                    callback.onRowRemoved(getAdapterPosition());
                }
            });
        }
    }
}
