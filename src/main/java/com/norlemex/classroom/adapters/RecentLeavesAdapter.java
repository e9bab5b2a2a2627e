/*
 * Binds each Address in the given list to a card_recent_leaves row by setting it as the
 * recentLeave variable of RecentLeavesBinding. The list is kept by reference and the adapter never
 * notifies on its own, so changes to it appear only after the owner calls a notify method. Every
 * row uses the same layout and the same holder type.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.RecentLeavesBinding;
import com.norlemex.classroom.model.Address;

import java.util.ArrayList;

public class RecentLeavesAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<Address> items;

    public RecentLeavesAdapter(Context context, ArrayList<Address> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createRecentLeaveHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRecentLeaveHolder is the only factory for holders in this
        // adapter.
        bindRecentLeave((RecentLeaveViewHolder) holder, position);
    }


    public void bindRecentLeave(RecentLeaveViewHolder holder, final int position) {
        Address recentLeave = items.get(position);
        // Setting the variable hands the Address to the layout's binding expressions, which the
        // binding applies before the next frame.
        holder.binding.setRecentLeave(recentLeave);
    }

    public RecentLeaveViewHolder createRecentLeaveHolder(ViewGroup parent, int type) {
        // Inflated against the parent without attaching, so the layout's own layout_ attributes
        // are applied to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_recent_leaves, parent, false);
        return new RecentLeaveViewHolder(view, context);
    }


    class RecentLeaveViewHolder extends RecyclerView.ViewHolder {

        private RecentLeavesBinding binding;

        public RecentLeaveViewHolder(View itemView, final Context context) {
            super(itemView);
            binding = RecentLeavesBinding.bind(itemView);
        }
    }
}
