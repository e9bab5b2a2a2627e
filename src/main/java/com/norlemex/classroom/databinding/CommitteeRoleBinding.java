/*
 * Holds a committee-role card's name and role inputs, their layouts, and the remove and add-more
 * icons as public final fields. A subclass resolves the views and calls the protected constructor.
 * The constructor hands the component, root and observed-field count to ViewDataBinding, then
 * stores each view.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CommitteeRoleBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etCommitteeName;

  @NonNull
  public final TextInputEditText etRoleType;

  @NonNull
  public final TextInputLayout inputLayoutCommittee;

  @NonNull
  public final TextInputLayout inputLayoutRoleType;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivAddMore;

  /**
   * The two TextInputEditText, two TextInputLayout and two ImageView parameters share types, so
   * the argument order alone decides which view each field gets.
   */
  protected CommitteeRoleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etCommitteeName, TextInputEditText etRoleType,
      TextInputLayout inputLayoutCommittee, TextInputLayout inputLayoutRoleType, ImageView ivRemove,
      ImageView ivAddMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCommitteeName = etCommitteeName;
    this.etRoleType = etRoleType;
    this.inputLayoutCommittee = inputLayoutCommittee;
    this.inputLayoutRoleType = inputLayoutRoleType;
    this.ivRemove = ivRemove;
    this.ivAddMore = ivAddMore;
  }
}
