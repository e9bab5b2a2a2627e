/*
 * Lists StudentScore entries as cards, one per score. onCreateViewHolder goes through
 * inflateHolder and onBindViewHolder through bindScore, which hands the item to the layout's
 * binding and then writes the score into the caption as text with NumberUtils.stripTrailingZero
 * applied.
 */
package com.norlemex.classroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.AverageParameterWiseScoreItemBinding;
import com.norlemex.classroom.model.StudentScore;
import com.norlemex.classroom.utilities.NumberUtils;

import java.util.ArrayList;

public final class AverageScoreAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the caller's later changes show only after the adapter is notified.
     */
    private ArrayList<StudentScore> scores;
    private Context context;

   public AverageScoreAdapter(Context context,ArrayList<StudentScore>viewAverageParameterWiseScoreModelsList){
       this.context=context;
       this.scores=viewAverageParameterWiseScoreModelsList;
   }

    /**
     * Static, so a holder keeps no reference to the adapter; the binding is created once per view
     * and reused on every bind through getBinding.
     */
    public static final class AverageScoreViewHolder extends RecyclerView.ViewHolder {
        private AverageParameterWiseScoreItemBinding binding;

        public AverageScoreViewHolder(View itemView) {
            super(itemView);
            binding = AverageParameterWiseScoreItemBinding.bind(itemView);
        }

        public final AverageParameterWiseScoreItemBinding getBinding() {
            return binding;
        }
    }


    @Override
    public int getItemCount() {
        return scores.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindScore((AverageScoreViewHolder) holder, position);

    }

    public void bindScore(AverageScoreViewHolder holder, final int position) {
       final StudentScore score = scores.get(position);
       holder.getBinding().setItem(score);
       AverageParameterWiseScoreItemBinding binding = holder.getBinding();
       // The score is first turned into text with String.valueOf, and
       // NumberUtils.stripTrailingZero formats that text before it is set on the caption.
       binding.captionText.setText(NumberUtils.stripTrailingZero(String.valueOf(score.getScore())));
}

    public AverageScoreViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // With a null parent the root's layout_ attributes are not turned into layout params, so
        // the layout manager gives the card its default params when it is attached.
        View parameterScoreView = LayoutInflater.from(this.context).inflate(R.layout.card_view_average_parameter_wise_score_item, null, false);
        AverageScoreViewHolder viewHolder = new AverageScoreViewHolder(parameterScoreView);
        return viewHolder;
    }
}
