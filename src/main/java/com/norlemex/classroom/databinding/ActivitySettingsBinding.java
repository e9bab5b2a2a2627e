/*
 * Gives activity code direct references to every view of the settings screen, so it needs no
 * lookups. A concrete subclass finds the views in the inflated layout and passes them to the
 * protected constructor, which stores each one in a final field. The form area is a nested
 * FacultyFormBinding rather than plain views, and the constructor links it to this binding so the
 * two are bound together. No variable is declared, so this binding only exposes views; the code
 * holding it sets their contents and listeners itself.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norlemex.classroom.utilities.RoundedImageView;

/**
 * Views of the settings screen: the header with the profile picture and name, the account, general
 * and theme options, and the included change-password form.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final View viewEmpty;

    @NonNull
    public final AppBarLayout appBarSetting;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageButton imageButtonBack;

    @NonNull
    public final ImageButton imageButtonLogout;

    @NonNull
    public final ImageButton imageButtonPictureChooser;

    @NonNull
    public final RoundedImageView ivProfilePic;

    /**
     * Nested binding for the included form. Its own views are reached through this object, not
     * through fields of this class.
     */
    @NonNull
    public final FacultyFormBinding facultyFormBinding;

    @NonNull
    public final CardView layoutMainSettings;

    @NonNull
    public final RelativeLayout rlThemeMode;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final Switch swNotification;

    @NonNull
    public final Toolbar toolbarSetting;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvChangePassword;

    @NonNull
    public final TextView tvEditProfile;

    @NonNull
    public final TextView tvLableAccount;

    @NonNull
    public final TextView tvLableGeneral;

    @NonNull
    public final TextView tvLableTheme;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvThemeMode;

    @NonNull
    public final TextView tvThemeSelected;

    @NonNull
    public final TextView txtViewTitle;

    /**
     * Views arrive by position and many share a type, with ten TextViews in a row at the end. A
     * subclass that passes them in another order still compiles but leaves fields pointing at the
     * wrong views.
     */
    protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            View viewEmpty,
            AppBarLayout appBarSetting,
            CollapsingToolbarLayout collapsingToolbar,
            FrameLayout frameLayout,
            ImageButton imageButtonBack,
            ImageButton imageButtonLogout,
            ImageButton imageButtonPictureChooser,
            RoundedImageView ivProfilePic,
            FacultyFormBinding facultyFormBinding,
            CardView layoutMainSettings,
            RelativeLayout rlThemeMode,
            NestedScrollView scrollContainer,
            Switch swNotification,
            Toolbar toolbarSetting,
            TextView toolbarTitle,
            TextView tvChangePassword,
            TextView tvEditProfile,
            TextView tvLableAccount,
            TextView tvLableGeneral,
            TextView tvLableTheme,
            TextView tvName,
            TextView tvThemeMode,
            TextView tvThemeSelected,
            TextView txtViewTitle) {
        // The base constructor uses _localFieldCount to size its table of observed-field listeners
        // before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewEmpty = viewEmpty;
        this.appBarSetting = appBarSetting;
        this.collapsingToolbar = collapsingToolbar;
        this.frameLayout = frameLayout;
        this.imageButtonBack = imageButtonBack;
        this.imageButtonLogout = imageButtonLogout;
        this.imageButtonPictureChooser = imageButtonPictureChooser;
        this.ivProfilePic = ivProfilePic;
        this.facultyFormBinding = facultyFormBinding;
        // Registers the included binding as contained in this one, so its rebinds are driven by
        // this binding's passes. It must come after the assignment because it reads the field.
        setContainedBinding(this.facultyFormBinding);
        this.layoutMainSettings = layoutMainSettings;
        this.rlThemeMode = rlThemeMode;
        this.scrollContainer = scrollContainer;
        this.swNotification = swNotification;
        this.toolbarSetting = toolbarSetting;
        this.toolbarTitle = toolbarTitle;
        this.tvChangePassword = tvChangePassword;
        this.tvEditProfile = tvEditProfile;
        this.tvLableAccount = tvLableAccount;
        this.tvLableGeneral = tvLableGeneral;
        this.tvLableTheme = tvLableTheme;
        this.tvName = tvName;
        this.tvThemeMode = tvThemeMode;
        this.tvThemeSelected = tvThemeSelected;
        this.txtViewTitle = txtViewTitle;
    }
}
