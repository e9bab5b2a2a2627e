/*
 * Binds a list of ScoreEntry rows into RecyclerView cards. Each row's data binding receives the
 * entry, and the percentage text takes its background colour from the entry's grade. The list is
 * held by reference, so the caller's changes to it appear after a notify call.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.WeeklyInternshipFeedbackParameterBinding;
import com.norlemex.classroom.model.ScoreEntry;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public final class WeeklyInternshipFeedbackAdapter extends RecyclerView.Adapter<WeeklyInternshipFeedbackAdapter.FeedbackParameterViewHolder> {
    private final Context context;
    private ArrayList<ScoreEntry> items;

    public WeeklyInternshipFeedbackAdapter(ArrayList<ScoreEntry> listParamList, Context mContext) {
        items = new ArrayList<>();
        items = listParamList;
        context = mContext;
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the list given to the constructor must not be null.
        return items.size();
    }

    @NonNull
    @Override
    public FeedbackParameterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FeedbackParameterViewHolder holder = inflateViewHolder(parent, viewType);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackParameterViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public void bindItem(final FeedbackParameterViewHolder holder, final int position) {
        // A failing bind is logged, and the row keeps whatever it showed before instead of
        // crashing the list.
        try {
            ScoreEntry scoreEntry = items.get(position);
            holder.getBinding().setParameter(scoreEntry);
            // getGrade goes straight to setBackgroundColor, so it is used as a packed colour int,
            // not as a percentage.
            holder.getBinding().percentageText.setBackgroundColor(scoreEntry.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public FeedbackParameterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View parameterView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_weekly_internship_feedback_parameter, parent, false);
        FeedbackParameterViewHolder viewHolder = new FeedbackParameterViewHolder(parameterView);
        return viewHolder;
    }

    @SuppressWarnings("ALL")
    public final class FeedbackParameterViewHolder extends RecyclerView.ViewHolder {


        private WeeklyInternshipFeedbackParameterBinding binding;

        public FeedbackParameterViewHolder(View itemView) {
            super(itemView);
            this.binding = WeeklyInternshipFeedbackParameterBinding.bind(itemView);
        }

        /**
         * Gives bindItem the binding that the constructor creates once for each inflated row view.
         */
        public final WeeklyInternshipFeedbackParameterBinding getBinding() {
            return binding;
        }
    }
}
