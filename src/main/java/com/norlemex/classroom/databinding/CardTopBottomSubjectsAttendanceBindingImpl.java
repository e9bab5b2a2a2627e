/*
 * Shows a subject name and a Notice on an attendance card with three text views. setAttendance
 * raises bit 0x1, setSubjectName raises 0x2 and invalidateAll sets 0x4. executeBindings takes the
 * flags and builds "name (category)" and "link%" from the Notice when 0x1 or 0x4 is present. It
 * writes the subject name when 0x2 or 0x4 is present, so each setter only touches the views that
 * depend on it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.Notice;

public class CardTopBottomSubjectsAttendanceBindingImpl extends CardTopBottomSubjectsAttendanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids or includes: slot 0 is the root CardView and slots 1 to 3 are the three tagged
        // text views.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public CardTopBottomSubjectsAttendanceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardTopBottomSubjectsAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
        );
        this.cardView.setTag(null);
        // mboundView1 receives the subject name, mboundView2 the name with the category, and
        // mboundView3 the link with a percent sign.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks, 0x5 and 0x6, so a full invalidation refreshes all three
            // views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAttendance(@Nullable Notice Attendance) {
        this.mAttendance = Attendance;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 154 is the id that setVariable routes to setAttendance.
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setSubjectName(@Nullable String SubjectName) {
        this.mSubjectName = SubjectName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property 127 is the id that setVariable routes to setSubjectName.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids are checked in turn; an unknown id returns false and changes neither value.
        if (154 == variableId) {
            setAttendance((Notice) variable);
        } else if (127 == variableId) {
            setSubjectName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notice attendance = mAttendance;
        java.lang.String subjectName = mSubjectName;
        java.lang.String attendanceLink = null;
        java.lang.String attendanceName = null;
        java.lang.String attendanceCategory = null;
        java.lang.String attendanceLinkPercent = null;
        java.lang.String attendanceNameOpen = null;
        java.lang.String attendanceNameCategory = null;
        java.lang.String attendanceNameCategoryText = null;

        // Mask 0x5 means the Notice was set or everything was invalidated; a change to the subject
        // name alone, 0x2, skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null Notice the three strings stay null, and string concatenation turns each
            // of them into the text null, so the card shows null (null) and null%.
            if (attendance != null) {
                // read attendance.link
                attendanceLink = attendance.getLink();
                // read attendance.name
                attendanceName = attendance.getName();
                // read attendance.category
                attendanceCategory = attendance.getCategory();
            }


            // read attendance.link + "%"
            attendanceLinkPercent = attendanceLink + "%";
            // read (attendance.name) + (" (")
            attendanceNameOpen = (attendanceName) + (" (");
            // read ((attendance.name) + (" (")) + (attendance.category)
            attendanceNameCategory = (attendanceNameOpen) + (attendanceCategory);
            // read (((attendance.name) + (" (")) + (attendance.category)) + (")")
            attendanceNameCategoryText = (attendanceNameCategory) + (")");
        }
        // 0x6 covers setSubjectName and a full invalidation; a null name goes straight to the
        // adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subjectName);
        }
        // For a Notice whose name is Maths, category Lab and link 92, this writes Maths (Lab) and
        // 92%.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, attendanceNameCategoryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, attendanceLinkPercent);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
