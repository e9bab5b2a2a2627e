/*
 * Shows one ClassroomRecord on a card with a pie chart. setChartData registers the record as
 * observed field 0, stores it and marks it dirty. Property changes on the record arrive in
 * onChangeModel, which turns each known property id into one bit of mDirtyFlags. executeBindings
 * snapshots those bits, calls only the getters whose masks match, and writes only the matching
 * text views. Bit 0x80, set by invalidateAll, forces every view to refresh, including three label
 * texts built from string resources.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ClassroomRecord;

/**
 * The chart and legend views come from DashboardChartBinding. This class adds the eight text views
 * filled from the record and the logic for deciding which of them to refresh.
 */
public class DashboardSubjectBinding extends DashboardChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only views that have no expressions are listed, in slots 11 to 17. Slots 1 to 10 are
        // found by mapBindings from the views' own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.llDetails, 12);
        sViewsWithIds.put(R.id.layout_pie, 13);
        sViewsWithIds.put(R.id.pie_layout, 14);
        sViewsWithIds.put(R.id.pieChartDashboardSubject, 15);
        sViewsWithIds.put(R.id.layoutPieLabel, 16);
        sViewsWithIds.put(R.id.tvAttendancePercentageSymbol, 17);
    }
    @NonNull
    private final TextView textSubjectName;
    @NonNull
    private final TextView textSubjectCode;
    @NonNull
    private final TextView textClassroomLabel;
    @NonNull
    private final TextView textClassroomValue;
    @NonNull
    private final TextView textSessionLabel;
    @NonNull
    private final TextView textSessionValue;
    @NonNull
    private final TextView textFacultyLabel;
    @NonNull
    private final TextView textFacultyValue;

    public DashboardSubjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root in slot 0, the tagged views in slots 1 to 10, and the id table
        // entries in slots 11 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DashboardSubjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the record passed to setChartData is observed,
        // at local field 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[12]
                , (PieChart) bindings[15]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (View) bindings[11]
                );
        // Clears the lookup tags on the root and on the views in slots 1 to 10, the ones found by
        // tag. Views found by id keep their tags.
        this.legendLayoutThree.setTag(null);
                this.textSubjectName = (TextView) bindings[10];
        this.textSubjectName.setTag(null);
                this.textSubjectCode = (TextView) bindings[2];
        this.textSubjectCode.setTag(null);
                this.textClassroomLabel = (TextView) bindings[4];
        this.textClassroomLabel.setTag(null);
                this.textClassroomValue = (TextView) bindings[5];
        this.textClassroomValue.setTag(null);
                this.textSessionLabel = (TextView) bindings[6];
        this.textSessionLabel.setTag(null);
                this.textSessionValue = (TextView) bindings[7];
        this.textSessionValue.setTag(null);
                this.textFacultyLabel = (TextView) bindings[8];
        this.textFacultyLabel.setTag(null);
                this.textFacultyValue = (TextView) bindings[9];
        this.textFacultyValue.setTag(null);
        this.totalText.setTag(null);
        this.labelText.setTag(null);
                setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is bit 0x80. It lies outside the seven property bits, and every mask in
                // executeBindings contains it, so a full invalidation refreshes all ten text
                // views.
                mDirtyFlags = 128L;
            }        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 66 is the id this binding answers to for the chart data. Any other id returns false, and
        // a value of any other type fails the cast.
        if (66 == variableId) {
            setChartData((ClassroomRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable. Other ids never mark anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ClassroomRecord) object, fieldId);
        }
        return false;
    }
    // field ids are the generated BR ids of the observed properties
    private boolean onChangeModel(ClassroomRecord model, int fieldId) {
        // Each recognized property id ORs in its own bit and returns true, so the base class
        // schedules a rebind. Id 0 sets 0x1, which every record mask contains, so it re-reads all
        // seven properties. An unknown id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }            return true;
        }
        return false;
    }

    @Override
    public void setChartData(@Nullable ClassroomRecord chartData) {
        // Moves the change listener from the previous record to the new one, so later changes to
        // the old record no longer mark this binding dirty. A null record leaves nothing observed.
        updateRegistration(0, chartData);
        this.chartData = chartData;
        synchronized(this) {
                // Sets bit 0x1, which is in every record mask but not in 0x80. A new record
                // therefore refreshes the seven value views and leaves the three labels as they
                // are.
                mDirtyFlags |= 0x1L;
            }        notifyPropertyChanged(66);
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // applied in one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock. A change that arrives while the views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassroomRecord model = this.chartData;
        java.lang.String authorLparmP = null;
        java.lang.String modelCat = null;
        java.lang.String modelCou = null;
        java.lang.String modelInsp = null;
        java.lang.String modelAut = null;
        java.lang.String modelUrl = null;
        java.lang.String modelInsta = null;
        java.lang.String modelLangu = null;
        java.lang.String modelInst = null;
        java.lang.String authorWithUrl = null;
        java.lang.String authorWithUrlText = null;

        // 0xff covers bits 0 to 7. Any dirty bit enters the read phase, and a snapshot of 0 skips
        // all reads.
        if ((dirtyFlags & 0xffL) != 0) {


                // Each block joins 0x1 (new record), 0x80 (full invalidation) and at most one
                // property bit, and calls only the getter feeding one view. In 0x81, no property
                // id from onChangeModel sets a bit except through id 0, so getCountry is re-read
                // only when the whole record changes.
                if (((dirtyFlags & 0x81L) != 0)) {

                        if (model != null) {
                            // read model.country
                            modelCou = model.getCountry();
                        }
                }
                // Mask 0x83 adds 0x2, which onChangeModel sets for id 149. Then 0x2 & 0x83 is
                // non-zero, so author and url are re-read, but 0x2 & 0x81 is 0, so totalText is
                // left alone. The concatenation runs even for a null record: author "A" and url
                // "u" give "A (u)", and a null record gives "null (null)".
                if (((dirtyFlags & 0x83L) != 0)) {

                        if (model != null) {
                            // read model.author
                            modelAut = model.getAuthor();
                            // read model.url
                            modelUrl = model.getUrl();
                        }


                        // read model.author + " ("
                        authorLparmP = modelAut + " (";


                        // read (model.author + " (") + model.url
                        authorWithUrl = authorLparmP + modelUrl;


                        // read ((model.author + " (") + model.url) + ")"
                        authorWithUrlText = authorWithUrl + ")";
                }
                // Mask 0xa1 adds 0x20 (id 103). The blocks below follow the same pattern: 0x85
                // adds 0x4 (id 25), 0x91 adds 0x10 (id 141), 0xc1 adds 0x40 (id 84) and 0x89 adds
                // 0x8 (id 126).
                if (((dirtyFlags & 0xa1L) != 0)) {

                        if (model != null) {
                            // read model.endDate (the faculty name)
                            modelInsta = model.getEndDate();
                        }
                }
                if (((dirtyFlags & 0x85L) != 0)) {

                        if (model != null) {
                            // read model.category
                            modelCat = model.getCategory();
                        }
                }
                if (((dirtyFlags & 0x91L) != 0)) {

                        if (model != null) {
                            // read model.title
                            modelInsp = model.getTitle();
                        }
                }
                if (((dirtyFlags & 0xc1L) != 0)) {

                        if (model != null) {
                            // read model.language
                            modelLangu = model.getLanguage();
                        }
                }
                if (((dirtyFlags & 0x89L) != 0)) {

                        if (model != null) {
                            // read model.instructor (the classroom number)
                            modelInst = model.getInstructor();
                        }
                }
        }
        // The write phase tests the same masks as the read phase. A view is therefore only set
        // when its local was just read; otherwise the still-null local would blank a view whose
        // value had not changed.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.textSubjectName, modelLangu);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.textSubjectCode, modelCat);
        }
        // The labels depend only on string resources, so they are built only on full invalidation.
        // Each label is the resource text followed by ": ".
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setText(this.textClassroomLabel, textClassroomLabel.getResources().getString(R.string.classroom) + ": ");
            TextViewBindingAdapter.setText(this.textSessionLabel, textSessionLabel.getResources().getString(R.string.session_number) + ": ");
            TextViewBindingAdapter.setText(this.textFacultyLabel, textFacultyLabel.getResources().getString(R.string.faculty) + ": ");
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.textClassroomValue, modelInst);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.textSessionValue, modelInsp);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.textFacultyValue, modelInsta);
        }
        // Written only for 0x1 or 0x80, matching the read of getCountry above.
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.totalText, modelCou);
        }
        // A null record puts "null (null)" into labelText, because string concatenation turns the
        // null locals into text.
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, authorWithUrlText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
