/*
 * Exposes a rating breakdown layout as public final fields: a container layout, four rating bars
 * and six text labels. The concrete subclass supplies each of them once through the protected
 * constructor, and the class adds no binding state beyond what ViewDataBinding holds.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBarsBinding extends ViewDataBinding {
    public final LinearLayout ratingView;
    public final RatingBar fourStarRating;
    public final RatingBar oneStarRating;
    public final RatingBar threeStarRating;
    public final RatingBar twoStarRating;
    public final TextView fourStarLabel;
    public final TextView noStarLabel;
    public final TextView oneStarLabel;
    public final TextView questionLabel;
    public final TextView threeStarLabel;
    public final TextView twoStarLabel;
    protected RatingBarsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
, LinearLayout ratingView, RatingBar fourStarRating, RatingBar oneStarRating, RatingBar threeStarRating, RatingBar twoStarRating, TextView fourStarLabel, TextView noStarLabel, TextView oneStarLabel, TextView questionLabel, TextView threeStarLabel, TextView twoStarLabel) {
        // Each field takes the argument in the same position, and arguments of the same type can
        // be swapped without a compile error, so the order is the only guard.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingView = ratingView;
        this.fourStarRating = fourStarRating;
        this.oneStarRating = oneStarRating;
        this.threeStarRating = threeStarRating;
        this.twoStarRating = twoStarRating;
        this.fourStarLabel = fourStarLabel;
        this.noStarLabel = noStarLabel;
        this.oneStarLabel = oneStarLabel;
        this.questionLabel = questionLabel;
        this.threeStarLabel = threeStarLabel;
        this.twoStarLabel = twoStarLabel;
    }
}
