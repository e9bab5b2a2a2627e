/*
 * Declares the binding for card_top_bottom_subjects. It exposes the root CardView and holds an
 * Address2 that a subclass renders into the card's text views. setSubject is the only entry point
 * for data, and bind resolves an existing view against this layout id.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Address2;

public abstract class CardTopBottomSubjectsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    /**
     * Current Address2 value, possibly null; a subclass reads it on each update.
     */
    @Bindable
    protected Address2 mSubject;

    protected CardTopBottomSubjectsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setSubject(@Nullable Address2 subject);

    public static CardTopBottomSubjectsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardTopBottomSubjectsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from card_top_bottom_subjects.
        return (CardTopBottomSubjectsBinding) bind(component, view, R.layout.card_top_bottom_subjects);
    }

}
