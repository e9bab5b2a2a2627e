/*
 * Holds direct references to the views of the faculty profile layout, so callers reach each
 * section's text, the publications group and the collapse image without looking them up by id. A
 * concrete subclass finds the views and hands them to the protected constructor, which stores each
 * one once in a final field. No bindable variables and no bind helpers are declared here, so all
 * content is set on the views by whoever holds the binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.ExpandableLayout;

/**
 * Views of the faculty profile sections sheet: one entry per profile section, with the
 * publications group expandable.
 */
public abstract class FacultyProfileBinding extends ViewDataBinding {
    /**
     * Expanding group for the publication entries; this class only keeps the reference, and
     * opening or closing it is done by code that holds the binding.
     */
    @NonNull
    public final ExpandableLayout expandablePublications;

    @NonNull
    public final ImageView imgCollapse;

    @NonNull
    public final TextView tvAreaOfSpecialization;

    @NonNull
    public final TextView tvBookPublication;

    @NonNull
    public final TextView tvConferencePublication;

    @NonNull
    public final TextView tvCorporateExperience;

    @NonNull
    public final TextView tvEducationalQualification;

    @NonNull
    public final TextView tvInternational;

    @NonNull
    public final TextView tvProjects;

    @NonNull
    public final TextView tvPublications;

    @NonNull
    public final TextView tvSeminar;

    @NonNull
    public final TextView tvTeachingExperience;

    /**
     * Ten of the twelve views are TextViews, so arguments passed in the wrong order still compile
     * but put each reference on the wrong view; the subclass must pass them in exactly this order.
     */
    protected FacultyProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ExpandableLayout expandablePublications,
            ImageView imgCollapse,
            TextView tvAreaOfSpecialization,
            TextView tvBookPublication,
            TextView tvConferencePublication,
            TextView tvCorporateExperience,
            TextView tvEducationalQualification,
            TextView tvInternational,
            TextView tvProjects,
            TextView tvPublications,
            TextView tvSeminar,
            TextView tvTeachingExperience) {
        // The superclass keeps the binding component, the root view and the count of observed
        // fields; the view fields are then assigned once and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.expandablePublications = expandablePublications;
        this.imgCollapse = imgCollapse;
        this.tvAreaOfSpecialization = tvAreaOfSpecialization;
        this.tvBookPublication = tvBookPublication;
        this.tvConferencePublication = tvConferencePublication;
        this.tvCorporateExperience = tvCorporateExperience;
        this.tvEducationalQualification = tvEducationalQualification;
        this.tvInternational = tvInternational;
        this.tvProjects = tvProjects;
        this.tvPublications = tvPublications;
        this.tvSeminar = tvSeminar;
        this.tvTeachingExperience = tvTeachingExperience;
    }
}
