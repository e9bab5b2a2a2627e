/*
 * Declares the calendar view's binding. It has fields for the pager, the month navigation buttons,
 * the close icon, the header, the day table and the month title, plus one bindable title value.
 * The constructor stores the views a subclass hands in. setTitle is abstract; a subclass
 * implements it to record the title and schedule the text update.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.CustomViewPager;

public abstract class CalendarBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager calendarPager;

  @NonNull
  public final ImageView btnPreviousMonth;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout layoutCalendarHeader;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public final TextView monthTitle;

  /**
   * Written by setTitle and read back during the subclass's binding pass.
   */
  @Bindable
  protected CharSequence mTitle;

  /**
   * The three ImageView parameters share a type, so their order alone decides which field each
   * icon lands in.
   */
  protected CalendarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager calendarPager, ImageView btnPreviousMonth, ImageView btnNextMonth,
      ImageView imgClose, RelativeLayout layoutCalendarHeader, LinearLayout tableLayout,
      TextView monthTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarPager = calendarPager;
    this.btnPreviousMonth = btnPreviousMonth;
    this.btnNextMonth = btnNextMonth;
    this.imgClose = imgClose;
    this.layoutCalendarHeader = layoutCalendarHeader;
    this.tableLayout = tableLayout;
    this.monthTitle = monthTitle;
  }

  public abstract void setTitle(@Nullable CharSequence title);
}
