/*
 * Fills the faculty date-wise attendance card from a PersonRecord. The constructor passes eight
 * located views to the parent and keeps nine text views. setFacultyAttendance stores the record,
 * sets bit 1 of dirtyFlags and requests a rebind. executeBindings reads the record's getters,
 * builds strings with suffixes and brackets, and writes them to the views; four resource labels
 * are written only on a full rebind (bit 2). dirtyFlags is read or written only inside
 * synchronized(this).
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.PersonRecord;

public class FacultyDateWiseAttendanceBindingImpl extends FacultyDateWiseAttendanceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // These three id-only views fill slots 14 to 16 of the 17-slot array, and the constructor
        // passes them up as the result layout, progress bar and title text.
        sViewsWithIds.put(R.id.rl_progress_result, 14);
        sViewsWithIds.put(R.id.percentage_progress, 15);
        sViewsWithIds.put(R.id.percentage_text, 16);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView semesterLabel;
    @NonNull
    private final TextView sectionText;
    @NonNull
    private final TextView sectionLabel;
    @NonNull
    private final TextView subjectText;
    @NonNull
    private final TextView batchLabel;
    @NonNull
    private final TextView dataText;
    @NonNull
    private final TextView batchLabel2;
    @NonNull
    private final TextView batchText;
    /**
     * Bit value 1 means the record changed and bit value 2 means a full rebind is needed.
     */
    private long dirtyFlags;

    // constructor
    public FacultyDateWiseAttendanceBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FacultyDateWiseAttendanceBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The order must follow the parent constructor: slot 15 goes to progressBar, 16 to
        // titleText, 14 to resultLayout, and then slots 4, 1, 2, 5 and 3 go to the absent, total,
        // present, excused and late texts.
        super(bindingComponent, root, 0, (ProgressBar) bindings[15], (TextView) bindings[16], (RelativeLayout) bindings[14], (TextView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);

        // Marks all bits dirty until invalidateAll overwrites the flags with 2.
        this.dirtyFlags = -1L;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.semesterLabel = (TextView) bindings[10];
        this.semesterLabel.setTag(null);
        this.sectionText = (TextView) bindings[11];
        this.sectionText.setTag(null);
        this.sectionLabel = (TextView) bindings[12];
        this.sectionLabel.setTag(null);
        this.subjectText = (TextView) bindings[13];
        this.subjectText.setTag(null);
        this.batchLabel = (TextView) bindings[6];
        this.batchLabel.setTag(null);
        this.dataText = (TextView) bindings[7];
        this.dataText.setTag(null);
        this.batchLabel2 = (TextView) bindings[8];
        this.batchLabel2.setTag(null);
        this.batchText = (TextView) bindings[9];
        this.batchText.setTag(null);
        // These parent-class views are written in executeBindings, so their mapBindings tags are
        // cleared too.
        this.absentText.setTag(null);
        this.totalText.setTag(null);
        this.presentText.setTag(null);
        this.excusedText.setTag(null);
        this.lateText.setTag(null);
        setRootTag(root);
        // Bit 2 is needed on the first pass, because the four resource labels are written only
        // then.
        invalidateAll();
    }

    // dynamic content binding
    /*
     * this method is created automatically.
     * invoked from where created view gets set.
     */
    @Override
    public final void setFacultyAttendance(@Nullable final PersonRecord attendance) {
        this.attendance = attendance;
        // Locked because executeBindings snapshots and clears the flags under the same monitor.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 104 is accepted; any other id returns false.
        if (104 == variableId) {
            setFacultyAttendance((PersonRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dFlags = 0L;
        synchronized(this) {
            // Snapshot and clear together, so a change made while binding is kept for the next
            // pass.
            dFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String attendanceGender = null;
        String dataTextData = null;
        String totalTextLastName = null;
        String attendanceEmail = null;
        String presentTextData = null;
        String sectionTextState = null;
        String excusedTextData = null;
        String presentTextCountry = null;
        String absentTextNumber = null;
        String lateTextUrl = null;
        String excusedTextWebsite = null;
        final PersonRecord attendance = this.attendance;
        if ((dFlags & 3L) != 0L) {
            // With a null record every getter result stays null.
            if (attendance != null) {
                attendanceGender = attendance.getGender();
                attendanceEmail = attendance.getEmail();
                dataTextData = attendance.getFax();
                presentTextCountry = attendance.getCountry();
                sectionTextState = attendance.getMobile();
                totalTextLastName = attendance.getLastName();
                absentTextNumber = attendance.getState();
                excusedTextData = attendance.getPhone();
                lateTextUrl = attendance.getPhotoUrl();
                excusedTextWebsite = attendance.getWebsite();
            }
            // These strings are built even for a null record; Java concatenation renders null as
            // "null", so a null email yields "null% P".
            presentTextData = attendanceEmail + "% P";
            dataTextData = dataTextData + " (";
            sectionTextState = sectionTextState + "% E";
            excusedTextData = excusedTextData + "% A";
            lateTextUrl = lateTextUrl + "% L";
            excusedTextWebsite = dataTextData + excusedTextWebsite;
            excusedTextWebsite = excusedTextWebsite + ")";
        }
        // Labels come only from resources and are written only with bit 2. batchLabel gets the
        // subject string with no ": " suffix.
        if ((dFlags & 2L) != 0L) {
            TextViewBindingAdapter.setText(this.semesterLabel, this.semesterLabel.getResources().getString(R.string.semester) + ": ");
            TextViewBindingAdapter.setText(this.sectionLabel, this.sectionLabel.getResources().getString(R.string.section) + ": ");
            TextViewBindingAdapter.setText(this.batchLabel, this.batchLabel.getResources().getString(R.string.subject));
            TextViewBindingAdapter.setText(this.batchLabel2, this.batchLabel2.getResources().getString(R.string.batch) + ": ");
        }
        // Country goes to sectionText, gender to subjectText, the bracketed pair to dataText,
        // state to batchText, phone plus "% A" to absentText, last name to totalText, email plus
        // "% P" to presentText, mobile plus "% E" to excusedText, and photo URL plus "% L" to
        // lateText.
        if ((dFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.sectionText, presentTextCountry);
            TextViewBindingAdapter.setText(this.subjectText, attendanceGender);
            TextViewBindingAdapter.setText(this.dataText, excusedTextWebsite);
            TextViewBindingAdapter.setText(this.batchText, absentTextNumber);
            TextViewBindingAdapter.setText(this.absentText, excusedTextData);
            TextViewBindingAdapter.setText(this.totalText, totalTextLastName);
            TextViewBindingAdapter.setText(this.presentText, presentTextData);
            TextViewBindingAdapter.setText(this.excusedText, sectionTextState);
            TextViewBindingAdapter.setText(this.lateText, lateTextUrl);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 2 replaces any pending bit 1, and the mask-3 blocks still rebind the
            // record.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is still set.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
