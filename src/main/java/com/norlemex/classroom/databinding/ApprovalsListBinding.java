/*
 * Fills a row_approvals_list row from two variables. The marks value becomes the marks text with a
 * /100 suffix, and the approval supplies the name and detail texts. Each setter stores its value,
 * sets its own dirty bit (0x2 for marks, 0x4 for approval) and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and recomputes only the texts whose bit, or the
 * full-rebind bit 0x8, is set. Nothing inside the values is observed, so a changed ApprovalItem
 * shows only after setApproval is called again.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.utilities.RoundedImageView;

public class ApprovalsListBinding extends ApprovalsListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are only referenced, never bound, and sit in slots 4 to 16; slots 0 to 3
        // hold the tagged root card and the three bound texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearList, 4);
        sViewsWithIds.put(R.id.viewLineApprovalStatus, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.imgViewPriorityApproval, 7);
        sViewsWithIds.put(R.id.linearImageAndTextView, 8);
        sViewsWithIds.put(R.id.imageViewFacultyProfile, 9);
        sViewsWithIds.put(R.id.txtViewApprovalStatus, 10);
        sViewsWithIds.put(R.id.relativeLayout, 11);
        sViewsWithIds.put(R.id.llApprovalMessage, 12);
        sViewsWithIds.put(R.id.etApprovalMessage, 13);
        sViewsWithIds.put(R.id.lineatLayout, 14);
        sViewsWithIds.put(R.id.imageViewTimer, 15);
        sViewsWithIds.put(R.id.txtViewApprovalTAT, 16);
    }

    // one bit per variable, the highest bit marks a full rebind
    private long mDirtyFlags = -1;

    public ApprovalsListBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots in all: the 13 id-mapped views, the root and the three bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, ApprovalsListBinding.sIncludes, sViewsWithIds));
    }

    private ApprovalsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to arguments as follows: 1 is the detail text, 2 the name text, 3 the marks
        // text, 15 the timer image and 7 the priority image, matching the base constructor's
        // order.
        super(bindingComponent, root, 0, (CardView) bindings[0], (EditText) bindings[13]
                , (FrameLayout) bindings[6], (RoundedImageView) bindings[9], (ImageView) bindings[15]
                , (ImageView) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[4]
                , (LinearLayout) bindings[14], (LinearLayout) bindings[12], (RelativeLayout) bindings[11]
                , (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[10]
                , (TextView) bindings[16], (View) bindings[5]);
        // Tags are cleared only on the root and on the three bound texts, which are the views the
        // library located by tag.
        this.cardView.setTag(null);
        this.marksText.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setApproval(ApprovalItem approval) {
        this.approval = approval;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        // Variable ids 113 and 13 are the ones setVariable routes to setApproval and setMarks; any
        // other id returns false.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setMarks(String marks) {
        this.marks = marks;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (113 == variableId) {
            setApproval((ApprovalItem) variable);
        } else if (13 == variableId) {
            setMarks((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String approvalName = null;
        ApprovalItem approval = null;
        String marksMarks2 = null;
        String marks2 = null;
        String approvalDetail2 = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        marks2 = this.marks;
        approval = this.approval;

        // Mask 0xa is marks (0x2) plus full rebind (0x8). Example: marks "85" gives "85/100", and
        // a null marks gives "null/100" because string concatenation renders null as that word.
        if ((dirtyFlags & 0xa) != 0) {

            if ((dirtyFlags & 0xa) != 0) {
                // read marks + "/100"
                marksMarks2 = marks2 + ("/100");
            }
        }
        // Mask 0xc is approval (0x4) plus full rebind (0x8); both texts come from the same
        // approval, so they are recomputed together.
        if ((dirtyFlags & 0xc) != 0) {


            approvalDetail2 = (approval != null) ? approval.getDetail() : null;
            approvalName = (approval != null) ? approval.getName() : null;
            // Formatting with %s turns a null detail into the text "null", while a null name stays
            // null for the name view.
            approvalDetail2 = String.format(("%s"), approvalDetail2);
        }
        // Each write uses the same mask as its computation, so a pass with only 0x2 set leaves the
        // name and detail views untouched.
        if ((dirtyFlags & 0xa) != 0) {
            TextViewBindingAdapter.setText(this.marksText, marksMarks2);
        }
        if ((dirtyFlags & 0xc) != 0) {
            TextViewBindingAdapter.setText(this.nameText, approvalName);
            TextViewBindingAdapter.setText(this.detailText, approvalDetail2);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which both masks include, so every bound text is
            // redrawn on the next pass.
            mDirtyFlags = 0x8;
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
}
