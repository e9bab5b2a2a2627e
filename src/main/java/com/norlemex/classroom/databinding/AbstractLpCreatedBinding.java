/*
 * Holds references to a RecyclerView and two text views of a list container, stored by a subclass
 * that maps them from the inflated layout. No model variable is declared here.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractLpCreatedBinding extends ViewDataBinding {

    public final RecyclerView recyclerSectionInLp;

    public final TextView tvCreatedNumber;

    public final TextView tvCreatedText;

    /**
     * Views are assigned by position, so the two TextView parameters can be swapped without a
     * compile error.
     */
    protected AbstractLpCreatedBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView recyclerSectionInLp
        , TextView tvCreatedNumber
        , TextView tvCreatedText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerSectionInLp = recyclerSectionInLp;
        this.tvCreatedNumber = tvCreatedNumber;
        this.tvCreatedText = tvCreatedText;
    }

}
