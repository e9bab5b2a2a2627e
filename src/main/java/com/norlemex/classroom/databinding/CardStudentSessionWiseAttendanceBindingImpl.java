/*
 * Binds a PersonRecord to the session-wise attendance card, writing six of its string properties
 * into six text views. Nothing is observed: setAttendanceItem and invalidateAll each set a dirty
 * bit and request a rebind. executeBindings clears the bits under the lock, then reads every
 * getter and writes every view in one step.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.view.ExpandableLayout;

public class CardStudentSessionWiseAttendanceBindingImpl extends CardStudentSessionWiseAttendanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 are found by view id; slots 0 to 6 come from binding tags, 11 in all.
        sViewsWithIds.put(R.id.llMain, 7);
        sViewsWithIds.put(R.id.exemption_reason, 8);
        sViewsWithIds.put(R.id.ic_action_expand, 9);
        sViewsWithIds.put(R.id.layout_session_detail, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public CardStudentSessionWiseAttendanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the superclass constructor order: slot 1 becomes txtStatus, slot 0 cardRoot,
     * and slots 2 and 3 txtDate and txtTime. Local field count 0 means no observable is tracked.
     */
    private CardStudentSessionWiseAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (ExpandableLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.txtStatus.setTag(null);
        this.cardRoot.setTag(null);
        // Slots 4 to 6 have no public field, so they are held privately. Clearing tags on all
        // bound views removes the markers mapBindings used.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtDate.setTag(null);
        this.txtTime.setTag(null);
        // invalidateAll runs last so the first pass sees every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is enough to refresh all six views, since the only mask tested is 0x3.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 158, the same id the marks card uses for its PersonRecord; other ids
        // return false.
        if (158 == variableId) {
            setAttendanceItem((PersonRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttendanceItem(@Nullable PersonRecord AttendanceItem) {
        // Stores the reference without a listener, so changes inside the same record appear only
        // after this setter or invalidateAll runs again.
        this.mAttendanceItem = AttendanceItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing mDirtyFlags together under the lock means a setter call during the
        // pass sets new bits and brings another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonRecord attendanceItem = mAttendanceItem;
        java.lang.String attendanceItemAttendanceStatus = null;
        java.lang.String attendanceItemAfternoonSession = null;
        java.lang.String attendanceItemDayOfMonth = null;
        java.lang.String attendanceItemDayOfWeek = null;
        java.lang.String attendanceItemClassLabel = null;
        java.lang.String attendanceItemDuration = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null record every local stays null and each text view receives null.
                // Otherwise status goes to txtStatus, and dayOfWeek, dayOfMonth and
                // afternoonSession go to views 4 to 6. Duration goes to txtDate and classLabel to
                // txtTime.
                if (attendanceItem != null) {
                        // read attendanceItem.attendanceStatus
                        attendanceItemAttendanceStatus = attendanceItem.getAttendanceStatus();
                        // read attendanceItem.afternoonSession
                        attendanceItemAfternoonSession = attendanceItem.getAfternoonSession();
                        // read attendanceItem.dayOfMonth
                        attendanceItemDayOfMonth = attendanceItem.getDayOfMonth();
                        // read attendanceItem.dayOfWeek
                        attendanceItemDayOfWeek = attendanceItem.getDayOfWeek();
                        // read attendanceItem.classLabel
                        attendanceItemClassLabel = attendanceItem.getClassLabel();
                        // read attendanceItem.duration
                        attendanceItemDuration = attendanceItem.getDuration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStatus, attendanceItemAttendanceStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, attendanceItemDayOfWeek);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, attendanceItemDayOfMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, attendanceItemAfternoonSession);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, attendanceItemDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, attendanceItemClassLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attendanceItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
