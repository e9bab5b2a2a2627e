/*
 * Declares the single value TextView and the ProfileInfo variable for the row_academic_pattern
 * layout; a concrete subclass implements setItem to store the item and refresh the text. The
 * static bind path casts the library's binding for an existing root to this type.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ProfileInfo;

public abstract class AcademicPatternItemBaseBinding extends ViewDataBinding {

    public final TextView valueText;

    /**
     * Set only through the subclass setItem, which also reads it when redrawing.
     */
    protected ProfileInfo item;

    protected AcademicPatternItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView valueText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setItem(ProfileInfo item);

    public static AcademicPatternItemBaseBinding inflate(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static AcademicPatternItemBaseBinding bind(View root, DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the library returns a binding of another class for
        // this layout id.
        return (AcademicPatternItemBaseBinding) bind(bindingComponent, root, R.layout.row_academic_pattern);
    }
}
