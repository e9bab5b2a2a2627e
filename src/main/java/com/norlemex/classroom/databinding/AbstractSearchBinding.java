/*
 * Base binding for a list header with a title, an action button, a select-all check box, four
 * layouts, a search view, a spinner, three text views and one nested binding. The protected
 * constructor stores each reference in a public final field and links the nested binding so that
 * it rebinds under this one.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSearchBinding extends ViewDataBinding {
    
    public final TextView titleView;
    public final Button actionButton;
    public final AppCompatCheckBox selectAllCheckBox;
    public final LinearLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final RelativeLayout fourthLayout;
    public final RecyclerBaseBinding searchBarBinding;
    public final SearchView searchView;
    public final Spinner spinner;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    
    protected AbstractSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView
        , Button actionButton
        , AppCompatCheckBox selectAllCheckBox
        , LinearLayout firstLayout
        , RelativeLayout secondLayout
        , LinearLayout thirdLayout
        , RelativeLayout fourthLayout
        , RecyclerBaseBinding searchBarBinding
        , SearchView searchView
        , Spinner spinner
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.searchBarBinding = searchBarBinding;
        // searchBarBinding is the only nested binding. setContainedBinding makes this binding its
        // container, so the nested binding's rebind requests are served from this binding's pass
        // instead of separately.
        setContainedBinding(this.searchBarBinding);
        this.searchView = searchView;
        this.spinner = spinner;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    
}
