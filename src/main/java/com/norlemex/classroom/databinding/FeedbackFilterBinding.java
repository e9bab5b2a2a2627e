/*
 * Exposes the feedback filter panel's controls as public final fields. These are reset, apply and
 * close buttons; two expandable lists for subjects and faculty; a date area with month texts; and
 * session number and start time spinners with their containers and drop-down icons. The protected
 * constructor takes each view from a subclass and stores it after handing the component, root and
 * observed-field count to ViewDataBinding. The class holds no bound variables, so it only provides
 * typed access to the panel's views without lookups.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.FeedbackFilterExpandableListItem;

public abstract class FeedbackFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetFilters;

  @NonNull
  public final Button btnApplyFilter;

  /**
   * Uses the project's own expandable item view, as does subjectFilterList. Both share one type,
   * so their position in the constructor decides which list is which.
   */
  @NonNull
  public final FeedbackFilterExpandableListItem facultyFilterList;

  @NonNull
  public final Button btnCloseBottomSheet;

  @NonNull
  public final ImageView imgSessionDropDown;

  @NonNull
  public final ImageView imgTimeDropDown;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llSessionNumberContainer;

  @NonNull
  public final LinearLayout llSessionTimeContainer;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final LinearLayout dateSelectLayout;

  @NonNull
  public final RelativeLayout rlSessionNumber;

  @NonNull
  public final RelativeLayout rlSessionTime;

  @NonNull
  public final Spinner spinnerStartTime;

  @NonNull
  public final Spinner spinnerSessionNo;

  @NonNull
  public final FeedbackFilterExpandableListItem subjectFilterList;

  @NonNull
  public final TextView txtMonthDate;

  @NonNull
  public final TextView txtMonthYear;

  /**
   * Nineteen views arrive by position, with runs of the same type: five LinearLayouts, three
   * RelativeLayouts, three Buttons and two Spinners. A misordered call still compiles but binds
   * the wrong views.
   */
  protected FeedbackFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnResetFilters, Button btnApplyFilter,
      FeedbackFilterExpandableListItem facultyFilterList, Button btnCloseBottomSheet,
      ImageView imgSessionDropDown, ImageView imgTimeDropDown, LinearLayout llDate,
      LinearLayout llDateContainer, LinearLayout llSessionNumberContainer,
      LinearLayout llSessionTimeContainer, RelativeLayout rlClose, LinearLayout dateSelectLayout,
      RelativeLayout rlSessionNumber, RelativeLayout rlSessionTime, Spinner spinnerStartTime,
      Spinner spinnerSessionNo, FeedbackFilterExpandableListItem subjectFilterList,
      TextView txtMonthDate, TextView txtMonthYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetFilters = btnResetFilters;
    this.btnApplyFilter = btnApplyFilter;
    this.facultyFilterList = facultyFilterList;
    this.btnCloseBottomSheet = btnCloseBottomSheet;
    this.imgSessionDropDown = imgSessionDropDown;
    this.imgTimeDropDown = imgTimeDropDown;
    this.llDate = llDate;
    this.llDateContainer = llDateContainer;
    this.llSessionNumberContainer = llSessionNumberContainer;
    this.llSessionTimeContainer = llSessionTimeContainer;
    this.rlClose = rlClose;
    this.dateSelectLayout = dateSelectLayout;
    this.rlSessionNumber = rlSessionNumber;
    this.rlSessionTime = rlSessionTime;
    this.spinnerStartTime = spinnerStartTime;
    this.spinnerSessionNo = spinnerSessionNo;
    this.subjectFilterList = subjectFilterList;
    this.txtMonthDate = txtMonthDate;
    this.txtMonthYear = txtMonthYear;
  }
}
