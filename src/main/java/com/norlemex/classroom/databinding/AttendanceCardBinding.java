/*
 * Gives card code typed access to the views of one attendance card and to the ClassroomRecord it
 * shows. A concrete subclass passes the views to the protected constructor and implements
 * setResult, keeping the record in mResult for its expressions; getResult reads that same field
 * back. The static bind methods attach a binding to a view that is already inflated from
 * card_date_wise_attendance instead of inflating a new one.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.view.ExpandableLayout;

/**
 * Views of one date-wise attendance card: the session details, the participation stars and the
 * collapsible detail part.
 */
public abstract class AttendanceCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final ImageView imgOverFlow;

    /**
     * Participation is shown either as this single image or as the pair inside lnrTwoStar. Nothing
     * in this class chooses between them.
     */
    @NonNull
    public final ImageView imgSingleParticipant;

    @NonNull
    public final ImageView imgTwoStarOne;

    @NonNull
    public final ImageView imgTwoStarTwo;

    @NonNull
    public final LinearLayout layoutClassParticipant;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final LinearLayout layoutExpand;

    @NonNull
    public final RelativeLayout layoutResult;

    @NonNull
    public final LinearLayout lnrTwoStar;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView statusLable;

    @NonNull
    public final TextView authorLabel;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView languageText;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final TextView tvLableText;

    @NonNull
    public final TextView tvMarks;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView instructorText;

    @Bindable
    protected ClassroomRecord mResult;

    /**
     * Views come by position in runs of the same type, such as eleven TextViews in a row. The
     * caller's argument order must match this list exactly, or fields will point at the wrong
     * views.
     */
    protected AttendanceCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imageArrow,
            ImageView imgOverFlow,
            ImageView imgSingleParticipant,
            ImageView imgTwoStarOne,
            ImageView imgTwoStarTwo,
            LinearLayout layoutClassParticipant,
            ExpandableLayout expandableLayout,
            LinearLayout layoutExpand,
            RelativeLayout layoutResult,
            LinearLayout lnrTwoStar,
            TextView descriptionText,
            TextView locationText,
            TextView statusLable,
            TextView authorLabel,
            TextView categoryText,
            TextView languageText,
            TextView endDateText,
            TextView tvLableText,
            TextView tvMarks,
            TextView codeText,
            TextView instructorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageArrow = imageArrow;
        this.imgOverFlow = imgOverFlow;
        this.imgSingleParticipant = imgSingleParticipant;
        this.imgTwoStarOne = imgTwoStarOne;
        this.imgTwoStarTwo = imgTwoStarTwo;
        this.layoutClassParticipant = layoutClassParticipant;
        this.expandableLayout = expandableLayout;
        this.layoutExpand = layoutExpand;
        this.layoutResult = layoutResult;
        this.lnrTwoStar = lnrTwoStar;
        this.descriptionText = descriptionText;
        this.locationText = locationText;
        this.statusLable = statusLable;
        this.authorLabel = authorLabel;
        this.categoryText = categoryText;
        this.languageText = languageText;
        this.endDateText = endDateText;
        this.tvLableText = tvLableText;
        this.tvMarks = tvMarks;
        this.codeText = codeText;
        this.instructorText = instructorText;
    }

    /**
     * Returns null when no record has been set or when null was passed to setResult.
     */
    @Nullable
    public ClassroomRecord getResult() {
        return mResult;
    }

    public abstract void setResult(@Nullable ClassroomRecord result);

    @NonNull
    public static AttendanceCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttendanceCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AttendanceCardBinding) bind(component, view, R.layout.card_date_wise_attendance);
    }
}
