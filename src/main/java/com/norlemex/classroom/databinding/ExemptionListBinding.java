/*
 * Holds typed references to the exemption picker dialog: a title, a RecyclerView for the
 * exemptions and a cancel text, all stored once by the constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the exemption picker dialog: a title, the list of exemptions and a cancel action.
 */
public abstract class ExemptionListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    /**
     * Shows no items until a caller sets an adapter and a layout manager; the binding sets
     * neither.
     */
    @NonNull
    public final RecyclerView listExemption;

    @NonNull
    public final TextView tvCancel;

    /**
     * Takes the three views in field order.
     */
    protected ExemptionListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, RecyclerView listExemption, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.listExemption = listExemption;
        this.tvCancel = tvCancel;
    }
}
