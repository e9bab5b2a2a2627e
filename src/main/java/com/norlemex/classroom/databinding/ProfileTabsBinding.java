/*
 * Declares the view handles of a profile layout: an app bar, a header card with a picture, an edit
 * icon and an add button, tabs over a ViewPager, and empty and no-internet placeholders. The three
 * included layouts are kept as child bindings and registered with setContainedBinding, so rebinds
 * they request run through this binding. Subclasses supply setProfile and the logic that pushes
 * the profile into the views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.model.FacultyPersonalDetails;
import com.norlemex.classroom.utilities.CustomTabLayout;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class ProfileTabsBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final AppBarLayoutBinding appBarBinding;

  public final Button btnAddProfile;

  public final CardView cardHeaderContainer;

  public final ImageView imageViewEdit;

  public final RoundedImageView ivProfilePic;

  public final LinearLayout llHeaderContainer;

  public final LinearLayout mainContainer;

  public final CustomTabLayout tabLayout;

  public final EmptyMessageBinding emptyViewBinding;

  public final TryAgainBaseBinding noInternetBinding;

  public final ViewPager viewPager;

  /**
   * The profile being shown, which may be null. The subclass writes it in setProfile and reads it
   * when bindings run.
   */
  protected FacultyPersonalDetails profile;

  /**
   * Receives views that are already resolved from the inflated layout. Each included binding must
   * go through setContainedBinding, or its rebind requests would not reach this parent.
   */
  protected ProfileTabsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppBarLayoutBinding appBarBinding, Button btnAddProfile,
      CardView cardHeaderContainer, ImageView imageViewEdit, RoundedImageView ivProfilePic,
      LinearLayout llHeaderContainer, LinearLayout mainContainer, CustomTabLayout tabLayout,
      EmptyMessageBinding emptyViewBinding, TryAgainBaseBinding noInternetBinding,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appBarBinding = appBarBinding;
    setContainedBinding(this.appBarBinding);
    this.btnAddProfile = btnAddProfile;
    this.cardHeaderContainer = cardHeaderContainer;
    this.imageViewEdit = imageViewEdit;
    this.ivProfilePic = ivProfilePic;
    this.llHeaderContainer = llHeaderContainer;
    this.mainContainer = mainContainer;
    this.tabLayout = tabLayout;
    this.emptyViewBinding = emptyViewBinding;
    setContainedBinding(this.emptyViewBinding);
    this.noInternetBinding = noInternetBinding;
    setContainedBinding(this.noInternetBinding);
    this.viewPager = viewPager;
  }

  /**
   * Must store the profile and schedule a rebind; the views change later, when bindings execute.
   */
  public abstract void setProfile(FacultyPersonalDetails profile);
}
