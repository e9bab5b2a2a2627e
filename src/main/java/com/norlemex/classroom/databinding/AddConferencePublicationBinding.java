/*
 * Exposes the conference publication card's views as public final fields. These include two radio
 * buttons and a radio group, a year spinner and an image list. A subclass resolves the views and
 * passes them by position to the protected constructor. The constructor forwards the component,
 * root and observed-field count to ViewDataBinding before storing each view. The static bind
 * methods attach a binding to a view already inflated from card_add_conference_publication, using
 * the default component when none is given.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

public abstract class AddConferencePublicationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextInputEditText etPublicationDetail;

  @NonNull
  public final TextInputEditText etPublishingName;

  @NonNull
  public final TextInputEditText etPublishingYear;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextInputLayout inputLayoutDetail;

  @NonNull
  public final TextInputLayout inputLayoutPublishingName;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivAddMore;

  /**
   * Exposed separately from rgType, so callers can check or read this button directly.
   */
  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioButton rbOffline;

  @NonNull
  public final RecyclerView recycleViewImages;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final Spinner spYear;

  @NonNull
  public final TextInputLayout inputLayoutYear;

  @NonNull
  public final TextView txtCaption;

  /**
   * Arguments are matched by position, and many share a type: three TextInputEditText, three
   * TextInputLayout, two TextView, two ImageView and two RadioButton. A call that reorders them
   * still compiles but binds the wrong views.
   */
  protected AddConferencePublicationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnUpload, TextInputEditText etPublicationDetail,
      TextInputEditText etPublishingName, TextInputEditText etPublishingYear, TextView tvYear,
      TextInputLayout inputLayoutDetail, TextInputLayout inputLayoutPublishingName,
      ImageView ivRemove, ImageView ivAddMore, RadioButton rbOnline, RadioButton rbOffline,
      RecyclerView recycleViewImages, RadioGroup rgType, Spinner spYear,
      TextInputLayout inputLayoutYear, TextView txtCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.etPublicationDetail = etPublicationDetail;
    this.etPublishingName = etPublishingName;
    this.etPublishingYear = etPublishingYear;
    this.tvYear = tvYear;
    this.inputLayoutDetail = inputLayoutDetail;
    this.inputLayoutPublishingName = inputLayoutPublishingName;
    this.ivRemove = ivRemove;
    this.ivAddMore = ivAddMore;
    this.rbOnline = rbOnline;
    this.rbOffline = rbOffline;
    this.recycleViewImages = recycleViewImages;
    this.rgType = rgType;
    this.spYear = spYear;
    this.inputLayoutYear = inputLayoutYear;
    this.txtCaption = txtCaption;
  }

  @NonNull
  public static AddConferencePublicationBinding bindWithComponent(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the result of ViewDataBinding.bind, which assumes the view came from this card layout.
    // A null component is passed on unchanged.
    return (AddConferencePublicationBinding)bind(bindingComponent, view, R.layout.card_add_conference_publication);
  }

  @NonNull
  public static AddConferencePublicationBinding bind(@NonNull View view) {
    // Same as bindWithComponent, using DataBindingUtil's default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
