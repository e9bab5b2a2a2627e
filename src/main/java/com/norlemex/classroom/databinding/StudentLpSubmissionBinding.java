/*
 * Holds the views of the student submission screen: a tab layout with a view pager, and a button
 * row with draft and submit buttons. The constructor only assigns the references.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class StudentLpSubmissionBinding extends ViewDataBinding {

    /**
     * Both buttons share a type and sit next to each other, so swapping them would compile; the
     * subclass must pass draft first.
     */
    protected StudentLpSubmissionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnDraft
        , Button btnSubmit
        , LinearLayout layoutButton
        , ViewPager submissionPager
        , TabLayout submissionTabLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnDraft = btnDraft;
        this.btnSubmit = btnSubmit;
        this.layoutButton = layoutButton;
        this.submissionPager = submissionPager;
        this.submissionTabLayout = submissionTabLayout;
    }

    @NonNull
    public final Button btnDraft;

    @NonNull
    public final Button btnSubmit;

    /**
     * Container of the two buttons; it is stored as its own field alongside them.
     */
    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final ViewPager submissionPager;

    @NonNull
    public final TabLayout submissionTabLayout;



}
