/*
 * Exposes a teaching details card: a card view, an add image, a divider view, a header layout, a
 * total label and three included layouts held as child bindings. The protected constructor assigns
 * each field once and links each included binding to this one right after assigning it.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TeachingDetailsBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView addImage;
    public final View lineView;
    public final LinearLayout headerLayout;
    public final RecyclerRefreshBaseBinding recyclerLayout;
    public final TextView grandTotalText;
    public final EmptyMessageBinding noInternetLayout;
    public final TryAgainBaseBinding emptyLayout;
    protected TeachingDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
, CardView cardView, ImageView addImage, View lineView, LinearLayout headerLayout, RecyclerRefreshBaseBinding recyclerLayout, TextView grandTotalText, EmptyMessageBinding noInternetLayout, TryAgainBaseBinding emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.addImage = addImage;
        this.lineView = lineView;
        this.headerLayout = headerLayout;
        this.recyclerLayout = recyclerLayout;
        // Links the recycler include to this binding as its container, and the same step follows
        // each of the other two includes.
        setContainedBinding(this.recyclerLayout);
        this.grandTotalText = grandTotalText;
        this.noInternetLayout = noInternetLayout;
        setContainedBinding(this.noInternetLayout);
        this.emptyLayout = emptyLayout;
        setContainedBinding(this.emptyLayout);
    }
}
