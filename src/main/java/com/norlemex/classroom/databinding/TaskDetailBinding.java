/*
 * Declares the view references for a task detail screen. These cover a header and a task recycler,
 * the remark and time-required rows, the start, end and taken time rows, a remark input with a
 * send control, draft and publish buttons, two remark includes, and empty and no-internet
 * includes. The constructor stores each reference once and registers the four binding-typed
 * includes with setContainedBinding, making this binding their container. mTitle changes through
 * the abstract setTitle, which the subclass pairs with a rebind of the taskText header.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TaskDetailBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Subclasses read this during binding. Assigning it directly schedules no rebind; only setTitle
   * does that.
   */
  protected java.lang.String mTitle;

  /**
   * Both remark fields share one binding type, so which include fills which is decided only by the
   * slot indices a subclass passes in.
   */
  @NonNull
  public final ExpandableMentorBinding mentorRemarkFirst;

  @NonNull
  public final ExpandableMentorBinding mentorRemarkSecond;

  @NonNull
  public final android.widget.Button publishButton;

  @NonNull
  public final android.widget.Button saveAsDraftButton;

  @NonNull
  public final android.widget.EditText remarkEditText;

  @NonNull
  public final android.widget.ImageView remarkImage;

  @NonNull
  public final android.widget.ImageView sendImage;

  @NonNull
  public final android.widget.ImageView timeImage;

  @NonNull
  public final android.widget.ImageView cancelImage;

  @NonNull
  public final android.widget.LinearLayout bottomContainer;

  @NonNull
  public final android.widget.LinearLayout endTimeLayout;

  @NonNull
  public final android.widget.LinearLayout publishControlsLayout;

  @NonNull
  public final android.widget.LinearLayout remarkContainer;

  @NonNull
  public final android.widget.RelativeLayout sendFeedbackLayout;

  @NonNull
  public final android.widget.LinearLayout sendRemarkLayout;

  @NonNull
  public final android.widget.LinearLayout startTimeLayout;

  @NonNull
  public final android.widget.LinearLayout timeTakenLayout;

  @NonNull
  public final android.widget.LinearLayout timeContainer;

  @NonNull
  public final android.widget.RelativeLayout taskRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView taskRecycler;

  @NonNull
  public final android.widget.RelativeLayout topViewLayout;

  @NonNull
  public final android.widget.TextView endTimeLabel;

  @NonNull
  public final android.widget.TextView endTimeText;

  @NonNull
  public final android.widget.TextView remarkText;

  @NonNull
  public final android.widget.TextView startTimeText;

  @NonNull
  public final android.widget.TextView startTimeLabel;

  @NonNull
  public final android.widget.TextView timeHourText;

  @NonNull
  public final android.widget.TextView timeMinuteText;

  @NonNull
  public final android.widget.TextView timeRequiredText;

  @NonNull
  public final android.widget.TextView timeTakenLabel;

  @NonNull
  public final android.widget.TextView timeTakenText;

  @NonNull
  public final android.widget.TextView taskText;

  @NonNull
  public final EmptyMessageBinding emptyView;

  @NonNull
  public final TryAgainBaseBinding noInternetView;

  /**
   * The arguments are positional, and many share a type, such as the eleven TextView arguments. A
   * subclass must pass the views in exactly this order, because a swap would still compile but
   * bind the wrong view to a field.
   */
  protected TaskDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ExpandableMentorBinding mentorRemarkFirst,
      ExpandableMentorBinding mentorRemarkSecond, Button publishButton, Button saveAsDraftButton,
      EditText remarkEditText, ImageView remarkImage, ImageView sendImage, ImageView timeImage,
      ImageView cancelImage, LinearLayout bottomContainer, LinearLayout endTimeLayout,
      LinearLayout publishControlsLayout, LinearLayout remarkContainer,
      RelativeLayout sendFeedbackLayout, LinearLayout sendRemarkLayout,
      LinearLayout startTimeLayout, LinearLayout timeTakenLayout, LinearLayout timeContainer,
      RelativeLayout taskRoot, RecyclerView taskRecycler, RelativeLayout topViewLayout,
      TextView endTimeLabel, TextView endTimeText, TextView remarkText, TextView startTimeText,
      TextView startTimeLabel, TextView timeHourText, TextView timeMinuteText,
      TextView timeRequiredText, TextView timeTakenLabel, TextView timeTakenText,
      TextView taskText, EmptyMessageBinding emptyView, TryAgainBaseBinding noInternetView) {
    // The local field count tells the superclass how many observed fields to track, one per
    // included binding that is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.mentorRemarkFirst = mentorRemarkFirst;
    // Registers this binding as the container of the first remark include, so that child's rebind
    // requests are routed through this parent. Each include below is registered the same way.
    setContainedBinding(this.mentorRemarkFirst);;
    this.mentorRemarkSecond = mentorRemarkSecond;
    setContainedBinding(this.mentorRemarkSecond);;
    this.publishButton = publishButton;
    this.saveAsDraftButton = saveAsDraftButton;
    this.remarkEditText = remarkEditText;
    this.remarkImage = remarkImage;
    this.sendImage = sendImage;
    this.timeImage = timeImage;
    this.cancelImage = cancelImage;
    this.bottomContainer = bottomContainer;
    this.endTimeLayout = endTimeLayout;
    this.publishControlsLayout = publishControlsLayout;
    this.remarkContainer = remarkContainer;
    this.sendFeedbackLayout = sendFeedbackLayout;
    this.sendRemarkLayout = sendRemarkLayout;
    this.startTimeLayout = startTimeLayout;
    this.timeTakenLayout = timeTakenLayout;
    this.timeContainer = timeContainer;
    this.taskRoot = taskRoot;
    this.taskRecycler = taskRecycler;
    this.topViewLayout = topViewLayout;
    this.endTimeLabel = endTimeLabel;
    this.endTimeText = endTimeText;
    this.remarkText = remarkText;
    this.startTimeText = startTimeText;
    this.startTimeLabel = startTimeLabel;
    this.timeHourText = timeHourText;
    this.timeMinuteText = timeMinuteText;
    this.timeRequiredText = timeRequiredText;
    this.timeTakenLabel = timeTakenLabel;
    this.timeTakenText = timeTakenText;
    this.taskText = taskText;
    this.emptyView = emptyView;
    setContainedBinding(this.emptyView);;
    this.noInternetView = noInternetView;
    setContainedBinding(this.noInternetView);;
  }
  /**
   * Implementations store the title, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setTitle(@Nullable java.lang.String Title);
}
