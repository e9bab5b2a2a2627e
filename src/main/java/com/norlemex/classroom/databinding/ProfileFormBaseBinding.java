/*
 * Holds the views of a profile form: edit texts with their TextInputLayout wrappers, three
 * included radio-choice bindings, the scroll and root containers, title, hint and submit labels, a
 * spacer and dividers. It binds no data and keeps no flags. The constructor only stores what a
 * subclass passes in and registers the three includes as contained bindings.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etPostalCode;

  @NonNull
  public final EditText etNotes;

  /**
   * The three RadioChoiceBinding fields are bindings of included layouts, not views, so their
   * views are reached through the bindings' own fields.
   */
  @NonNull
  public final RadioChoiceBinding includedFieldOne;

  @NonNull
  public final RadioChoiceBinding includedFieldTwo;

  @NonNull
  public final RadioChoiceBinding includedFieldThree;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilPostalCode;

  @NonNull
  public final TextInputLayout tilNotes;

  @NonNull
  public final AppCompatTextView tvFormTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final AppCompatTextView tvSubmitLabel;

  @NonNull
  public final View viewSpacer;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewDivider5;

  @NonNull
  public final View viewDivider6;

  /**
   * Every argument is stored by position, so a subclass must pass all 30 views and bindings in
   * exactly this sequence. Two arguments of the same type in swapped places would still compile
   * but wire the wrong views, for example etEmail into etName.
   */
  protected ProfileFormBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, 
      CardView cardContainer, EditText etName, EditText etEmail, EditText etPhone,
      EditText etAddress, EditText etCity, EditText etPostalCode, EditText etNotes,
      RadioChoiceBinding includedFieldOne, RadioChoiceBinding includedFieldTwo,
      RadioChoiceBinding includedFieldThree, RelativeLayout rootLayout, ScrollView scrollView,
      TextInputLayout tilName, TextInputLayout tilEmail, TextInputLayout tilPhone,
      TextInputLayout tilAddress, TextInputLayout tilCity, TextInputLayout tilPostalCode,
      TextInputLayout tilNotes, AppCompatTextView tvFormTitle, TextView tvHint,
      AppCompatTextView tvSubmitLabel, View viewSpacer, View viewDivider1, View viewDivider2,
      View viewDivider3, View viewDivider4, View viewDivider5, View viewDivider6) {
    // The local field count goes to ViewDataBinding unchanged. Nothing in this class observes
    // fields, so the count must match what the subclass itself handles in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.etName = etName;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etPostalCode = etPostalCode;
    this.etNotes = etNotes;
    this.includedFieldOne = includedFieldOne;
    // Each include is registered right after it is stored, which makes this binding its parent.
    // Rebind requests from the radio choices are then routed through this binding instead of being
    // scheduled on their own.
    setContainedBinding(this.includedFieldOne);
    this.includedFieldTwo = includedFieldTwo;
    setContainedBinding(this.includedFieldTwo);
    this.includedFieldThree = includedFieldThree;
    setContainedBinding(this.includedFieldThree);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.tilName = tilName;
    this.tilEmail = tilEmail;
    this.tilPhone = tilPhone;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilPostalCode = tilPostalCode;
    this.tilNotes = tilNotes;
    this.tvFormTitle = tvFormTitle;
    this.tvHint = tvHint;
    this.tvSubmitLabel = tvSubmitLabel;
    this.viewSpacer = viewSpacer;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
    this.viewDivider5 = viewDivider5;
    this.viewDivider6 = viewDivider6;
  }
}
