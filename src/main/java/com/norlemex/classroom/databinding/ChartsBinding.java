/*
 * Fills the summary texts of the charts card from a weekly review; the charts, lists and images
 * are left for other code to drive. setInternship stores the review, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads the review once and
 * writes three TextViews: the total, the status, and a summary that joins the performance and the
 * remarks. The colour applied is the one tvTotal already has, so tvStatus takes on tvTotal's
 * colour.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.norlemex.classroom.R;
import com.norlemex.classroom.model.WeeklyReview;

public class ChartsBinding extends AbstractChartsBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no bound expressions take slots 4 to 14. Slots 1 to 3 hold the bound
        // TextViews and slot 0 the card root, making 15 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNumericChart, 4);
        sViewsWithIds.put(R.id.lblOverallPerformance, 5);
        sViewsWithIds.put(R.id.recyclerInternshipParameter, 6);
        sViewsWithIds.put(R.id.layoutPieRadarChart, 7);
        sViewsWithIds.put(R.id.weeklyFeedbackPieChart, 8);
        sViewsWithIds.put(R.id.weeklyFeedbackRadarChart, 9);
        sViewsWithIds.put(R.id.recyclerParamLegends, 10);
        sViewsWithIds.put(R.id.layoutCharts, 11);
        sViewsWithIds.put(R.id.tvNumbers, 12);
        sViewsWithIds.put(R.id.imgPie, 13);
        sViewsWithIds.put(R.id.imgRadar, 14);
    }
    // views
    private final CardView cardContainer;

    public ChartsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ChartsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the review is not observed. Later edits to it appear only after
        // setInternship is called again.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (PieChart) bindings[8]
            , (RadarChart) bindings[9]
            );
        // The root card and the bound TextViews carried binding tags that mapBindings used to find
        // them. Clearing those tags after mapping frees the views' tags.
        this.cardContainer = (CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.tvTotal.setTag(null);
        this.tvStatus.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Assigns rather than ORs the flags, leaving only bit 0x2, which the 0x3 mask in
     * executeBindings still covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the review before setting bit 0x1, so the pass started by requestRebind sees the new
     * value. Id 42 is reported to the observers of this binding.
     */
    @Override
    public void setInternship(WeeklyReview Internship) {
        this.mInternship = Internship;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Accepts only variable id 42 and casts the value to WeeklyReview. Any other id returns false
     * so the caller learns that the variable does not exist here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setInternship((WeeklyReview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * There are no observed fields, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a setter that races with this pass sets
     * fresh bits for the next pass instead of having them wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaulting to tvTotal's current colour means both coloured views keep that colour when
        // the review is null.
        int internshipGetUserStatusColor = this.tvTotal.getCurrentTextColor();
        java.lang.String internshipGetStatus = null;
        java.lang.String internshipB = null;
        WeeklyReview internship = mInternship;
        java.lang.String internshipGetTotalMarks = null;
        java.lang.String internshipC = null;
        java.lang.String internshipGetTotal = null;

        // Bit 0x1 (setter) and bit 0x2 (invalidate) both lead to a full recomputation, since only
        // one variable feeds the texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null object the strings stay null and the texts keep their current
                // colour.
                if (internship != null) {
                    // read internship.getTotalMarks()
                    internshipGetTotalMarks = internship.getPercentRemarks();
                    // read internship.getRemarkType()
                    internshipC = internship.getWeeklyPerformance();
                    // read internship.getStatus()
                    internshipGetStatus = internship.getWeeklyPerformance();
                    // read internship.getTotal()
                    internshipGetTotal = internship.getPercentRemarks();
                    // read internship.getUserStatusColor()
                    // The review carries no colour of its own, so the texts keep their current one.
                    internshipGetUserStatusColor = this.tvTotal.getCurrentTextColor();
                }


                // read (internship.getRemarkType()) + (" - ")
                internshipB = internshipC + " - ";
                // read ((internship.getRemarkType()) + (" - ")) + (internship.getTotalMarks())
                internshipC = internshipB + internshipGetTotalMarks;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // tvTotal shows getPercentRemarks and tvStatus shows getWeeklyPerformance.
            TextViewBindingAdapter.setText(this.tvTotal, internshipGetTotal);
            this.tvTotal.setTextColor(internshipGetUserStatusColor);
            TextViewBindingAdapter.setText(this.tvStatus, internshipGetStatus);
            // tvStatus is given the same colour as tvTotal, so the two match after every pass.
            this.tvStatus.setTextColor(internshipGetUserStatusColor);
            // The summary is the performance, a spaced dash, then the percent remarks. For
            // performance Good and remarks 85% it reads Good - 85%.
            TextViewBindingAdapter.setText(this.tvSummary, internshipC);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
