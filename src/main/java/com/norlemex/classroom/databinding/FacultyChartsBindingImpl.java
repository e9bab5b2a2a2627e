/*
 * Fills the text views of the faculty charts layout from four string fields inherited from the
 * base binding: mAttendanceValue, mLpValue, mParticipantValue and mCcValue. It also sets two label
 * texts built from string resources. Dirty bits 0x1, 0x2, 0x4 and 0x8 select attendance, cc,
 * participant and lp respectively, and 0x10 marks a full rebind. In this class only invalidateAll
 * writes a bit, and every mask includes 0x10, so a full rebind refreshes every text. mapBindings
 * fills 23 slots: the root at 0, tagged text views at 1 to 7 and id'd views at 8 to 22.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class FacultyChartsBindingImpl extends FacultyChartsBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indices cast in the private constructor, so adding a view
        // means renumbering here, there and the size 23 below.
        sViewsWithIds.put(R.id.layoutCharts, 8);
        sViewsWithIds.put(R.id.progressCharts, 9);
        sViewsWithIds.put(R.id.rlCharts, 10);
        sViewsWithIds.put(R.id.layoutCCChart, 11);
        sViewsWithIds.put(R.id.ccProgressBar, 12);
        sViewsWithIds.put(R.id.chartFacultyDashboard, 13);
        sViewsWithIds.put(R.id.rlPercentage, 14);
        sViewsWithIds.put(R.id.tvPercentage, 15);
        sViewsWithIds.put(R.id.tvPercentageSymbol, 16);
        sViewsWithIds.put(R.id.layoutAttendance, 17);
        sViewsWithIds.put(R.id.tvAttendance, 18);
        sViewsWithIds.put(R.id.layoutLPResults, 19);
        sViewsWithIds.put(R.id.layoutClassParticipant, 20);
        sViewsWithIds.put(R.id.tvCp, 21);
        sViewsWithIds.put(R.id.layoutCourseCompletion, 22);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout chartsRoot;

    public FacultyChartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FacultyChartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[12]
                , (com.github.mikephil.charting.charts.PieChart) bindings[13]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        this.chartsRoot = (android.widget.LinearLayout) bindings[0];
        this.chartsRoot.setTag(null);
        // These seven views, slots 1 to 7, are the ones executeBindings writes text to.
        this.tvAttendanceValue.setTag(null);
        this.tvCourseCompletionLabel.setTag(null);
        this.tvCcPercentage.setTag(null);
        this.tvParticipantValue.setTag(null);
        this.tvCcValue.setTag(null);
        this.tvResultLabel.setTag(null);
        this.tvLpValue.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping any value bits already set; 0x10 alone
                // still reaches every mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four values are copied to locals once, after the flags are cleared, so every text
        // built below uses the same snapshot.
        java.lang.String attendanceValue = mAttendanceValue;
        java.lang.String lpValue = mLpValue;
        java.lang.String participantValue = mParticipantValue;
        java.lang.String ccValue = mCcValue;
        java.lang.String viewModelAttendanceValuePercent = null;
        java.lang.String viewModelParticipantValueText = null;
        java.lang.String viewModelCcValuePercent = null;
        java.lang.String viewModelCcValue = null;
        java.lang.String viewModelLpValuePercent = null;

        // Runs on bit 0x1 or 0x10. For example, with attendanceValue "85" the text becomes "85 "
        // followed by the percentage string resource; a null value gives "null " plus that
        // resource, since string concatenation renders null as "null".
        if ((dirtyFlags & 0x11L) != 0) {
            viewModelAttendanceValuePercent = attendanceValue + " ";
            viewModelAttendanceValuePercent = viewModelAttendanceValuePercent + tvAttendanceValue.getResources().getString(R.string.percentage);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The participant text gets only a trailing space and no percentage suffix.
            viewModelParticipantValueText = participantValue + " ";
        }
        // Same form as the attendance text, driven by bit 0x8 or 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            viewModelLpValuePercent = lpValue + " ";
            viewModelLpValuePercent = viewModelLpValuePercent + tvLpValue.getResources().getString(R.string.percentage);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The spaced value is built once and reused, so tvCcPercentage and tvCcValue receive
            // identical text.
            java.lang.String ccValueWithSpace = ccValue + " ";
            viewModelCcValuePercent = ccValueWithSpace + tvCcPercentage.getResources().getString(R.string.percentage);
            viewModelCcValue = ccValueWithSpace + tvCcValue.getResources().getString(R.string.percentage);
        }
        // Texts are set only after every string is computed, under the same masks that built them,
        // so a view is never given a string that was not built in this pass.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.tvAttendanceValue, viewModelAttendanceValuePercent);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvLpValue, viewModelLpValuePercent);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvCcPercentage, viewModelCcValuePercent);
            TextViewBindingAdapter.setText(this.tvCcValue, viewModelCcValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The labels depend on no value, only on resources, so they refresh only with the
            // full-rebind bit. For example, the result label reads the result string, a space,
            // then the performance string in parentheses.
            TextViewBindingAdapter.setText(this.tvCourseCompletionLabel, this.tvCourseCompletionLabel.getResources().getString(R.string.course)+" "+this.tvCourseCompletionLabel.getResources().getString(R.string.completion));
            TextViewBindingAdapter.setText(this.tvResultLabel, this.tvResultLabel.getResources().getString(R.string.result)+" ("+this.tvResultLabel.getResources().getString(R.string.performance)+")");
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvParticipantValue, viewModelParticipantValueText);
        }
    }
}
