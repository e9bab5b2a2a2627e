/*
 * Shows schedule items as student cards whose look and clickability follow each item's count,
 * loads each card's round avatar, and lets search text narrow the shown rows. It keeps two lists:
 * items is the full set and visibleItems is what RecyclerView reads. The constructors and setItems
 * make the two the same list, and only the filter gives visibleItems a new one. Tapping a card
 * flips its count between 0 and 2, saves the new value through StudentListDao and reports the
 * change to the EntryCallback, which must be set with setCallback before any tap or filter result
 * arrives.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardStudentLpAllocationBinding;
import com.norlemex.classroom.database2.StudentListDao;
import com.norlemex.classroom.listeners.EntryCallback;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class AllocationAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Full, unfiltered list; the filter always searches this one, not visibleItems.
     */
    private ArrayList<ScheduleItem> items;
    /**
     * Rows currently shown; adapter positions index into this list.
     */
    private ArrayList<ScheduleItem> visibleItems;
    private Context context;
    private EntryCallback callback;
    private String filterHint;

    public AllocationAdapter(Context context, ArrayList<ScheduleItem> items) {
        this.items = items;
        this.visibleItems = items;
        this.context = context;
    }

    public AllocationAdapter(Context context, ArrayList<ScheduleItem> items, String filterHint) {
        this.items = items;
        this.visibleItems = items;
        this.context = context;
        this.filterHint = filterHint;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAllocationHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAllocation((AllocationHolder) holder, position);
    }

    /**
     * Inflates with the parent but without attaching it, so RecyclerView can add the row itself
     * and the XML layout parameters still apply.
     */
    public AllocationHolder createAllocationHolder(ViewGroup parent, int viewType) {
        View rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_student_lp_allocation, parent, false);
        AllocationHolder allocationHolder = new AllocationHolder(rowItem);
        return allocationHolder;
    }

    public void bindAllocation(AllocationHolder holder, int position) {
        try {
            ScheduleItem mItem = visibleItems.get(position);
            // The count acts as a display state: 0 and 2 leave the card clickable, 1 and 3 grey it
            // out with a gray check and make the root not clickable, and 2 shows a green check. A
            // value outside 0 to 3 changes none of these views, so a reused holder keeps the
            // styling of the row it showed before.
            int status = mItem.getCount();

            switch (status) {
                case 0:
                    holder.binding.verticalBar.setBackgroundColor(ResourceUtils.getColor(R.color.colorPrimary));
                    holder.binding.txtValue.setTextColor(ResourceUtils.getColor(R.color.colorBlack));
                    holder.binding.txtName.setTextColor(ResourceUtils.getColor(R.color.colorPrimaryText));
                    holder.binding.ivSelectStudent.setVisibility(View.GONE);
                    holder.binding.cardRoot.setClickable(true);
                    break;
                case 1:
                    holder.binding.verticalBar.setBackgroundColor(ResourceUtils.getColor(R.color.colorHintText));
                    holder.binding.txtValue.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
                    holder.binding.txtName.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
                    holder.binding.ivSelectStudent.setImageResource(R.drawable.ic_check_gray);
                    holder.binding.ivSelectStudent.setVisibility(View.VISIBLE);
                    holder.binding.cardRoot.setClickable(false);
                    break;
                case 2:
                    holder.binding.verticalBar.setBackgroundColor(ResourceUtils.getColor(R.color.colorPrimary));
                    holder.binding.txtValue.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
                    holder.binding.txtName.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
                    holder.binding.ivSelectStudent.setImageResource(R.drawable.ic_check_green);
                    holder.binding.ivSelectStudent.setVisibility(View.VISIBLE);
                    holder.binding.cardRoot.setClickable(true);
                    break;
                case 3:
                    holder.binding.verticalBar.setBackgroundColor(ResourceUtils.getColor(R.color.colorHintText));
                    holder.binding.txtValue.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
                    holder.binding.txtName.setTextColor(ResourceUtils.getColor(R.color.colorHintText));
                    holder.binding.ivSelectStudent.setImageResource(R.drawable.ic_check_gray);
                    holder.binding.ivSelectStudent.setVisibility(View.VISIBLE);
                    holder.binding.cardRoot.setClickable(false);
                    break;
            }
            // The avatar is decoded at 25dp square and cropped to a circle. With both caches off,
            // every bind fetches the image again, and the placeholder shows while loading and on
            // failure.
            int dimen = (int) ResourceUtils.getDimension(R.dimen.dp_25);
            ImageLoaders.get(context).load(mItem.getIconUrl())
                    .override(dimen, dimen)
                    .circleCrop()
                    .placeholder(R.drawable.user_placeholder)
                    .error(R.drawable.user_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.binding.imgStudent);

            // Sets the item on the generated binding so the layout's expressions read from it.
            holder.binding.setLpItem(mItem);
        }
        catch(Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    public void setCallback(EntryCallback callback) {
        this.callback = callback;
    }

    /**
     * Points both lists at the new list, so any earlier filter result is dropped until the filter
     * runs again.
     */
    public void setItems(ArrayList<ScheduleItem> items) {
        this.items = items;
        this.visibleItems = items;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter(){

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                // Matching ignores case and checks the subtitle or the image URL; an empty
                // constraint is contained in every string, so it keeps all items. For example,
                // "an" keeps an item whose subtitle is "Anna". The result is always a new list, so
                // visibleItems stops being the same list as items.
                String constraintString = constraint.toString();
                ArrayList<ScheduleItem> results = new ArrayList<>();
                for(ScheduleItem item:items) {
                    if(item.getSubtitle().toLowerCase().contains(
                            constraintString.toLowerCase()) ||
                            item.getImageUrl().toLowerCase().contains(
                                    constraintString.toLowerCase()))  {
                        results.add(item);
                    }
                }
                oReturn.values = results;
                return oReturn;
            }

            //Invoked in the UI thread to publish the filtering results in the user interface.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                visibleItems = (ArrayList<ScheduleItem>)results.values;
                notifyDataSetChanged();
                // Sends 8 to the callback when any row matched and 0 when none did.
                if (visibleItems.size()>0) {
                    callback.onEntryRemoved(8);
                } else {
                    callback.onEntryRemoved(0);
                }
            }
        };
    }

    /**
     * Holder for one card. It sets its tap handling once, so the listener reads the row's current
     * position at tap time rather than a value captured at bind.
     */
    class AllocationHolder extends RecyclerView.ViewHolder {

        CardStudentLpAllocationBinding binding;

        public AllocationHolder(View v) {
            super(v);
            binding = CardStudentLpAllocationBinding.bind(v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION comes back while the row is being removed or the adapter has
                    // pending changes, and acting then could touch the wrong row.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ScheduleItem item = visibleItems.get(position);

                    // Only counts 0 and 2 toggle: 2 becomes 0 with -1 sent to the callback, and 0
                    // becomes 2 with +1; counts 1 and 3 do nothing. The new count is set in
                    // memory, saved with the item's id and name, and the row is rebound before the
                    // callback is told.
                    if (item.getCount()==2) {
                        visibleItems.get(position).setCount(0);
                        new StudentListDao().updateAllocation(item.getId(), item.getName(), 0);
                        notifyItemChanged(position);
                        callback.onEntryAction(item, -1);
                    } else if (item.getCount()==0) {
                        visibleItems.get(position).setCount(2);
                        new StudentListDao().updateAllocation(item.getId(), item.getName(), 2);
                        notifyItemChanged(position);
                        callback.onEntryAction(item, 1);
                    }
                }
            });
        }
    }
}
