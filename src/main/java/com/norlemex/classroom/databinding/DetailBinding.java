/*
 * Declares typed handles for a detail screen: a WebView, a scroll view, several linear layouts, a
 * relative layout, eleven text views, four divider views and two included bindings for the
 * empty-message and no-internet views. Besides views it holds three variables, a Lesson, a
 * CourseItem and a title string, which a subclass must accept through the abstract setters. The
 * constructor stores every view once and links only the two included bindings as children.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.CourseItem;
import com.norlemex.classroom.model.Lesson;

public abstract class DetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView roomText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final EmptyMessageBinding emptyViewLayout;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final TryAgainBaseBinding noInternetLayout;

  /**
   * Protected so a subclass setter can store into it; it stays null until setHomeworkViewModel
   * runs, and null may also be passed in.
   */
  protected Lesson homeworkViewModel;

  /**
   * Backing field for setTitle, null until that setter runs.
   */
  protected String title;

  /**
   * Backing field for setLessonViewModel; like the other two variables it may be null.
   */
  protected CourseItem lessonViewModel;

  /**
   * Receives 25 views and bindings in a fixed order; with eleven TextViews and four dividers side
   * by side, a swapped argument would compile and silently show data in the wrong place.
   */
  protected DetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      WebView webView, ScrollView scrollView, LinearLayout contentLayout,
      LinearLayout actionLayout, LinearLayout statusLayout, LinearLayout buttonLayout,
      LinearLayout infoLayout, RelativeLayout rootLayout, TextView nameText, TextView dateText,
      TextView subjectText, TextView teacherText, TextView roomText, TextView noteText,
      TextView statusText, TextView typeText, TextView countText, TextView descriptionText,
      TextView sizeText, EmptyMessageBinding emptyViewLayout, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour, TryAgainBaseBinding noInternetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.statusLayout = statusLayout;
    this.buttonLayout = buttonLayout;
    this.infoLayout = infoLayout;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.dateText = dateText;
    this.subjectText = subjectText;
    this.teacherText = teacherText;
    this.roomText = roomText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.sizeText = sizeText;
    this.emptyViewLayout = emptyViewLayout;
    // Only the two included bindings are linked to this one; the three variable fields keep Java's
    // default null here.
    setContainedBinding(this.emptyViewLayout);
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.noInternetLayout = noInternetLayout;
    setContainedBinding(this.noInternetLayout);
  }

  /**
   * Each setter accepts null, as its annotation states, so any subclass implementation must handle
   * a missing model.
   */
  public abstract void setHomeworkViewModel(@Nullable Lesson homeworkViewModel);

  public abstract void setLessonViewModel(@Nullable CourseItem lessonViewModel);

  public abstract void setTitle(@Nullable String title);
}
