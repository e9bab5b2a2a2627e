/*
 * Holds typed handles to the bottom sheet's views: three buttons, three ExpandableLayout sections
 * and three RecyclerView lists, named in batch, pattern and section groups, plus a content linear
 * layout and a scroll view. Every member is a plain view, so unlike the other bindings in this
 * package the constructor links no child binding and only stores each argument once.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.view.ExpandableLayout;

public abstract class BottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button batchButton;

  @NonNull
  public final Button patternButton;

  @NonNull
  public final Button sectionButton;

  @NonNull
  public final ExpandableLayout batchExpandable;

  @NonNull
  public final ExpandableLayout patternExpandable;

  @NonNull
  public final ExpandableLayout sectionExpandable;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView batchList;

  @NonNull
  public final RecyclerView patternList;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final ScrollView bottomSheetScroll;

  /**
   * The arguments come from the subclass's mapped view array in this exact order; three parameters
   * of each widget type sit side by side, so a swap would compile yet attach a button, section or
   * list to the wrong group.
   */
  protected BottomSheetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button batchButton, Button patternButton, Button sectionButton,
      ExpandableLayout batchExpandable, ExpandableLayout patternExpandable,
      ExpandableLayout sectionExpandable, LinearLayout contentLayout, RecyclerView batchList,
      RecyclerView patternList, RecyclerView sectionList, ScrollView bottomSheetScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchButton = batchButton;
    this.patternButton = patternButton;
    this.sectionButton = sectionButton;
    this.batchExpandable = batchExpandable;
    this.patternExpandable = patternExpandable;
    this.sectionExpandable = sectionExpandable;
    this.contentLayout = contentLayout;
    this.batchList = batchList;
    this.patternList = patternList;
    this.sectionList = sectionList;
    this.bottomSheetScroll = bottomSheetScroll;
  }
}
