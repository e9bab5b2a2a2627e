/*
 * Declares the views of a topic feedback screen: header details, an expandable summary, a pie
 * chart with legends, a list, and three included layouts. The constructor only stores the supplied
 * references. It registers the app bar, empty and no-internet bindings as children, so their
 * pending work is scheduled and run with this binding's own pass. Any texts are set by the
 * subclass.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class BaseTopicFeedbackBinding extends ViewDataBinding {
    public final AppBarLayoutBinding appBarLayout;
    public final CardView cardDetail;
    public final CardView cardViewChartData;
    public final EmptyMessageBinding emptyView;
    public final ExpandableLayout expandDetail;
    /**
     * Receives the view passed as imgView123.
     */
    public final AppCompatImageView headerImage;
    public final ImageView expandIcon;
    /**
     * The label fields take views whose parameter names differ: noOfStudent fills
     * labelNoOfStudents, noOfStudentAbsent fills labelAbsentStudents, and lableSession fills
     * labelSessionNumber. Likewise labelTopic fills topicNameLabel, labelTopicNumber fills
     * topicNumberLabel and sessionNo fills sessionLabel.
     */
    public final TextView labelNoOfStudents;
    public final TextView labelAbsentStudents;
    public final TextView labelSessionNumber;
    public final TextView topicNameLabel;
    public final TextView topicNumberLabel;
    public final TextView sessionLabel;
    public final LinearLayout layoutLegends;
    public final LinearLayout llHeader;
    public final LinearLayout llSpinnerContainer;
    public final TryAgainBaseBinding noInternetView;
    public final PieChart pieChartTopicFeedback;
    public final RelativeLayout rlMainContainer;
    public final RelativeLayout rlView;
    public final RecyclerView rvTopicFeedback;
    public final TextView tvNoOfStudentsAbsent;
    public final TextView tvNoOfStudentsPresent;
    public final TextView tvNoUpcomingTimeTable;
    public final TextView tvSessionNo;
    public final TextView tvTopicName;
    public final TextView tvTopicNumber;
    /**
     * Holds the view passed as tvView.
     */
    public final TextView tvOverAll;


    /**
     * Takes 28 views and included bindings after the three standard arguments, in a fixed order
     * that subclasses must follow exactly. A swapped pair of the same type would compile but put
     * texts on the wrong view.
     */
    protected BaseTopicFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       AppBarLayoutBinding appBar, CardView cardDetail, CardView cardChartData,
                                       ExpandableLayout expandLayout, AppCompatImageView imgView123, ImageView imgViewExpand,
                                       TextView noOfStudent, TextView noOfStudentAbsent, TextView lableSession,
                                       TextView labelTopic, TextView labelTopicNumber, TextView sessionNo,
                                       LinearLayout layoutLegends, LinearLayout llHeader, LinearLayout llSpinnerContainer,
                                       PieChart pieChart, RelativeLayout rlMainContainer, RelativeLayout rlView,
                                       RecyclerView rvTopicFeedback, TextView tvNoOfStudentAbsent, TextView tvNoOfStudentPresent,
                                       TextView tvNoUpcomingClass, TextView tvSessionNo, TextView tvTopicName,
                                       TextView tvTopicNumber, TextView tvView,
                                       EmptyMessageBinding viewEmpty, TryAgainBaseBinding viewNoInternet) {

        // localFieldCount sizes the base class's table of observed fields; the subclass passes 3,
        // one per included binding.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBar;
        // Registering each included binding as a child routes its rebind requests through this
        // binding, so one scheduled pass covers all three.
        setContainedBinding(this.appBarLayout);
        this.cardDetail = cardDetail;
        this.cardViewChartData = cardChartData;
        this.expandDetail = expandLayout;
        this.headerImage = imgView123;
        this.expandIcon = imgViewExpand;
        this.labelNoOfStudents = noOfStudent;
        this.labelAbsentStudents = noOfStudentAbsent;
        this.labelSessionNumber = lableSession;
        this.topicNameLabel = labelTopic;
        this.topicNumberLabel = labelTopicNumber;
        this.sessionLabel = sessionNo;
        this.layoutLegends = layoutLegends;
        this.llHeader = llHeader;
        this.llSpinnerContainer = llSpinnerContainer;
        this.pieChartTopicFeedback = pieChart;
        this.rlMainContainer = rlMainContainer;
        this.rlView = rlView;
        this.rvTopicFeedback = rvTopicFeedback;
        this.tvNoOfStudentsAbsent = tvNoOfStudentAbsent;
        this.tvNoOfStudentsPresent = tvNoOfStudentPresent;
        this.tvNoUpcomingTimeTable = tvNoUpcomingClass;
        this.tvSessionNo = tvSessionNo;
        this.tvTopicName = tvTopicName;
        this.tvTopicNumber = tvTopicNumber;
        this.tvOverAll = tvView;
        this.emptyView = viewEmpty;
        setContainedBinding(this.emptyView);
        this.noInternetView = viewNoInternet;
        setContainedBinding(this.noInternetView);

    }
}
