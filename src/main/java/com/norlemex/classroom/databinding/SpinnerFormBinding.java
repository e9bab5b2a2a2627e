/*
 * Base binding for a form with label, hint and value texts, three spinners and included recycler,
 * empty-message and no-internet bindings. Its constructor copies each view and binding into a
 * final public field and links the three includes to this binding, so a rebind they request goes
 * through this one. Every field is annotated NonNull, so a subclass is expected to supply all
 * references.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final RecyclerRefreshBaseBinding recyclerInclude;
    @NonNull
    public final Spinner spinnerFirst;
    @NonNull
    public final Spinner spinnerSecond;
    @NonNull
    public final Spinner spinnerThird;
    @NonNull
    public final EmptyMessageBinding emptyInclude;
    @NonNull
    public final TryAgainBaseBinding noInternetInclude;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and a subclass sets it to its count of
     * observed fields.
     */
    protected SpinnerFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView labelText, TextView hintText, TextView valueText, RecyclerRefreshBaseBinding recyclerInclude, Spinner spinnerFirst, Spinner spinnerSecond, Spinner spinnerThird, EmptyMessageBinding emptyInclude, TryAgainBaseBinding noInternetInclude) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.recyclerInclude = recyclerInclude;
        // Each include is linked right after it is stored, since setContainedBinding receives the
        // field. The spinners and texts need no link.
        setContainedBinding(this.recyclerInclude);
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.spinnerThird = spinnerThird;
        this.emptyInclude = emptyInclude;
        setContainedBinding(this.emptyInclude);
        this.noInternetInclude = noInternetInclude;
        setContainedBinding(this.noInternetInclude);
    }
}
