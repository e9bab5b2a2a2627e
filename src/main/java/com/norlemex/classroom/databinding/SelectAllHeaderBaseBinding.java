/*
 * Holds a header's select-all checkbox, close image, title and layout, plus the binding of an
 * included layout. The constructor stores the views and calls setContainedBinding on the included
 * binding, so the inner binding's rebind requests are routed through this outer binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SelectAllHeaderBaseBinding extends ViewDataBinding {
    public final android.widget.CheckBox selectAllCheckBox;
    public final android.widget.ImageView closeImage;
    public final android.widget.LinearLayout headerLayout;
    public final com.norlemex.classroom.databinding.RecyclerBaseBinding selectAllItem;
    public final android.widget.TextView titleText;

    protected SelectAllHeaderBaseBinding(DataBindingComponent bindingComponent, View root_,
        int localFieldCount
        , android.widget.CheckBox selectAllCheckBox
        , android.widget.ImageView closeImage
        , android.widget.LinearLayout headerLayout
        , com.norlemex.classroom.databinding.RecyclerBaseBinding selectAllItem
        , android.widget.TextView titleText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.selectAllCheckBox = selectAllCheckBox;
        this.closeImage = closeImage;
        this.headerLayout = headerLayout;
        this.selectAllItem = selectAllItem;
        // Placed right after the assignment because it takes the final field's value; called
        // earlier, it would see null.
        setContainedBinding(this.selectAllItem);
        this.titleText = titleText;
    }
}
