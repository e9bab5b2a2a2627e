/*
 * Declares the three views of a score item row, a caption, a score text and a color swatch, and a
 * StudentScore variable for a subclass to render. The static bind methods wrap an already inflated
 * view. The one-argument form uses the default binding component, and both resolve the binding
 * through the layout resource and cast it to this type.
 */
package com.norlemex.classroom.databinding;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.StudentScore;

public abstract class AverageParameterWiseScoreItemBinding extends ViewDataBinding  {

    public final TextView captionText;
    public final TextView scoreText;
    public final android.view.View colorView;

    /**
     * Last StudentScore given to setItem; the subclass reads it when it rebinds.
     */
    protected StudentScore item;

    protected AverageParameterWiseScoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.view.View colorView
        , TextView scoreText
        , TextView captionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.captionText = captionText;
        this.scoreText = scoreText;
        this.colorView = colorView;
    }
    /**
     * Implementations store the item and request a rebind.
     */
    public abstract void setItem(StudentScore item);

    public static AverageParameterWiseScoreItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AverageParameterWiseScoreItemBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (AverageParameterWiseScoreItemBinding)bind(bindingComponent, view, R.layout.card_view_average_parameter_wise_score_item);
    }
}
