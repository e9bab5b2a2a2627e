/*
 * Binds a dashboard layout that nests six child bindings: an assessments card, two pie charts, a
 * timetable, an empty view and a no-internet view. mapBindings fills a fifteen-slot array from the
 * include and id tables, and the private constructor passes the slots to the inherited constructor
 * with six observed fields and clears layout tags. A child that reports a whole-binding change
 * sets its own dirty bit through onFieldChange. invalidateAll sets the full-rebind bit and
 * invalidates the six inherited child bindings, and executeBindings clears the flags and runs
 * those children in a fixed order.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class StudentDashboardBinding extends SearchListBinding2 {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bits 0-5: an included binding changed; bit 6: full rebind
    private long mDirtyFlags = -1L;

    
    private final RelativeLayout mRootLayout;
    
    static {
        // Includes are grouped by the slot of the view that contains them. Slot 1 holds the
        // assessments card (slot 10), slot 3 holds both pie charts (slots 8 and 9), the root slot
        // 0 holds the no-internet and empty views (slots 5 and 6), and slot 2 holds the timetable
        // (slot 7).
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            1, new String[]{"card_assessments_student_dashboard"}, new int[]{10},
            new int[]{R.layout.card_assessments_student_dashboard});
        // The same layout is included twice, which yields two separate bindings in slots 8 and 9.
        // onFieldChange handles them under two different local ids, 1 and 4.
        sIncludes.setIncludes(
            3, new String[]{"view_pie_chart", "view_pie_chart"}, new int[]{8, 9},
            new int[]{R.layout.view_pie_chart, R.layout.view_pie_chart});
        sIncludes.setIncludes(
            0, new String[]{"view_no_internet", "view_empty"}, new int[]{5, 6},
            new int[]{R.layout.view_no_internet, R.layout.view_empty});
        sIncludes.setIncludes(
            2, new String[]{"upcoming_time_table_layout"}, new int[]{7},
            new int[]{R.layout.upcoming_time_table_layout});
        // Slots 1, 2 and 3 have no entry in this id table, so mapBindings reaches them through
        // tags on those views rather than through ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.latest_Event_View, 4);
        sViewsWithIds.put(R.id.layout_student_dashboard, 11);
        sViewsWithIds.put(R.id.viewPagerIndicator, 12);
        sViewsWithIds.put(R.id.viewPagerCountDots, 13);
        sViewsWithIds.put(R.id.latest_Event_ViewFlipper, 14);
    }
    
    public StudentDashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 covers slots 0 to 14, where latest_Event_ViewFlipper takes the last one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StudentDashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 observed fields, one per child binding. Arguments are cast in the inherited
        // parameter order, so the slot order jumps: the assessments binding from slot 10 comes
        // first, and the two pie-chart bindings from slots 8 and 9 come last.
        super(bindingComponent, root, 6
            , (AssessmentBindingBase) bindings[10]
            , (View) bindings[4]
            , (AdapterViewFlipper) bindings[14]
            , (RelativeLayout) bindings[1]
            , (NestedScrollView) bindings[11]
            , (CardView) bindings[2]
            , (LinearLayout) bindings[3]
            , (UpcomingTimeTableBinding) bindings[7]
            , (EmptyMessageBinding) bindings[6]
            , (TryAgainBaseBinding) bindings[5]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[12]
            , (PieChartBaseBinding) bindings[8]
            , (PieChartBaseBinding) bindings[9]
            );
        // Tags are cleared on three inherited views and on the root, after which setRootTag ties
        // the root view to this binding.
        this.contentLayout.setTag(null);
        this.searchCard.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit just above the six child bits 0x1 to 0x20, so assigning it also
                // drops any pending child bits.
                mDirtyFlags = 0x40L;
        }
        // Each of the six children is invalidated as well so that their own views rebind.
        // requestRebind comes last, after every flag is set.
        emptyLayout.invalidateAll();
        noInternetLayout.invalidateAll();
        recyclerLayout.invalidateAll();
        progressLayout.invalidateAll();
        pagerLayout.invalidateAll();
        appBarLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked first, then each child, and the first one with pending work
        // answers true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (recyclerLayout.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (pagerLayout.hasPendingBindings()) {
            return true;
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    // fieldId 0 means the whole child binding changed
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 map to bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20. For example, when the
        // assessments card (0) and the no-internet view (5) both change, the flags become 0x1 |
        // 0x20 = 0x21. Any id above 5 returns false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCardAssessments((AssessmentBindingBase) object, fieldId);
            case 1 :
                return onChangeViewPieChart((PieChartBaseBinding) object, fieldId);
            case 2 :
                return onChangeViewEmpty((EmptyMessageBinding) object, fieldId);
            case 3 :
                return onChangeUpcomingTimeTable((UpcomingTimeTableBinding) object, fieldId);
            case 4 :
                return onChangeViewPieChartAlt((PieChartBaseBinding) object, fieldId);
            case 5 :
                return onChangeViewNoInternet((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardAssessments(AssessmentBindingBase CardAssessments, int fieldId) {
        // A nonzero fieldId, which reports one property inside the child, returns false and sets
        // nothing, so the base class requests no rebind for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPieChart(PieChartBaseBinding ViewPieChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewEmpty(EmptyMessageBinding ViewEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpcomingTimeTable(UpcomingTimeTableBinding UpcomingTimeTable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPieChartAlt(PieChartBaseBinding ViewPieChartAlt, int fieldId) {
        // This child has the same type as the first pie chart but its own bit, 0x10, so changes
        // from the two charts remain distinct.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewNoInternet(TryAgainBaseBinding ViewNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under lock, so a child change arriving during the pass
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children are run through executeBindingsOn in a fixed order, so each carries out its
        // pending bindings within this pass.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(recyclerLayout);
        executeBindingsOn(progressLayout);
        executeBindingsOn(pagerLayout);
        executeBindingsOn(appBarLayout);
    }
}
