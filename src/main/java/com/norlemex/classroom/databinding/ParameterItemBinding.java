/*
 * Abstract binding for one parameter row. It exposes the name field, the delete icon and delete
 * control, the mandatory layout and switch, the add-new label and the parameter label as public
 * final views. It also keeps a nullable Integer position that subclasses turn into the label text.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ParameterItemBinding extends ViewDataBinding {
  public final EditText parameterName;

  public final ImageView deleteIcon;

  public final LinearLayout deleteControl;

  public final LinearLayout mandatoryLayout;

  public final SwitchCompat mandatorySwitch;

  public final TextView addNewParameter;

  public final TextView parameterLabel;

  /**
   * The position is boxed, so it can be null; the subclass unboxes a null to 0 when it builds the
   * label.
   */
  protected Integer position;

  /**
   * Callers must pass the seven views in this order; each is assigned once and never replaced.
   */
  protected ParameterItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 EditText parameterName, ImageView deleteIcon, LinearLayout deleteControl,
                                 LinearLayout mandatoryLayout, SwitchCompat mandatorySwitch,
                                 TextView addNewParameter, TextView parameterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parameterName = parameterName;
    this.deleteIcon = deleteIcon;
    this.deleteControl = deleteControl;
    this.mandatoryLayout = mandatoryLayout;
    this.mandatorySwitch = mandatorySwitch;
    this.addNewParameter = addNewParameter;
    this.parameterLabel = parameterLabel;
  }

  public abstract void setPosition(Integer position);
}
