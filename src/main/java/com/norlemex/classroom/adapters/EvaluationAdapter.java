/*
 * Lists EvaluationParam rows, supports a name search, and passes tapped rows to a SaveCallback.
 * items is what the RecyclerView shows and filteredItems is what a search runs over and getItems
 * returns. The two start as the same list object, and addItem and setItems make them the same
 * again. A tap reports the row with "to" and removes it from both lists, unless its position is
 * marked in selectedIds, in which case the row is reported with "from" and kept. After each
 * search, the ValueCallback gets VISIBLE or GONE depending on whether anything matched.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CreateEvaluationLpBinding;
import com.norlemex.classroom.listeners.SaveCallback;
import com.norlemex.classroom.listeners.ValueCallback;
import com.norlemex.classroom.model.EvaluationParam;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class EvaluationAdapter extends RecyclerView.Adapter implements Filterable {
    private ArrayList<EvaluationParam> items;
    /**
     * Until a search publishes a new list, this is the same object as items, so adding to or
     * removing from one also changes the other.
     */
    private ArrayList<EvaluationParam> filteredItems;
    private Context context;
    private SaveCallback listener;
    private int limit;
    private ValueCallback stateListener;
    /**
     * Keyed by adapter position and read with a default of false, so an unmarked position counts
     * as not selected.
     */
    private SparseBooleanArray selectedIds = new SparseBooleanArray();

    public EvaluationAdapter(ArrayList<EvaluationParam> items, Context context, int limit, ValueCallback listener) {
        this.items = items;
        this.filteredItems = items;
        this.context = context;
        this.limit = limit;
        this.stateListener = listener;
    }

    @Override
    public int getItemCount() {
        // Counted from items, so after a search only the matching rows are shown.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EvaluationViewHolder) holder, position);
    }


    public void bindItem(EvaluationViewHolder holder, int position) {
        try {
            EvaluationParam vo = items.get(position);
            holder.binding.setViewModel(vo);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public void setListener(SaveCallback listener) {
        this.listener = listener;
    }

    public void addItem(EvaluationParam item) {
        // items is pointed back at filteredItems, so adding an item also clears any active search
        // result.
        filteredItems.add(item);
        items = filteredItems;
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<EvaluationParam> items) {
        this.items = items;
        this.filteredItems = items;
        notifyDataSetChanged();
    }

    public EvaluationViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_create_evaluation_lp, parent, false);
        return new EvaluationViewHolder(view);
    }

    class EvaluationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CreateEvaluationLpBinding binding;

        public EvaluationViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            binding = CreateEvaluationLpBinding.bind(view);
        }

        @Override
        public void onClick(View v) {
            // A holder whose position is pending or that is being removed has no adapter position,
            // so its tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            boolean isParamSelected = selectedIds.get(getAdapterPosition(), false);
            if (isParamSelected) {
                // listener is used without a null check, so setListener must be called before any
                // row can be tapped.
                listener.onItemSaved(items.get(getAdapterPosition()), "from");
            } else {
                EvaluationParam vo = items.get(getAdapterPosition());
                listener.onItemSaved(vo, "to");
                // The object is removed from both lists because after a search they are separate
                // lists. When they are still the same list, the second remove finds nothing.
                filteredItems.remove(vo);
                items.remove(vo);
                notifyDataSetChanged();
            }
        }
    }

    public ArrayList<EvaluationParam> getItems() {
        return this.filteredItems;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence s) {
                FilterResults filterResults = new FilterResults();
                String searchBy = s.toString();
                ArrayList<EvaluationParam> searchedList = new ArrayList<>();
                // The search runs over filteredItems, not over the current result, so each query
                // starts from the full list instead of narrowing the last one. The match ignores
                // case and looks for a substring: "alg" matches "Algebra", and an empty query
                // matches every item.
                for (EvaluationParam item : filteredItems) {
                    if (item.getName().toLowerCase().contains(searchBy.toLowerCase())) {
                        searchedList.add(item);
                    }
                }
                int size = searchedList.size();
                filterResults.values = searchedList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence s, FilterResults filterResults) {
                // items becomes the new result list, which is no longer the same object as
                // filteredItems.
                items = (ArrayList<EvaluationParam>) filterResults.values;
                notifyDataSetChanged();
                // The listener is told to show its view when there are results and to hide it
                // when there are none.
                stateListener.onValueChanged(items.size() > 0 ? View.VISIBLE : View.GONE);
            }
        };
    }
}
