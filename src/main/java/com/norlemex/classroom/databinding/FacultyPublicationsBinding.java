/*
 * Abstract binding for a bottom sheet layout with a close image, header row, save text, title text
 * and an included list binding. It also holds a title string for a subclass to apply to the title
 * view.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base class for a bottom sheet with a header and a horizontal list.
 */
public abstract class FacultyPublicationsBinding extends ViewDataBinding  {

  /**
   * Only the included list is registered with setContainedBinding; the other views are only
   * stored.
   */
  protected FacultyPublicationsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
          , ImageView closeImage
          , LinearLayout headerLayout
          , RecyclerBaseBinding recyclerBinding
          , TextView saveText
          , TextView titleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.headerLayout = headerLayout;
    this.recyclerBinding = recyclerBinding;
    setContainedBinding(this.recyclerBinding);
    this.saveText = saveText;
    this.titleText = titleText;
  }
  public final ImageView closeImage;
  public final LinearLayout headerLayout;
  public final RecyclerBaseBinding recyclerBinding;
  public final TextView saveText;
  public final TextView titleText;
  /**
   * Set by the subclass's setTitle and read during its bind pass.
   */
  protected String title;

  public abstract void setTitle(String Title);

}
