/*
 * Holds the classroom card's view references and the record shown on the card, and leaves the
 * binding logic to a subclass. ClassroomCardBinding looks up the views and passes them to the
 * constructor, and reads viewModel when it fills the card's texts.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.ClassroomRecord;

public abstract class ClassroomCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClassParticipant;

  @NonNull
  public final ImageView imgTakeAttendance;

  @NonNull
  public final LinearLayout layoutClassRoom;

  @NonNull
  public final LinearLayout layoutIcons;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvRoomNumber;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvSchedule;

  /**
   * This is the source of every card text that ClassroomCardBinding.executeBindings writes. While
   * it is null, each bound text view is set to null.
   */
  protected ClassroomRecord viewModel;

  /**
   * The views are stored exactly as they are handed in, so the subclass must pass them in this
   * parameter order. The local field count goes straight to ViewDataBinding, which sizes its table
   * of observed objects from it; ClassroomCardBinding passes 1.
   */
  protected ClassroomCardBaseBinding(DataBindingComponent _bindingComponent, View _root, 
      int _localFieldCount, ImageView imgClassParticipant, ImageView imgTakeAttendance,
      LinearLayout layoutClassRoom, LinearLayout layoutIcons, TextView tvSubjectName,
      TextView tvTeacherName, TextView tvRoomNumber, TextView tvStudentCount, TextView tvSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClassParticipant = imgClassParticipant;
    this.imgTakeAttendance = imgTakeAttendance;
    this.layoutClassRoom = layoutClassRoom;
    this.layoutIcons = layoutIcons;
    this.tvSubjectName = tvSubjectName;
    this.tvTeacherName = tvTeacherName;
    this.tvRoomNumber = tvRoomNumber;
    this.tvStudentCount = tvStudentCount;
    this.tvSchedule = tvSchedule;
  }
}
