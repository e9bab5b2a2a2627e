/*
 * Holds a ViewPager and a LinearLayout for its page-count dots; a subclass passes both views to
 * the constructor, which keeps them in public final fields.
 */
package com.norlemex.classroom.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class ViewPagerDotsBinding extends androidx.databinding.ViewDataBinding {
    protected ViewPagerDotsBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager viewPager
        , android.widget.LinearLayout viewPagerCountDots
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.viewPagerCountDots = viewPagerCountDots;
    }
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.widget.LinearLayout viewPagerCountDots;
}
