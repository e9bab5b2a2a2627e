/*
 * Holds typed references to the views of a card layout with an input field and three text views,
 * plus four included child bindings: a field group, a recycler, an empty message and a no-internet
 * panel. A subclass finds the views and passes them in. The constructor stores each one in a final
 * field and links every include to this binding, so a rebind that a child requests is carried out
 * through this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardFormBinding2 extends ViewDataBinding {
    @NonNull
    public final CardView cardForm;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final AppBarLayoutBinding fieldGroup;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerRefreshBaseBinding recyclerInclude;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final EmptyMessageBinding emptyInclude;
    @NonNull
    public final TryAgainBaseBinding noInternetInclude;

    /**
     * localFieldCount is passed straight to ViewDataBinding as the number of locally observed
     * fields, and each subclass chooses it.
     */
    protected CardFormBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, CardView cardForm, EditText inputField, AppBarLayoutBinding fieldGroup, LinearLayout contentLayout, RecyclerRefreshBaseBinding recyclerInclude, TextView titleText, TextView subtitleText, TextView actionText, EmptyMessageBinding emptyInclude, TryAgainBaseBinding noInternetInclude) {
        super(bindingComponent, root, localFieldCount);
        this.cardForm = cardForm;
        this.inputField = inputField;
        this.fieldGroup = fieldGroup;
        // The field is assigned on the line above before this call because the link is made from
        // the stored reference. The same assign-then-link order is used for each include below.
        setContainedBinding(this.fieldGroup);
        this.contentLayout = contentLayout;
        this.recyclerInclude = recyclerInclude;
        setContainedBinding(this.recyclerInclude);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.emptyInclude = emptyInclude;
        setContainedBinding(this.emptyInclude);
        this.noInternetInclude = noInternetInclude;
        setContainedBinding(this.noInternetInclude);
    }
}
