/*
 * Abstract base for the card_learning_parameter_student_group layout, holding six views and the
 * ConfigItem to display. LearningParameterStudentBinding implements setGroup to store the item and
 * schedule a pass, and its binding pass copies the item's strings into three of the text views.
 * The static helpers attach such a binding to an inflated view of the layout.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ConfigItem;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class LearningParameterGroupBinding extends ViewDataBinding {

    public final RelativeLayout root;

    public final TextView groupName;

    public final RoundedImageView groupImage;

    public final TextView countText;

    public final TextView statusText;

    public final TextView detailText;

    /**
     * Item read during the binding pass; while it is null the bound texts are blanked.
     */
    protected ConfigItem mGroup;

    /**
     * Views are assigned by argument position, and four of them share the TextView type, so their
     * order must match the subclass call exactly.
     */
    protected LearningParameterGroupBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                            View root_, int localFieldCount, RelativeLayout root,
                                            TextView groupName, RoundedImageView groupImage,
                                            TextView countText, TextView statusText,
                                            TextView detailText) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.groupName = groupName;
        this.groupImage = groupImage;
        this.countText = countText;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    /**
     * Implementations store the item; the views change only after the scheduled binding pass.
     */
    public abstract void setGroup(ConfigItem group);

    public static LearningParameterGroupBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Has the library build the binding registered for
        // R.layout.card_learning_parameter_student_group and casts it to this type.
        return (LearningParameterGroupBinding) bind(bindingComponent, view, R.layout.card_learning_parameter_student_group);
    }

    public static LearningParameterGroupBinding bindWithDefaultComponent(View view) {
        // The default component is null unless one has been set.
        androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, bindingComponent);
    }
}
