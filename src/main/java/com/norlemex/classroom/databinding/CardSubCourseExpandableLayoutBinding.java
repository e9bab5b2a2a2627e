/*
 * Declares the binding for the card_sub_course_expandable_layout layout. It holds final references
 * to the header, title, action button, expandable section, outer container and an included form
 * binding, plus the ShareItem that the card shows. Callers get an instance through bind, which
 * hands the view and layout id to ViewDataBinding. Setting the ShareItem and updating the views
 * are left to a subclass.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ShareItem;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class CardSubCourseExpandableLayoutBinding extends ViewDataBinding {
    /**
     * Binding of the included form layout, not a plain view, so it carries its own views and
     * pending work.
     */
    @NonNull
    public final CardFormBinding addUpdateSubCourse;
    @NonNull
    public final LinearLayout subCourseContainer;
    @NonNull
    public final ExpandableLayout expandableLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    /**
     * Current ShareItem, possibly null; a subclass reads it on each update and replaces it through
     * setSubCourse.
     */
    @Bindable
    protected ShareItem mSubCourse;

    protected CardSubCourseExpandableLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CardFormBinding addUpdateSubCourse, LinearLayout subCourseContainer, ExpandableLayout expandableLayout, RelativeLayout headerLayout, TextView titleText, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addUpdateSubCourse = addUpdateSubCourse;
        // Registers the included form binding as a child of this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.addUpdateSubCourse);
        this.subCourseContainer = subCourseContainer;
        this.expandableLayout = expandableLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public abstract void setSubCourse(@Nullable ShareItem subCourse);

    /**
     * Delegates to the two-argument form with the default component that DataBindingUtil holds.
     */
    public static CardSubCourseExpandableLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardSubCourseExpandableLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from card_sub_course_expandable_layout; the
        // layout id lets the library match the view to this binding.
        return (CardSubCourseExpandableLayoutBinding) bind(component, view, R.layout.card_sub_course_expandable_layout);
    }

}
