/*
 * Declares the views and variables for a session summary screen: thirteen views as final public
 * fields, and six variables (five strings and a ClassroomRecord) held in protected fields. The
 * constructor only stores the views it is given. Each abstract setter is implemented by the
 * subclass, which stores the value, marks it dirty and schedules a rebind, so the matching views
 * are rewritten on the next binding pass.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.model.ClassroomRecord;

public abstract class ParticipantSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final LinearLayout highParticipantLayout;

  @NonNull
  public final LinearLayout lowParticipantLayout;

  @NonNull
  public final LinearLayout modParticipantLayout;

  @NonNull
  public final TextView sessionNumberText;

  @NonNull
  public final TextView sessionDateText;

  @NonNull
  public final RecyclerView studentsRecyclerView;

  @NonNull
  public final TextView sessionTimeText;

  @NonNull
  public final TextView mentorRemarkText;

  @NonNull
  public final TextView facultyText;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final TextView batchText;

  /**
   * Backing fields for the six variables; the subclass setters write them and its binding pass
   * reads them.
   */
  protected String sessionTitle;

  protected String assFacultyName;

  protected String sectionName;

  /**
   * The record is the one variable whose own property changes are observed, not only its
   * replacement.
   */
  protected ClassroomRecord session;

  protected String facultyName;

  protected String batchName;

  protected ParticipantSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, LinearLayout remarkLayout,
      LinearLayout highParticipantLayout, LinearLayout lowParticipantLayout,
      LinearLayout modParticipantLayout, TextView sessionNumberText, TextView sessionDateText,
      RecyclerView studentsRecyclerView, TextView sessionTimeText, TextView mentorRemarkText,
      TextView facultyText, TextView sectionText, TextView batchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.remarkLayout = remarkLayout;
    this.highParticipantLayout = highParticipantLayout;
    this.lowParticipantLayout = lowParticipantLayout;
    this.modParticipantLayout = modParticipantLayout;
    this.sessionNumberText = sessionNumberText;
    this.sessionDateText = sessionDateText;
    this.studentsRecyclerView = studentsRecyclerView;
    this.sessionTimeText = sessionTimeText;
    this.mentorRemarkText = mentorRemarkText;
    this.facultyText = facultyText;
    this.sectionText = sectionText;
    this.batchText = batchText;
  }

  /**
   * Setters accept null; the subclass then writes null text into the matching views.
   */
  public abstract void setSessionTitle(@Nullable String sessionTitle);

  public abstract void setAssFacultyName(@Nullable String assFacultyName);

  public abstract void setSectionName(@Nullable String sectionName);

  /**
   * Replacing the record also moves change observation to the new record.
   */
  public abstract void setSession(@Nullable ClassroomRecord session);

  public abstract void setFacultyName(@Nullable String facultyName);

  public abstract void setBatchName(@Nullable String batchName);
}
