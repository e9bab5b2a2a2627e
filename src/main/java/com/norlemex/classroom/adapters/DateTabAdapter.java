/*
 * Shows a horizontal strip of day tabs and reports selections through a StringActionCallback. Each
 * tab is a seventh of the screen width, or an equal share when there are fewer than seven days.
 * Selection lives in each DayItem's text color: the accent color marks a selected day and white an
 * unselected one, and a row is rebound after its DayItem is recolored. Mode 3 lets several days be
 * toggled and reports the day; other modes keep one selectedPosition and report the date.
 * setListener must be called before any selection change, since each change calls the listener.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.DateTabViewBinding;
import com.norlemex.classroom.listeners.StringActionCallback;
import com.norlemex.classroom.model.DayItem;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class DateTabAdapter extends RecyclerView.Adapter {

    /**
     * Index of the single selected day outside mode 3; selectPosition and selectTab whiten the day
     * at this index before moving it.
     */
    int selectedPosition=0;
    /**
     * Count of accent-colored days in mode 3, starting at 7; toggleSelection lowers it only while
     * it is above 1.
     */
    int selectedCount=7;
    private ArrayList<DayItem> dates;
    private StringActionCallback listener;
    private Context context;
    private int itemWidth=0;
    /**
     * Chooses click behavior: 3 toggles days, 1 also blocks days colored as disabled, and any
     * other value single-selects.
     */
    int mode;


    public DateTabAdapter(ArrayList<DayItem> tabItems, Context mContext, int position, int mode) {
        this.dates = tabItems;
        this.context = mContext;
        this.selectedPosition = position;
        this.mode = mode;
        computeItemWidth();
    }

    /**
     * Runs once in the constructor, before any view holder exists, because each holder reads
     * itemWidth when it is built. With a 1080 px screen and 7 or more days each tab is 1080/7 =
     * 154 px; with 5 days each is 216 px.
     */
    private void computeItemWidth() {

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        if(dates.size()>=7){
            itemWidth = screenWidth/7;
        }
        else {
            itemWidth = screenWidth /dates.size();
        }

    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public DateTabViewHolder createDateTabViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_date_tab_view, parent, false);
        return new DateTabViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDateTabViewHolder(parent, viewType);
    }

    public void bindDateTab(DateTabViewHolder holder, int position) {
        DayItem date = dates.get(position);
        holder.binding.setDate(date);
        // Only mode 1 blocks taps on days colored colorDisabledLight; the flag is set on every
        // bind so a recycled row does not keep the previous day's state.
        if(mode == 1 &&  date.getTextColor() ==  ResourceUtils.getColor(R.color.colorDisabledLight))
            holder.binding.root.setClickable(false);
        else
            holder.binding.root.setClickable(true);
        // Labels take the DayItem's color, so recoloring a DayItem and calling notifyItemChanged
        // is what updates the view.
        holder.binding.titleLabel.setTextColor(date.getTextColor());
        holder.binding.monthLabel.setTextColor(date.getTextColor());

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDateTab((DateTabViewHolder) holder, position);
    }

    public void setListener(StringActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Code-driven counterpart of a tap outside mode 3: whitens the old tab, accents the new one,
     * rebinds both rows and reports the new date. Selecting the current position does nothing, and
     * the position must be a valid index.
     */
    public void selectPosition(int position) {
        if (selectedPosition != position) {

            dates.get(selectedPosition).setTextColor(ResourceUtils.getColor(R.color.colorWhite));
            notifyItemChanged(selectedPosition);

            DayItem date = dates.get(position);
            date.setTextColor(ResourceUtils.getColor(R.color.colorAccent));
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
            listener.onStringAction(date.getDate());

        }
    }

    public class DateTabViewHolder extends RecyclerView.ViewHolder {

        DateTabViewBinding binding;
        int position=0;

        public DateTabViewHolder(View itemView) {
            super(itemView);

            binding = DateTabViewBinding.bindWithDefault(itemView);

            // The params already exist because the row was inflated against its parent with
            // attachToRoot false, so only the width is overridden.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = itemWidth;
            itemView.setLayoutParams(params);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode 3 toggles days independently; every other mode moves the single
                    // selection.
                    if(mode==3)
                        toggleSelection();
                    else
                        selectTab();
                }
            });
        }

        /**
         * Same steps as selectPosition, driven by the tapped row's adapter position.
         */
        private void selectTab() {
            if (selectedPosition != getAdapterPosition()) {

                dates.get(selectedPosition).setTextColor(ResourceUtils.getColor(R.color.colorWhite));
                notifyItemChanged(selectedPosition);

                DayItem date = dates.get(getAdapterPosition());
                date.setTextColor(ResourceUtils.getColor(R.color.colorAccent));
                selectedPosition = getAdapterPosition();
                notifyItemChanged(selectedPosition);
                listener.onStringAction(date.getDate());

            }
        }

        // Multi-select mode: toggles a day while keeping at least one selected
        private void toggleSelection() {

            int colorWhite = ResourceUtils.getColor(R.color.colorWhite);;
            int colorAccent = ResourceUtils.getColor(R.color.colorAccent);

            DayItem date =dates.get(getAdapterPosition());
            // Tapping the only selected day does nothing, so one always stays selected. A
            // non-accent day is selected only when it is white.
            if(colorAccent == date.getTextColor() && selectedCount>1){
                date.setTextColor(colorWhite);
                selectedCount--;
            }else if(colorWhite == date.getTextColor()){
                date.setTextColor(colorAccent);
                selectedCount++;
            }else {
                return;
            }
            notifyItemChanged(getAdapterPosition());
            // Reports the DayItem's day value rather than its date, on both select and deselect;
            // the blocked case has already returned.
            listener.onStringAction(date.getDay());
        }

    }
}
