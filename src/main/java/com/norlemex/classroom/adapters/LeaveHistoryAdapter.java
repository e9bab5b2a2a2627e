/*
 * Lists leave-history rows in a RecyclerView, with an optional pagination loader row at the end.
 * The loader is a blank LeaveHistory that showLoader appends and hideLoader removes. While
 * isLoadingAdded is set, getItemViewType renders the last position with the loader layout instead
 * of a history card. Item rows bind the model through data binding, load a circular student photo,
 * and report taps through the RowRemovalCallback given to setItemClickListener.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.LeaveHistoryBinding;
import com.norlemex.classroom.databinding.PaginationLoaderBaseBinding;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.model.LeaveHistory;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class LeaveHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Holds the caller's list itself, not a copy, so changes made outside show up after the next
     * notify.
     */
    private ArrayList<LeaveHistory> historyList;
    private Context context;
    private RowRemovalCallback itemClickListener;
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeLoader = 1;
    /**
     * True from showLoader until hideLoader; while set, the last list entry is a placeholder, not
     * real data.
     */
    private boolean isLoadingAdded = false;

    public LeaveHistoryAdapter(ArrayList<LeaveHistory> slotsList, Context context) {
        historyList = slotsList;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return historyList.size();
    }


    // The last row is the pagination loader while one is shown
    @Override
    public int getItemViewType(int position) {
        // Example: with 5 entries and the loader shown, only position 4 gets the loader type; with
        // the flag cleared, every position is an item.
        return (position == getItemCount() - 1 && isLoadingAdded) ? viewTypeLoader : viewTypeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {

        // The pos argument carries the view type from getItemViewType, not an adapter position.
        if (pos == viewTypeItem) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_faculty_leave_management_history, viewGroup, false);
            return new HistoryViewHolder(view);
        } else if (pos == viewTypeLoader) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_pagination_loader, viewGroup, false);
            return new PaginationViewHolder(view);
        }
        return null;
    }

    /**
     * Applies only on KITKAT and older with the black theme: it removes elevation and
     * corner-overlap padding so the card draws flat.
     */
    public void applyCardStyle(CardView cardView) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if ("black".equals(AppPreferences.getString("currentAppTheme"))) {
                cardView.setCardElevation(0);
                cardView.setMaxCardElevation(0);
                cardView.setPreventCornerOverlap(false);
            }
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // Loader rows are PaginationViewHolder and have nothing to bind, so only history cards
            // pass this check.
            if (holder instanceof HistoryViewHolder) {
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                LeaveHistory leaveHistory = historyList.get(position);

                applyCardStyle(historyViewHolder.binding.rootCard);

                // The photo is sized to 40dp, cropped to a circle and kept out of both the disk
                // and memory caches, so it is fetched again on every bind. The placeholder shows
                // while loading and when loading fails.
                ImageLoaders.get(context).load(leaveHistory.getStudentImageUrl())
                        .override((int) ResourceUtils.getDimension(R.dimen.dp_40), (int) ResourceUtils.getDimension(R.dimen.dp_40))
                        .circleCrop()
                        .placeholder(R.drawable.user_placeholder)
                        .error(R.drawable.user_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(historyViewHolder.binding.studentImage);

                historyViewHolder.binding.setLeaveHistory(leaveHistory);

                // Reports the click-time adapter position through onRowRemoved, and itemClickListener has
                // to be set before a row is tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int currentPosition = holder.getAdapterPosition();
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            itemClickListener.onRowRemoved(currentPosition);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any binding error is logged and swallowed, so one bad row does not stop the list
            // from drawing.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }


    public void setItemClickListener(RowRemovalCallback rowRemovalCallback) {
        this.itemClickListener = rowRemovalCallback;
    }

    public void addItem(LeaveHistory pojo) {
        historyList.add(pojo);
        // Notifies only the one new last position.
        notifyItemInserted(historyList.size() - 1);
    }

    public void addItems(ArrayList<LeaveHistory> pojoList) {
        historyList.addAll(pojoList);
    }


    public void showLoader() {
        // The flag is set before addItem so that the insert notification already sees the last row
        // as the loader type.
        isLoadingAdded = true;
        addItem(new LeaveHistory());
    }

    /**
     * Expects a non-empty list because it reads index size - 1. It removes whatever entry is last
     * and assumes that entry is the placeholder from showLoader.
     */
    public void hideLoader() {

        isLoadingAdded = false;

        int position = historyList.size() - 1;
        LeaveHistory item = historyList.get(position);

        if (item != null) {
            historyList.remove(position);
            notifyItemRemoved(position);
        }
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        LeaveHistoryBinding binding;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            binding = LeaveHistoryBinding.bindDefault(itemView);

            // Tints the arrow black only for the white theme; the null check keeps equals from
            // running on an unset preference.
            if (AppPreferences.getString("currentAppTheme") != null) {
                if (AppPreferences.getString("currentAppTheme").equals("white")) {
                    binding.arrowRight.setColorFilter(ResourceUtils.getColor(R.color.colorBlack));
                }
            }


        }
    }

    class PaginationViewHolder extends RecyclerView.ViewHolder {
        PaginationLoaderBaseBinding binding;

        public PaginationViewHolder(View itemView) {
            super(itemView);
            binding = PaginationLoaderBaseBinding.bindDefault(itemView);

        }
    }

}
