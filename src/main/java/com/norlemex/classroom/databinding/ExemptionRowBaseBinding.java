/*
 * Declares the single value TextView and the Exemption variable for the row_exemption layout; a
 * concrete subclass implements setItem to store the item and refresh the text. The static bind
 * path casts the library's binding for an existing root to this type.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Exemption;

public abstract class ExemptionRowBaseBinding extends ViewDataBinding {

    public final TextView valueText;

    /**
     * Set only through the subclass setItem.
     */
    protected Exemption item;

    protected ExemptionRowBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView valueText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setItem(Exemption item);

    public static ExemptionRowBaseBinding inflate(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ExemptionRowBaseBinding bind(View root, DataBindingComponent bindingComponent) {
        return (ExemptionRowBaseBinding) bind(bindingComponent, root, R.layout.row_exemption);
    }
}
