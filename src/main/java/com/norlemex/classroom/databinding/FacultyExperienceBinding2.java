/*
 * Declares the views of a faculty experience card (texts, icons, a divider and layouts) without
 * any data variable, so everything shown is set by whoever holds the binding. A subclass finds the
 * views and passes them to the constructor in its own parameter order, which differs from the
 * field order. The static bind methods attach to an inflated view through the layout resource, and
 * the one-argument form uses the default component.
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

public abstract class FacultyExperienceBinding2 extends ViewDataBinding  {

    public final LinearLayout activeYearLayout;
    public final TextView descriptionText;
    public final TextView activeYearText;
    public final TextView designationText;
    public final LinearLayout headerLayout;
    public final ImageView deleteIcon;
    public final ImageView editIcon;
    public final View divider;
    public final TextView mastersText;
    public final TextView nameText;
    public final TextView lineText;
    public final CardView rootCard;
    public final RelativeLayout descriptionLayout;
    public final TextView periodText;

    /**
     * Parameter order is the contract with the subclass. Swapping two arguments of the same type,
     * such as two of the seven TextViews, would still compile and would put text in the wrong
     * view.
     */
    protected FacultyExperienceBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , CardView rootCard
        , ImageView deleteIcon
        , ImageView editIcon
        , View divider
        , LinearLayout activeYearLayout
        , LinearLayout headerLayout
        , RelativeLayout descriptionLayout
        , TextView periodText
        , TextView activeYearText
        , TextView descriptionText
        , TextView designationText
        , TextView lineText
        , TextView mastersText
        , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activeYearLayout = activeYearLayout;
        this.descriptionText = descriptionText;
        this.activeYearText = activeYearText;
        this.designationText = designationText;
        this.headerLayout = headerLayout;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.divider = divider;
        this.mastersText = mastersText;
        this.nameText = nameText;
        this.lineText = lineText;
        this.rootCard = rootCard;
        this.descriptionLayout = descriptionLayout;
        this.periodText = periodText;
    }

    /**
     * Uses the default binding component; the view is expected to come from the card layout named
     * in the two-argument form.
     */
    public static FacultyExperienceBinding2 bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Resolves the binding for the given view through the layout resource and casts it to this
     * type.
     */
    public static FacultyExperienceBinding2 bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (FacultyExperienceBinding2)bind(bindingComponent, view, R.layout.card_view_faculty_experience);
    }
}
