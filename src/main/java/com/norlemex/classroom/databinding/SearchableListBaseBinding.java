/*
 * Holds typed, final references to the views of a searchable list screen. This covers a card, an
 * icon, a scroll container, a SearchView, title texts and five included layout bindings. The
 * constructor stores what a subclass located and registers every included binding with
 * setContainedBinding, so each one's changes and rebinds pass through this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchableListBaseBinding extends ViewDataBinding {
  public final CardView cardContainer;

  /**
   * A plain reference for calling code, with nothing bound to it here.
   */
  public final ImageView ivIcon;

  public final NestedScrollView scrollContainer;

  /**
   * The two recycler fields share a type. Which included layout fills each one depends only on the
   * argument order a subclass uses.
   */
  public final RecyclerBaseBinding recyclerViewHorizontalFirst;

  public final RecyclerBaseBinding recyclerViewHorizontalSecond;

  public final SearchView searchView;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final EmptyMessageBinding noInternetView;

  public final AddParameterBaseBinding progressView;

  public final TryAgainBaseBinding emptyView;

  /**
   * The arguments are positional. The two RecyclerBaseBinding arguments, and the two TextViews,
   * can be swapped without a compile error, which would wire the wrong layouts.
   */
  protected SearchableListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, ImageView ivIcon, NestedScrollView scrollContainer,
      RecyclerBaseBinding recyclerViewHorizontalFirst,
      RecyclerBaseBinding recyclerViewHorizontalSecond, SearchView searchView, TextView tvTitle,
      TextView tvSubtitle, EmptyMessageBinding noInternetView, AddParameterBaseBinding progressView,
      TryAgainBaseBinding emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.ivIcon = ivIcon;
    this.scrollContainer = scrollContainer;
    this.recyclerViewHorizontalFirst = recyclerViewHorizontalFirst;
    // Each of the five included bindings is registered right after it is stored, so each reports
    // to this binding as its parent.
    setContainedBinding(this.recyclerViewHorizontalFirst);
    this.recyclerViewHorizontalSecond = recyclerViewHorizontalSecond;
    setContainedBinding(this.recyclerViewHorizontalSecond);
    this.searchView = searchView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.noInternetView = noInternetView;
    setContainedBinding(this.noInternetView);
    this.progressView = progressView;
    setContainedBinding(this.progressView);
    this.emptyView = emptyView;
    setContainedBinding(this.emptyView);
  }

}
