/*
 * Binds the faculty feedback screen's layout. A static table maps 33 binding slots to view ids and
 * included layouts, and the constructor casts the mapped slots into the parent's fields. The
 * remaining methods keep a bit mask of pending work: each of the five included bindings reports
 * changes through onFieldChange, which sets that binding's bit. invalidateAll resets the mask and
 * cascades to the included bindings, and executeBindings clears the mask and runs each included
 * binding's own pass; no values of its own are written.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.R;
import com.norlemex.classroom.view.WrappableViewPager;

public class ActivityFacultyFeedbackBinding extends DashboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 9 through 32 so mapBindings can place views found by id
     * rather than by binding tag; for example, btnViewRemark lands in slot 25 and is passed as the
     * first Button to the parent.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout mRootContainer;
    private final RelativeLayout mContainerOne;
    private final RelativeLayout mContainerTwo;
    private final RelativeLayout mContainerThree;
    /**
     * Pending-work bits: 1 feedback details, 2 empty view, 4 app bar, 8 no-internet view, 16
     * parameter rating, 32 full refresh. The mask starts as all ones and is overwritten with 32
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Included-layout table: the view in slot 1 hosts app_bar_layout in slot 4, slot 2 hosts
        // view_no_internet and view_empty in slots 5 and 6, slot 3 hosts the parameter rating
        // layout in slot 7, and the root in slot 0 hosts the bottom sheet in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, new String[]{"app_bar_layout"}, new int[]{4}, new int[]{R.layout.app_bar_layout});
        sIncludes.setIncludes(2, new String[]{"view_no_internet", "view_empty"}, new int[]{5, 6}, new int[]{R.layout.view_no_internet, R.layout.view_empty});
        sIncludes.setIncludes(3, new String[]{"layout_session_feedback_parameter_rating"}, new int[]{7}, new int[]{R.layout.layout_session_feedback_parameter_rating});
        sIncludes.setIncludes(0, new String[]{"bottom_sheet_faculty_feedback_details"}, new int[]{8}, new int[]{R.layout.bottom_sheet_faculty_feedback_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootContainer, 9);
        sViewsWithIds.put(R.id.cvViewFeedbackHeader, 10);
        sViewsWithIds.put(R.id.tvSubjectName, 11);
        sViewsWithIds.put(R.id.tvLabelTopic, 12);
        sViewsWithIds.put(R.id.tvTopicName, 13);
        sViewsWithIds.put(R.id.cvViewGeneralRating, 14);
        sViewsWithIds.put(R.id.layoutScoreSummary, 15);
        sViewsWithIds.put(R.id.tvScoreLabel, 16);
        sViewsWithIds.put(R.id.tvNoOfStudents, 17);
        sViewsWithIds.put(R.id.tvScorePercentage, 18);
        sViewsWithIds.put(R.id.pbDeviationProgress, 19);
        sViewsWithIds.put(R.id.ivMoveRatingLeft, 20);
        sViewsWithIds.put(R.id.feedbackParamterRatingPager, 21);
        sViewsWithIds.put(R.id.ivMoveRatingRight, 22);
        sViewsWithIds.put(R.id.feedbackParamterRatingPagerIndicators, 23);
        sViewsWithIds.put(R.id.btnViewTopicFeedback, 24);
        sViewsWithIds.put(R.id.btnViewRemark, 25);
        sViewsWithIds.put(R.id.btnViewStudentRating, 26);
        sViewsWithIds.put(R.id.wrappableViewPagerRatingReport, 27);
        sViewsWithIds.put(R.id.cvViewSubjectsPerformance, 28);
        sViewsWithIds.put(R.id.tvOverallLabel, 29);
        sViewsWithIds.put(R.id.pieChartSubjectsPerformance, 30);
        sViewsWithIds.put(R.id.btnViewSubjectHistory, 31);
        sViewsWithIds.put(R.id.rvSessionGeneralParameters, 32);
    }

    public ActivityFacultyFeedbackBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree once and returns an array of 33 slots, filled
        // using the two static tables, which the private constructor then unpacks.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 33, sIncludes, sViewsWithIds));
    }

    private ActivityFacultyFeedbackBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order here must match the parent constructor's parameter order, and each cast must
        // agree with the view type at that slot, or construction fails with a ClassCastException.
        // The 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, view, 5, (Button) bindings[25], (Button) bindings[26], (Button) bindings[31], (Button) bindings[24], (CardView) bindings[10], (CardView) bindings[14], (CardView) bindings[28], (WrappableViewPager) bindings[21], (LinearLayout) bindings[23], (ChartDashboardBinding) bindings[8], (ImageView) bindings[20], (ImageView) bindings[22], (LinearLayout) bindings[15], (RatingParameterBinding) bindings[7], (ProgressBar) bindings[19], (PieChart) bindings[30], (NestedScrollView) bindings[9], (RecyclerView) bindings[32], (TextView) bindings[12], (TextView) bindings[17], (TextView) bindings[29], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[11], (TextView) bindings[13], (EmptyMessageBinding) bindings[6], (AppBarLayoutBinding) bindings[4], (TryAgainBaseBinding) bindings[5], (ViewPager) bindings[27]);
        this.mRootContainer = (CoordinatorLayout) bindings[0];
        // Clears the tag used to locate each container during mapping; the four containers are
        // kept only as private fields here.
        this.mRootContainer.setTag(null);
        this.mContainerOne = (RelativeLayout) bindings[1];
        this.mContainerOne.setTag(null);
        this.mContainerTwo = (RelativeLayout) bindings[2];
        this.mContainerTwo.setTag(null);
        this.mContainerThree = (RelativeLayout) bindings[3];
        this.mContainerThree.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Schedules the first pass for this binding and for every included binding.
        invalidateAll();
    }

    /**
     * Field id 0 is the catch-all change id; returning true makes the base class request a rebind,
     * while any other id returns false and is ignored.
     */
    private boolean onChangeAppBar(AppBarLayoutBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the app bar handler, marking bit 1 for the feedback details binding.
     */
    private boolean onChangeFacultyFeedbackDetails(ChartDashboardBinding FacultyFeedbackDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, marking bit 16 for the parameter rating binding.
     */
    private boolean onChangeParameterRating(RatingParameterBinding ParameterRating, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, marking bit 2 for the empty-view binding.
     */
    private boolean onChangeEmptyView(EmptyMessageBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, marking bit 8 for the no-internet binding.
     */
    private boolean onChangeNoInternetView(TryAgainBaseBinding NoInternetView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id to the handler for that included binding. The cast
        // type must match the binding observed under each id, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeFacultyFeedbackDetails((ChartDashboardBinding) object, fieldId);
            case 1:
                return onChangeEmptyView((EmptyMessageBinding) object, fieldId);
            case 2:
                return onChangeAppBar((AppBarLayoutBinding) object, fieldId);
            case 3:
                return onChangeNoInternetView((TryAgainBaseBinding) object, fieldId);
            case 4:
                return onChangeParameterRating((RatingParameterBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the mask under the lock, so a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No values are set directly; the pass only forwards to each included binding so their own
        // pending changes are applied.
        executeBindingsOn(this.appBarLayout);
        executeBindingsOn(this.viewNoInternet);
        executeBindingsOn(this.viewEmpty);
        executeBindingsOn(this.includedContent);
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the mask, so earlier partial bits are replaced by the
            // single full-refresh bit.
            this.mDirtyFlags = 32;
        }
        // Each included binding is invalidated too, because a full refresh here does not otherwise
        // reach their views.
        this.appBarLayout.invalidateAll();
        this.viewNoInternet.invalidateAll();
        this.viewEmpty.invalidateAll();
        this.includedContent.invalidateAll();
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own mask first, then each included binding in turn, returning at the
            // first one with pending work; it returns false only when all six are idle.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.viewNoInternet.hasPendingBindings()) {
            return true;
        }
        if (this.viewEmpty.hasPendingBindings()) {
            return true;
        }
        if (this.includedContent.hasPendingBindings()) {
            return true;
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
