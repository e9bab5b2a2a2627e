/*
 * Shows AudioTrack rows in one of two modes fixed at construction. Detail mode colors a status
 * code and may show a remark or a late-minutes row, and summary mode shows a count out of 2. The
 * RecyclerView shows filteredItems, which starts as the same list as items. The filter rebuilds
 * filteredItems from items by status code, renumbers the kept rows through setName, and hands the
 * new list to the AnnouncementsCallback before refreshing. setListener must be called before
 * filtering, because publishResults calls the listener without a null check.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.SessionHistoryBinding;
import com.norlemex.classroom.listeners.AnnouncementsCallback;
import com.norlemex.classroom.model.AudioTrack;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;

public class SessionHistoryAdapter extends RecyclerView.Adapter implements Filterable {
    private Context context;
    private ArrayList<AudioTrack> items;
    /**
     * This is what the RecyclerView shows; the filter replaces it with a new list and leaves items
     * as the source.
     */
    private ArrayList<AudioTrack> filteredItems;
    private AnnouncementsCallback listener;
    /**
     * Read both when a holder is created, to pick its layout, and on every bind, to pick a branch,
     * so it has to stay the same for the adapter's life.
     */
    private boolean summaryMode;

    public SessionHistoryAdapter(Context context, ArrayList<AudioTrack> items, boolean summaryMode) {
        this.context = context;
        this.items = items;
        this.filteredItems = this.items;
        this.summaryMode = summaryMode;
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((SessionViewHolder) holder, position);
    }


    public void bindRow(SessionViewHolder holder, int position) {
        AudioTrack vo = filteredItems.get(position);
        if (!summaryMode) {
            // In this mode the value from getCoverUrl is treated as a status code and compared
            // case-sensitively with "P", "A", "E" and "L". Any other code leaves textOne's color
            // and textThree's visibility as they were last set on the holder, and a null value
            // throws.
            String statusCode = vo.getCoverUrl();
            // textTwo is hidden up front and shown again only by the "E" and "L" branches.
            holder.binding.textTwo.setVisibility(View.GONE);
            if (statusCode.equals("P")) {
                holder.binding.textOne.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
                holder.binding.textThree.setVisibility(View.GONE);
            } else if (statusCode.equals("A")) {
                holder.binding.textOne.setTextColor(ResourceUtils.getColor(R.color.colorAbsent));
                holder.binding.textThree.setVisibility(View.GONE);
            } else if (statusCode.equals("E")) {
                holder.binding.textOne.setTextColor(ResourceUtils.getColor(R.color.colorExemption));
                holder.binding.textTwo.setVisibility(View.VISIBLE);
                holder.binding.textThree.setVisibility(View.VISIBLE);
                holder.binding.textTwo.setText(ResourceUtils.getString(R.string.strRemark));
                holder.binding.textThree.setText(vo.getLyricsUrl());
            } else if (statusCode.equals("L")) {
                holder.binding.textOne.setTextColor(ResourceUtils.getColor(R.color.colorLate));
                holder.binding.textTwo.setVisibility(View.VISIBLE);
                holder.binding.textThree.setVisibility(View.VISIBLE);
                holder.binding.textTwo.setText(ResourceUtils.getString(R.string.late_by));
                // When getPreviewUrl is null, textThree is made visible, but its text is not set
                // during this bind.
                if (vo.getPreviewUrl()!=null)
                holder.binding.textThree.setText(vo.getPreviewUrl() + " " + ResourceUtils.getString(R.string.minute));
            }
        } else {
            // A count of 2 shows the details with "(2/2)" and hides imageTwo as INVISIBLE, so it
            // still takes up space. A count of 0 shows the ic_selected_np icon with "(0/2)". Any
            // other value, including 1, 3 or a negative number, shows the ic_star_mp icon with
            // "(1/2)".
            int counter = vo.getTrackCount();
            if (counter == 2) {
                holder.binding.imageTwo.setVisibility(View.INVISIBLE);
                holder.binding.layoutDetails.setVisibility(View.VISIBLE);
                holder.binding.textFour.setText("(2/2)");
            } else {
                holder.binding.layoutDetails.setVisibility(View.INVISIBLE);
                holder.binding.imageTwo.setVisibility(View.VISIBLE);
                if (counter == 0) {
                    holder.binding.imageTwo.setImageResource(R.drawable.ic_selected_np);
                    holder.binding.textFour.setText("(0/2)");
                } else {
                    holder.binding.imageTwo.setImageResource(R.drawable.ic_star_mp);
                    holder.binding.textFour.setText("(1/2)");
                }
            }
        }
        holder.binding.setSessionHistory(vo);

    }

    public void setListener(AnnouncementsCallback listener) {
        this.listener = listener;
    }

    public SessionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_session_history, parent, false);
        return new SessionViewHolder(view);
    }

    class SessionViewHolder extends RecyclerView.ViewHolder {
        SessionHistoryBinding binding;

        public SessionViewHolder(View itemView) {
            super(itemView);
            binding = SessionHistoryBinding.bind(itemView);
            // The layout is chosen once, when the holder is created, which works because
            // summaryMode does not change after construction.
            if (summaryMode) {
                binding.layoutOne.setVisibility(View.GONE);
                binding.layoutThree.setVisibility(View.VISIBLE);
            } else {
                binding.layoutThree.setVisibility(View.GONE);
                binding.layoutOne.setVisibility(View.VISIBLE);
            }
            // The arrow's background is set once for each holder, not on each bind.
            binding.imageOne.setBackgroundResource(R.drawable.ic_arrow_drop_down);
            // Tapping layoutTwo switches the expandable layout, rotating the arrow to 180 or back
            // to 0 over 600, depending on what isExpanded() reports.
            binding.layoutTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.expandableLayout.isExpanded()) {
                        ViewAnimations.rotateView(binding.imageOne, 0, 600);
                        binding.expandableLayout.collapse();
                    } else {
                        ViewAnimations.rotateView(binding.imageOne, 180, 600);
                        binding.expandableLayout.expand();
                    }
                }
            });
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            // Builds the filtered list from the full list and renumbers the kept items through
            // setName. For example, keeping the 2nd and 5th of five items names them "1" and "2".
            // The items themselves are changed, so the numbering also shows in items.
            private ArrayList<AudioTrack> builtList;

            // The status is compared with the lowercased code using equals, so the query has to be
            // an exact lowercase code: "p" keeps rows coded "P", but "P" keeps nothing. With
            // useStatusForSearch false, every item is kept and renumbered from "1" to "n".
            private void applyFilter(String status, boolean useStatusForSearch) {
                ArrayList<AudioTrack> filteredList = new ArrayList<>();
                int ctr = 0;
                for (AudioTrack item : items) {
                    if (useStatusForSearch) {
                        if (item.getCoverUrl().toLowerCase().equals(status)) {
                            item.setName(++ctr + "");
                            filteredList.add(item);
                        }
                    } else {
                        item.setName(++ctr + "");
                        filteredList.add(item);
                    }
                }
                builtList = filteredList;
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String min = charSequence.toString();
                // Any non-empty text is treated as a status code, not as a substring to search
                // for.
                boolean useStatusForSearch = !min.isEmpty();
                applyFilter(min, useStatusForSearch);
                FilterResults results = new FilterResults();
                results.values = builtList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // filteredItems becomes the newly built list and no longer shares an object with
                // items.
                filteredItems = (ArrayList<AudioTrack>) filterResults.values;
                // The listener gets the new list before the RecyclerView is told to redraw.
                listener.onListReady(filteredItems);
                notifyDataSetChanged();
            }
        };
    }


}
