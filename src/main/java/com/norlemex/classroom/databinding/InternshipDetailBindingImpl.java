/*
 * Binds one PerformanceReport to the internship detail card. setInternship stores the report,
 * raises bit 0x1 and schedules a rebind, while invalidateAll raises bit 0x2. executeBindings
 * snapshots and clears the bits under the instance lock, reads the report's text fields and active
 * state, then writes nine text views and the visibility of the mentor and remarks layouts. Views
 * with ids come from the static table; the eleven views written by expressions, plus the root
 * card, are placed by mapBindings without it and have their tags cleared in the constructor.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.PerformanceReport;
import com.norlemex.classroom.utilities.RoundedImageView;
import com.norlemex.classroom.view.ExpandableLayout;

public class InternshipDetailBindingImpl extends InternshipDetailBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids cover slots 12 to 26 only; slot 0 is the root card and slots 1 to 11 are filled by
    // mapBindings without this table.
    sViewsWithIds.put(R.id.layoutInfo, 12);
    sViewsWithIds.put(R.id.ivInternProfilePic, 13);
    sViewsWithIds.put(R.id.llViewMore, 14);
    sViewsWithIds.put(R.id.tvMoreDetails, 15);
    sViewsWithIds.put(R.id.ivViewMore, 16);
    sViewsWithIds.put(R.id.tvStartDate, 17);
    sViewsWithIds.put(R.id.tvEndDate, 18);
    sViewsWithIds.put(R.id.ivGotoNext, 19);
    sViewsWithIds.put(R.id.elMenteesDetail, 20);
    sViewsWithIds.put(R.id.tvViewLogBook, 21);
    sViewsWithIds.put(R.id.tvProjectObjective, 22);
    sViewsWithIds.put(R.id.ivMentorProfilePic, 23);
    sViewsWithIds.put(R.id.tvMentorType, 24);
    sViewsWithIds.put(R.id.ivExternalMentoPic, 25);
    sViewsWithIds.put(R.id.tvExternalMentor, 26);
  }
  // pending rebind flags
  private long mDirtyFlags = -1L;

  public InternshipDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 27 slots: the root, eleven expression-bound views and fifteen id-bearing views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private InternshipDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ExpandableLayout) bindings[20]
        , (RoundedImageView) bindings[25]
        , (ImageView) bindings[19]
        , (RoundedImageView) bindings[13]
        , (RoundedImageView) bindings[23]
        , (ImageView) bindings[16]
        , (RelativeLayout) bindings[12]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[14]
        , (TextView) bindings[7]
        , (TextView) bindings[18]
        , (TextView) bindings[11]
        , (TextView) bindings[26]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[24]
        , (TextView) bindings[6]
        , (TextView) bindings[15]
        , (TextView) bindings[22]
        , (TextView) bindings[3]
        , (TextView) bindings[17]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[21]
        );
    // The tags cleared here cover exactly the views that executeBindings writes, plus the root
    // card.
    this.cardView.setTag(null);
    this.remarksLayout.setTag(null);
    this.mentorLayout.setTag(null);
    this.tvStudentName.setTag(null);
    this.tvMentorRole.setTag(null);
    this.tvUpdatedAt.setTag(null);
    this.tvLocation.setTag(null);
    this.tvRemarks.setTag(null);
    this.tvSubjectName.setTag(null);
    this.tvMentorEmail.setTag(null);
    this.tvCreatedAt.setTag(null);
    this.tvMentorName.setTag(null);
    setRootTag(root);
    // invalidateAll() runs only after every field is assigned, so the first full rebind sees all views.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 107 is accepted and cast to PerformanceReport; a value of another type
    // under that id throws ClassCastException at the cast, and any other id returns false.
    if (107 == variableId) {
      setInternship((PerformanceReport) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void setInternship(PerformanceReport Internship) {
    this.mInternship = Internship;
    // The bit is set under the lock before requestRebind, so the scheduled pass already sees it.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are notified with the same id 107 that setVariable accepts.
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means a setter running during this pass
    // raises a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String internshipCreatedAt = null;
    java.lang.String internshipMentorEmail = null;
    java.lang.String internshipMentorName = null;
    java.lang.String internshipComments = null;
    java.lang.String internshipSubject = null;
    java.lang.String internshipStudentName = null;
    // Read once into a local, so the whole pass uses one report even if setInternship replaces the
    // field meanwhile.
    com.norlemex.classroom.model.PerformanceReport internship = mInternship;
    int tvMentorNameAndroidViewViewVISIBLEViewGONE = 0;
    int tvRemarksAndroidViewViewVISIBLEViewGONE = 0;
    java.lang.String internshipUpdatedAt = null;
    java.lang.String internshipLocation = null;
    java.lang.String internshipMentorRole = null;
    boolean internshipIsActive = false;

    // Mask 0x3 merges bit 0x1 from setInternship and bit 0x2 from invalidateAll().
    if ((dirtyFlags & 0x3L) != 0) {


        // With a null report every string stays null and internshipIsActive stays false, so the
        // null case is handled like an inactive report.
        if (internship != null) {
          // read internship.createdAt
          internshipCreatedAt = internship.getCreatedAt();
          // read internship.mentorEmail
          internshipMentorEmail = internship.getMentorEmail();
          // read internship.mentorName
          internshipMentorName = internship.getMentorName();
          // read internship.comments
          internshipComments = internship.getComments();
          // read internship.subject
          internshipSubject = internship.getSubject();
          // read internship.studentName
          internshipStudentName = internship.getStudentName();
          // read internship.updatedAt
          internshipUpdatedAt = internship.getUpdatedAt();
          // read internship.location
          internshipLocation = internship.getLocation();
          // read internship.mentorRole
          internshipMentorRole = internship.getMentorRole();
          // read internship.isActive()
          internshipIsActive = internship.isActive();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(internshipIsActive) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }


        // read internship.isActive() ? View.VISIBLE : View.GONE
        tvMentorNameAndroidViewViewVISIBLEViewGONE = ((internshipIsActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read internship.isActive() ? View.GONE : View.VISIBLE
        tvRemarksAndroidViewViewVISIBLEViewGONE = ((internshipIsActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Exactly one of mentorLayout and remarksLayout is visible: an active report shows the
      // mentor layout and hides remarks, while an inactive or null report does the reverse.
      this.mentorLayout.setVisibility(tvMentorNameAndroidViewViewVISIBLEViewGONE);
      this.remarksLayout.setVisibility(tvRemarksAndroidViewViewVISIBLEViewGONE);
      // TextViewBindingAdapter.setText skips the write when the new text matches the current one,
      // so a repeated pass with an unchanged report does not reset the text views.
      TextViewBindingAdapter.setText(this.tvCreatedAt, internshipCreatedAt);
      TextViewBindingAdapter.setText(this.tvMentorEmail, internshipMentorEmail);
      TextViewBindingAdapter.setText(this.tvMentorName, internshipMentorName);
      // The remarks view shows the report's comments field.
      TextViewBindingAdapter.setText(this.tvRemarks, internshipComments);
      TextViewBindingAdapter.setText(this.tvStudentName, internshipStudentName);
      TextViewBindingAdapter.setText(this.tvSubjectName, internshipSubject);
      TextViewBindingAdapter.setText(this.tvUpdatedAt, internshipUpdatedAt);
      TextViewBindingAdapter.setText(this.tvLocation, internshipLocation);
      TextViewBindingAdapter.setText(this.tvMentorRole, internshipMentorRole);
    }
  }

}
