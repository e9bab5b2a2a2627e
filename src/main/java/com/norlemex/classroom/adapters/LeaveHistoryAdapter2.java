/*
 * Lists leave history entries as cards and forwards taps on four controls in each card to a
 * PageStateCallback as positions, with the student id added for one of them. The list is shared
 * with the caller; updateItem, addItem and removeItem change it and send the matching RecyclerView
 * notification, so only the affected row is redrawn or animated. bindItem sets the edit and poke
 * icon visibility from the entry, hands the entry to the binding and picks the poke image by
 * isPoked, catching and logging any exception.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.LeaveHistoryBinding2;
import com.norlemex.classroom.listeners.PageStateCallback;
import com.norlemex.classroom.model.LeaveHistory;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class LeaveHistoryAdapter2 extends RecyclerView.Adapter {

    private ArrayList<LeaveHistory> items;
    private Context context;
    private PageStateCallback listener;
    /**
     * Fixed at construction and sent with every next-icon tap, so one adapter serves one student.
     */
    private String studentId;

    public LeaveHistoryAdapter2(ArrayList<LeaveHistory> items, Context context, PageStateCallback listener, String studentId) {
        this.items = items;
        this.context = context;
        this.studentId = studentId;

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }

    /**
     * Position must be 0 to size-1 or ArrayList.set throws; notifyItemChanged then rebinds only
     * that row.
     */
    public void updateItem(int position, LeaveHistory leaveHistory) {
        items.set(position, leaveHistory);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((LeaveHistoryViewHolder) viewHolder, position);
    }

    public void bindItem(LeaveHistoryViewHolder leaveHistoryViewHolder, int position) {
        try {
            LeaveHistory leaveHistory = items.get(position);

            // Visibility comes from the entry itself, so each bind sets both icons and a recycled
            // holder does not keep the previous entry's icons.
            leaveHistoryViewHolder.binding.editIcon.setVisibility(leaveHistory.getEditVisibility());
            leaveHistoryViewHolder.binding.pokeIcon.setVisibility(leaveHistory.getPokeVisibility());

            leaveHistoryViewHolder.binding.setLeaveHistory(leaveHistory);

            // Both branches set an image, so a holder reused from a poked row shows the untouched
            // icon for an entry that is not poked.
            if (leaveHistory.isPoked())
                leaveHistoryViewHolder.binding.pokeIcon.setImageResource(R.drawable.ic_poke_icon___touched);
            else
                leaveHistoryViewHolder.binding.pokeIcon.setImageResource(R.drawable.ic_poke_icon___untouched);
        } catch (Exception e) {
            // A failure partway through leaves the views not yet set as they were from the
            // holder's previous bind.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public void addItem(LeaveHistory leaveHistory) {
        items.add(leaveHistory);
        // The entry goes at the end, so with 3 entries the add makes 4 and notifies position 3.
        notifyItemInserted(items.size() - 1);
    }

    public LeaveHistoryViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_student_leave_history, viewGroup, false);
        return new LeaveHistoryViewHolder(itemView);
    }

    public void removeItem(int position) {
        // remove(int) shifts later entries down by one, and notifyItemRemoved tells RecyclerView
        // of the same shift so positions held by holders stay in step.
        items.remove(position);
        notifyItemRemoved(position);
    }

    class LeaveHistoryViewHolder extends RecyclerView.ViewHolder {

        LeaveHistoryBinding2 binding;

        public LeaveHistoryViewHolder(View itemView) {
            super(itemView);

            binding = LeaveHistoryBinding2.bind(itemView);


            binding.nextIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each handler reads the position at tap time and passes it through as is,
                    // giving -1 when the holder has no current position; next icon goes to
                    // onPageNamed with studentId, the card to onPageChanged, the edit icon to
                    // onPageLoaded and the poke icon to onPageFailed.
                    listener.onPageNamed(getAdapterPosition(), studentId);
                }
            });


            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        listener.onPageChanged(getAdapterPosition());
                }
            });

            binding.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPageLoaded(getAdapterPosition());
                }
            });

            binding.pokeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPageFailed(getAdapterPosition());
                }
            });
        }
    }
}
