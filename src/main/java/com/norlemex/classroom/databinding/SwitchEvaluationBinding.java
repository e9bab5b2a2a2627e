/*
 * Base binding for a screen with a title label, a LinearLayout, a SwitchCompat and included
 * recycler, empty-message and no-internet bindings. The constructor stores each reference in a
 * final field. It links the three includes to this binding with setContainedBinding, so they
 * rebind through it.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchEvaluationBinding extends ViewDataBinding {
    @NonNull
    public final TextView lblTitle;
    @NonNull
    public final LinearLayout lpViewData;
    @NonNull
    public final RecyclerRefreshBaseBinding recyclerInclude;
    @NonNull
    public final SwitchCompat switchEvaluation;
    @NonNull
    public final EmptyMessageBinding emptyInclude;
    @NonNull
    public final TryAgainBaseBinding noInternetInclude;

    protected SwitchEvaluationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView lblTitle, LinearLayout lpViewData, RecyclerRefreshBaseBinding recyclerInclude, SwitchCompat switchEvaluation, EmptyMessageBinding emptyInclude, TryAgainBaseBinding noInternetInclude) {
        super(bindingComponent, root, localFieldCount);
        this.lblTitle = lblTitle;
        this.lpViewData = lpViewData;
        this.recyclerInclude = recyclerInclude;
        // The include is assigned on the line above first, because the link is made from the
        // stored field.
        setContainedBinding(this.recyclerInclude);
        this.switchEvaluation = switchEvaluation;
        this.emptyInclude = emptyInclude;
        setContainedBinding(this.emptyInclude);
        this.noInternetInclude = noInternetInclude;
        setContainedBinding(this.noInternetInclude);
    }
}
