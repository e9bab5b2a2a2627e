/*
 * Holds the views of a paging screen. These are a custom view pager, previous and next buttons,
 * three indicator images inside their own layout, a page text view and an included app bar
 * binding. The app bar binding is registered as contained, so its rebind requests go through this
 * binding. The subtitle value lives in a protected field that a subclass writes in setSubtitle and
 * reads when it binds.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.CustomViewPager;

public abstract class PagerBinding extends ViewDataBinding {

    public final CustomViewPager viewPager;
    public final AppBarLayoutBinding appBar;

    public final Button btnNext;
    public final Button btnPrevious;

    public final ImageView indicator1;
    public final ImageView indicator2;
    public final ImageView indicator3;
    public final RelativeLayout layoutIndicator;

    public final TextView tvPage;
    protected String subtitle;

    protected PagerBinding(
            final DataBindingComponent bindingComponent

            , final View root, final int localFieldId
            , final CustomViewPager viewPager, final AppBarLayoutBinding appBar,
                        final Button btnNext, final Button btnPrevious, ImageView indicator1, ImageView indicator2, ImageView indicator3,
                        final RelativeLayout layoutIndicator, final TextView tvPage

    ) {
        super(bindingComponent, root, localFieldId);
        this.viewPager = viewPager;
        this.appBar = appBar;
        setContainedBinding(this.appBar);
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.layoutIndicator = layoutIndicator;
        this.tvPage = tvPage;
    }

    /**
     * An implementation is expected to store the value and schedule the rebind that writes it out.
     */
    public abstract void setSubtitle(String subtitle_);
}
