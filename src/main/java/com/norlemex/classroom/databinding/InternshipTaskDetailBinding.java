/*
 * Abstract binding for the card_student_internship_task_detail layout. It holds direct references
 * to the layout's four icons, three LinearLayouts, an EditText and a title TextView, and declares
 * no bindable variable. Subclasses pass the views in from their bindings array. The static bind
 * methods attach a binding to an inflated root view and use the default DataBindingComponent when
 * none is given.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class InternshipTaskDetailBinding extends ViewDataBinding {

    public final ImageView bookIcon;
    public final ImageView deleteIcon;
    public final ImageView addIcon;
    public final ImageView menuIcon;
    public final LinearLayout remarkLayout;
    public final LinearLayout addDeleteLayout;
    public final LinearLayout expandLayout;
    public final EditText taskInput;
    public final TextView titleText;

    /**
     * localFieldCount is the number of observed objects, and the concrete subclass passes 0. The
     * views are stored as they are given.
     */
    protected InternshipTaskDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView bookIcon
            , ImageView deleteIcon
            , ImageView addIcon
            , ImageView menuIcon
            , LinearLayout remarkLayout
            , LinearLayout addDeleteLayout
            , LinearLayout expandLayout
            , EditText taskInput
            , TextView titleText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.bookIcon = bookIcon;
        this.deleteIcon = deleteIcon;
        this.addIcon = addIcon;
        this.menuIcon = menuIcon;
        this.remarkLayout = remarkLayout;
        this.addDeleteLayout = addDeleteLayout;
        this.expandLayout = expandLayout;
        this.taskInput = taskInput;
        this.titleText = titleText;
    }

    public static InternshipTaskDetailBinding bind(View root_, DataBindingComponent bindingComponent) {
        // The layout id selects the concrete binding class, and the returned binding is cast to
        // this type.
        return (InternshipTaskDetailBinding) bind(bindingComponent, root_, R.layout.card_student_internship_task_detail);
    }

    public static InternshipTaskDetailBinding bind(View root_) {
        return bind(root_, DataBindingUtil.getDefaultComponent());
    }

}
