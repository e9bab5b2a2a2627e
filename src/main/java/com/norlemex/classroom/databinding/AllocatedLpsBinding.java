/*
 * Declares the view handles and the Payload slot for the card_allocated_lps layout. The handles
 * are a card, delete and edit icons, a status text and a divider view, each assigned once in the
 * constructor and exposed as a final field. The static bind methods attach to a view that is
 * already inflated, and subclasses implement setViewModel to push Payload values into the views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Payload;

public abstract class AllocatedLpsBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatImageView imgDelete;
    public final AppCompatImageView imgEdit;
    public final TextView tvLpStatus;
    public final View viewLine;
    protected AllocatedLpsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CardView cardView
        , AppCompatImageView imgDelete
        , AppCompatImageView imgEdit
        , TextView tvLpStatus
        , View viewLine
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.cardView = cardView;
        this.imgDelete = imgDelete;
        this.imgEdit = imgEdit;
        this.tvLpStatus = tvLpStatus;
        this.viewLine = viewLine;
    }
    public static AllocatedLpsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the library bind result for card_allocated_lps to this type; the one-argument bind
     * forwards here with the default component.
     */
    public static AllocatedLpsBinding bind(View view, DataBindingComponent component) {
        return (AllocatedLpsBinding)bind(component, view, R.layout.card_allocated_lps);
    }

    /**
     * Holds the last Payload passed to setViewModel; the subclass reads it back when it rebinds.
     */
    protected Payload mViewModel;
    public abstract void setViewModel(Payload viewModel);
}
