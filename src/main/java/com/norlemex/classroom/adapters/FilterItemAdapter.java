/*
 * Shows a list of NameValue filter entries as tappable text items and reports which one was
 * tapped. Each card binds only the entry's value as its filter name. A tap on the text sends the
 * card's current adapter position to the IndexSelectCallback, so the caller looks the entry up in
 * its own list. The list passed to the constructor is kept by reference and replaces the empty
 * list made at field initialisation.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardTimeTableFilterItemBinding;
import com.norlemex.classroom.listeners.IndexSelectCallback;
import com.norlemex.classroom.model.NameValue;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class FilterItemAdapter extends RecyclerView.Adapter {
    private ArrayList<NameValue> items = new ArrayList<NameValue>();
    private IndexSelectCallback listener;

    private Context context;
    public FilterItemAdapter(ArrayList<NameValue> items, Context context, IndexSelectCallback listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        this.bindFilterItem((FilterItemViewHolder) holder, position);
    }

    public void bindFilterItem(FilterItemViewHolder holder, int position) {
        // Any failure while binding, such as a position outside the list, is printed and logged
        // rather than thrown. The card then keeps whatever a recycled holder last showed.
        try {
            NameValue item = this.items.get(position);
            holder.binding.setFilterName(item.getValue());
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }

    }

    public FilterItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_time_table_filter_item, parent, false);
        return new FilterItemViewHolder(view);
    }

    class FilterItemViewHolder extends RecyclerView.ViewHolder {
        CardTimeTableFilterItemBinding binding;
        public FilterItemViewHolder(View view) {
            super(view);
            binding = CardTimeTableFilterItemBinding.bind(view);
            // Only the index is reported, read at click time, so it follows moves and removals
            // since the last bind; the NameValue itself is not passed.
            binding.filterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onIndexSelected(getAdapterPosition());
                }
            });
        }
    }

}
