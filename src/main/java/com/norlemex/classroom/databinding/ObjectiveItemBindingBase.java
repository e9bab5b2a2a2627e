/*
 * Exposes the seven views of an objective item row as public final fields, assigned once from the
 * subclass constructor. It keeps no state of its own beyond what ViewDataBinding holds.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ObjectiveItemBindingBase extends ViewDataBinding {
    /**
     * Callers must pass views in exactly this order. Three TextViews and two ImageViews share a
     * type, so swapping two of them still compiles and silently puts views in the wrong fields.
     */
    protected ObjectiveItemBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText editTextObjective, ImageView imageViewAdd, ImageView imageViewMinus, TextView txtViewDetails, TextView txtViewObjectiveNumber, TextView txtViewObjectiveShow, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextObjective = editTextObjective;
        this.imageViewAdd = imageViewAdd;
        this.imageViewMinus = imageViewMinus;
        this.txtViewDetails = txtViewDetails;
        this.txtViewObjectiveNumber = txtViewObjectiveNumber;
        this.txtViewObjectiveShow = txtViewObjectiveShow;
        this.viewLine = viewLine;
    }
    public final EditText editTextObjective;
    public final ImageView imageViewAdd;
    public final ImageView imageViewMinus;
    public final TextView txtViewDetails;
    public final TextView txtViewObjectiveNumber;
    public final TextView txtViewObjectiveShow;
    public final View viewLine;
}
