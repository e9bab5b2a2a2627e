/*
 * Declares the binding for card_view_area_of_specialization. It exposes the card, its container
 * and header layout, a divider view, reorder, edit and delete icons, and name and description text
 * views. It also holds a Specialization. Only the Specialization carries data; the icons and
 * layouts are exposed as plain view references. setSpecialization is the subclass's entry point,
 * and bind resolves an existing view against this layout id.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.entities.Specialization;

public abstract class CardViewAreaOfSpecializationBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView reorderIcon;
    @NonNull
    public final RelativeLayout selectedItem;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View viewLine;
    /**
     * Current Specialization, possibly null; a subclass reads it on each update.
     */
    @Bindable
    protected Specialization mSpecialization;

    /**
     * The parameters must arrive in the order the subclass passes them, since several share a
     * type, three ImageViews and two TextViews, and a swap would compile yet wire the wrong view
     * to a public field.
     */
    protected CardViewAreaOfSpecializationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, LinearLayout container, ImageView deleteIcon, ImageView editIcon, ImageView reorderIcon, RelativeLayout selectedItem, TextView descriptionText, TextView nameText, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.reorderIcon = reorderIcon;
        this.selectedItem = selectedItem;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.viewLine = viewLine;
    }

    /**
     * Subclass entry point for the data; accepts null.
     */
    public abstract void setSpecialization(@Nullable Specialization specialization);

    public static CardViewAreaOfSpecializationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardViewAreaOfSpecializationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from card_view_area_of_specialization.
        return (CardViewAreaOfSpecializationBinding) bind(component, view, R.layout.card_view_area_of_specialization);
    }

}
