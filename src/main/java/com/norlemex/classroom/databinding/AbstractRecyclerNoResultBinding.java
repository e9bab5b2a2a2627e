/*
 * Base binding for a list layout with one text view and three nested bindings, all held as public
 * final fields that a subclass fills through the protected constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecyclerNoResultBinding extends ViewDataBinding {
    
    public final RecyclerRefreshBaseBinding recyclerBinding;
    public final TextView noResultText;
    public final EmptyMessageBinding emptyBinding;
    public final TryAgainBaseBinding noInternetBinding;
    
    protected AbstractRecyclerNoResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerRefreshBaseBinding recyclerBinding
        , TextView noResultText
        , EmptyMessageBinding emptyBinding
        , TryAgainBaseBinding noInternetBinding
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerBinding = recyclerBinding;
        // Linking each nested binding through setContainedBinding sends its rebind requests
        // through this binding, which runs them during its own pass.
        setContainedBinding(this.recyclerBinding);
        this.noResultText = noResultText;
        this.emptyBinding = emptyBinding;
        setContainedBinding(this.emptyBinding);
        this.noInternetBinding = noInternetBinding;
        setContainedBinding(this.noInternetBinding);
    }
    
}
