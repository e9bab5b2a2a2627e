/*
 * Holds public, final references to the faculty information screen's stepper pager and its two
 * included bindings, set once by the subclass constructor. Passing each included binding to
 * setContainedBinding ties it to this parent binding, so that binding's rebind requests go through
 * the parent.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.StepperedViewpager;

public abstract class FacultyInformationBindingBase extends ViewDataBinding {
    protected FacultyInformationBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, StepperedViewpager stepperedViewPager, AppBarLayoutBinding appBarLayout, FacultyItemBinding contentFacultyInformation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepperedViewPager = stepperedViewPager;
        this.appBarLayout = appBarLayout;
        setContainedBinding(this.appBarLayout);
        this.contentFacultyInformation = contentFacultyInformation;
        setContainedBinding(this.contentFacultyInformation);
    }
    public final StepperedViewpager stepperedViewPager;
    public final AppBarLayoutBinding appBarLayout;
    public final FacultyItemBinding contentFacultyInformation;
}
