/*
 * Exposes the internship objective row's image and text view as public final fields, set once by
 * the subclass constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InternshipObjectiveBindingBase extends ViewDataBinding {
    /**
     * The image comes before the text here, while the subclass reads them from slots 2 and 1.
     */
    protected InternshipObjectiveBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageViewExpCollapse, TextView txtViewInternshipObjective) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewExpCollapse = imageViewExpCollapse;
        this.txtViewInternshipObjective = txtViewInternshipObjective;
    }
    public final ImageView imageViewExpCollapse;
    public final TextView txtViewInternshipObjective;
}
