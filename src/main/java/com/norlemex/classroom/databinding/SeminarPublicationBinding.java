/*
 * Holds typed references to the views of the add-seminar card laid out by
 * R.layout.card_add_seminar_publication. These are course name, conducting agency, year, start
 * date, end date and duration inputs with their layouts, a year spinner, an image list, an upload
 * button and add and remove icons. The static bind methods attach a binding to a view already
 * inflated from that layout, using the default DataBindingComponent unless one is given. A
 * concrete subclass finds the views and passes them to the constructor. No model variable is
 * declared here.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

public abstract class SeminarPublicationBinding extends ViewDataBinding {

    public final Button btnUpload;

    public final TextInputEditText etConductingAgency;

    public final TextInputEditText etCourseName;

    public final TextInputEditText etDuration;

    public final TextInputEditText etEndDate;

    public final TextInputEditText etStartDate;

    public final TextInputEditText etYear;

    public final TextInputLayout ilCourseName;

    public final TextInputLayout ilDuration;

    public final TextInputLayout ilYear;

    public final ImageView ivAddMore;

    public final ImageView ivRemove;

    public final RecyclerView recycleViewImages;

    public final Spinner spYear;

    public final TextInputLayout tilConductingAgency;

    public final TextInputLayout tilEndDate;

    public final TextInputLayout tilStartDate;

    public final TextView tvYear;

    /**
     * Views are stored one-to-one in parameter order. The subclass passes array slots cast to
     * these types, so reordering the parameters here requires matching changes there.
     */
    protected SeminarPublicationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button btnUpload, TextInputEditText etConductingAgency, TextInputEditText etCourseName,
        TextInputEditText etDuration, TextInputEditText etEndDate, TextInputEditText etStartDate,
        TextInputEditText etYear, TextInputLayout ilCourseName, TextInputLayout ilDuration,
        TextInputLayout ilYear, ImageView ivAddMore, ImageView ivRemove, RecyclerView recycleViewImages,
        Spinner spYear, TextInputLayout tilConductingAgency, TextInputLayout tilEndDate,
        TextInputLayout tilStartDate, TextView tvYear) {
        super(bindingComponent, root, localFieldCount);
        this.btnUpload = btnUpload;
        this.etConductingAgency = etConductingAgency;
        this.etCourseName = etCourseName;
        this.etDuration = etDuration;
        this.etEndDate = etEndDate;
        this.etStartDate = etStartDate;
        this.etYear = etYear;
        this.ilCourseName = ilCourseName;
        this.ilDuration = ilDuration;
        this.ilYear = ilYear;
        this.ivAddMore = ivAddMore;
        this.ivRemove = ivRemove;
        this.recycleViewImages = recycleViewImages;
        this.spYear = spYear;
        this.tilConductingAgency = tilConductingAgency;
        this.tilEndDate = tilEndDate;
        this.tilStartDate = tilStartDate;
        this.tvYear = tvYear;
    }

    /**
     * Delegates with DataBindingUtil's default component, which is null unless the app has set one
     * with setDefaultComponent.
     */
    public static SeminarPublicationBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SeminarPublicationBinding bind(View view, androidx.databinding.DataBindingComponent component) {
        // Returns the binding for the given view as this layout. The cast assumes the view is the
        // root of card_add_seminar_publication; a view from another layout would give a binding of
        // a different type.
        return (SeminarPublicationBinding)bind(component, view, R.layout.card_add_seminar_publication);
    }
}
