/*
 * Fills the student-group card from one StudentData. The name and status go in as read, while
 * three text views show title and date pairs built by string joining. setGroup sets a dirty bit
 * and requests a rebind; executeBindings takes and clears the bits under the lock, reads eight
 * properties and writes five text views. The group object is not observed, so changes inside it
 * appear only after setGroup or invalidateAll runs again.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.StudentData;

public class CardEvaluationStudentGroupViewBindingImpl extends CardEvaluationStudentGroupViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.groupContainer, 6);
        sViewsWithIds.put(R.id.seeDetails, 7);
        sViewsWithIds.put(R.id.llSEDates, 8);
        sViewsWithIds.put(R.id.llSubmittedOn, 9);
        sViewsWithIds.put(R.id.llevaluationDone, 10);
        sViewsWithIds.put(R.id.lineDivider, 11);
        sViewsWithIds.put(R.id.llDates, 12);
        sViewsWithIds.put(R.id.txtEvaluationDateBottom, 13);
        sViewsWithIds.put(R.id.lpIndicator, 14);
    }

    /**
     * The root CoordinatorLayout, held privately because the base class does not expose it.
     */
    @NonNull
    private final CoordinatorLayout coordinatorRoot;

    /**
     * Bit 0x1 stands for a new group and 0x2 for invalidateAll; -1 is replaced by 0x2 in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public CardEvaluationStudentGroupViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: index 0 is the root, 1 to 5 are the bound text views, and 6 to 14 are the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CardEvaluationStudentGroupViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares that no fields are observed; for example, groupName comes from index 1
        // and statusText from index 2.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[1]
                , (View) bindings[11]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (View) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // initialize components
        this.groupName.setTag(null);
        coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.detailsText.setTag(null);
        this.submittedText.setTag(null);
        this.datesText.setTag(null);
        this.statusText.setTag(null);

        setRootTag(root);
        // Makes the first pass fill the five text views even if setGroup never runs.
        invalidateAll();
    }

    @Override
    public void setGroup(@Nullable StudentData Group) {
        // The field is set before the dirty bit, so the pass that clears the bit reads this group.
        this.mGroup = Group;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 106 is the id that setVariable routes to setGroup.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setGroup((StudentData) variable);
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
        // Taking and clearing the flags together means a setGroup during a pass leaves a new bit
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentData Group = this.mGroup;
        java.lang.String GroupSubmittedDate = null;
        java.lang.String GroupDetailsDate = null;
        java.lang.String GroupDetailsTitle = null;
        java.lang.String GroupDatesDate = null;
        String GroupDatesTitle = null;
        java.lang.String GroupStatus = null;
        java.lang.String GroupName = null;
        java.lang.String GroupSubmittedTitle = null;
        java.lang.String GroupDetails = null;
        java.lang.String GroupSubmitted = null;
        java.lang.String GroupDates = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no group all eight strings stay null.
            if (Group != null) {
                // read group.datesDate
                GroupDatesDate = Group.getDatesDate();
                // read group.detailsDate
                GroupDetailsDate = Group.getDetailsDate();
                // read group.submittedDate
                GroupSubmittedDate = Group.getSubmittedDate();
                // read group.detailsTitle
                GroupDetailsTitle = Group.getDetailsTitle();
                // read group.status
                GroupStatus = Group.getStatus();
                // read group.name
                GroupName = Group.getName();
                // read group.submittedTitle
                GroupSubmittedTitle = Group.getSubmittedTitle();
                // read group.datesTitle
                GroupDatesTitle = Group.getDatesTitle();
            }
            // With title A and date B the text becomes A, a space, a line break, a space, then B.
            // A null operand becomes the word null, so with no group both lines read null.
            GroupDetails = GroupDetailsTitle + " \n " + GroupDetailsDate;

            GroupSubmitted = GroupSubmittedTitle + " \n " + GroupSubmittedDate;

            // Dates go on one line with a padded bar between title and date, so A and B become A |
            // B.
            GroupDates = GroupDatesTitle + " | " + GroupDatesDate;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only these five views are written; the other views keep whatever the layout gives
            // them.
            TextViewBindingAdapter.setText(this.groupName, GroupName);
            TextViewBindingAdapter.setText(this.detailsText, GroupDetails);
            TextViewBindingAdapter.setText(this.submittedText, GroupSubmitted);
            TextViewBindingAdapter.setText(this.datesText, GroupDates);
            TextViewBindingAdapter.setText(this.statusText, GroupStatus);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x2 left by the constructor.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough because 0x2 alone passes the only mask used, 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
