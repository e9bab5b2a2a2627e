/*
 * Abstract holder for the views of an expandable allocation card. It keeps twelve final view
 * references and the LpAllocationModel to display. A subclass such as ExpandableLabelBinding
 * builds the view array and passes each view to this constructor in a fixed order. It also
 * implements setItem, which stores the model and schedules a binding pass that writes the model's
 * values into these views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.LpAllocationModel;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class ExpandableDetailBinding extends ViewDataBinding {

    public final ExpandableLayout expandableLayout;

    public final ImageView dropDownIcon;

    public final ImageView attachIcon;

    public final TextView nameText;

    public final CardView cardView;

    public final TextView allocationText;

    public final TextView deadlineText;

    public final TextView evaluationText;

    public final TextView lpCountText;

    public final TextView remarkLabel;

    public final TextView remarkValueText;

    public final View divider;

    /**
     * Model read by the subclass's binding pass; protected so the concrete setItem can assign it.
     * It stays null until setItem is called, and while null the bound texts are blanked.
     */
    protected LpAllocationModel mItem;

    /**
     * Fields are filled purely by argument position, and many parameters share the TextView type,
     * so the compiler cannot check their order. localFieldCount is the number of observable fields
     * the base class tracks.
     */
    protected ExpandableDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                      View root_, int localFieldCount,
                                      ExpandableLayout expandableLayout, ImageView dropDownIcon,
                                      ImageView attachIcon, TextView nameText, CardView cardView,
                                      TextView allocationText, TextView deadlineText,
                                      TextView evaluationText, TextView lpCountText,
                                      TextView remarkLabel, TextView remarkValueText, View divider) {
        super(bindingComponent, root_, localFieldCount);
        this.expandableLayout = expandableLayout;
        this.dropDownIcon = dropDownIcon;
        this.attachIcon = attachIcon;
        this.nameText = nameText;
        this.cardView = cardView;
        this.allocationText = allocationText;
        this.deadlineText = deadlineText;
        this.evaluationText = evaluationText;
        this.lpCountText = lpCountText;
        this.remarkLabel = remarkLabel;
        this.remarkValueText = remarkValueText;
        this.divider = divider;
    }

    /**
     * Implementations must store the model and mark the binding dirty; the views change only after
     * the scheduled binding pass runs.
     */
    public abstract void setItem(LpAllocationModel item);
}
