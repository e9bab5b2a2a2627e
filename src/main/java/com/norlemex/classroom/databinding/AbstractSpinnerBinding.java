/*
 * Holds final references to a layout with a title and subtitle, two labelled spinners, and a list
 * inside a card. It also holds two included bindings for the no-internet and empty states. The
 * constructor stores every view passed in, and registers only the two included bindings as
 * contained, since the other fields are plain views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSpinnerBinding extends ViewDataBinding {
  public final CardView cardView;

  public final RecyclerView recyclerView;

  public final Spinner spinnerFirst;

  public final Spinner spinnerSecond;

  public final TextView subtitleText;

  public final TextView titleText;

  public final EmptyMessageBinding viewNoInternet;

  public final TryAgainBaseBinding viewEmpty;

  public final AppCompatTextView labelFirst;

  public final AppCompatTextView labelSecond;

  /**
   * The parameters start with the title and subtitle texts, an order that differs from the field
   * order. A subclass's arguments must follow this list by position.
   */
  protected AbstractSpinnerBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount,
      TextView titleText,
      TextView subtitleText,
      CardView cardView,
      RecyclerView recyclerView,
      Spinner spinnerFirst,
      Spinner spinnerSecond,
      AppCompatTextView labelFirst,
      AppCompatTextView labelSecond,
      EmptyMessageBinding viewNoInternet,
      TryAgainBaseBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.viewNoInternet = viewNoInternet;
    setContainedBinding(viewNoInternet);
    this.viewEmpty = viewEmpty;
    setContainedBinding(viewEmpty);
  }
}
