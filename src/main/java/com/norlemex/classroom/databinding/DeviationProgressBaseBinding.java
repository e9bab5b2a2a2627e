/*
 * Abstract holder for a progress card's bar and two text views, plus the Token model whose value
 * the concrete subclass writes into valueText. The protected constructor assigns each field once
 * from views the subclass has located.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.Token;

public abstract class DeviationProgressBaseBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView valueText;
    /**
     * The subclass reads this on each rebind; when it is null, valueText is set to null.
     */
    protected Token mModel;

    protected DeviationProgressBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar
            , TextView progressText
            , TextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.valueText = valueText;
    }

}
