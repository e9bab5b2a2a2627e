/*
 * Declares the views of a section detail screen and the FeedbackReport that fills them, leaving
 * the actual text binding to a subclass through setSectionItem. The constructor stores each view
 * and registers the app bar, empty and no-internet layouts as child bindings so their updates run
 * through this one.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.model.FeedbackReport;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class BaseSectionDetailBinding extends ViewDataBinding {
    public final AppBarLayoutBinding appBarLayout;
    public final CardView cardRemark;
    public final EmptyMessageBinding emptyView;
    public final ImageView threeDotIcon;
    /**
     * The report currently displayed; it is written by setSectionItem and read by the subclass's
     * binding pass, where a null report leaves zero counts and null texts.
     */
    protected FeedbackReport sectionItem;

    public final ExpandableLayout layoutDetail;
    public final LinearLayout mainContainer;
    public final LinearLayout sectionContainer;
    public final TryAgainBaseBinding noInternetView;
    public final TextView noOfStudent;
    public final TextView sessionNumber;
    public final TextView subjectName;
    public final TextView topicLabel;
    public final TextView dateText;
    public final TextView sectionName;
    public final TextView studentCount;
    public final TextView timeText;
    public final RecyclerView remarkList;


    /**
     * Some parameters fill differently named fields: topicName goes to topicLabel, txtStudentNo to
     * studentCount, sessionNo to sessionNumber and sectionDetail to sectionContainer. Argument
     * order must match the slots the subclass passes.
     */
    protected BaseSectionDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       CardView cardViewRemark, AppBarLayoutBinding appBar, ImageView imgViewThreeDotIcon,
                                       ExpandableLayout layoutDetail, LinearLayout mainContainer, LinearLayout sectionDetail,
                                       TextView noOfStudent, RecyclerView recyclerViewRemarkList, TextView sessionNo,
                                       TextView subjectName, TextView topicName, TextView txtDate,
                                       TextView txtSectionName, TextView txtStudentNo, TextView txtTime,
                                       EmptyMessageBinding viewEmpty, TryAgainBaseBinding viewNoInternet) {

        super(bindingComponent, root, localFieldCount);
        this.cardRemark = cardViewRemark;
        this.appBarLayout = appBar;
        // Child registration lets the app bar's own rebind requests be scheduled through this
        // binding.
        setContainedBinding(this.appBarLayout);
        this.threeDotIcon = imgViewThreeDotIcon;
        this.layoutDetail = layoutDetail;
        this.mainContainer = mainContainer;
        this.sectionContainer = sectionDetail;
        this.noOfStudent = noOfStudent;
        this.remarkList = recyclerViewRemarkList;
        this.sessionNumber = sessionNo;
        this.subjectName = subjectName;
        this.topicLabel = topicName;
        this.dateText = txtDate;
        this.sectionName = txtSectionName;
        this.studentCount = txtStudentNo;
        this.timeText = txtTime;
        this.emptyView = viewEmpty;
        setContainedBinding(this.emptyView);
        this.noInternetView = viewNoInternet;
        setContainedBinding(this.noInternetView);

    }

    /**
     * Implementations store the report, mark it dirty and request a rebind so the header texts are
     * rebuilt from it.
     */
    public abstract void setSectionItem(FeedbackReport feedbackReport);

}
