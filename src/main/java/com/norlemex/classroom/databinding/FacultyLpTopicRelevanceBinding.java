/*
 * Abstract binding for the topic relevance row, exposing its single BulletTextView and static bind
 * helpers that attach to an already inflated view.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.BulletTextView;

public abstract class FacultyLpTopicRelevanceBinding extends ViewDataBinding {
  public final BulletTextView topicText;

  protected FacultyLpTopicRelevanceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BulletTextView topicText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicText = topicText;
  }

  /**
   * Delegates with the component returned by DataBindingUtil.getDefaultComponent(). The overload below takes a component directly.
   */
  public static FacultyLpTopicRelevanceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FacultyLpTopicRelevanceBinding bind(View view,
      DataBindingComponent component) {
    // The cast to this type holds only if the binding found for the view was made for
    // R.layout.row_faculty_lp_topic_relevance; any other binding type throws ClassCastException
    // here.
    return (FacultyLpTopicRelevanceBinding)bind(component, view, R.layout.row_faculty_lp_topic_relevance);
  }
}
