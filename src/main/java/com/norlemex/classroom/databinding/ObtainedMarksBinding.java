/*
 * Abstract base binding for the card_single_lps_view_obtained_marks layout. It holds a
 * LinearLayout named root and a @Bindable SubjectInfo, and leaves setData and the binding pass to
 * a subclass. The static bind methods attach a binding to a view of that layout that is already
 * inflated.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.SubjectInfo;

public abstract class ObtainedMarksBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    // variables
    @Bindable
    protected SubjectInfo data;

    /**
     * root_ is the binding's root view and goes to ViewDataBinding; root is a separate
     * LinearLayout inside it.
     */
    protected ObtainedMarksBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout root
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
    }
    public abstract void setData(@Nullable SubjectInfo data);

    @NonNull
    public static ObtainedMarksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObtainedMarksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObtainedMarksBinding)bind(bindingComponent, view, R.layout.card_single_lps_view_obtained_marks);
    }

}
