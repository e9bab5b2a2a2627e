/*
 * Base binding that holds a linear layout, two text views and three nested bindings as public
 * final fields. A subclass finds the views and passes them to the protected constructor, which
 * stores each one and links the nested bindings to this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractActionPendingBinding extends ViewDataBinding {
    
    public final RecyclerRefreshBaseBinding recyclerBinding;
    public final LinearLayout rlActionPending;
    public final TextView tvBtnAllow;
    public final TextView tvBtnDeny;
    public final EmptyMessageBinding emptyBinding;
    public final TryAgainBaseBinding noInternetBinding;
    
    protected AbstractActionPendingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerRefreshBaseBinding recyclerBinding
        , LinearLayout rlActionPending
        , TextView tvBtnAllow
        , TextView tvBtnDeny
        , EmptyMessageBinding emptyBinding
        , TryAgainBaseBinding noInternetBinding
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerBinding = recyclerBinding;
        // setContainedBinding makes this binding the container of the nested one, so a rebind the
        // nested binding asks for is carried out inside this binding's pass. The same is done for
        // the other two nested bindings below.
        setContainedBinding(this.recyclerBinding);
        this.rlActionPending = rlActionPending;
        this.tvBtnAllow = tvBtnAllow;
        this.tvBtnDeny = tvBtnDeny;
        this.emptyBinding = emptyBinding;
        setContainedBinding(this.emptyBinding);
        this.noInternetBinding = noInternetBinding;
        setContainedBinding(this.noInternetBinding);
    }
    
}
