/*
 * Base binding that exposes a calendar layout's pager, two image buttons, six layouts and four
 * text views as public final fields. A subclass finds these views and passes them through the
 * protected constructor, which forwards the root to ViewDataBinding and stores each reference.
 * None of them is a nested binding, so nothing is linked with setContainedBinding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.CustomViewPager;

public abstract class AbstractCalendarBinding extends ViewDataBinding {
    
    public final CustomViewPager viewPager;
    public final ImageView nextMonthButton;
    public final ImageView previousMonthButton;
    public final LinearLayout layoutCalendarHeader;
    public final LinearLayout layoutDateHistory;
    public final RelativeLayout layoutFooter;
    public final LinearLayout layoutHeaderDays;
    public final LinearLayout layoutMainCalendarHeader;
    public final LinearLayout layoutMainDays;
    public final TextView clearAllSelections;
    public final TextView clearCurrentMonthSelections;
    public final TextView noOfSelectedDaysText;
    public final TextView selectedMonthText;
    
    /**
     * Parameter order is the contract with subclasses, because each argument lands in the field of
     * the same name. A subclass that swaps two views of one type, such as the two image buttons,
     * still compiles but wires the wrong view.
     */
    protected AbstractCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomViewPager viewPager
        , ImageView nextMonthButton
        , ImageView previousMonthButton
        , LinearLayout layoutCalendarHeader
        , LinearLayout layoutDateHistory
        , RelativeLayout layoutFooter
        , LinearLayout layoutHeaderDays
        , LinearLayout layoutMainCalendarHeader
        , LinearLayout layoutMainDays
        , TextView clearAllSelections
        , TextView clearCurrentMonthSelections
        , TextView noOfSelectedDaysText
        , TextView selectedMonthText
        ) {
        // localFieldCount sizes the base class's table of observed fields. A subclass with no
        // observable inputs passes 0.
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.nextMonthButton = nextMonthButton;
        this.previousMonthButton = previousMonthButton;
        this.layoutCalendarHeader = layoutCalendarHeader;
        this.layoutDateHistory = layoutDateHistory;
        this.layoutFooter = layoutFooter;
        this.layoutHeaderDays = layoutHeaderDays;
        this.layoutMainCalendarHeader = layoutMainCalendarHeader;
        this.layoutMainDays = layoutMainDays;
        this.clearAllSelections = clearAllSelections;
        this.clearCurrentMonthSelections = clearCurrentMonthSelections;
        this.noOfSelectedDaysText = noOfSelectedDaysText;
        this.selectedMonthText = selectedMonthText;
    }
    
}
