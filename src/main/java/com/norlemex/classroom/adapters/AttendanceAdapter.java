/*
 * Shows one attendance card per ScheduleItem in a RecyclerView. onCreateViewHolder builds each
 * card through inflateHolder, and the holder wires its click handlers once. onBindViewHolder
 * passes each position to bindAttendance, which styles the card from the item's label, hands the
 * item to the layout's binding and loads a round profile image. Taps on the date or time text
 * report the row's position to the RowRemovalCallback given at construction.
 */
package com.norlemex.classroom.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardViewAttendanceBinding;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.utilities.ImageLoaders;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

public class AttendanceAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so getItemCount and bindAttendance see whatever the list's owner adds or
     * removes; the owner has to notify the adapter after such changes.
     */
    private ArrayList<ScheduleItem>items;
    private Context context;
    private Activity activity;
    /**
     * Called from the date and time taps without a null check, so the constructor needs a non-null
     * callback before any tap can happen.
     */
    private RowRemovalCallback listener;

    public AttendanceAdapter(ArrayList<ScheduleItem>items,Context context,Activity activity,RowRemovalCallback listener){
        this.items=items;this.context=context;this.activity=activity; this.listener=listener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return   inflateHolder(parent,viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateHolder creates every holder in this adapter and ignores
        // viewType.
        bindAttendance((AttendanceViewHolder) holder, position);

    }

    /**
     * Inner (non-static) class so its click handlers can reach the adapter's listener field.
     */
    class AttendanceViewHolder extends RecyclerView.ViewHolder {
        CardViewAttendanceBinding binding;

        public AttendanceViewHolder(View itemView) {
            super( itemView );
            binding = CardViewAttendanceBinding.bind(itemView);

            // The date tap and the time tap both call onRowRemoved with the value of getAdapterPosition(). These
            // listeners are set once per holder, not on each bind.
            binding.dateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) if the row has no
                    // adapter position at tap time, and that value is passed on as it is.
                    listener.onRowRemoved(getAdapterPosition());
                }
            });

            binding.timeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRowRemoved(getAdapterPosition());
                }
            });


            // Setting a listener makes the divider clickable, so a tap on it is handled here
            // instead of reaching the views behind it.
            binding.divider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // consumes the click without any action
                }
            });
        }
    }

    /**
     * A recycled holder keeps whatever an earlier bind set, so each branch below sets the views it
     * touches for the current item. getLabel() must not be null, since equals is called on it.
     */
    public void bindAttendance(AttendanceViewHolder viewHolder, int position) {
        ScheduleItem item = items.get(position);

        // For label "G" the name text keeps its space (INVISIBLE rather than GONE) and the divider
        // shows; every other label restores the name and removes the divider.
        if (item.getLabel().equals("G")) {
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
            viewHolder.binding.studentNameText.setVisibility(View.INVISIBLE);
            viewHolder.binding.itemLayout.setEnabled(false);
            viewHolder.binding.itemLayout.setClickable(false);
        } else {
            viewHolder.binding.divider.setVisibility(View.GONE);
            viewHolder.binding.studentNameText.setVisibility(View.VISIBLE);
            viewHolder.binding.itemLayout.setEnabled(true);

        }

        // Only P, A, E and L set the name color and the container; P and A hide the container, E
        // and L show it with extra text.
        if (item.getLabel().equals("P")) {
            viewHolder.binding.studentNameText.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
            viewHolder.binding. container.setVisibility(View.GONE);

        } else if (item.getLabel().equals("A")) {
            viewHolder.binding.studentNameText.setTextColor(ResourceUtils.getColor(R.color.colorAbsent));
            viewHolder.binding. container.setVisibility(View.GONE);


        } else if (item.getLabel().equals("E")) {
            // For "E", the item's kind is shown trimmed, and the remark string with a trailing
            // space goes in statusText.
            viewHolder.binding. container.setVisibility(View.VISIBLE);
            viewHolder.binding. studentNameText.setTextColor(ResourceUtils.getColor(R.color.colorExemption));
            viewHolder.binding. rollNumberText.setText(item.getKind().trim());
            viewHolder.binding. statusText.setText(ResourceUtils.getString(R.string.strRemark) + " ");


        } else if (item.getLabel().equals("L")) {
            viewHolder.binding. container.setVisibility(View.VISIBLE);
            viewHolder.binding. studentNameText.setTextColor(ResourceUtils.getColor(R.color.colorLate));
            // For "L", a status of " 10 " becomes "10", then a space and the minute string;
            // getStatus() must not be null because trim is called on it.
            String status = item.getStatus();
            viewHolder.binding. rollNumberText.setText(status.trim() + " " + ResourceUtils.getString(R.string.minute));
            viewHolder.binding. statusText.setText(ResourceUtils.getString(R.string.late_by) + " ");
        }

        viewHolder.binding.setAttendance(item);

        // Memory and disk caching are both off, so every bind loads the icon again; it is resized
        // to dp_50 square in pixels and cropped to a circle, and the placeholder shows while
        // loading and on error.
        ImageLoaders.get(context).load(item
                .getIconUrl())
                .override((int) ResourceUtils.getDimension(R.dimen.dp_50),
                        (int) ResourceUtils.getDimension(R.dimen.dp_50)).circleCrop()
                .placeholder(R.drawable.user_placeholder)
                .error(R.drawable.user_placeholder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(viewHolder.binding.profileImage);

    }

    public AttendanceViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the card layout params from the
        // RecyclerView without adding it; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_attendance, parent, false);
        AttendanceViewHolder viewHolder = new AttendanceViewHolder(view);
        return viewHolder;
    }
}
