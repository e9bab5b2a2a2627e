/*
 * Abstract base for the card_learning_parameter_mysubject_section layout, exposing a container,
 * two text views, a colour view and the Quota shown. setSubject, implemented by a subclass, stores
 * the quota for that subclass's binding pass. The static helpers attach a binding to an inflated
 * view of the layout.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Quota;

public abstract class LearningParameterSubjectBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView lpTypeName;

    public final TextView lpCount;

    public final View colorView;

    /**
     * Quota read by the binding pass; null until setSubject is called.
     */
    protected Quota mSubject;

    /**
     * The two TextView parameters are placed by position only, so their order must match the
     * subclass call.
     */
    protected LearningParameterSubjectBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                              View root_, int localFieldCount,
                                              LinearLayout container, TextView lpTypeName,
                                              TextView lpCount, View colorView) {
        super(bindingComponent, root_, localFieldCount);
        this.container = container;
        this.lpTypeName = lpTypeName;
        this.lpCount = lpCount;
        this.colorView = colorView;
    }

    public abstract void setSubject(Quota subject);

    public static LearningParameterSubjectBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects which registered binding class the library builds, and the result
        // is cast to this base type.
        return (LearningParameterSubjectBinding) bind(bindingComponent, view, R.layout.card_learning_parameter_mysubject_section);
    }

    public static LearningParameterSubjectBinding bindWithDefaultComponent(View view) {
        // The default component is null unless one has been set.
        androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, bindingComponent);
    }
}
