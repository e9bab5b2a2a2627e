/*
 * Shows a list of Notice items as ranked cards in a RecyclerView. Each card is inflated from
 * card_top_bottom_subjects_attendance and wrapped in a holder that keeps its data binding. On each
 * bind the item and its one-based rank are passed to that binding. The list is held by reference,
 * so changes to it appear only after the caller notifies the adapter.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardTopBottomSubjectsAttendanceBinding;
import com.norlemex.classroom.model.Notice;

import java.util.ArrayList;

public class AttendanceSubjectsAdapter extends RecyclerView.Adapter {
    private ArrayList<Notice> items;
    private Context context;

    public AttendanceSubjectsAdapter(Context context, ArrayList<Notice> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public AttendanceSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindAttendanceSubject((AttendanceSubjectViewHolder) holder, position);
    }

    public void bindAttendanceSubject(AttendanceSubjectViewHolder holder, int position) {
        Notice attendance = this.items.get(position);
        // Rank is one-based, so the item at position 0 is labelled "1" and the item at position 4
        // is labelled "5"; the rank goes into the subject-name binding variable, not the item's
        // own text.
        int rank = position + 1;
        holder.binding.setSubjectName(String.valueOf(rank));
        holder.binding.setAttendance(attendance);
    }

    public AttendanceSubjectViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_top_bottom_subjects_attendance, parent, false);
        return new AttendanceSubjectViewHolder(view, this.context);
    }

    /**
     * The binding is created once per holder, so every later bind of a recycled holder reuses the
     * same binding object.
     */
    class AttendanceSubjectViewHolder extends RecyclerView.ViewHolder {
        CardTopBottomSubjectsAttendanceBinding binding;
        public AttendanceSubjectViewHolder(View v, Context context) {
            super(v);
            binding = CardTopBottomSubjectsAttendanceBinding.bind(v);
        }
    }
}
