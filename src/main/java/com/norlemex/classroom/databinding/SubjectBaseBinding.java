/*
 * Exposes the views of a subject list layout: title and subtitle texts, a filter bar with its
 * label, and four included bindings for the app bar, refreshable list, empty state and no-internet
 * state. The constructor stores each handle and registers the four included bindings with this
 * parent. Subclasses render the title and subtitle strings.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SubjectBaseBinding extends ViewDataBinding {
    public final AppBarLayoutBinding appBarBinding;
    public final TextView subtitleView;
    public final RecyclerRefreshBaseBinding recyclerBinding;
    public final LinearLayout filterBar;
    public final TextView filterText;
    public final TextView titleView;
    public final EmptyMessageBinding emptyStateBinding;
    public final TryAgainBaseBinding noInternetBinding;
    protected String title;
    protected String subtitle;

    protected SubjectBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayoutBinding appBarBinding
            , TextView subtitleView
            , RecyclerRefreshBaseBinding recyclerBinding
            , LinearLayout filterBar
            , TextView filterText
            , TextView titleView
            , EmptyMessageBinding emptyStateBinding
            , TryAgainBaseBinding noInternetBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarBinding = appBarBinding;
        // Each setContainedBinding call ties a child to this binding, so the child's rebind
        // requests go through it.
        setContainedBinding(this.appBarBinding);
        this.subtitleView = subtitleView;
        this.recyclerBinding = recyclerBinding;
        setContainedBinding(this.recyclerBinding);
        this.filterBar = filterBar;
        this.filterText = filterText;
        this.titleView = titleView;
        this.emptyStateBinding = emptyStateBinding;
        setContainedBinding(this.emptyStateBinding);
        this.noInternetBinding = noInternetBinding;
        setContainedBinding(this.noInternetBinding);
    }

    /**
     * Implementations store the string and schedule the text update.
     */
    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
