/*
 * Declares the binding for card_text_editor, which exposes only its editor ImageView and holds no
 * bindable variables. bind casts the result of ViewDataBinding.bind for that layout id, and a
 * subclass supplies the update methods.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class CardTextEditorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView editorImage;

    protected CardTextEditorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView editorImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editorImage = editorImage;
    }

    public static CardTextEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardTextEditorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from card_text_editor; the layout id lets the
        // library match the view.
        return (CardTextEditorBinding) bind(component, view, R.layout.card_text_editor);
    }

}
