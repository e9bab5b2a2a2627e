/*
 * Declares the view references for a report screen as public final fields, plus a protected view
 * model slot and an abstract setter. Nineteen views are passed to the constructor and assigned
 * once. None is registered as a contained binding: appBarLayout here is the Material view itself,
 * not an included binding. Concrete subclasses must implement setViewModel, and mViewModel is the
 * field available to them for the value.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.model.ClassroomRecord;

public abstract class ReportBindingBase extends ViewDataBinding {
    /**
     * Arguments are taken in this fixed order. Many share a type (eleven TextViews and two
     * RadioButtons), so a swapped argument compiles but binds the wrong view.
     */
    protected ReportBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView txtViewTitle, TextView txtViewSubtitle, TextView txtViewLabel, TextView txtViewCaption, RadioGroup radioGroupOptions, ImageView imageViewIcon, LinearLayout layoutContent, RelativeLayout layoutHeader, AppBarLayout appBarLayout, TextView txtViewHeading, RadioButton radioButtonFirst, RadioButton radioButtonSecond, TextView txtViewValueOne, TextView txtViewValueTwo, TextView txtViewValueThree, TextView txtViewValueFour, RecyclerView recyclerViewItems, TextView txtViewFooterOne, TextView txtViewFooterTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtViewTitle = txtViewTitle;
        this.txtViewSubtitle = txtViewSubtitle;
        this.txtViewLabel = txtViewLabel;
        this.txtViewCaption = txtViewCaption;
        this.radioGroupOptions = radioGroupOptions;
        this.imageViewIcon = imageViewIcon;
        this.layoutContent = layoutContent;
        this.layoutHeader = layoutHeader;
        this.appBarLayout = appBarLayout;
        this.txtViewHeading = txtViewHeading;
        this.radioButtonFirst = radioButtonFirst;
        this.radioButtonSecond = radioButtonSecond;
        this.txtViewValueOne = txtViewValueOne;
        this.txtViewValueTwo = txtViewValueTwo;
        this.txtViewValueThree = txtViewValueThree;
        this.txtViewValueFour = txtViewValueFour;
        this.recyclerViewItems = recyclerViewItems;
        this.txtViewFooterOne = txtViewFooterOne;
        this.txtViewFooterTwo = txtViewFooterTwo;
    }
    public final TextView txtViewTitle;
    public final TextView txtViewSubtitle;
    public final TextView txtViewLabel;
    public final TextView txtViewCaption;
    public final RadioGroup radioGroupOptions;
    public final ImageView imageViewIcon;
    public final LinearLayout layoutContent;
    public final RelativeLayout layoutHeader;
    /**
     * A Material AppBarLayout view, unlike the AppBarLayoutBinding include used on the faculty
     * information screen.
     */
    public final AppBarLayout appBarLayout;
    public final TextView txtViewHeading;
    public final RadioButton radioButtonFirst;
    public final RadioButton radioButtonSecond;
    public final TextView txtViewValueOne;
    public final TextView txtViewValueTwo;
    public final TextView txtViewValueThree;
    public final TextView txtViewValueFour;
    public final RecyclerView recyclerViewItems;
    public final TextView txtViewFooterOne;
    public final TextView txtViewFooterTwo;
    /**
     * Not final, and null until a subclass stores a value in it.
     */
    protected ClassroomRecord mViewModel;

    /**
     * Each concrete subclass decides how the given record is stored and applied.
     */
    public abstract void setViewModel(ClassroomRecord viewModel);
}
