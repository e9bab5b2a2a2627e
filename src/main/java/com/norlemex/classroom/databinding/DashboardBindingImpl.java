/*
 * Turns an inflated dashboard view tree into a binding and keeps its five included child bindings
 * in step. The public constructor lets mapBindings fill a nine-slot array, and the private one
 * casts the slots into fields and starts with a full rebind. A change reported for an include sets
 * that include's bit in mDirtyFlags. hasPendingBindings reads those bits and asks the children,
 * and executeBindings clears the bits and runs each child's bindings.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class DashboardBindingImpl extends DashboardBinding3 {

    /**
     * View slot 1 hosts five includes, which mapBindings places in slots 2 to 6 in the listed
     * order, so slot 2 is the timetable and slot 6 the pager.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by ID go to fixed slots: layoutDashboard to 7 and viewPagerCountDots to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 32, the
     * bit just above the five include bits.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"upcoming_time_table_layout", "content_faculty_dashboard_chart", "content_faculty_deviation", "content_faculty_lp", "fragment_dashboard_pager"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.upcoming_time_table_layout, R.layout.content_faculty_dashboard_chart, R.layout.content_faculty_deviation, R.layout.content_faculty_lp, R.layout.fragment_dashboard_pager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutDashboard, 7);
        sViewsWithIds.put(R.id.viewPagerCountDots, 8);
    }

    public DashboardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // localFieldCount 5 reserves bits 1, 2, 4, 8 and 16 for the five includes.
        super(bindingComponent, root, 5, (ViewPagerDotsBinding) objects[6]
                , (FacultyChartsBaseBinding) objects[3]
                , (DeviationBinding) objects[4]
                , (UpcomingLpBinding) objects[5]
                , (NestedScrollView) objects[7]
                , (UpcomingTimeTableBinding) objects[2]
                , (LinearLayout) objects[8]);
        // Slots 0 and 1 have no base-class field, so they are kept here. Their tags are cleared
        // once mapping no longer needs them.
        this.mboundView0 = (RelativeLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) objects[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.timeTableInclude.hasPendingBindings()) {
            return true;
        }
        if (this.dashboardChartInclude.hasPendingBindings()) {
            return true;
        }
        if (this.deviationInclude.hasPendingBindings()) {
            return true;
        }
        if (this.lpInclude.hasPendingBindings()) {
            return true;
        }
        if (this.dashboardPagerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.timeTableInclude.invalidateAll();
        this.dashboardChartInclude.invalidateAll();
        this.deviationInclude.invalidateAll();
        this.lpInclude.invalidateAll();
        this.dashboardPagerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * fieldId 0 is the all-properties id. For it, bit 2 is set and the method returns true, which
     * makes ViewDataBinding schedule a rebind; any other fieldId is ignored.
     */
    private boolean onChangeDashboardChartInclude(FacultyChartsBaseBinding FacultyChartsBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviationInclude(DeviationBinding DeviationBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLpInclude(UpcomingLpBinding UpcomingLpBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDashboardPagerInclude(ViewPagerDotsBinding ViewPagerDotsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimeTableInclude(UpcomingTimeTableBinding UpcomingTimeTableBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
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
        switch (localFieldId) {
            case 0:
                return onChangeDashboardPagerInclude((ViewPagerDotsBinding) object, fieldId);
            case 1:
                return onChangeDashboardChartInclude((FacultyChartsBaseBinding) object, fieldId);
            case 2:
                return onChangeLpInclude((UpcomingLpBinding) object, fieldId);
            case 3:
                return onChangeTimeTableInclude((UpcomingTimeTableBinding) object, fieldId);
            case 4:
                return onChangeDeviationInclude((DeviationBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.timeTableInclude);
        executeBindingsOn(this.dashboardChartInclude);
        executeBindingsOn(this.deviationInclude);
        executeBindingsOn(this.lpInclude);
        executeBindingsOn(this.dashboardPagerInclude);
    }
}
