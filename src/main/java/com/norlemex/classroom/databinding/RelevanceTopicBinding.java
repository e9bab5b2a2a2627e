/*
 * Abstract binding for the relevance topic card. It exposes a check box and a topic text view and
 * keeps the Contact whose name subclasses display. Its static bind methods attach a binding to a
 * card_relevance_topic view using the default or a given component.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Contact;

public abstract class RelevanceTopicBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final TextView topicText;

  protected Contact topic;

  protected RelevanceTopicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  CheckBox checkBox, TextView topicText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.topicText = topicText;
  }

  public abstract void setTopic(Contact topic);

  public static RelevanceTopicBinding bind(View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding created for that layout id is of this type.
   */
  public static RelevanceTopicBinding bind(View view, DataBindingComponent component) {
    return (RelevanceTopicBinding)bind(component, view, R.layout.card_relevance_topic);
  }
}
