/*
 * Abstract base for the card_internship_learning layout, holding an image, a remark container and
 * two text views. Its static helpers attach a binding to an inflated view of that layout. Concrete
 * subclasses supply the views in constructor order and implement the binding pass.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class InternshipLearningBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final LinearLayout remarkContainer;

    public final TextView remarkText;

    public final TextView parameterText;

    /**
     * Fields are filled by argument position. The two TextView parameters share a type, so the
     * compiler does not check their order.
     */
    protected InternshipLearningBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root_, int localFieldCount, ImageView imageView,
                                        LinearLayout remarkContainer, TextView remarkText,
                                        TextView parameterText) {
        super(bindingComponent, root_, localFieldCount);
        this.imageView = imageView;
        this.remarkContainer = remarkContainer;
        this.remarkText = remarkText;
        this.parameterText = parameterText;
    }

    public static InternshipLearningBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding built for R.layout.card_internship_learning, cast to this type.
        return (InternshipLearningBinding) bind(bindingComponent, view, R.layout.card_internship_learning);
    }

    public static InternshipLearningBinding bindWithDefaultComponent(View view) {
        // Uses the app-wide default component, which is null unless one has been set.
        androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, bindingComponent);
    }
}
