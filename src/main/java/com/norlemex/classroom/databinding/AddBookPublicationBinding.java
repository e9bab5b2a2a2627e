/*
 * Holds typed references to the views of the book publication card so callers can reach them
 * without looking them up. A subclass resolves every view and passes it to the protected
 * constructor. The constructor hands the component, root and observed-field count to
 * ViewDataBinding, then stores each view in a final field. The static bind methods take a view
 * already inflated from card_add_book_publication and return its binding; the one-argument form
 * uses the default component.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public abstract class AddBookPublicationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextInputEditText etISBN;

  @NonNull
  public final TextInputEditText etPublicationDetail;

  @NonNull
  public final TextInputEditText etPublishingName;

  @NonNull
  public final TextInputEditText etPublishingYear;

  @NonNull
  public final TextInputLayout inputLayoutPublicationDetail;

  @NonNull
  public final TextInputLayout inputLayoutPublishingName;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivAddMore;

  @NonNull
  public final RecyclerView recycleViewImages;

  @NonNull
  public final Spinner spYear;

  @NonNull
  public final TextInputLayout inputLayoutISBN;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameters are matched by position, and several share a type: four TextInputEditText, three
   * TextInputLayout and two ImageView. A subclass that swaps two of them still compiles but
   * attaches the wrong view to a field.
   */
  protected AddBookPublicationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnUpload, TextInputEditText etISBN, TextInputEditText etPublicationDetail,
      TextInputEditText etPublishingName, TextInputEditText etPublishingYear,
      TextInputLayout inputLayoutPublicationDetail, TextInputLayout inputLayoutPublishingName,
      ImageView ivRemove, ImageView ivAddMore, RecyclerView recycleViewImages, Spinner spYear,
      TextInputLayout inputLayoutISBN, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.etISBN = etISBN;
    this.etPublicationDetail = etPublicationDetail;
    this.etPublishingName = etPublishingName;
    this.etPublishingYear = etPublishingYear;
    this.inputLayoutPublicationDetail = inputLayoutPublicationDetail;
    this.inputLayoutPublishingName = inputLayoutPublishingName;
    this.ivRemove = ivRemove;
    this.ivAddMore = ivAddMore;
    this.recycleViewImages = recycleViewImages;
    this.spYear = spYear;
    this.inputLayoutISBN = inputLayoutISBN;
    this.tvYear = tvYear;
  }

  @NonNull
  public static AddBookPublicationBinding bindWithComponent(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding.bind with this card's layout id and casts the result. The cast
    // assumes the view was inflated from that layout. A null component is passed through
    // unchanged.
    return (AddBookPublicationBinding)bind(bindingComponent, view, R.layout.card_add_book_publication);
  }

  @NonNull
  public static AddBookPublicationBinding bind(@NonNull View view) {
    // Uses the app-wide default component from DataBindingUtil, which may be null if none was
    // registered.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
