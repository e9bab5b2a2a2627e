/*
 * Binds a LeaveHistory to a leave request layout. mapBindings fills 16 slots: the root at 0, six
 * text views at 1 to 6 and nine id-mapped views at 7 to 15. setLeaveRequest, or setVariable with
 * id 3, stores the value, sets bit 0 of mDirtyFlags and requests a rebind. executeBindings then
 * swaps the flags out under the lock. If bit 0 or bit 1 is set, it reads six strings from the
 * LeaveHistory and pushes them through TextViewBindingAdapter. invalidateAll sets bit 1, so a
 * first pass runs even before any LeaveHistory is set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.LeaveHistory;

public class LeaveRequestBinding extends LeaveRequestBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 7 to 15 have id entries. Slots 1 to 6 are left to mapBindings to fill from the
     * views' binding tags, which is why those six views get setTag(null) in the constructor.
     */
    private static final SparseIntArray viewIdKeys = new SparseIntArray();
    static {
        viewIdKeys.put(R.id.linearLayoutLeaveType, 7);
        viewIdKeys.put(R.id.imgClose, 8);
        viewIdKeys.put(R.id.applicationDateName, 9);
        viewIdKeys.put(R.id.leaveTime, 10);
        viewIdKeys.put(R.id.calenderViewPager, 11);
        viewIdKeys.put(R.id.imgBntCalener, 12);
        viewIdKeys.put(R.id.viewLine, 13);
        viewIdKeys.put(R.id.list, 14);
        viewIdKeys.put(R.id.txtViewNoApproverList, 15);
    }
    private final RelativeLayout rootLayout;

    public LeaveRequestBinding(DataBindingComponent bindingComponent, View root) {
        // 16 covers slot 0 through slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdKeys));
    }
    private LeaveRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            );
        // These six setTag(null) calls cover exactly the tagged slots 1 to 6, which are also the
        // views executeBindings writes. Their tags are no longer needed once mapping is done.
        this.leaveTypeText.setTag(null);
        this.leaveDurationText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leaveDateText.setTag(null);
        this.leaveStatusText.setTag(null);
        this.leaveDurationLabel.setTag(null);
        this.leaveReasonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setLeaveRequest(LeaveHistory leaveRequest) {
        this.leaveRequest = leaveRequest;
        synchronized(this) {
            // Bit 0 means the LeaveHistory changed. OR keeps any bit 1 left by invalidateAll, so
            // both reasons stay pending until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same id setVariable matches, so property-change listeners on this binding hear
        // about the new value.
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings rather than running it at once, so several calls
        // in a row end in one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // A value of another type throws ClassCastException here. null passes the cast and
            // clears the texts on the next pass.
            setLeaveRequest((LeaveHistory) variable);
        } else {
            // Unknown ids return false, so the caller learns this binding has no such variable.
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
        String leaveRequestLeaveTypeGetType3 = null;
        String leaveRequestLeaveDuration = null;
        String leaveRequestLeaveDate = null;
        String leaveRequestApprovalGetApprovalStatus = null;
        String leaveRequestLeaveDurationLabel = null;
        String leaveRequestLeaveApplicationGetLeaveReason = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeaveHistory leaveRequest = this.leaveRequest;

        // 0x3 covers both bits. After construction the flags are 0x2; a later setLeaveRequest
        // makes them 0x3. Either value, or the initial -1L, passes this test.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null leaveRequest the six strings stay null, so each target text view is
                // given null.
                if (leaveRequest != null) {
                    leaveRequestLeaveTypeGetType3 = leaveRequest.getType();
                    leaveRequestLeaveDuration = leaveRequest.getLeaveDuration();
                    leaveRequestLeaveDate = leaveRequest.getLeaveDate();
                    leaveRequestApprovalGetApprovalStatus = leaveRequest.getApprovalStatus();
                    leaveRequestLeaveDurationLabel = leaveRequest.getLeaveDurationLabel();
                    leaveRequestLeaveApplicationGetLeaveReason = leaveRequest.getLeaveReason();
                }
        }
        // Uses the same mask as above, so strings read in this pass are always applied in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.leaveTypeText, leaveRequestLeaveTypeGetType3);
            TextViewBindingAdapter.setText(this.leaveDurationText, leaveRequestLeaveDuration);
            TextViewBindingAdapter.setText(this.leaveDateText, leaveRequestLeaveDate);
            TextViewBindingAdapter.setText(this.leaveStatusText, leaveRequestApprovalGetApprovalStatus);
            TextViewBindingAdapter.setText(this.leaveDurationLabel, leaveRequestLeaveDurationLabel);
            TextViewBindingAdapter.setText(this.leaveReasonText, leaveRequestLeaveApplicationGetLeaveReason);
        }
    }

    // bit 0: leaveRequest changed, bit 1: full rebind; all bits set until invalidateAll() runs
    private  long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 and drops a pending bit 0. That loses nothing, because
                // executeBindings tests both bits with one 0x3 mask.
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
