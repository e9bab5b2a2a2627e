/*
 * Gives one intern row typed access to its card, expandable detail section, three rounded images
 * and many detail texts, and carries one bindable PerformanceReport. The protected constructor
 * takes the views a concrete subclass has found and stores each once in a final field.
 * getInternship returns the stored report, and setInternship is left to the subclass. No bind
 * helpers are declared here.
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
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.PerformanceReport;
import com.norlemex.classroom.utilities.RoundedImageView;
import com.norlemex.classroom.view.ExpandableLayout;

/**
 * Views of one intern row: the student, subject, mentor and remarks details, with the report as
 * its variable.
 */
public abstract class InternshipDetailBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * Expanding section for the mentee details; this class only keeps the reference, and any
     * opening or closing happens in code that holds the binding.
     */
    @NonNull
    public final ExpandableLayout elMenteesDetail;

    /**
     * The three RoundedImageViews share one type, so only the field name tells which portrait each
     * holds; keep the constructor order when changing them.
     */
    @NonNull
    public final RoundedImageView ivExternalMentorImage;

    @NonNull
    public final ImageView ivGotoNext;

    @NonNull
    public final RoundedImageView ivInternImage;

    @NonNull
    public final RoundedImageView ivMentorImage;

    @NonNull
    public final ImageView ivExpandArrow;

    @NonNull
    public final RelativeLayout layoutInfo;

    @NonNull
    public final LinearLayout mentorLayout;

    @NonNull
    public final LinearLayout remarksLayout;

    @NonNull
    public final LinearLayout llViewMore;

    /**
     * Nothing in this class writes to these TextViews; filling them from the report is left to the
     * subclass or the caller.
     */
    @NonNull
    public final TextView tvSubjectName;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvMentorName;

    @NonNull
    public final TextView tvExternalMentor;

    @NonNull
    public final TextView tvMentorEmail;

    @NonNull
    public final TextView tvCreatedAt;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMentorType;

    @NonNull
    public final TextView tvRemarks;

    @NonNull
    public final TextView tvMoreDetails;

    @NonNull
    public final TextView tvProjectObjective;

    @NonNull
    public final TextView tvUpdatedAt;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvMentorRole;

    @NonNull
    public final TextView tvStudentName;

    @NonNull
    public final TextView tvViewLogBook;

    @Bindable
    protected PerformanceReport mInternship;

    /**
     * Twenty-seven views arrive in a fixed order, sixteen of them TextViews, so swapping two
     * compiles yet wires the wrong view; the subclass must match this order exactly.
     */
    protected InternshipDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CardView cardView,
            ExpandableLayout elMenteesDetail,
            RoundedImageView ivExternalMentorImage,
            ImageView ivGotoNext,
            RoundedImageView ivInternImage,
            RoundedImageView ivMentorImage,
            ImageView ivExpandArrow,
            RelativeLayout layoutInfo,
            LinearLayout mentorLayout,
            LinearLayout remarksLayout,
            LinearLayout llViewMore,
            TextView tvSubjectName,
            TextView tvEndDate,
            TextView tvMentorName,
            TextView tvExternalMentor,
            TextView tvMentorEmail,
            TextView tvCreatedAt,
            TextView tvLocation,
            TextView tvMentorType,
            TextView tvRemarks,
            TextView tvMoreDetails,
            TextView tvProjectObjective,
            TextView tvUpdatedAt,
            TextView tvStartDate,
            TextView tvMentorRole,
            TextView tvStudentName,
            TextView tvViewLogBook) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.elMenteesDetail = elMenteesDetail;
        this.ivExternalMentorImage = ivExternalMentorImage;
        this.ivGotoNext = ivGotoNext;
        this.ivInternImage = ivInternImage;
        this.ivMentorImage = ivMentorImage;
        this.ivExpandArrow = ivExpandArrow;
        this.layoutInfo = layoutInfo;
        this.mentorLayout = mentorLayout;
        this.remarksLayout = remarksLayout;
        this.llViewMore = llViewMore;
        this.tvSubjectName = tvSubjectName;
        this.tvEndDate = tvEndDate;
        this.tvMentorName = tvMentorName;
        this.tvExternalMentor = tvExternalMentor;
        this.tvMentorEmail = tvMentorEmail;
        this.tvCreatedAt = tvCreatedAt;
        this.tvLocation = tvLocation;
        this.tvMentorType = tvMentorType;
        this.tvRemarks = tvRemarks;
        this.tvMoreDetails = tvMoreDetails;
        this.tvProjectObjective = tvProjectObjective;
        this.tvUpdatedAt = tvUpdatedAt;
        this.tvStartDate = tvStartDate;
        this.tvMentorRole = tvMentorRole;
        this.tvStudentName = tvStudentName;
        this.tvViewLogBook = tvViewLogBook;
    }

    /**
     * Returns the stored report or null; it gives the last value set, not what the views currently
     * show.
     */
    @Nullable
    public PerformanceReport getInternship() {
        return mInternship;
    }

    /**
     * Implemented by the concrete binding; set the report through this method rather than through
     * the protected field.
     */
    public abstract void setInternship(@Nullable PerformanceReport internship);
}
