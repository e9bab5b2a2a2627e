/*
 * Abstract binding for the recent-leaves card. It keeps the Address whose fields subclasses write
 * into the card and exposes the root CardView. Its static bind methods attach a binding to an
 * inflated card_recent_leaves view with either the default or a supplied DataBindingComponent.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class RecentLeavesBinding extends ViewDataBinding {
  protected com.norlemex.classroom.model.Address recentLeave;

  public final CardView rootCard;


  protected RecentLeavesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                CardView rootCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCard = rootCard;
  }

  public abstract void setRecentLeave(com.norlemex.classroom.model.Address recentLeave);

  public static RecentLeavesBinding bind(View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  public static RecentLeavesBinding bind(View view, DataBindingComponent component) {
    return (RecentLeavesBinding)bind(component, view, R.layout.card_recent_leaves);
  }
}
