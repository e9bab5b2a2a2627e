/*
 * Abstract base binding with five view references: a marker view, a ConstraintLayout container,
 * two AppCompatTextViews and a RoundedImageView. It also holds a @Bindable RecordItem and leaves
 * setProfile and the binding pass to a subclass such as ProfilePicBinding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.RecordItem;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class ProfileItemBinding extends ViewDataBinding {
    @NonNull
    public final View isPokedView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final RoundedImageView userProfilePic;
    // variables
    @Bindable
    protected RecordItem profile;

    /**
     * Stores the views exactly as passed, with no lookup or check; ProfilePicBinding supplies them
     * from its mapped slots, with the container at slot 0.
     */
    protected ProfileItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View isPokedView
            , ConstraintLayout container
            , AppCompatTextView nameText
            , AppCompatTextView detailText
            , RoundedImageView userProfilePic
    ) {
        super(bindingComponent, root, localFieldCount);
        this.isPokedView = isPokedView;
        this.container = container;
        this.nameText = nameText;
        this.detailText = detailText;
        this.userProfilePic = userProfilePic;
    }
    /**
     * Subclass hook for the RecordItem; the annotation permits null.
     */
    public abstract void setProfile(@Nullable RecordItem profile);

}
