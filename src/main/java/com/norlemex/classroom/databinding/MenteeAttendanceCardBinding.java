/*
 * Writes six MenteeAttendanceData strings into six text views, as a MenteeAttendanceBinding
 * subclass. The constructor maps 18 slots, passes fifteen views to the base, keeps the card and
 * two labels itself and schedules a first pass. setData or setVariable stores the value and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the bits under the lock
 * and copies the strings when either was set. The photo, progress bar, expand icon and the base's
 * nameText, dateText and percentageText are mapped, but nothing here writes to them.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.MenteeAttendanceData;
import com.norlemex.classroom.utilities.RoundedImageView;
import com.norlemex.classroom.view.ExpandableLayout;

public class MenteeAttendanceCardBinding extends MenteeAttendanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 17 come from these ids; slots 0 to 6 hold the card and the six text views
        // that receive data.
        sViewsWithIds.put(R.id.llMentees, 7);
        sViewsWithIds.put(R.id.layoutInfo, 8);
        sViewsWithIds.put(R.id.ivMentieesStudentDp, 9);
        sViewsWithIds.put(R.id.layoutProgress, 10);
        sViewsWithIds.put(R.id.pb_attendacePercentage, 11);
        sViewsWithIds.put(R.id.percentage_text, 12);
        sViewsWithIds.put(R.id.ic_action_expand, 13);
        sViewsWithIds.put(R.id.llMenteesDetail, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.tv_section_label, 16);
        sViewsWithIds.put(R.id.tvMentieeStudentHistory, 17);
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView percentageLabel;
    @NonNull
    private final TextView attendanceLabel;

    // runtime flags
    private long mDirtyFlags = -1;

    public MenteeAttendanceCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, one more than the highest index read below, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MenteeAttendanceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order decides where each string lands: historyText takes slot 1, classText
        // slot 2, sectionLabel slot 3 and statusText slot 6.
        super(bindingComponent, root, 0
                , (ImageView) bindings[13]
                , (RoundedImageView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[7]
                , (ExpandableLayout) bindings[14]
                , (ProgressBar) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[16]
                , (View) bindings[15]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.percentageLabel = (TextView) bindings[4];
        this.percentageLabel.setTag(null);
        this.attendanceLabel = (TextView) bindings[5];
        this.attendanceLabel.setTag(null);
        this.sectionLabel.setTag(null);
        this.historyText.setTag(null);
        this.classText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 101 is handled; other ids return false.
        if (101 == variableId) {
            setData((MenteeAttendanceData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so there are no observed fields.
        return false;
    }

    @Override
    public void setData(MenteeAttendanceData data) {
        // Sets bit 0x1 with OR so a pending 0x2 is kept; several calls before a pass bind only the
        // last value.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter call during the pass is bound
            // by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = null;
        java.lang.String totalPresent = null;
        java.lang.String status = null;
        java.lang.String time = null;
        java.lang.String section = null;
        java.lang.String odString = null;
        com.norlemex.classroom.model.MenteeAttendanceData data = this.data;

        // Either dirty bit triggers the read; with null data all six strings stay null and the
        // views get null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.date
                    java.lang.String dataDate = data.getDate();
                    // read data.totalPresent
                    java.lang.String dataTotalPresent = data.getTotalPresent();
                    // read data.status
                    java.lang.String dataStatus = data.getStatus();
                    // read data.time
                    java.lang.String dataTime = data.getTime();
                    // read data.section
                    java.lang.String dataSection = data.getSection();
                    // read data.odString
                    java.lang.String dataOdString = data.getOdString();


                    // The values are copied into the outer locals, which stay null when data is
                    // null, so the write block below needs only the mask test.
                    date = dataDate;
                    totalPresent = dataTotalPresent;
                    status = dataStatus;
                    time = dataTime;
                    section = dataSection;
                    odString = dataOdString;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // date goes to percentageLabel, odString to attendanceLabel, section to sectionLabel,
            // totalPresent to historyText, status to classText and time to statusText.
            TextViewBindingAdapter.setText(this.percentageLabel, date);
            TextViewBindingAdapter.setText(this.attendanceLabel, odString);
            TextViewBindingAdapter.setText(this.sectionLabel, section);
            TextViewBindingAdapter.setText(this.historyText, totalPresent);
            TextViewBindingAdapter.setText(this.classText, status);
            TextViewBindingAdapter.setText(this.statusText, time);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, but 0x2 still passes the 0x3 mask, so all six
                // views are rebound from the current data.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
