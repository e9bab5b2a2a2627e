/*
 * Shows a ScheduleItem on a late-exemption card and keeps it current. It registers the item as an
 * observable, so later changes to single fields rebind only the texts that use them. setAttendance
 * and change callbacks set bits in mDirtyFlags. executeBindings takes the bits under the lock,
 * calls only the getters whose masks match, and writes the label, subtitle and image URL into
 * three text views.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.RoundedImageView;

public class LateExemptionBindingImpl extends CardViewAttendanceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Six ids fill slots 4 to 9; slots 0 to 3 are tagged views, the root card and the three
        // texts written below.
        sViewsWithIds.put(R.id.layoutStudent, 4);
        sViewsWithIds.put(R.id.student_image, 5);
        sViewsWithIds.put(R.id.layoutLateExemption, 6);
        sViewsWithIds.put(R.id.tvExemptionHeader, 7);
        sViewsWithIds.put(R.id.exemption_reason, 8);
        sViewsWithIds.put(R.id.layoutSecondary, 9);
    }
    private final CardView rootCard;

    /**
     * Bit 0x1 means a new item or all of its fields changed; 0x2 and 0x4 each mean one specific
     * field changed; 0x8 is a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public LateExemptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LateExemptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration in setAttendance for the ScheduleItem.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (RelativeLayout) bindings[4]
            , (RoundedImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.studentNameText.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    @Override
    public void setAttendance(com.norlemex.classroom.model.ScheduleItem Attendance) {
        // Moves the change listener to the new item before storing it, so callbacks from a
        // replaced item no longer reach this binding.
        updateRegistration(0, Attendance);
        this.mAttendance = Attendance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and stores nothing.
        if (10 == variableId) {
            setAttendance((com.norlemex.classroom.model.ScheduleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration, so only its changes are handled.
            case 0 :
                return onChangeModel((com.norlemex.classroom.model.ScheduleItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.norlemex.classroom.model.ScheduleItem Model, int fieldId) {
        // A whole-object change sets the same bit as a new item, so all three texts are refreshed.
        if (fieldId == com.norlemex.classroom.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other field ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlemex.classroom.model.ScheduleItem attendance = this.mAttendance;
        String attendanceLabel = null;
        String attendanceSubtitle = null;
        String attendanceImageUrl = null;

        // Each getter runs only when its mask matches. Example: a field 129 change leaves the
        // flags at 0x2; 0x2 & 0xb reads the subtitle, while 0x9 and 0xd give zero, so the label
        // and image URL are skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0x9L) != 0) && (attendance != null)) {
                // read attendance.label
                attendanceLabel = attendance.getLabel();
            }
            if (((dirtyFlags & 0xbL) != 0) && (attendance != null)) {
                // read attendance.subtitle
                attendanceSubtitle = attendance.getSubtitle();
            }
            if (((dirtyFlags & 0xdL) != 0) && (attendance != null)) {
                // read attendance.imageUrl
                attendanceImageUrl = attendance.getImageUrl();
            }
        }
        // Each view is written under the same mask as its getter, so a skipped read never
        // overwrites a view with null.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.studentNameText, attendanceLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The time view receives the image URL string.
            TextViewBindingAdapter.setText(this.timeText, attendanceImageUrl);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.dateText, attendanceSubtitle);
        }
    }
}
