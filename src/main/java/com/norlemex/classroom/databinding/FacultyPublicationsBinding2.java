/*
 * Declares the views of a faculty publication card and a Publication variable that a subclass
 * renders. The subclass passes the located views in constructor order and implements
 * setPublication to store the publication and request a rebind. The public view fields let the
 * holder fill the views the subclass does not bind. The static bind methods attach to an already
 * inflated view through the layout resource, and the one-argument form uses the default component.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.content.Publication;

public abstract class FacultyPublicationsBinding2 extends ViewDataBinding  {

    public final ImageView imageIcon;
    public final ImageView deleteIcon;
    public final ImageView editIcon;
    public final LinearLayout containerLayout;
    public final TextView courseNameText;
    public final TextView descriptionText;
    public final RelativeLayout uniqueDetailsLayout;
    public final TextView titleText;
    public final TextView viewMoreText;
    public final View divider;
    public final CardView rootCard;
    public final TextView uniqueDetailsText;
    public final ImageView reorderIcon;
    public final TextView publishingText;

    /**
     * Last Publication given to setPublication; it is read on each rebind and may be null.
     */
    protected Publication publication;

    /**
     * Six TextViews and four ImageViews arrive by position, so argument order alone decides which
     * field each view lands in.
     */
    protected FacultyPublicationsBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , CardView rootCard
        , LinearLayout containerLayout
        , ImageView imageIcon
        , ImageView deleteIcon
        , ImageView editIcon
        , ImageView reorderIcon
        , RelativeLayout uniqueDetailsLayout
        , TextView courseNameText
        , TextView descriptionText
        , TextView titleText
        , TextView publishingText
        , TextView uniqueDetailsText
        , TextView viewMoreText
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageIcon = imageIcon;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.containerLayout = containerLayout;
        this.courseNameText = courseNameText;
        this.descriptionText = descriptionText;
        this.uniqueDetailsLayout = uniqueDetailsLayout;
        this.titleText = titleText;
        this.viewMoreText = viewMoreText;
        this.divider = divider;
        this.rootCard = rootCard;
        this.uniqueDetailsText = uniqueDetailsText;
        this.reorderIcon = reorderIcon;
        this.publishingText = publishingText;
    }
    /**
     * Implementations store the publication and request a rebind.
     */
    public abstract void setPublication(Publication publication);

    public static FacultyPublicationsBinding2 bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FacultyPublicationsBinding2 bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (FacultyPublicationsBinding2)bind(bindingComponent, view, R.layout.card_view_faculty_publications);
    }
}
