/*
 * Binds a PersonRecord to the marks card by writing five of its string properties into five text
 * views. The record is not observed, so only setAttendanceItem or invalidateAll trigger a refresh,
 * each setting a dirty bit and requesting a rebind. executeBindings copies and clears the bits
 * under the lock. If either bit was set, it reads all five getters and writes all five views
 * together.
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

public class CardStudentMarksBindingImpl extends CardStudentMarksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fifteen slots are mapped: slots 6 to 14 by view id, slots 0 to 5 through binding tags.
        sViewsWithIds.put(R.id.layoutResult, 6);
        sViewsWithIds.put(R.id.layoutClassParticipant, 7);
        sViewsWithIds.put(R.id.imgSingleParticipant, 8);
        sViewsWithIds.put(R.id.lnrTwoStar, 9);
        sViewsWithIds.put(R.id.imgTwoStarOne, 10);
        sViewsWithIds.put(R.id.imgTwoStarTwo, 11);
        sViewsWithIds.put(R.id.tvMarks, 12);
        sViewsWithIds.put(R.id.ic_action_expand, 13);
        sViewsWithIds.put(R.id.layout_session_detail, 14);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public CardStudentMarksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields since nothing is observed; the casts follow the superclass parameter
     * order, not slot order.
     */
    private CardStudentMarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (ExpandableLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardRoot.setTag(null);
        // Slots 3 to 5 have no superclass field, so they are cast and kept here. Their tags, like
        // those of the card and the two titles, are cleared once mapping is done.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtTitle.setTag(null);
        this.txtSubtitle.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces a full rebind because the only mask used is 0x3.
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
        // Only id 158 is accepted; anything else returns false.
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
        // The record is not registered for change events: only the reference is stored and bit 0x1
        // set, so later edits inside the same record need another call before they show.
        this.mAttendanceItem = AttendanceItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no object was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter call made during the pass sets new
        // bits and brings another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonRecord attendanceItem = mAttendanceItem;
        java.lang.String attendanceItemAfternoonSession = null;
        java.lang.String attendanceItemDayOfMonth = null;
        java.lang.String attendanceItemDayOfWeek = null;
        java.lang.String attendanceItemClassLabel = null;
        java.lang.String attendanceItemDuration = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null record leaves all five locals null, and each view then gets null text.
                // Otherwise dayOfWeek goes to view 3, dayOfMonth to view 4, afternoonSession to
                // view 5, duration to txtTitle and classLabel to txtSubtitle.
                if (attendanceItem != null) {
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
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, attendanceItemDayOfWeek);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, attendanceItemDayOfMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, attendanceItemAfternoonSession);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, attendanceItemDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, attendanceItemClassLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attendanceItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
