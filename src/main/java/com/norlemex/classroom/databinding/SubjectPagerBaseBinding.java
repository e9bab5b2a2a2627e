/*
 * Declares the view references of a subject pager screen: a search card with a text field and
 * image, a tab strip, content and footer containers, a view pager, and three included layouts for
 * the toolbar, the empty message and the no-connection prompt. The constructor stores each view
 * and links the three included bindings so their rebind requests go through this binding. It also
 * carries a bindable subject name whose setter is left to a subclass.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class SubjectPagerBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final EditText editText;
    public final AppBarLayoutBinding toolbar;
    public final ImageView imageView;
    public final LinearLayout layoutTabs;
    public final LinearLayout layoutContent;
    public final RelativeLayout layoutRoot;
    public final LinearLayout layoutFooter;
    public final ViewPager viewPager;
    public final RelativeLayout layoutSearch;
    public final EmptyMessageBinding viewEmpty;
    public final TryAgainBaseBinding viewNoInternet;
    /**
     * Stays null until a subclass setter writes it. Nothing in this class reads it.
     */
    protected String mSubjectName;

    protected SubjectPagerBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      CardView cardView, EditText editText, AppBarLayoutBinding toolbar,
                                      ImageView imageView, LinearLayout layoutTabs, LinearLayout layoutContent,
                                      RelativeLayout layoutRoot, LinearLayout layoutFooter, ViewPager viewPager,
                                      RelativeLayout layoutSearch, EmptyMessageBinding viewEmpty,
                                      TryAgainBaseBinding viewNoInternet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.editText = editText;
        this.toolbar = toolbar;
        // The toolbar is an included binding, so it is linked here like the empty and
        // no-connection layouts.
        setContainedBinding(this.toolbar);
        this.imageView = imageView;
        this.layoutTabs = layoutTabs;
        this.layoutContent = layoutContent;
        this.layoutRoot = layoutRoot;
        this.layoutFooter = layoutFooter;
        this.viewPager = viewPager;
        this.layoutSearch = layoutSearch;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
    }
    public abstract void setSubjectName(String subjectName);

}
