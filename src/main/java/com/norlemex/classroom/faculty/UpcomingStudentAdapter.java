/*
 * Binds a list of Ranking items to cards inflated from card_up_coming_student_lp, one card per
 * item, in list order.
 */
package com.norlemex.classroom.faculty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardUpComingStudentLpBinding;
import com.norlemex.classroom.model.Ranking;

import java.util.ArrayList;

/**
 * A raw RecyclerView.Adapter, so onBindViewHolder casts holders to the inner ViewHolder; the cast
 * holds because every holder comes from inflateViewHolder.
 */
class UpcomingStudentAdapter extends RecyclerView.Adapter {

    private ArrayList<Ranking> items;

    private Context context;

    public UpcomingStudentAdapter(Context context, ArrayList<Ranking> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        Ranking ranking = items.get(position);
        // Overwrites each item's id with its 1-based row number before binding, so position 0
        // shows as 1; this changes the items in the list passed in.
        ranking.setId(String.valueOf(position + 1));
        viewHolder.binding.setStudent(ranking);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_up_coming_student_lp, parent, false);
        return new ViewHolder(view, context);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardUpComingStudentLpBinding binding;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            // Attaches the generated binding to the view inflated by inflateViewHolder.
            binding = CardUpComingStudentLpBinding.bind(itemView);
        }
    }
}
