/*
 * Holds typed, final references to the views of a learning-plan upload form: three text inputs,
 * several text views and two included recycler layouts. The constructor stores what a subclass
 * located and registers both included bindings with setContainedBinding, so their rebinds run
 * under this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LearningPlanUploadBaseBinding extends ViewDataBinding {
  public final EditText etSetDescription;

  public final EditText etSetReferenceBookLink;

  public final EditText etSetTitle;

  /**
   * Named like the EditText fields but typed as TextView, so it is not an editable field here.
   */
  public final TextView etSetTopicRelevance;

  /**
   * Both recycler fields share one type. Which included layout each one gets is decided only by
   * the subclass's slot indices.
   */
  public final RecyclerBaseBinding recyclerViewSecondary;

  public final RecyclerBaseBinding recyclerViewPrimary;

  public final TextView tvBtnLpUpload;

  public final TextView tvBtnUpload;

  public final TextView tvLpTypeFileName;

  public final TextView tvNoFileSelected;

  protected LearningPlanUploadBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etSetDescription, EditText etSetReferenceBookLink,
      EditText etSetTitle, TextView etSetTopicRelevance,
      RecyclerBaseBinding recyclerViewSecondary, RecyclerBaseBinding recyclerViewPrimary,
      TextView tvBtnLpUpload, TextView tvBtnUpload, TextView tvLpTypeFileName,
      TextView tvNoFileSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSetDescription = etSetDescription;
    this.etSetReferenceBookLink = etSetReferenceBookLink;
    this.etSetTitle = etSetTitle;
    this.etSetTopicRelevance = etSetTopicRelevance;
    this.recyclerViewSecondary = recyclerViewSecondary;
    // Each included binding is registered right after it is stored, so both report to this binding
    // as their parent.
    setContainedBinding(this.recyclerViewSecondary);
    this.recyclerViewPrimary = recyclerViewPrimary;
    setContainedBinding(this.recyclerViewPrimary);
    this.tvBtnLpUpload = tvBtnLpUpload;
    this.tvBtnUpload = tvBtnUpload;
    this.tvLpTypeFileName = tvLpTypeFileName;
    this.tvNoFileSelected = tvNoFileSelected;
  }

}
