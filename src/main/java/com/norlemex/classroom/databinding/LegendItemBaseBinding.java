/*
 * Abstract base binding for a legend item, an indicator view and a label text view, with static
 * helpers that attach a binding to an already inflated view.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class LegendItemBaseBinding extends ViewDataBinding {

    public final View legendIndicator;

    public final TextView legendLabel;

    protected LegendItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View legendIndicator, TextView legendLabel) {
        super(bindingComponent, root, localFieldCount);
        this.legendIndicator = legendIndicator;
        this.legendLabel = legendLabel;
    }
    /**
     * Inflates nothing: binds the given view against the item_legend layout through
     * ViewDataBinding.bind and casts the result.
     */
    public static LegendItemBaseBinding inflate(View view, DataBindingComponent bindingComponent) {
        return (LegendItemBaseBinding) bind(bindingComponent, view, R.layout.item_legend);
    }
    /**
     * Uses the app's default DataBindingComponent.
     */
    public static LegendItemBaseBinding bind(View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }
}
