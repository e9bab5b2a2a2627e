/*
 * Holds an included app bar binding, a stepper view pager and a subtitle text view, with the
 * subtitle value in a protected field for a subclass to bind. The constructor's appBarLayout
 * argument is stored as appBar and registered as a contained binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.StepperedViewpager;

public abstract class StepperedBinding extends ViewDataBinding {

    public final AppBarLayoutBinding appBar;

    public final StepperedViewpager stepperViewPager;

    public final TextView tvSubtitle;

    protected String subtitle;

    protected StepperedBinding(
            final DataBindingComponent bindingComponent

            , final View root, final int localFieldId

            , final AppBarLayoutBinding appBarLayout, final StepperedViewpager stepperViewPager, final TextView tvSubtitle

    ) {
        super(bindingComponent, root, localFieldId);
        this.appBar = appBarLayout;
        setContainedBinding(this.appBar);
        this.stepperViewPager = stepperViewPager;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setSubtitle(String subtitle_);
}
