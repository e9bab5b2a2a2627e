/*
 * Connects an attendance card layout to a Notice. The constructor maps every view into slots,
 * hands the ones with fields to the parent, keeps three unnamed text views itself, and then
 * schedules a first binding. executeBindings takes and clears the dirty flags under the object's
 * lock, reads name, body and headline from mSectionModel, and writes the name plus two labelled
 * strings into those three text views. invalidateAll, hasPendingBindings and executeBindings share
 * the single mDirtyFlags word, which is the only state guarded by synchronized.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Notice;
import com.norlemex.classroom.view.ExpandableLayout;

public class AttendanceSubjectBinding extends AbstractAttendanceSubjectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps layout view ids to slots 4 to 17 of the bindings array. Slots 0 to 3 are the root card
   * and the three text views that carry expressions; those are found by tag instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layoutSubjectsAttendance, 4);
    sViewsWithIds.put(R.id.layoutSubject, 5);
    sViewsWithIds.put(R.id.layoutPercentage, 6);
    sViewsWithIds.put(R.id.percentage_progress, 7);
    sViewsWithIds.put(R.id.percentage_text, 8);
    sViewsWithIds.put(R.id.tvAttendedSessions, 9);
    sViewsWithIds.put(R.id.ic_action_expand, 10);
    sViewsWithIds.put(R.id.layout_section_detail, 11);
    sViewsWithIds.put(R.id.ll_section, 12);
    sViewsWithIds.put(R.id.view, 13);
    sViewsWithIds.put(R.id.rl_section, 14);
    sViewsWithIds.put(R.id.btnBack, 15);
    sViewsWithIds.put(R.id.recyclerSection, 16);
    sViewsWithIds.put(R.id.btnfwd, 17);
  }
  /**
   * The three text views written by executeBindings: slot 1 gets the name, slot 2 the batch line
   * and slot 3 the semester line.
   */
  private final TextView mboundView1;
  private final TextView mboundView2;
  private final TextView mboundView3;
  /**
   * Starts with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public AttendanceSubjectBinding(DataBindingComponent bindingComponent, View root) {
    // 18 is the slot count, one past the highest slot 17 in the id table. A smaller count would
    // leave the later views out of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  /**
   * Slot numbers decide each field; for example, slot 15 becomes ivBack and slot 17 becomes
   * ivExpand. A localFieldCount of 0 means no observable model is tracked.
   */
  private AttendanceSubjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[15]
        , (ImageView) bindings[17]
        , (CardView) bindings[0]
        , (ImageView) bindings[10]
        , (RelativeLayout) bindings[6]
        , (ExpandableLayout) bindings[11]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[4]
        , (LinearLayout) bindings[12]
        , (ProgressBar) bindings[7]
        , (TextView) bindings[8]
        , (RecyclerView) bindings[16]
        , (RelativeLayout) bindings[14]
        , (TextView) bindings[9]
        , (View) bindings[13]
        );
    // Clears the tags used during mapping on the views that had one, so those tags are free
    // afterwards.
    this.cardView.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Tags the root with this binding so a later lookup on the same view returns it rather than
    // mapping again.
    setRootTag(root);
    // Marks everything dirty and requests a pass, so the text views are filled once even if no
    // model is ever set.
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
        // Sets only bit 1 (0x2). executeBindings tests the mask 0x3, so this bit alone is enough
        // for a full pass.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing, so mSectionModel is not changed through this
    // path.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no field change can mark this binding dirty.
    return false;
  }

  /* flag mapping
        flag 0 (0x1L): sectionModel
        flag 1 (0x2L): null
      flag mapping end*/

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step. A change flagged while views are being
    // written therefore starts a fresh pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // sectionModel
    Notice sectionModel = mSectionModel;
    // sectionModel.name
    java.lang.String sectionModelName = null;
    // sectionModel.body
    java.lang.String sectionModelBody = null;
    // sectionModel.headline
    java.lang.String sectionModelHeadline = null;
    // semester label + ": " + sectionModelBody
    java.lang.String tvStringSemesterSectionModelBody = null;
    // batch label + ": " + sectionModelHeadline
    java.lang.String tvStringBatchSectionModelHeadline = null;

    // Either bit, a model change or a full invalidation, recomputes all three strings.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model the getters are skipped and the three values stay null. The label
      // strings are still built, and Java concatenation renders a null value as the word null. For
      // example, a batch label of Batch gives "Batch: null", while a headline of A2 gives "Batch:
      // A2".
      if (sectionModel != null) {
        // read sectionModel.name
        sectionModelName = sectionModel.getName();
        // read sectionModel.body
        sectionModelBody = sectionModel.getBody();
        // read sectionModel.headline
        sectionModelHeadline = sectionModel.getHeadline();
      }

      // read semester label + ": " + sectionModelBody
      tvStringSemesterSectionModelBody = (mboundView3.getResources().getString(R.string.semester)) + (": ") + (sectionModelBody);
      // read batch label + ": " + sectionModelHeadline
      tvStringBatchSectionModelHeadline = (mboundView2.getResources().getString(R.string.batch)) + (": ") + (sectionModelHeadline);
    }
    // Uses the same mask as the read step, so views are written only in passes where values were
    // computed. TextViewBindingAdapter.setText leaves a view alone when its text is unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, sectionModelName);
      TextViewBindingAdapter.setText(this.mboundView2, tvStringBatchSectionModelHeadline);
      TextViewBindingAdapter.setText(this.mboundView3, tvStringSemesterSectionModelBody);
    }
  }
}
