/*
 * Holds direct references to every view of the participation rating card layout, plus the bindable
 * rating item, so adapters can reach the views without looking them up by id. A concrete subclass
 * supplies the constructor arguments and implements setStudentRating. The static bind methods turn
 * an already inflated card view into this type by handing it to the data binding library with the
 * card layout id. The view fields are final, so each reference is fixed once the constructor has
 * run.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.MediaItem;
import com.norlemex.classroom.utilities.RoundedImageView;

/**
 * Views of one class participation rating card: the student, the star options for each session and
 * the texts bound from the rating.
 */
public abstract class RateParticipantBinding extends ViewDataBinding {
    /**
     * The outer card; like every view field here it is final and set once in the constructor, so
     * pointing a field at another view means building a new binding.
     */
    @NonNull
    public final CardView ratingCard;

    @NonNull
    public final ImageView imgNp;

    /**
     * imgSessionOne, imgSessionTwo and imgSessionThree begin three parallel per-session sets, each
     * with its own pair of TwoStar images and a lnrTwoStarSession layout; only the suffix tells
     * the sets apart, so keep the suffixes aligned when touching one set.
     */
    @NonNull
    public final ImageView imgSessionOne;

    @NonNull
    public final ImageView imgSessionThree;

    @NonNull
    public final ImageView imgSessionTwo;

    @NonNull
    public final ImageView imgStart;

    @NonNull
    public final ImageView imgTwoStarOne;

    @NonNull
    public final ImageView imgTwoStarOneSessionOne;

    @NonNull
    public final ImageView imgTwoStarOneSessionThree;

    @NonNull
    public final ImageView imgTwoStarOneSessionTwo;

    @NonNull
    public final ImageView imgTwoStarTwo;

    @NonNull
    public final ImageView imgTwoStarTwoSessionOne;

    @NonNull
    public final ImageView imgTwoStarTwoSessionThree;

    @NonNull
    public final ImageView imgTwoStarTwoSessionTwo;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutStudent;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout lnrRating;

    @NonNull
    public final LinearLayout lnrTwoStar;

    @NonNull
    public final LinearLayout lnrTwoStarSessionOne;

    @NonNull
    public final LinearLayout lnrTwoStarSessionThree;

    @NonNull
    public final LinearLayout lnrTwoStarSessionTwo;

    @NonNull
    public final View sp1;

    @NonNull
    public final View sp2;

    @NonNull
    public final RoundedImageView studentImage;

    @NonNull
    public final TextView tvAbsent;

    @NonNull
    public final TextView overallText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected MediaItem studentRating;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding and tells it how many observable fields
     * the subclass tracks; the view arguments must come in exactly this order, because each is
     * stored by position in the field of the same name.
     */
    protected RateParticipantBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CardView ratingCard,
            ImageView imgNp,
            ImageView imgSessionOne,
            ImageView imgSessionThree,
            ImageView imgSessionTwo,
            ImageView imgStart,
            ImageView imgTwoStarOne,
            ImageView imgTwoStarOneSessionOne,
            ImageView imgTwoStarOneSessionThree,
            ImageView imgTwoStarOneSessionTwo,
            ImageView imgTwoStarTwo,
            ImageView imgTwoStarTwoSessionOne,
            ImageView imgTwoStarTwoSessionThree,
            ImageView imgTwoStarTwoSessionTwo,
            LinearLayout layoutOne,
            LinearLayout layoutStudent,
            LinearLayout layoutThree,
            LinearLayout layoutTwo,
            LinearLayout lnrRating,
            LinearLayout lnrTwoStar,
            LinearLayout lnrTwoStarSessionOne,
            LinearLayout lnrTwoStarSessionThree,
            LinearLayout lnrTwoStarSessionTwo,
            View sp1,
            View sp2,
            RoundedImageView studentImage,
            TextView tvAbsent,
            TextView overallText,
            TextView authorText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingCard = ratingCard;
        this.imgNp = imgNp;
        this.imgSessionOne = imgSessionOne;
        this.imgSessionThree = imgSessionThree;
        this.imgSessionTwo = imgSessionTwo;
        this.imgStart = imgStart;
        this.imgTwoStarOne = imgTwoStarOne;
        this.imgTwoStarOneSessionOne = imgTwoStarOneSessionOne;
        this.imgTwoStarOneSessionThree = imgTwoStarOneSessionThree;
        this.imgTwoStarOneSessionTwo = imgTwoStarOneSessionTwo;
        this.imgTwoStarTwo = imgTwoStarTwo;
        this.imgTwoStarTwoSessionOne = imgTwoStarTwoSessionOne;
        this.imgTwoStarTwoSessionThree = imgTwoStarTwoSessionThree;
        this.imgTwoStarTwoSessionTwo = imgTwoStarTwoSessionTwo;
        this.layoutOne = layoutOne;
        this.layoutStudent = layoutStudent;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.lnrRating = lnrRating;
        this.lnrTwoStar = lnrTwoStar;
        this.lnrTwoStarSessionOne = lnrTwoStarSessionOne;
        this.lnrTwoStarSessionThree = lnrTwoStarSessionThree;
        this.lnrTwoStarSessionTwo = lnrTwoStarSessionTwo;
        this.sp1 = sp1;
        this.sp2 = sp2;
        this.studentImage = studentImage;
        this.tvAbsent = tvAbsent;
        this.overallText = overallText;
        this.authorText = authorText;
        this.titleText = titleText;
    }

    @Nullable
    public MediaItem getStudentRating() {
        // Null until a rating has been stored through the setter.
        return studentRating;
    }

    public abstract void setStudentRating(@Nullable MediaItem studentRating);

    @NonNull
    public static RateParticipantBinding bind(@NonNull View view) {
        // Uses the library's default component, so callers with no custom binding component can
        // use this overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RateParticipantBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Passes the card layout id so the library builds the binding for that layout; the cast
        // throws ClassCastException if the result is some other binding type.
        return (RateParticipantBinding) bind(component, view, R.layout.card_rate_class_participant);
    }
}
