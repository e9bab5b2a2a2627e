/*
 * Abstract binding for the session history card. It holds four images, four row layouts, an
 * ExpandableLayout, a details layout and five text views as public final fields, plus the
 * AudioTrack that subclasses render. The protected constructor assigns every view once, in the
 * order its parameters list them, so a subclass must pass its view array entries in that same
 * order. The static bind methods attach a binding to an inflated card_session_history view through
 * the default or a supplied component.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.AudioTrack;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class SessionHistoryBinding extends ViewDataBinding {
  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final LinearLayout layoutOne;

  public final LinearLayout layoutTwo;

  public final LinearLayout layoutThree;

  public final LinearLayout layoutFour;

  public final ExpandableLayout expandableLayout;

  public final LinearLayout layoutDetails;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  /**
   * The track field is protected so a subclass can read it when it writes the views; it starts out
   * null.
   */
  protected AudioTrack sessionHistory;

  protected SessionHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree,
                                  LinearLayout layoutFour, ExpandableLayout expandableLayout,
                                  LinearLayout layoutDetails,
                                  TextView textOne,
                                  TextView textTwo,
                                  TextView textThree,
                                  TextView textFour,
                                  TextView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.expandableLayout = expandableLayout;
    this.layoutDetails = layoutDetails;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  public abstract void setSessionHistory(AudioTrack sessionHistory);

  public static SessionHistoryBinding bind(View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding by the card_session_history layout id and casts it to this class.
   */
  public static SessionHistoryBinding bind(View view, DataBindingComponent component) {
    return (SessionHistoryBinding)bind(component, view, R.layout.card_session_history);
  }
}
