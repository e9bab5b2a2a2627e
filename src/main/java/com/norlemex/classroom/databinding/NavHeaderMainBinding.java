/*
 * Gives callers the navigation header's avatar, rounded avatar, name and email views together with
 * the Member shown in them. The views are supplied by a subclass through the protected
 * constructor, and the user is set through the abstract setUser. The static inflate methods bind
 * an existing view to the nav_header_main layout, taking the default component when none is
 * passed.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class NavHeaderMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final RoundedImageView roundAvatar;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userEmail;
    /**
     * Member last handed to setUser; null until one is set.
     */
    protected Member navUser;
    protected NavHeaderMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , RoundedImageView roundAvatar
        , TextView userName
        , TextView userEmail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.roundAvatar = roundAvatar;
        this.userName = userName;
        this.userEmail = userEmail;
    }
    //region Public Methods
    public abstract void setUser(@Nullable Member NavUser);
    //endregion
    //region Static Methods
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast requires that binding this layout id yields a NavHeaderMainBinding.
        return (NavHeaderMainBinding)bind(component, view, R.layout.nav_header_main);
    }
    //endregion
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }
    //endregion

}
