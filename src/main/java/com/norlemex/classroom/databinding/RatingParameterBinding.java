/*
 * Holds the card, score row, rating bar, name text and score text of a rating parameter item so
 * callers reach them directly. A subclass finds the views and passes them to the protected
 * constructor; no inflate helpers or bound variables are declared here.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RatingParameterBinding extends ViewDataBinding {
    @NonNull
    public final CardView ratingCardView;
    @NonNull
    public final LinearLayout ratingScoreLayout;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final TextView parameterName;
    @NonNull
    public final TextView parameterScore;
    protected RatingParameterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView ratingCardView
        , LinearLayout ratingScoreLayout
        , AppCompatRatingBar ratingBar
        , TextView parameterName
        , TextView parameterScore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingCardView = ratingCardView;
        this.ratingScoreLayout = ratingScoreLayout;
        this.ratingBar = ratingBar;
        this.parameterName = parameterName;
        this.parameterScore = parameterScore;
    }

}
