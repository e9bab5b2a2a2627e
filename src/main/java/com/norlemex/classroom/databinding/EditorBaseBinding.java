/*
 * Abstract base binding that exposes a rich text editor, its containing layout and an
 * empty-message text view as public final fields for a concrete subclass to supply.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.wasabeef.richeditor.RichEditor;

public abstract class EditorBaseBinding extends ViewDataBinding {

    public final RichEditor editor;

    public final LinearLayout editorLayout;

    public final TextView emptyMessageText;

    protected EditorBaseBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount, RichEditor editor, LinearLayout editorLayout, TextView emptyMessageText) {
        // localFieldCount goes straight to ViewDataBinding and sizes the observed-field slots a
        // subclass may use.
        super(bindingComponent, root, localFieldCount);
        this.editor = editor;
        this.editorLayout = editorLayout;
        this.emptyMessageText = emptyMessageText;
    }

}
