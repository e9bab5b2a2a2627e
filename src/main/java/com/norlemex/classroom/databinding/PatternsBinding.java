/*
 * Declares the views of a pattern card: three edit fields for a name, a period and a break period,
 * and an edit icon. There is no data variable, so text moves to and from the fields only through
 * the public view references. The static bind methods attach to an inflated view through the
 * layout resource, and the one-argument form uses the default component.
 */
package com.norlemex.classroom.databinding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class PatternsBinding extends ViewDataBinding  {

    public final EditText patternPeriodEdit;
    public final ImageView editIcon;
    public final EditText breakPeriodEdit;
    public final EditText patternNameEdit;

    /**
     * Views arrive by position, and the three EditText arguments share a type, so their order
     * alone decides which field each one fills.
     */
    protected PatternsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , EditText patternNameEdit
        , EditText patternPeriodEdit
        , EditText breakPeriodEdit
        , ImageView editIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.patternPeriodEdit = patternPeriodEdit;
        this.editIcon = editIcon;
        this.breakPeriodEdit = breakPeriodEdit;
        this.patternNameEdit = patternNameEdit;
    }

    public static PatternsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PatternsBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (PatternsBinding)bind(bindingComponent, view, R.layout.card_view_patterns);
    }
}
