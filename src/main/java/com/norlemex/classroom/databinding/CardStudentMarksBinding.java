/*
 * Declares the binding for a marks card: twelve view fields, covering four images, two result and
 * participant layouts, an expandable session-detail layout, a star row and three text views, plus
 * the bindable PersonRecord. A subclass casts the mapped views into these fields through the
 * constructor and implements setAttendanceItem. Unlike the other card bindings here, it offers no
 * static bind methods.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class CardStudentMarksBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final ImageView icActionExpand;

    @NonNull
    public final ImageView imgSingleParticipant;

    @NonNull
    public final ImageView imgTwoStarOne;

    @NonNull
    public final ImageView imgTwoStarTwo;

    @NonNull
    public final RelativeLayout layoutClassParticipant;

    @NonNull
    public final RelativeLayout layoutResult;

    @NonNull
    public final ExpandableLayout layoutSessionDetail;

    @NonNull
    public final LinearLayout lnrTwoStar;

    @NonNull
    public final TextView tvMarks;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtSubtitle;

    /**
     * The record last passed to setAttendanceItem; the subclass reads it once per binding pass.
     */
    @Bindable
    protected PersonRecord mAttendanceItem;

    /**
     * Parameter order decides which mapped view lands in which field, so the subclass must list
     * its casts in this same order.
     */
    protected CardStudentMarksBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        CardView cardRoot, ImageView icActionExpand, ImageView imgSingleParticipant,
        ImageView imgTwoStarOne, ImageView imgTwoStarTwo, RelativeLayout layoutClassParticipant,
        RelativeLayout layoutResult, ExpandableLayout layoutSessionDetail,
        LinearLayout lnrTwoStar, TextView tvMarks, TextView txtTitle, TextView txtSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.icActionExpand = icActionExpand;
        this.imgSingleParticipant = imgSingleParticipant;
        this.imgTwoStarOne = imgTwoStarOne;
        this.imgTwoStarTwo = imgTwoStarTwo;
        this.layoutClassParticipant = layoutClassParticipant;
        this.layoutResult = layoutResult;
        this.layoutSessionDetail = layoutSessionDetail;
        this.lnrTwoStar = lnrTwoStar;
        this.tvMarks = tvMarks;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
    }

    /**
     * Implementations store the record and schedule a rebind; null is allowed.
     */
    public abstract void setAttendanceItem(@Nullable PersonRecord attendanceItem);
}
