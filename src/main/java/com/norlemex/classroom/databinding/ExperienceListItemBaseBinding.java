/*
 * Holds the views of an experience list card, including three included layouts for the list, the
 * empty message and the no-connection message. ExperienceListItemBinding finds these views and
 * supplies them to the constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ExperienceListItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView imgAddDetails;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerRefreshBaseBinding recyclerViewLayout;

  @NonNull
  public final TextView tvExperiencePeriod;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EmptyMessageBinding viewEmptyLayout;

  @NonNull
  public final TryAgainBaseBinding viewNoInternetLayout;

  /**
   * Fields are stored in parameter order, so the subclass's casts must line up with it. The
   * parameter recyclerRefreshBase becomes recyclerViewLayout, and viewEmpty becomes
   * viewEmptyLayout.
   */
  protected ExperienceListItemBaseBinding(DataBindingComponent _bindingComponent, View _root, 
      int _localFieldCount, CardView cardContainer, ImageView imgAddDetails, View lineView,
      LinearLayout llHeader, RecyclerRefreshBaseBinding recyclerRefreshBase,
      TextView tvExperiencePeriod, TextView tvTitle, EmptyMessageBinding viewEmpty,
      TryAgainBaseBinding viewNoInternetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.imgAddDetails = imgAddDetails;
    this.lineView = lineView;
    this.llHeader = llHeader;
    this.recyclerViewLayout = recyclerRefreshBase;
    // setContainedBinding makes this binding the parent of the include, so the include's rebind
    // requests are routed through this binding. Each of the three includes is registered right
    // after it is stored.
    setContainedBinding(this.recyclerViewLayout);
    this.tvExperiencePeriod = tvExperiencePeriod;
    this.tvTitle = tvTitle;
    this.viewEmptyLayout = viewEmpty;
    setContainedBinding(this.viewEmptyLayout);
    this.viewNoInternetLayout = viewNoInternetLayout;
    setContainedBinding(this.viewNoInternetLayout);
  }
}
