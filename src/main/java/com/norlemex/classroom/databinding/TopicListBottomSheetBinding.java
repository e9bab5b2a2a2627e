/*
 * Declares the typed handles for the topic parameter input, a TextInputLayout and an EditText,
 * both stored once by the constructor. The static bind methods attach to an inflated
 * card_add_view_topic_list_bottom_sheet view and cast the result to this type; no view model slot
 * is declared.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

public abstract class TopicListBottomSheetBinding extends ViewDataBinding {
    public final EditText edtTopicParam;
    public final TextInputLayout txtlytTopicParam;
    protected TopicListBottomSheetBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , EditText edtTopicParam
        , TextInputLayout txtlytTopicParam
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.edtTopicParam = edtTopicParam;
        this.txtlytTopicParam = txtlytTopicParam;
    }
    public static TopicListBottomSheetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The one-argument bind forwards here with the default component.
     */
    public static TopicListBottomSheetBinding bind(View view, DataBindingComponent component) {
        return (TopicListBottomSheetBinding)bind(component, view, R.layout.card_add_view_topic_list_bottom_sheet);
    }

}
