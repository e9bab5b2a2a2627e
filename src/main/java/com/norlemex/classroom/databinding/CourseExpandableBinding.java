/*
 * Declares the typed handles for the expandable course card. They cover a list header row with the
 * course name and an edit icon, an edit header, an action button, a header title, the
 * ExpandableLayout, and the included add/update course card with its own CourseBinding. The
 * constructor stores each handle once, and the static bind methods attach to an inflated
 * card_course_expandable_layout view. Subclasses implement setViewModel to show a CourseDetails.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.entities.CourseDetails;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class CourseExpandableBinding extends ViewDataBinding {
    public final CourseBinding cardAddUpdateCourse;
    public final TextView tvHeaderTitle;
    public final Button btnAction;
    public final ImageView imgEditCourse;
    public final ExpandableLayout expandableLayout;
    public final LinearLayout llEditCourseHeader;
    public final RelativeLayout rlCourseListHeader;
    public final TextView tvCourseName;
    protected CourseExpandableBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CourseBinding cardAddUpdateCourse
        , TextView tvHeaderTitle
        , Button btnAction
        , ImageView imgEditCourse
        , ExpandableLayout expandableLayout
        , LinearLayout llEditCourseHeader
        , RelativeLayout rlCourseListHeader
        , TextView tvCourseName
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.cardAddUpdateCourse = cardAddUpdateCourse;
        // Records this binding as the container of the included card's binding, right after
        // storing it.
        setContainedBinding(this.cardAddUpdateCourse);
        this.tvHeaderTitle = tvHeaderTitle;
        this.btnAction = btnAction;
        this.imgEditCourse = imgEditCourse;
        this.expandableLayout = expandableLayout;
        this.llEditCourseHeader = llEditCourseHeader;
        this.rlCourseListHeader = rlCourseListHeader;
        this.tvCourseName = tvCourseName;
    }
    public static CourseExpandableBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CourseExpandableBinding bind(View view, DataBindingComponent component) {
        return (CourseExpandableBinding)bind(component, view, R.layout.card_course_expandable_layout);
    }

    /**
     * Last CourseDetails given to setViewModel; the subclass reads it back during rebinding.
     */
    protected CourseDetails mViewModel;
    public abstract void setViewModel(CourseDetails viewModel);
}
