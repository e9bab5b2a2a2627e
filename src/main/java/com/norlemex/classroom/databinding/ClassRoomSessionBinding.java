/*
 * Binds one PersonRecord onto a session card of text views, as a subclass of
 * FacultySessionWiseAttendanceBinding. The constructor maps the view tree into a 13-slot array,
 * gives the container views to the superclass and keeps five text views itself, then schedules a
 * first pass. setFacultyAttendance or setVariable stores the record and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings reads and clears those bits under the object lock,
 * then copies seven record getters into seven text views when either bit was set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.view.ExpandableLayout;

public class ClassRoomSessionBinding extends FacultySessionWiseAttendanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 12 are filled by looking up these ids; the lower slots cast in the
        // constructor hold the card and the text views that receive data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutClassRoom, 8);
        sViewsWithIds.put(R.id.label_classroom, 9);
        sViewsWithIds.put(R.id.ic_action_expand, 10);
        sViewsWithIds.put(R.id.layout_session_attendance_detail, 11);
        sViewsWithIds.put(R.id.layout_session_detail, 12);
    }
    // views
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final TextView topicView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView subjectView;

    // runtime flags
    private long mDirtyFlags = -1;

    public ClassRoomSessionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ClassRoomSessionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[10]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (ExpandableLayout) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.topicView = (TextView) bindings[5];
        this.topicView.setTag(null);
        this.statusView = (TextView) bindings[6];
        this.statusView.setTag(null);
        this.subjectView = (TextView) bindings[7];
        this.subjectView.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Replaces the -1 field value with 0x2 and schedules a pass, so the views are filled even
        // if no record is ever set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 158 is handled; any other id returns false.
        if (158 == variableId) {
            setFacultyAttendance((PersonRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no fields are observed and there
        // is no change to react to.
        return false;
    }

    @Override
    public void setFacultyAttendance(PersonRecord attendance) {
        // Sets bit 0x1 with OR so a pending 0x2 is kept; two calls before a pass bind only the
        // later record.
        this.attendance = attendance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setter call during the pass sets a fresh
        // bit and is bound by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staffindex = null;
        java.lang.String attendanceStaffStaffName = null;
        java.lang.String attendanceStatus = null;
        java.lang.String attendanceUpdateTime = null;
        com.norlemex.classroom.model.PersonRecord attendance = this.attendance;
        java.lang.String attendanceHour = null;
        java.lang.String attendanceScheduleStartTime = null;
        java.lang.String attendanceSubject = null;

        // The 0x3 mask passes for 0x1, 0x2 or 0x3. With a null record every local stays null and
        // all seven views get null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (attendance != null) {
                    // Where each value lands is set below: getMiddleName to titleView, getEmail to
                    // dateView, getPhone to topicView, getMobile to statusView, getStreet to
                    // subjectView, getFirstName to dateText and getLastName to statusText.
                    staffindex = attendance.getMiddleName();
                    attendanceStaffStaffName = attendance.getLastName();
                    attendanceStatus = attendance.getEmail();
                    attendanceUpdateTime = attendance.getStreet();
                    attendanceHour = attendance.getFirstName();
                    attendanceScheduleStartTime = attendance.getPhone();
                    attendanceSubject = attendance.getMobile();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, staffindex);
            TextViewBindingAdapter.setText(this.dateView, attendanceStatus);
            TextViewBindingAdapter.setText(this.topicView, attendanceScheduleStartTime);
            TextViewBindingAdapter.setText(this.statusView, attendanceSubject);
            TextViewBindingAdapter.setText(this.subjectView, attendanceUpdateTime);
            TextViewBindingAdapter.setText(this.dateText, attendanceHour);
            TextViewBindingAdapter.setText(this.statusText, attendanceStaffStaffName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, but 0x2 alone still passes the 0x3 mask and
                // rebinds every view.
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

}
