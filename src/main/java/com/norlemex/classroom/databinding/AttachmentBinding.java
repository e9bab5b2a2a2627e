/*
 * Holds typed handles to the attachment screen's views as public final fields, set once by a
 * subclass constructor. The views are a download button, two image views, two linear layouts, a
 * progress bar and two text views. One member is the binding of an included recycler layout, not a
 * view, and it is the only one the constructor links as a child binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AttachmentBinding extends ViewDataBinding {
  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ImageView attachImage;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final LinearLayout gettingAttachmentLayout;

  @NonNull
  public final LinearLayout chooseFileLayout;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView progressText;

  /**
   * The included layout's own binding, not a view; its inner views are reached through that
   * binding's fields.
   */
  @NonNull
  public final RecyclerRefreshBaseBinding recyclerViewLayout;

  @NonNull
  public final TextView noFileText;

  /**
   * Many parameters share a type, such as the two ImageViews and two LinearLayouts, so a swap in
   * the subclass call would compile but wire the wrong view.
   */
  protected AttachmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button downloadButton, ImageView attachImage, ImageView cameraImage,
      LinearLayout gettingAttachmentLayout, LinearLayout chooseFileLayout,
      ProgressBar downloadProgress, TextView progressText,
      RecyclerRefreshBaseBinding recyclerViewLayout, TextView noFileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.attachImage = attachImage;
    this.cameraImage = cameraImage;
    this.gettingAttachmentLayout = gettingAttachmentLayout;
    this.chooseFileLayout = chooseFileLayout;
    this.downloadProgress = downloadProgress;
    this.progressText = progressText;
    this.recyclerViewLayout = recyclerViewLayout;
    // Marks this binding as the container of the included one, so rebind requests on the child are
    // run through this binding.
    setContainedBinding(this.recyclerViewLayout);
    this.noFileText = noFileText;
  }
}
