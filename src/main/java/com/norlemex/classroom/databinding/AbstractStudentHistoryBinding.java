/*
 * Holds the views of a student history screen together with three bound variables: a title, a
 * subtitle and a ClassroomRecord. The subclass maps the inflated layout, hands every view to the
 * constructor, and implements the three setters to mark changes and schedule a rebind that copies
 * the values into text views. Four included layouts (app bar, horizontal list, empty and
 * no-network messages) arrive as bindings and are registered as contained.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class AbstractStudentHistoryBinding extends ViewDataBinding {
  public final AppBarLayoutBinding appBar;

  public final TextView attendanceCount;

  public final LinearLayout classParticipantLayout;

  public final LinearLayout historyLayout;

  public final RelativeLayout percentageLayout;

  public final LinearLayout headerLayout;

  public final ProgressBar percentageProgress;

  public final TextView subtitleView;

  /**
   * Binding of an included layout that holds the horizontal list, not a RecyclerView itself.
   */
  public final RecyclerBaseBinding horizontalRecycler;

  public final RoundedImageView studentImage;

  public final TextView overallView;

  public final TextView overallScoreView;

  public final TextView noDataView;

  public final EmptyMessageBinding emptyView;

  public final TryAgainBaseBinding noInternetView;

  /**
   * title, subtitle and model are set only through the abstract setters below and read by the
   * subclass during rebinds; each may be null.
   */
  protected String title;

  protected String subtitle;

  protected ClassroomRecord model;

  protected AbstractStudentHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBar, TextView attendanceCount, LinearLayout classParticipantLayout,
      LinearLayout historyLayout, RelativeLayout percentageLayout, LinearLayout headerLayout,
      ProgressBar percentageProgress, TextView subtitleView, RecyclerBaseBinding horizontalRecycler,
      RoundedImageView studentImage, TextView overallView, TextView overallScoreView,
      TextView noDataView, EmptyMessageBinding emptyView, TryAgainBaseBinding noInternetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    setContainedBinding(this.appBar);
    this.attendanceCount = attendanceCount;
    this.classParticipantLayout = classParticipantLayout;
    this.historyLayout = historyLayout;
    this.percentageLayout = percentageLayout;
    this.headerLayout = headerLayout;
    this.percentageProgress = percentageProgress;
    this.subtitleView = subtitleView;
    this.horizontalRecycler = horizontalRecycler;
    // Registered as contained like the other included bindings, so a rebind it requests is
    // forwarded to this binding.
    setContainedBinding(this.horizontalRecycler);
    this.studentImage = studentImage;
    this.overallView = overallView;
    this.overallScoreView = overallScoreView;
    this.noDataView = noDataView;
    this.emptyView = emptyView;
    setContainedBinding(this.emptyView);
    this.noInternetView = noInternetView;
    setContainedBinding(this.noInternetView);
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  /**
   * In the subclass this also subscribes to the record's property changes, so later edits to it
   * refresh the screen without calling this again.
   */
  public abstract void setModel(ClassroomRecord model);
}
