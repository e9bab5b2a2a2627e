/*
 * Declares the view references of the master list screen, its three included layouts (list, empty
 * message and no-connection message) and the header title. MasterListBinding implements the title
 * setter and copies the stored title into the header during its binding pass.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Master list layout base binding class.
 * This binding class for master list will be used to display the
 * list of master's.
 * And this view will have fab button to add master's.
 */
public abstract class MasterListBaseBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAddMasters;

  @NonNull
  public final RecyclerRefreshBaseBinding recyclerViewLayout;

  @NonNull
  public final ImageButton imageButtonFilter;

  @NonNull
  public final LinearLayout layoutMasterHeader;

  @NonNull
  public final RelativeLayout relativeLayoutHeaderView;

  @NonNull
  public final EmptyMessageBinding viewEmptyLayout;

  @NonNull
  public final TryAgainBaseBinding viewNoInternetLayout;

  /**
   * Holds the last title passed to setHeaderTitle. MasterListBinding reads it on each matching
   * pass, and a null value clears the header text.
   */
  protected String headerTitle;

  /**
   * Views are stored in parameter order. Each included binding is passed to setContainedBinding
   * right after it is stored, which makes this binding the parent that receives the include's
   * rebind requests.
   */
  protected MasterListBaseBinding(DataBindingComponent _bindingComponent, View _root, 
      int _localFieldCount, FloatingActionButton fabAddMasters,
      RecyclerRefreshBaseBinding recyclerRefreshBase, ImageButton imageButtonFilter,
      LinearLayout layoutMasterHeader, RelativeLayout relativeLayoutHeaderView,
      EmptyMessageBinding viewEmpty, TryAgainBaseBinding viewNoInternetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAddMasters = fabAddMasters;
    this.recyclerViewLayout = recyclerRefreshBase;
    setContainedBinding(this.recyclerViewLayout);
    this.imageButtonFilter = imageButtonFilter;
    this.layoutMasterHeader = layoutMasterHeader;
    this.relativeLayoutHeaderView = relativeLayoutHeaderView;
    this.viewEmptyLayout = viewEmpty;
    setContainedBinding(this.viewEmptyLayout);
    this.viewNoInternetLayout = viewNoInternetLayout;
    setContainedBinding(this.viewNoInternetLayout);
  }

  /**
   * MasterListBinding's implementation stores the title and schedules a rebind instead of setting
   * the text at once. As a result, the header changes on the next binding pass.
   */
  public abstract void setHeaderTitle(@Nullable String headerTitle);
}
