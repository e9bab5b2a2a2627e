/*
 * Shows one card per QuestionScore, with the question text and three score values. Each holder
 * binds its view once through DataBindingUtil. Each bind copies the question and turns each score
 * into a string with String.valueOf before passing it through NumberUtils.stripTrailingZero. The
 * list passed to the constructor is kept by reference and must not be null.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.CardFeedbackBinding;
import com.norlemex.classroom.model.QuestionScore;
import com.norlemex.classroom.utilities.NumberUtils;

import java.util.ArrayList;

public final class FeedbackCountAdapter extends RecyclerView.Adapter<FeedbackCountAdapter.FeedbackCountViewHolder> {
    /**
     * Kept by reference; the item count and every bind read it directly.
     */
    private ArrayList<QuestionScore> items;
    private Context context;


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public FeedbackCountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(FeedbackCountViewHolder holder, int position) {
        bindFeedbackCounts(holder, position);
    }

    public void bindFeedbackCounts(FeedbackCountViewHolder holder, int position) {
        QuestionScore question = this.items.get(position);

        TextView textView = holder.getBinding().tvQuestion;
        textView.setText(question.getQuestion());
        textView = holder.getBinding().tvUndrstoodNumber;
        // The scores go into the fields by a fixed mapping: the minimum score to the understood
        // number, the maximum score to partially understood, and the average score to not
        // understood.
        textView.setText(NumberUtils.stripTrailingZero(String.valueOf(question.getMinScore())));
        textView = holder.getBinding().tvPartiallyUndrstoodNumber;
        textView.setText(NumberUtils.stripTrailingZero(String.valueOf(question.getMaxScore())));
        textView = holder.getBinding().tvNotUndrstoodNumber;
        textView.setText(NumberUtils.stripTrailingZero(String.valueOf(question.getAvgScore())));
    }

    public FeedbackCountAdapter.FeedbackCountViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout parameters declared on the card root are not
        // applied. RecyclerView supplies default ones when it adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_faculty_view_topic_feedback_in_number, null, false);

        return new FeedbackCountAdapter.FeedbackCountViewHolder(view);
    }

    public final class FeedbackCountViewHolder extends RecyclerView.ViewHolder {

        private CardFeedbackBinding binding;

        public final CardFeedbackBinding getBinding() {
            return binding;
        }

        public FeedbackCountViewHolder(View itemView) {
            super(itemView);
            // Bound once per holder and reused by every bind through getBinding.
            binding = (CardFeedbackBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }

    public FeedbackCountAdapter(Context context, ArrayList<QuestionScore> questions) {
        super();
        items = questions;
        this.context = context;
    }
}
