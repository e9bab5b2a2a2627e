/*
 * Binds one MentorDetail object into an evaluation card, writing its text properties into eleven
 * TextViews. The public constructor collects 33 views with mapBindings, hands them to the
 * superclass, then calls invalidateAll to schedule the first full bind. setEvaluationLpItem and
 * property-change callbacks from the observed item only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose masks intersect them. Every read and write of mDirtyFlags sits inside
 * synchronized(this), so callers on other threads cannot lose bits.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.MentorDetail;
import com.norlemex.classroom.view.ExpandableLayout;

public class CardEvaluationLpBindingImpl extends CardEvaluationLpBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no child
     * bindings to attach.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array; views missing here are found through
     * their binding tags instead, which is why slots 0 to 11 do not appear.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardEvalution, 12);
        sViewsWithIds.put(R.id.cardContainer, 13);
        sViewsWithIds.put(R.id.card, 14);
        sViewsWithIds.put(R.id.viewLpTypeColor, 15);
        sViewsWithIds.put(R.id.evaluationLpHeader, 16);
        sViewsWithIds.put(R.id.txtBatch, 17);
        sViewsWithIds.put(R.id.txtLpName, 18);
        sViewsWithIds.put(R.id.txtSemister, 19);
        sViewsWithIds.put(R.id.txtSubmissionType, 20);
        sViewsWithIds.put(R.id.imgSubmissionTypeIcon, 21);
        sViewsWithIds.put(R.id.txtSubmissionTypeValue, 22);
        sViewsWithIds.put(R.id.evaluationLpFooter, 23);
        sViewsWithIds.put(R.id.lpAllocatedContainer, 24);
        sViewsWithIds.put(R.id.lpSubmittedContainer, 25);
        sViewsWithIds.put(R.id.lpPendingContainer, 26);
        sViewsWithIds.put(R.id.classroom_no, 27);
        sViewsWithIds.put(R.id.lpLateSubmissionContainer, 28);
        sViewsWithIds.put(R.id.lpCompletedContainer, 29);
        sViewsWithIds.put(R.id.evaluationPendingContainer, 30);
        sViewsWithIds.put(R.id.imgCollapseView, 31);
        sViewsWithIds.put(R.id.txtCompletedLps, 32);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and returns an array of 33 slots, one per indexed
     * view, which the private constructor casts into the superclass fields.
     */
    public CardEvaluationLpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass parameter order, not slot order, so each slot number must
     * match the view's tag or its sViewsWithIds entry. The 1 passed as local field count reserves
     * the single observed-object slot that setEvaluationLpItem uses as field 0.
     */
    private CardEvaluationLpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (ExpandableLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[15]
            );
        // Slot 0 is the root view. Clearing its tag and the tags of the bound text views removes
        // the markers mapBindings used to find them.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneText.setTag(null);
        this.firstNameText.setTag(null);
        this.lastNameText.setTag(null);
        this.designationText.setTag(null);
        this.bioText.setTag(null);
        this.titleText.setTag(null);
        this.collegeText.setTag(null);
        this.availabilityText.setTag(null);
        this.locationText.setTag(null);
        this.emailText.setTag(null);
        this.departmentText.setTag(null);
        // setRootTag lets the binding be looked up from its root view. invalidateAll comes last so
        // the first pass sees every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them. Bit 0x40 is inside every mask tested in
     * executeBindings, so the next pass rewrites all eleven views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit from a setter, a field change or invalidateAll still waits for
     * executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 115 is handled and is routed to setEvaluationLpItem. Any other id returns
     * false, so the caller learns the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (115 == variableId) {
            setEvaluationLpItem((MentorDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration drops the listener on the previous item and listens on the new one as
     * local field 0, so its later property changes arrive through onFieldChange. Bit 0x1 is in
     * every mask, so a new item, including null, refreshes all views.
     */
    @Override
    public void setEvaluationLpItem(@Nullable MentorDetail EvaluationLpItem) {
        updateRegistration(0, EvaluationLpItem);
        this.mEvaluationLpItem = EvaluationLpItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only observed object; any other id falls through to false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvaluationLpItem((MentorDetail) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind. fieldId 0 means all properties
     * changed and sets 0x1, while the five listed ids set 0x2 through 0x20. For example, fieldId
     * 54 sets 0x2. In the next pass only the 0x43 mask matches, so departmentText alone is
     * rewritten and the 0x41 group is skipped. Unlisted ids return false and leave the views
     * alone.
     */
    private boolean onChangeEvaluationLpItem(MentorDetail EvaluationLpItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change arriving while views are
        // updated lands in a fresh mDirtyFlags and brings another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so every getter in this pass uses the same object even if the
        // setter swaps it meanwhile.
        MentorDetail evaluationLpItem = mEvaluationLpItem;
        java.lang.String locationWithDetail = null;
        java.lang.String evaluationLpItemCollegeName = null;
        java.lang.String evaluationLpItemDesignation = null;
        java.lang.String evaluationLpItemDepartment = null;
        java.lang.String evaluationLpItemEmail = null;
        java.lang.String evaluationLpItemFirstName = null;
        java.lang.String txtMentorsTitle = null;
        java.lang.String evaluationLpItemPhone = null;
        java.lang.String evaluationLpItemBio = null;
        java.lang.String evaluationLpItemLastName = null;
        java.lang.String evaluationLpItemAvgScore = null;

        // 0x7f covers all seven bits. Each inner mask is bit 0x40 plus bit 0x1, plus at most one
        // property bit.
        if ((dirtyFlags & 0x7fL) != 0) {

                // This group has no property bit of its own, so its six values are recomputed only
                // for a new item or invalidateAll. City "Leeds" and state "Yorkshire" give "Leeds
                // (Yorkshire)". A null item gives "null (null)", because Java string concatenation
                // renders null operands as the text null.
                if ((dirtyFlags & 0x41L) != 0) {
                        // read evaluationLpItem.collegeName
                        evaluationLpItemCollegeName = (evaluationLpItem != null) ? evaluationLpItem.getCollege() : null;
                        // read evaluationLpItem.location + " (" + evaluationLpItem.locationDetail + ")"
                        locationWithDetail = ((((evaluationLpItem != null) ? evaluationLpItem.getCity() : null)) + (" (")) + ((evaluationLpItem != null) ? evaluationLpItem.getState() : null) + ")";
                        // read evaluationLpItem.firstName
                        evaluationLpItemFirstName = (evaluationLpItem != null) ? evaluationLpItem.getFirstName() : null;
                        // read evaluationLpItem.bio
                        evaluationLpItemBio = (evaluationLpItem != null) ? evaluationLpItem.getBio() : null;
                        // read evaluationLpItem.avgScore
                        evaluationLpItemAvgScore = (evaluationLpItem != null) ? evaluationLpItem.getRating() : null;
                        // read evaluationLpItem.phone
                        evaluationLpItemPhone = (evaluationLpItem != null) ? evaluationLpItem.getPhone() : null;
                }
                // Bit 0x2, set by property change 54, lets department refresh on its own.
                if ((dirtyFlags & 0x43L) != 0) {
                        // read evaluationLpItem.department
                        evaluationLpItemDepartment = (evaluationLpItem != null) ? evaluationLpItem.getDepartment() : null;
                }
                // Bit 0x20 comes from property change 9.
                if ((dirtyFlags & 0x61L) != 0) {
                        // read evaluationLpItem.title
                        txtMentorsTitle = (evaluationLpItem != null) ? evaluationLpItem.getTitle() : null;
                }
                // Bit 0x4 comes from property change 88; likewise 0x8 (property 145) drives
                // designation and 0x10 (property 60) last name below.
                if ((dirtyFlags & 0x45L) != 0) {
                        // read evaluationLpItem.email
                        evaluationLpItemEmail = (evaluationLpItem != null) ? evaluationLpItem.getEmail() : null;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        // read evaluationLpItem.designation
                        evaluationLpItemDesignation = (evaluationLpItem != null) ? evaluationLpItem.getDesignation() : null;
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        // read evaluationLpItem.lastName
                        evaluationLpItemLastName = (evaluationLpItem != null) ? evaluationLpItem.getLastName() : null;
                }
        }
        // The view writes repeat the read masks, so a view is touched only when its value was
        // recomputed above. Otherwise its local would still be null and would blank the text.
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, evaluationLpItemPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameText, evaluationLpItemFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, evaluationLpItemBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collegeText, evaluationLpItemCollegeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availabilityText, evaluationLpItemAvgScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locationWithDetail);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameText, evaluationLpItemLastName);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.designationText, evaluationLpItemDesignation);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, txtMentorsTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, evaluationLpItemEmail);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, evaluationLpItemDepartment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evaluationLpItem
        flag 1 (0x2L): evaluationLpItem.department
        flag 2 (0x4L): evaluationLpItem.email
        flag 3 (0x8L): evaluationLpItem.designation
        flag 4 (0x10L): evaluationLpItem.lastName
        flag 5 (0x20L): evaluationLpItem.title
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
