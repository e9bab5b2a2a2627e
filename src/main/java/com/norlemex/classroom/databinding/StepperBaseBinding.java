/*
 * Holds an included app bar binding and a stepper pager for a layout; the constructor assigns both
 * once.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.StepperedViewpager;

public abstract class StepperBaseBinding extends ViewDataBinding {
    public final AppBarLayoutBinding appBarBinding;
    public final StepperedViewpager stepperPager;

    protected StepperBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayoutBinding appBarBinding
            , StepperedViewpager stepperPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarBinding = appBarBinding;
        // Registers the app bar binding as a child so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.appBarBinding);
        this.stepperPager = stepperPager;
    }
}
