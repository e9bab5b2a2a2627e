/*
 * Holds the views of a collapsing profile header and three bindable values for a concrete binding
 * to fill: a performance report, a title and a subtitle. A subclass finds each view and passes it
 * to the constructor, which stores it in a public final field. The subclass also implements the
 * three abstract setters. The protected fields hold the values those setters receive, and nothing
 * in this class applies them to the views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norlemex.classroom.model.PerformanceReport;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class AbstractProfileHeaderBinding extends ViewDataBinding {

    public final CollapsingToolbarLayout collapsingToolbar;
    public final RoundedImageView imgProfile;
    public final RoundedImageView imgProfileSecondary;
    public final RoundedImageView imgCover;
    public final LinearLayout layoutImage;
    public final LinearLayout layoutImageSecondary;
    public final LinearLayout layoutExpandable;
    public final CardView cardView;
    public final FrameLayout frameContainer;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final TextView tvSubtitleText;
    public final TextView tvDetail;
    public final TextView tvStatus;
    /**
     * Last values handed to setProfile, setTitle and setSubtitle. They stay here until subclass
     * code reads them.
     */
    protected PerformanceReport mProfile;
    protected CharSequence mTitle;
    protected CharSequence mSubtitle;

    /**
     * Three RoundedImageView parameters sit side by side, as do three LinearLayout ones. A caller
     * must match this order exactly, because a swap would compile but fill the wrong field.
     */
    protected AbstractProfileHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CollapsingToolbarLayout collapsingToolbar
        , RoundedImageView imgProfile
        , RoundedImageView imgProfileSecondary
        , RoundedImageView imgCover
        , LinearLayout layoutImage
        , LinearLayout layoutImageSecondary
        , LinearLayout layoutExpandable
        , CardView cardView
        , FrameLayout frameContainer
        , Toolbar toolbar
        , TextView tvTitle
        , TextView tvSubtitleText
        , TextView tvDetail
        , TextView tvStatus
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.imgProfile = imgProfile;
        this.imgProfileSecondary = imgProfileSecondary;
        this.imgCover = imgCover;
        this.layoutImage = layoutImage;
        this.layoutImageSecondary = layoutImageSecondary;
        this.layoutExpandable = layoutExpandable;
        this.cardView = cardView;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvSubtitleText = tvSubtitleText;
        this.tvDetail = tvDetail;
        this.tvStatus = tvStatus;
    }
    /**
     * Only the report is typed to the model. The title and subtitle are plain CharSequence values,
     * so styled text passes through unchanged.
     */
    public abstract void setProfile(PerformanceReport profile);

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(CharSequence subtitle);
}
