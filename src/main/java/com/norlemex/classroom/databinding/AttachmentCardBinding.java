/*
 * Declares the views and the single ClassInfo variable of an attachment-style card, and leaves it
 * to a subclass to move values into the views. A subclass constructor passes in views it has
 * already located. They are kept in public final fields, and the subclass implements setModel to
 * store a ClassInfo and schedule a rebind.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.ClassInfo;

public abstract class AttachmentCardBinding extends ViewDataBinding  {

    public final ImageView deleteIcon;
    public final ImageView editIcon;
    public final ImageView attachmentIcon;
    public final LinearLayout linearLayout;
    public final LinearLayout controlsLayout;
    public final LinearLayout mainContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;

    /**
     * Last ClassInfo handed to setModel; the subclass reads it on each rebind, and it may be null.
     */
    protected ClassInfo model;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * registers. The views arrive already found in the layout, so nothing here looks them up.
     */
    protected AttachmentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView deleteIcon
        , ImageView editIcon
        , ImageView attachmentIcon
        , LinearLayout linearLayout
        , LinearLayout controlsLayout
        , LinearLayout mainContainer
        , TextView titleText
        , TextView subtitleText
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.attachmentIcon = attachmentIcon;
        this.linearLayout = linearLayout;
        this.controlsLayout = controlsLayout;
        this.mainContainer = mainContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
    /**
     * Implementations store the model and request a rebind rather than writing views immediately.
     */
    public abstract void setModel(ClassInfo model);
}
