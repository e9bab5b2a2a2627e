/*
 * Abstract base for a screen with a card, a scroll view, a button, three images, three layouts,
 * seven text views and four nested bindings: an app bar, a content list, an empty state and a
 * no-internet view. It also declares mViewModel, a LeaveHistory that subclasses supply through
 * setViewModel. The constructor stores each view as passed and registers each nested binding as
 * contained.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.LeaveHistory;

public abstract class ParameterBaseBinding extends ViewDataBinding {
    // variables
    protected LeaveHistory mViewModel;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppBarLayoutBinding appBarBinding;
    @NonNull
    public final RecyclerBaseBinding contentBinding;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final EmptyMessageBinding emptyBinding;
    @NonNull
    public final TryAgainBaseBinding noInternetBinding;

    /**
     * Subclasses must pass views in exactly this order; several arguments share a type, so a swap
     * would still compile but attach the wrong views. Examples are the three ImageViews and the
     * seven TextViews.
     */
    protected ParameterBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CardView cardView
        , ScrollView scrollView
        , AppBarLayoutBinding appBarBinding
        , RecyclerBaseBinding contentBinding
        , Button button
        , ImageView firstImage
        , ImageView secondImage
        , ImageView thirdImage
        , RelativeLayout firstLayout
        , LinearLayout linearLayout
        , RelativeLayout secondLayout
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , TextView sixthText
        , TextView seventhText
        , EmptyMessageBinding emptyBinding
        , TryAgainBaseBinding noInternetBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.appBarBinding = appBarBinding;
        // Each of the four nested bindings is registered right after it is stored, so the parent
        // drives it. The plain views need no registration.
        setContainedBinding(this.appBarBinding);
        this.contentBinding = contentBinding;
        setContainedBinding(this.contentBinding);
        this.button = button;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.linearLayout = linearLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.emptyBinding = emptyBinding;
        // The empty-state and no-internet bindings are registered the same way as the app bar and
        // content bindings.
        setContainedBinding(this.emptyBinding);
        this.noInternetBinding = noInternetBinding;
        setContainedBinding(this.noInternetBinding);
    }

    /**
     * The parameter is marked nullable, so implementations must accept null as the model.
     */
    public abstract void setViewModel(@Nullable LeaveHistory viewModel);

}
