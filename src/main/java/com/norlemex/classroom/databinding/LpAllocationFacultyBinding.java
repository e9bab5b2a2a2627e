/*
 * Fills a faculty allocation card from a FeedbackDetail and keeps it current. setAllocationModel
 * registers a listener on the model at local field 0, stores it, sets dirty bit 0 and requests a
 * rebind. When the model reports a change, onFieldChange routes it to onChangeAllocationModel,
 * which sets the same bit for field id 0. executeBindings snapshots and clears the flags, reads
 * nine strings from the model, builds one combined string and writes ten text views. It writes a
 * fixed label only on a full invalidation (bit 1). All flag reads and writes go through
 * synchronized blocks on this object.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.FeedbackDetail;
import com.norlemex.classroom.view.ExpandableLayout;

public class LpAllocationFacultyBinding extends AbstractLpAllocationFacultyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids for slots 11 to 19. Slots 1 to 10 are the text views written by executeBindings, and slot
   * 0 is the root card.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.llAllocation, 11);
    sViewsWithIds.put(R.id.ivLpIndividualOrGroup, 12);
    sViewsWithIds.put(R.id.ivDropDown, 13);
    sViewsWithIds.put(R.id.layout_session_detail, 14);
    sViewsWithIds.put(R.id.llMarks, 15);
    sViewsWithIds.put(R.id.btnManageLp, 16);
    sViewsWithIds.put(R.id.btnAllocate, 17);
    sViewsWithIds.put(R.id.btnViewLateLpRequest, 18);
    sViewsWithIds.put(R.id.imgEditLP, 19);
  }
  /**
   * The root card and three text views that have no field in the parent but are written here: slot
   * 10 gets endDate, slot 3 the comments line, and slot 6 a fixed label.
   */
  private final CardView mboundView0;
  private final TextView mboundView10;
  private final TextView mboundView3;
  private final TextView mboundView6;
  private long mDirtyFlags = -1L;

  public LpAllocationFacultyBinding(DataBindingComponent bindingComponent, View root) {
    // 20 slots, 0 through 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private LpAllocationFacultyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 1 reserves observable slot 0 for allocationModel. Fields are filled by
    // position: tvAllocationTitle takes slot 17, which the id table keys to R.id.btnAllocate, and
    // ivEditLp takes slot 12, keyed to R.id.ivLpIndividualOrGroup. Check this table and the
    // argument order together when either changes.
    super(bindingComponent, root, 1
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        , (TextView) bindings[18]
        , (ImageView) bindings[19]
        , (ImageView) bindings[13]
        , (ImageView) bindings[12]
        , (ExpandableLayout) bindings[14]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[15]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    // Tags are cleared on the seven parent-owned text views that executeBindings writes.
    this.tvAllocatedCount.setTag(null);
    this.tvManageLp.setTag(null);
    this.tvAllocate.setTag(null);
    this.tvViewLateRequest.setTag(null);
    this.tvMarks.setTag(null);
    this.tvSessionCount.setTag(null);
    this.tvSessionName.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
        // Bit 1 is the full-invalidation flag, and it is the only bit that rewrites the label in
        // slot 6.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 33 is handled. Other ids return false, and a value that is not a FeedbackDetail
    // throws at the cast.
    boolean variableSet = true;
    if (33 == variableId) {
      setAllocationModel((FeedbackDetail) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the registration made in setAllocationModel; no other local field exists.
    switch (localFieldId) {
        case 0: {
            return onChangeAllocationModel((FeedbackDetail) object, fieldId);
        }
    }
    return false;
  }
  /**
   * Only a change reported with field id 0 marks the model dirty and returns true. A notification
   * for any other field id returns false and causes no rebind here.
   */
  private boolean onChangeAllocationModel(FeedbackDetail object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /* flag mapping
        flag 0 (0x1L): allocationModel
        flag 1 (0x2L): null
      flag mapping end*/

  @Override
  public void setAllocationModel(FeedbackDetail allocationModel) {
    // Moves the change listener from any previous model to this one, or drops it when the argument
    // is null. A replaced model can then no longer trigger rebinds.
    updateRegistration(0, allocationModel);
    mAllocationModel = allocationModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // BR id of this variable
    notifyPropertyChanged(33);
    // Schedules the pass; the views change when executeBindings runs.
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // allocationModel
    FeedbackDetail allocationModel = mAllocationModel;
    // allocationModel.owner
    java.lang.String allocationModelOwner = null;
    // allocationModel.subject
    java.lang.String allocationModelSubject = null;
    // allocationModel.remarks
    java.lang.String allocationModelRemarks = null;
    // allocationModel.endDate
    java.lang.String allocationModelEndDate = null;
    // allocationModel.startDate
    java.lang.String allocationModelStartDate = null;
    // allocationModel.description
    java.lang.String allocationModelDescription = null;
    // allocationModel.createdBy
    java.lang.String allocationModelCreatedBy = null;
    // allocationModel.comments
    java.lang.String allocationModelComments = null;
    // allocationModel.comments + " "
    java.lang.String allocationModelCommentsJavaLangStringEmpty = null;
    // allocationModel.comments + " " + master file label
    java.lang.String allocationModelCommentsMasterFile = null;
    // allocationModel != null
    boolean allocationModelJavaLangObjectNull = false;
    // allocationModel.department
    java.lang.String allocationModelDepartment = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model skips all nine getters, leaving each string null.
      allocationModelJavaLangObjectNull = (allocationModel) != (null);
      if (allocationModelJavaLangObjectNull) {
        // read allocationModel.owner
        allocationModelOwner = allocationModel.getOwner();
        // read allocationModel.subject
        allocationModelSubject = allocationModel.getSubject();
        // read allocationModel.remarks
        allocationModelRemarks = allocationModel.getRemarks();
        // read allocationModel.endDate
        allocationModelEndDate = allocationModel.getEndDate();
        // read allocationModel.startDate
        allocationModelStartDate = allocationModel.getStartDate();
        // read allocationModel.description
        allocationModelDescription = allocationModel.getDescription();
        // read allocationModel.createdBy
        allocationModelCreatedBy = allocationModel.getCreatedBy();
        // read allocationModel.comments
        allocationModelComments = allocationModel.getComments();
        // read allocationModel.department
        allocationModelDepartment = allocationModel.getDepartment();
      }

      // read (allocationModel.comments) + (" ")
      allocationModelCommentsJavaLangStringEmpty = (allocationModelComments) + (" ");
      // Appends the masterFile string resource after comments and a space. For example, comments
      // of 4 with a masterFile text of Master File gives "4 Master File". A null model or null
      // comments gives "null Master File", since Java concatenation turns null into the word null.
      allocationModelCommentsMasterFile = (allocationModelCommentsJavaLangStringEmpty) + (this.mboundView3.getResources().getString(R.string.masterFile));
    }
    // Each view gets the property on its line; for instance owner goes to tvAllocatedCount,
    // subject to tvManageLp and startDate to tvViewLateRequest. A null model gives every one of
    // these views null text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView10, allocationModelEndDate);
      TextViewBindingAdapter.setText(this.mboundView3, allocationModelCommentsMasterFile);
      TextViewBindingAdapter.setText(this.tvAllocatedCount, allocationModelOwner);
      TextViewBindingAdapter.setText(this.tvManageLp, allocationModelSubject);
      TextViewBindingAdapter.setText(this.tvAllocate, allocationModelRemarks);
      TextViewBindingAdapter.setText(this.tvViewLateRequest, allocationModelStartDate);
      TextViewBindingAdapter.setText(this.tvMarks, allocationModelCreatedBy);
      TextViewBindingAdapter.setText(this.tvSessionCount, allocationModelDepartment);
      TextViewBindingAdapter.setText(this.tvSessionName, allocationModelDescription);
    }
    // Bit 0 alone never reaches this block, so a model change leaves slot 6 untouched. After
    // invalidateAll, slot 6 reads the created string plus " By "; for example, Created becomes
    // "Created By ".
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView6, this.mboundView6.getResources().getString(R.string.created) + " By ");
    }
  }
}
