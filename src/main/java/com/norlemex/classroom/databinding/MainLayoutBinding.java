/*
 * Builds a screen binding from five included bindings: header, footer, content, sidebar and
 * status, each held in a public final field. The constructor stores each one and registers it with
 * setContainedBinding, so this binding acts as its container and drives its rebinds.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutBinding header;

  @NonNull
  public final ReportBindingBase footer;

  @NonNull
  public final StudentListBinding content;

  @NonNull
  public final EmptyMessageBinding sidebar;

  @NonNull
  public final TryAgainBaseBinding status;

  protected MainLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding header, ReportBindingBase footer, StudentListBinding content,
      EmptyMessageBinding sidebar, TryAgainBaseBinding status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Each include is registered right after it is stored.
    setContainedBinding(this.header);
    this.footer = footer;
    setContainedBinding(this.footer);
    this.content = content;
    setContainedBinding(this.content);
    this.sidebar = sidebar;
    setContainedBinding(this.sidebar);
    this.status = status;
    setContainedBinding(this.status);
  }
}
