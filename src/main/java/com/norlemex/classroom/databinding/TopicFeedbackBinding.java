/*
 * Provides final references to the views of a topic feedback layout. It covers header and topic
 * cards, topic name and number texts with their labels, and an expand icon beside an
 * ExpandableLayout of details. It also covers a pie chart with understood, partially understood
 * and not understood counts, a legend, a session feedback button, and three included bindings. A
 * subclass constructor supplies every view; this class stores them and registers the app bar,
 * empty-message and no-internet bindings as contained bindings.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class TopicFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final Button btnViewSessionFeedback;

    /**
     * A plain CardView field, yet in the layout mapped by TopicFeedbackBindingImpl it hosts the
     * empty-message include.
     */
    @NonNull
    public final CardView cardViewHeader;

    @NonNull
    public final CardView cardViewTopicFeedback;

    @NonNull
    public final AppBarLayoutBinding appBarLayout;

    @NonNull
    public final ImageView iVDetailExpand;

    @NonNull
    public final AppCompatImageView imgViewShowGraph;

    /**
     * An ExpandableLayout from the project's view package; iVDetailExpand above is a plain
     * ImageView with no link to it in this class.
     */
    @NonNull
    public final ExpandableLayout layoutExpandDetail;

    @NonNull
    public final LinearLayout layoutLegend;

    @NonNull
    public final LinearLayout llChartNumeric;

    @NonNull
    public final LinearLayout llTopicName;

    @NonNull
    public final LinearLayout llTopicNo;

    @NonNull
    public final RelativeLayout rlChartData;

    @NonNull
    public final RelativeLayout rlMainContainer;

    @NonNull
    public final LinearLayout rvBottomPart;

    @NonNull
    public final RelativeLayout rvColorIndicator;

    @NonNull
    public final RelativeLayout rvTopViewDetail;

    @NonNull
    public final ScrollView scrollBar;

    @NonNull
    public final TextView textViewSessionNo;

    @NonNull
    public final PieChart topicFeedbackPieChart;

    /**
     * The two label text views are filled by the subclass with a resource string plus a colon,
     * unlike the value views txtViewTopicName and txtViewTopicNo.
     */
    @NonNull
    public final TextView txtViewTopicNameLabel;

    @NonNull
    public final TextView txtViewTopicNoLabel;

    @NonNull
    public final TextView txtViewNotUnderstoodData;

    @NonNull
    public final TextView txtViewOverAllStudent;

    @NonNull
    public final TextView txtViewPartiallyUnderstoodData;

    @NonNull
    public final TextView txtViewTopicName;

    @NonNull
    public final TextView txtViewTopicNo;

    @NonNull
    public final TextView txtViewUnderstoodData;

    /**
     * Typed as a bare View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewTopicFeedback;

    @NonNull
    public final EmptyMessageBinding viewEmpty;

    @NonNull
    public final TryAgainBaseBinding viewNoInternet;

    /**
     * Parameter order matches field order, and many share a type (nine TextView, five
     * LinearLayout, four RelativeLayout, two CardView), so a swapped argument still compiles but
     * binds the wrong view.
     */
    protected TopicFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnViewSessionFeedback
        , CardView cardViewHeader
        , CardView cardViewTopicFeedback
        , AppBarLayoutBinding appBarLayout
        , ImageView iVDetailExpand
        , AppCompatImageView imgViewShowGraph
        , ExpandableLayout layoutExpandDetail
        , LinearLayout layoutLegend
        , LinearLayout llChartNumeric
        , LinearLayout llTopicName
        , LinearLayout llTopicNo
        , RelativeLayout rlChartData
        , RelativeLayout rlMainContainer
        , LinearLayout rvBottomPart
        , RelativeLayout rvColorIndicator
        , RelativeLayout rvTopViewDetail
        , ScrollView scrollBar
        , TextView textViewSessionNo
        , PieChart topicFeedbackPieChart
        , TextView txtViewTopicNameLabel
        , TextView txtViewTopicNoLabel
        , TextView txtViewNotUnderstoodData
        , TextView txtViewOverAllStudent
        , TextView txtViewPartiallyUnderstoodData
        , TextView txtViewTopicName
        , TextView txtViewTopicNo
        , TextView txtViewUnderstoodData
        , View viewTopicFeedback
        , EmptyMessageBinding viewEmpty
        , TryAgainBaseBinding viewNoInternet
    ) {
        // The base class is built first with the subclass's local field count; fields are assigned
        // only afterwards.
        super(bindingComponent, root, localFieldCount);
        this.btnViewSessionFeedback = btnViewSessionFeedback;
        this.cardViewHeader = cardViewHeader;
        this.cardViewTopicFeedback = cardViewTopicFeedback;
        this.appBarLayout = appBarLayout;
        // The app bar binding is registered as contained right after assignment, as are viewEmpty
        // and viewNoInternet further down; no other field is a binding.
        setContainedBinding(this.appBarLayout);
        this.iVDetailExpand = iVDetailExpand;
        this.imgViewShowGraph = imgViewShowGraph;
        this.layoutExpandDetail = layoutExpandDetail;
        this.layoutLegend = layoutLegend;
        this.llChartNumeric = llChartNumeric;
        this.llTopicName = llTopicName;
        this.llTopicNo = llTopicNo;
        this.rlChartData = rlChartData;
        this.rlMainContainer = rlMainContainer;
        this.rvBottomPart = rvBottomPart;
        this.rvColorIndicator = rvColorIndicator;
        this.rvTopViewDetail = rvTopViewDetail;
        this.scrollBar = scrollBar;
        this.textViewSessionNo = textViewSessionNo;
        this.topicFeedbackPieChart = topicFeedbackPieChart;
        this.txtViewTopicNameLabel = txtViewTopicNameLabel;
        this.txtViewTopicNoLabel = txtViewTopicNoLabel;
        this.txtViewNotUnderstoodData = txtViewNotUnderstoodData;
        this.txtViewOverAllStudent = txtViewOverAllStudent;
        this.txtViewPartiallyUnderstoodData = txtViewPartiallyUnderstoodData;
        this.txtViewTopicName = txtViewTopicName;
        this.txtViewTopicNo = txtViewTopicNo;
        this.txtViewUnderstoodData = txtViewUnderstoodData;
        this.viewTopicFeedback = viewTopicFeedback;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
    }

}
