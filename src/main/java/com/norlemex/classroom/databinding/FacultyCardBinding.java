/*
 * Abstract binding for the card_single_view_faculty_lps layout. It holds the Announcement variable
 * and direct references to the card's text views and divider, which subclasses pass in from their
 * bindings array. The static bind methods attach such a binding to a root view that is already
 * inflated. The one-argument form uses the default DataBindingComponent.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Announcement;

public abstract class FacultyCardBinding extends ViewDataBinding {

    /**
     * The Announcement currently shown on the card. The concrete setFaculty writes it, and it may
     * be null.
     */
    protected Announcement faculty;
    public final TextView titleText;
    public final TextView labelText;
    public final TextView nameText;
    public final TextView departmentText;
    public final TextView designationText;
    public final TextView emailText;
    public final TextView mobileText;
    public final TextView courseText;
    public final TextView statusText;
    public final TextView idText;
    public final View divider;
    public final TextView extraText;

    /**
     * localFieldCount is the number of objects the concrete binding observes. The view arguments
     * are stored as they are given.
     */
    protected FacultyCardBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView titleText
            , TextView labelText
            , TextView nameText
            , TextView departmentText
            , TextView designationText
            , TextView emailText
            , TextView mobileText
            , TextView courseText
            , TextView statusText
            , TextView idText
            , View divider
            , TextView extraText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleText = titleText;
        this.labelText = labelText;
        this.nameText = nameText;
        this.departmentText = departmentText;
        this.designationText = designationText;
        this.emailText = emailText;
        this.mobileText = mobileText;
        this.courseText = courseText;
        this.statusText = statusText;
        this.idText = idText;
        this.divider = divider;
        this.extraText = extraText;
    }

    /**
     * Implementations store the value and schedule a rebind of the card's texts.
     */
    public abstract void setFaculty(Announcement faculty);

    public static FacultyCardBinding bind(View root_, DataBindingComponent bindingComponent) {
        // The layout id tells ViewDataBinding.bind which concrete binding to create, and the
        // result is cast to this base type.
        return (FacultyCardBinding) bind(bindingComponent, root_, R.layout.card_single_view_faculty_lps);
    }

    public static FacultyCardBinding bind(View root_) {
        return bind(root_, DataBindingUtil.getDefaultComponent());
    }

}
