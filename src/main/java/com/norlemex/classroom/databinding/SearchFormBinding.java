/*
 * Abstract binding for a search form layout. It exposes its button, inputs, images, layouts, list
 * and text views as final fields and embeds two ExpandableMentorBinding panels. The constructor
 * stores every view passed in and registers both panels as contained bindings of this one. Two
 * protected text fields sit alongside abstract setters for them.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchFormBinding extends ViewDataBinding {
  public final Button submitButton;
  public final CardView cardView;
  public final EditText nameInput;
  public final EditText remarksInput;
  public final ImageView profileImage;
  public final ImageView mentorImage;
  public final ImageView closeImage;
  public final ImageView editImage;
  public final RelativeLayout headerLayout;
  public final RelativeLayout contentLayout;
  public final RecyclerView recyclerView;
  public final RelativeLayout footerLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView dateText;
  public final TextView statusText;
  public final TextView countText;
  public final TextView detailText;
  public final TextView summaryText;
  /**
   * The panels come first in the constructor's parameter list, ahead of the plain views, and are
   * the only fields passed to setContainedBinding.
   */
  public final ExpandableMentorBinding leftPanel;
  public final ExpandableMentorBinding rightPanel;
  /**
   * Backing values for setFirstText and setSecondText; they are not final and start null.
   */
  protected String mFirstText;
  protected String mSecondText;

  /**
   * Parameter order differs from field declaration order, so a subclass must pass views in this
   * signature's order, panels first. Swapping two TextView arguments still compiles but puts the
   * wrong view in titleText or subtitleText.
   */
  protected SearchFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ExpandableMentorBinding leftPanel, ExpandableMentorBinding rightPanel, Button submitButton,
      CardView cardView, EditText nameInput, EditText remarksInput, ImageView profileImage,
      ImageView mentorImage, ImageView closeImage, ImageView editImage, RelativeLayout headerLayout,
      RelativeLayout contentLayout, RecyclerView recyclerView, RelativeLayout footerLayout,
      TextView titleText, TextView subtitleText, TextView dateText, TextView statusText,
      TextView countText, TextView detailText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    // Each panel field is assigned before setContainedBinding receives it, since that call is
    // given the field.
    setContainedBinding(this.leftPanel);
    this.rightPanel = rightPanel;
    setContainedBinding(this.rightPanel);
    this.submitButton = submitButton;
    this.cardView = cardView;
    this.nameInput = nameInput;
    this.remarksInput = remarksInput;
    this.profileImage = profileImage;
    this.mentorImage = mentorImage;
    this.closeImage = closeImage;
    this.editImage = editImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.countText = countText;
    this.detailText = detailText;
    this.summaryText = summaryText;
  }

  public abstract void setFirstText(String firstText);

  public abstract void setSecondText(String secondText);
}
