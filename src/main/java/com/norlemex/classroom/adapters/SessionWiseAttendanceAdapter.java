/*
 * Shows PersonRecord attendance cards that expand and collapse in place. Tapping the card or its
 * expand icon toggles the ExpandableLayout and turns the icon to 180 when opening and back to 0
 * when closing. Tapping the header row passes the record to the NoticeUpdateCallback. Expanded
 * state lives only in the view holder, so bindItem collapses a recycled holder before it shows
 * another record.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.FacultySessionWiseAttendanceBinding;
import com.norlemex.classroom.utilities.ViewAnimations;

import java.util.ArrayList;

public class SessionWiseAttendanceAdapter extends RecyclerView.Adapter {

    private ArrayList<com.norlemex.classroom.model.PersonRecord> items;
    private Context context;
    private com.norlemex.classroom.listeners.NoticeUpdateCallback itemClickListener;
    private com.norlemex.classroom.listeners.Tag expandListener;

    public SessionWiseAttendanceAdapter(ArrayList<com.norlemex.classroom.model.PersonRecord> slotsList, Context context, com.norlemex.classroom.listeners.NoticeUpdateCallback itemClickListener, com.norlemex.classroom.listeners.Tag expandListener){
        // Uses the caller's list directly; header clicks look records up in it at click time.
        this.items = slotsList;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.expandListener = expandListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SessionWiseAttendanceViewHolder)holder,position);

    }

    /**
     * Sets the model and returns the holder to the collapsed state with the icon unrotated.
     */
    public void bindItem(SessionWiseAttendanceViewHolder holder, int position){
        com.norlemex.classroom.model.PersonRecord pojo = items.get(position);
        holder.binding.setFacultyAttendance(pojo);
        // Without this collapse, a holder expanded for one record would open already expanded when
        // reused for another.
        if (holder.expandableLayout.isExpanded()) {
            holder.expandableLayout.collapse();
        }
        // Resets the rotation directly, without animation, to match the collapsed state.
        holder.binding.expandIcon.setRotation(0);

    }

    public SessionWiseAttendanceViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_single_faculty_session_wise_attendance, parent, false);
        return new SessionWiseAttendanceViewHolder(view);
    }

    class SessionWiseAttendanceViewHolder extends RecyclerView.ViewHolder{
        FacultySessionWiseAttendanceBinding binding;
        com.norlemex.classroom.view.ExpandableLayout expandableLayout;
        CardView cardView;
        LinearLayout clickableHeader;
        public SessionWiseAttendanceViewHolder(View itemView) {
            super(itemView);
            binding = FacultySessionWiseAttendanceBinding.bind(itemView);
            // Views are taken from the binding once, so the click handlers can reach them.
            expandableLayout  = binding.expandableLayout;
            cardView = binding.cardView;
            clickableHeader = binding.historyLayout;


            clickableHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so the record sent is the one the holder
                    // shows now.
                    itemClickListener.onNoticeUpdated(items.get(getAdapterPosition()));
                }
            });
            // The card and icon handlers do the same toggle, and both choose the direction from
            // isExpanded at tap time, so they stay in step with each other.
            cardView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    if (expandableLayout.isExpanded()) {
                        expandableLayout.collapse();
                        // Rotation values are absolute targets, 0 for collapsed and 180 for
                        // expanded, each with a duration of 600.
                        ViewAnimations.rotateView(binding.expandIcon, 0, 600);
                    } else {
                        expandableLayout.expand();
                        ViewAnimations.rotateView(binding.expandIcon, 180, 600);
                    }

                }
            });

            // The icon drawable is set once per holder; later binds change only its rotation.
            binding.expandIcon.setBackgroundResource(R.drawable.ic_arrow_drop_down);
            binding.expandIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    if (expandableLayout.isExpanded()) {
                        ViewAnimations.rotateView(binding.expandIcon, 0, 600);
                        expandableLayout.collapse();
                    } else {
                        ViewAnimations.rotateView(binding.expandIcon, 180, 600);
                        expandableLayout.expand();
                    }

                }
            });
        }
    }
}
