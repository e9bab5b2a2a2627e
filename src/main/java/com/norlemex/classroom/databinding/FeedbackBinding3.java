/*
 * Declares the view references and nested bindings of a weekly feedback screen, plus the title
 * string that subclasses bind into a header. The constructor stores each reference once. The five
 * fields typed as other binding classes are included layouts, and each is registered with
 * setContainedBinding so that this binding becomes their container. The abstract setTitle is the
 * hook for changing mTitle; the concrete subclass marks the title dirty and requests a rebind.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

public abstract class FeedbackBinding3 extends androidx.databinding.ViewDataBinding {
  /**
   * Subclasses read this during binding. Assigning it directly, without setTitle, schedules no
   * rebind.
   */
  protected java.lang.String mTitle;

  @NonNull
  public final android.widget.EditText remarkEditText;

  @NonNull
  public final android.widget.ImageView closeImage;

  @NonNull
  public final android.widget.ImageView sendImage;

  @NonNull
  public final ExpandableMentorBinding timeLayout;

  @NonNull
  public final ExpandableMentorBinding remarkLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView internshipPager;

  @NonNull
  public final AbstractChartsBinding chartsInclude;

  @NonNull
  public final android.widget.LinearLayout publishControlsLayout;

  @NonNull
  public final android.widget.RelativeLayout sendFeedbackLayout;

  @NonNull
  public final android.widget.LinearLayout sendRemarkLayout;

  @NonNull
  public final android.widget.RelativeLayout feedbackRoot;

  @NonNull
  public final android.widget.RelativeLayout titleContainer;

  @NonNull
  public final EmptyMessageBinding emptyView;

  @NonNull
  public final TryAgainBaseBinding noInternetView;

  protected FeedbackBinding3(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText remarkEditText, ImageView closeImage, ImageView sendImage,
      ExpandableMentorBinding timeLayout, ExpandableMentorBinding remarkLayout,
      NestedScrollView internshipPager, AbstractChartsBinding chartsInclude,
      LinearLayout publishControlsLayout, RelativeLayout sendFeedbackLayout,
      LinearLayout sendRemarkLayout, RelativeLayout feedbackRoot, RelativeLayout titleContainer,
      EmptyMessageBinding emptyView, TryAgainBaseBinding noInternetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarkEditText = remarkEditText;
    this.closeImage = closeImage;
    this.sendImage = sendImage;
    this.timeLayout = timeLayout;
    // Registers this binding as the container of the included one, so a rebind the child requests
    // is routed through this parent. The same is done for each include below.
    setContainedBinding(this.timeLayout);;
    this.remarkLayout = remarkLayout;
    setContainedBinding(this.remarkLayout);;
    this.internshipPager = internshipPager;
    this.chartsInclude = chartsInclude;
    setContainedBinding(this.chartsInclude);;
    this.publishControlsLayout = publishControlsLayout;
    this.sendFeedbackLayout = sendFeedbackLayout;
    this.sendRemarkLayout = sendRemarkLayout;
    this.feedbackRoot = feedbackRoot;
    this.titleContainer = titleContainer;
    this.emptyView = emptyView;
    setContainedBinding(this.emptyView);;
    this.noInternetView = noInternetView;
    setContainedBinding(this.noInternetView);;
  }
  /**
   * Implementations store the title, set its dirty bit and request a rebind; null is accepted.
   */
  public abstract void setTitle(@Nullable java.lang.String Title);
}
