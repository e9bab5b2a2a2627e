/*
 * Gives typed access to the views of an add-course card: code, name and full-name inputs with
 * their TextInputLayouts and hint labels; a category area with a spinner, a view text and a
 * collapse image; and OK and Cancel text views. CourseBindingImpl fills these fields from its
 * lookup array and implements setViewModel. The CourseDetails passed to setViewModel has its code,
 * name, full name and category written into the views on the next binding pass. Callers set the
 * model, then use the fields to attach listeners or read typed text.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class CourseBinding extends ViewDataBinding {

    public final CardView cardAddCourse;

    public final RelativeLayout courseCategory;

    public final EditText etCourseCode;

    public final EditText etCourseName;

    public final EditText etCourseFullName;

    public final EditText etCategoryView;

    public final ImageView imgCollapse;

    public final LinearLayout informationAddCourse;

    public final TextInputLayout ilCourseCode;

    public final TextInputLayout ilCourseFullName;

    public final TextInputLayout ilCourseName;

    public final LinearLayout llCourseName;

    public final Spinner spinnerCourseCategory;

    public final AppCompatTextView tvCancel;

    public final TextView tvHintCourseFullName;

    public final TextView tvHintCourseName;

    public final AppCompatTextView tvOk;

    public final TextView tvCourseCategory;

    /**
     * CourseBindingImpl.executeBindings reads this field. A null value is accepted and leaves all
     * four bound texts null.
     */
    protected com.norlemex.classroom.entities.CourseDetails viewModel;

    /**
     * Views are copied one-to-one in parameter order. CourseBindingImpl passes array slots cast to
     * these types, so reordering the parameters here requires reordering the arguments there.
     */
    protected CourseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        CardView cardAddCourse, RelativeLayout courseCategory, EditText etCourseCode,
        EditText etCourseName, EditText etCourseFullName, EditText etCategoryView,
        ImageView imgCollapse, LinearLayout informationAddCourse,
        TextInputLayout ilCourseCode, TextInputLayout ilCourseFullName, TextInputLayout ilCourseName,
        LinearLayout llCourseName, Spinner spinnerCourseCategory, AppCompatTextView tvCancel,
        TextView tvHintCourseFullName, TextView tvHintCourseName,
        AppCompatTextView tvOk, TextView tvCourseCategory) {
        super(bindingComponent, root, localFieldCount);
        this.cardAddCourse = cardAddCourse;
        this.courseCategory = courseCategory;
        this.etCourseCode = etCourseCode;
        this.etCourseName = etCourseName;
        this.etCourseFullName = etCourseFullName;
        this.etCategoryView = etCategoryView;
        this.imgCollapse = imgCollapse;
        this.informationAddCourse = informationAddCourse;
        this.ilCourseCode = ilCourseCode;
        this.ilCourseFullName = ilCourseFullName;
        this.ilCourseName = ilCourseName;
        this.llCourseName = llCourseName;
        this.spinnerCourseCategory = spinnerCourseCategory;
        this.tvCancel = tvCancel;
        this.tvHintCourseFullName = tvHintCourseFullName;
        this.tvHintCourseName = tvHintCourseName;
        this.tvOk = tvOk;
        this.tvCourseCategory = tvCourseCategory;
    }

    /**
     * In CourseBindingImpl this stores the model, marks it dirty and requests a rebind. The views
     * update on the next binding pass, not inside this call.
     */
    public abstract void setViewModel(com.norlemex.classroom.entities.CourseDetails viewModel);
}
