/*
 * Exposes the views of one feedback card as final fields. Nothing is bound from data, so callers
 * fill in the question and the counts. Apart from tvQuestion, the views come in three matching
 * sets, one per level of understanding: a LinearLayout, a face ImageView, a label TextView and a
 * number TextView.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one topic feedback card: the question and the understood, partly understood and not
 * understood counts.
 */
public abstract class CardFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout notunderstood;

    @NonNull
    public final ImageView ivHappyFace;

    @NonNull
    public final ImageView ivNeturalFace;

    @NonNull
    public final ImageView ivSadFace;

    @NonNull
    public final LinearLayout partiallyUnderstood;

    @NonNull
    public final TextView tvNotUnderstood;

    @NonNull
    public final TextView tvNotUndrstoodNumber;

    @NonNull
    public final TextView tvPartiallyUnderstood;

    @NonNull
    public final TextView tvPartiallyUndrstoodNumber;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvUnderstood;

    @NonNull
    public final TextView tvUndrstoodNumber;

    @NonNull
    public final LinearLayout understood;

    /**
     * Parameters are positional, and the seven TextViews alternate between labels and counts, for
     * example tvNotUnderstood then tvNotUndrstoodNumber. A swapped pair in the caller still
     * compiles but leaves a label field pointing at a count view.
     */
    protected CardFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout notunderstood,
            ImageView ivHappyFace,
            ImageView ivNeturalFace,
            ImageView ivSadFace,
            LinearLayout partiallyUnderstood,
            TextView tvNotUnderstood,
            TextView tvNotUndrstoodNumber,
            TextView tvPartiallyUnderstood,
            TextView tvPartiallyUndrstoodNumber,
            TextView tvQuestion,
            TextView tvUnderstood,
            TextView tvUndrstoodNumber,
            LinearLayout understood) {
        // The base constructor sizes its observed-field table from _localFieldCount before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.notunderstood = notunderstood;
        this.ivHappyFace = ivHappyFace;
        this.ivNeturalFace = ivNeturalFace;
        this.ivSadFace = ivSadFace;
        this.partiallyUnderstood = partiallyUnderstood;
        this.tvNotUnderstood = tvNotUnderstood;
        this.tvNotUndrstoodNumber = tvNotUndrstoodNumber;
        this.tvPartiallyUnderstood = tvPartiallyUnderstood;
        this.tvPartiallyUndrstoodNumber = tvPartiallyUndrstoodNumber;
        this.tvQuestion = tvQuestion;
        this.tvUnderstood = tvUnderstood;
        this.tvUndrstoodNumber = tvUndrstoodNumber;
        this.understood = understood;
    }
}
