/*
 * Holds typed references to the views of the add-project card laid out by
 * R.layout.card_add_project_publication. These are title, funding agency, year, start date, end
 * date and duration inputs with their layouts, a year spinner, an image list, an upload button and
 * add and remove icons. The static bind methods attach a binding to a view already inflated from
 * that layout, using the default DataBindingComponent unless one is given. A concrete subclass
 * locates the views and passes them to the constructor. No model variable is declared here.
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

public abstract class ProjectPublicationBinding extends ViewDataBinding {

    public final Button btnUpload;

    public final TextInputEditText edStartDate;

    public final TextInputEditText etDuration;

    public final TextInputEditText etEndDate;

    public final TextInputEditText etFundingAgency;

    public final TextInputEditText etProjectTitle;

    public final TextInputEditText etYear;

    public final TextInputLayout ilDuration;

    public final TextInputLayout ilFundingAgency;

    public final TextInputLayout ilProjectTitle;

    public final TextInputLayout ilYear;

    public final ImageView ivAddMore;

    public final ImageView ivRemove;

    public final RecyclerView recycleViewImages;

    public final Spinner spYear;

    public final TextInputLayout tilEndDate;

    public final TextInputLayout tilStartDate;

    public final TextView tvYear;

    /**
     * Views are stored one-to-one in parameter order. The subclass passes array slots cast to
     * these types, so the two orders must stay in step.
     */
    protected ProjectPublicationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button btnUpload, TextInputEditText edStartDate, TextInputEditText etDuration,
        TextInputEditText etEndDate, TextInputEditText etFundingAgency, TextInputEditText etProjectTitle,
        TextInputEditText etYear, TextInputLayout ilDuration, TextInputLayout ilFundingAgency,
        TextInputLayout ilProjectTitle, TextInputLayout ilYear, ImageView ivAddMore, ImageView ivRemove,
        RecyclerView recycleViewImages, Spinner spYear, TextInputLayout tilEndDate, TextInputLayout tilStartDate,
        TextView tvYear) {
        super(bindingComponent, root, localFieldCount);
        this.btnUpload = btnUpload;
        this.edStartDate = edStartDate;
        this.etDuration = etDuration;
        this.etEndDate = etEndDate;
        this.etFundingAgency = etFundingAgency;
        this.etProjectTitle = etProjectTitle;
        this.etYear = etYear;
        this.ilDuration = ilDuration;
        this.ilFundingAgency = ilFundingAgency;
        this.ilProjectTitle = ilProjectTitle;
        this.ilYear = ilYear;
        this.ivAddMore = ivAddMore;
        this.ivRemove = ivRemove;
        this.recycleViewImages = recycleViewImages;
        this.spYear = spYear;
        this.tilEndDate = tilEndDate;
        this.tilStartDate = tilStartDate;
        this.tvYear = tvYear;
    }

    /**
     * Delegates with DataBindingUtil's default component, which is null unless the app has set one
     * with setDefaultComponent.
     */
    public static ProjectPublicationBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProjectPublicationBinding bind(View view, androidx.databinding.DataBindingComponent component) {
        // Returns the binding for the given view as this layout. The cast assumes the view is the
        // root of card_add_project_publication; a view from another layout would give a binding of
        // a different type.
        return (ProjectPublicationBinding)bind(component, view, R.layout.card_add_project_publication);
    }
}
