/*
 * Holds the editor screen's handles: a RichEditor widget, a linear layout and the binding of an
 * included horizontal recycler layout, which the constructor links to this binding as a child.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.wasabeef.richeditor.RichEditor;

public abstract class EditorBinding extends ViewDataBinding {
  @NonNull
  public final RichEditor editor;

  @NonNull
  public final RecyclerBaseBinding horizontalRecyclerLayout;

  @NonNull
  public final LinearLayout editorLayout;

  protected EditorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RichEditor editor, RecyclerBaseBinding horizontalRecyclerLayout, LinearLayout editorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editor = editor;
    this.horizontalRecyclerLayout = horizontalRecyclerLayout;
    // The link routes rebind requests of the included binding through this one.
    setContainedBinding(this.horizontalRecyclerLayout);
    this.editorLayout = editorLayout;
  }
}
