/*
 * Gives one topic card typed access to its score, remark and reference-file views, and carries one
 * bindable Contact, facultySummary. A concrete subclass supplies the views and implements
 * setFacultySummary; this class only stores the value and returns it through getFacultySummary.
 * The static bind methods attach a binding to a view already inflated from
 * card_single_faculty_session_plan_topic, and use the default component when none is given.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Contact;

/**
 * Views of one session plan topic card: the scores and remarks of each activity.
 */
public abstract class FeedbackCardBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView presentationScoreText;

    @NonNull
    public final TextView totalRemarksText;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final TextView vivaScoreText;

    @NonNull
    public final TextView totalAverageCompletionText;

    @NonNull
    public final TextView volunteerRemarkText;

    @NonNull
    public final TextView facultyPresentationText;

    @NonNull
    public final TextView facultyVivaText;

    @NonNull
    public final TextView tvFacultyReferenceFileLabel;

    @NonNull
    public final TextView assignmentScoreText;

    @NonNull
    public final TextView facultyCaseStudyText;

    @NonNull
    public final TextView preReadingScoreText;

    @NonNull
    public final TextView tvStudentReferenceFileLabel;

    @NonNull
    public final TextView case_studyScoreText;

    @NonNull
    public final TextView tvViewFacultyFeedback;

    @Bindable
    protected Contact facultySummary;

    /**
     * Seventeen views arrive in a fixed order and most are TextViews, so swapping two arguments
     * compiles yet wires the wrong view; the subclass must match this order exactly.
     */
    protected FeedbackCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            View divider,
            View divider2,
            TextView presentationScoreText,
            TextView totalRemarksText,
            LinearLayout layoutOne,
            TextView vivaScoreText,
            TextView totalAverageCompletionText,
            TextView volunteerRemarkText,
            TextView facultyPresentationText,
            TextView facultyVivaText,
            TextView tvFacultyReferenceFileLabel,
            TextView assignmentScoreText,
            TextView facultyCaseStudyText,
            TextView preReadingScoreText,
            TextView tvStudentReferenceFileLabel,
            TextView case_studyScoreText,
            TextView tvViewFacultyFeedback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.divider2 = divider2;
        this.presentationScoreText = presentationScoreText;
        this.totalRemarksText = totalRemarksText;
        this.layoutOne = layoutOne;
        this.vivaScoreText = vivaScoreText;
        this.totalAverageCompletionText = totalAverageCompletionText;
        this.volunteerRemarkText = volunteerRemarkText;
        this.facultyPresentationText = facultyPresentationText;
        this.facultyVivaText = facultyVivaText;
        this.tvFacultyReferenceFileLabel = tvFacultyReferenceFileLabel;
        this.assignmentScoreText = assignmentScoreText;
        this.facultyCaseStudyText = facultyCaseStudyText;
        this.preReadingScoreText = preReadingScoreText;
        this.tvStudentReferenceFileLabel = tvStudentReferenceFileLabel;
        this.case_studyScoreText = case_studyScoreText;
        this.tvViewFacultyFeedback = tvViewFacultyFeedback;
    }

    /**
     * Uses the app-wide default DataBindingComponent, which is null unless one has been set
     * through DataBindingUtil.
     */
    @NonNull
    public static FeedbackCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // ViewDataBinding.bind builds the binding for this layout id over the given view, and the
        // result is cast to this class, so the view must have been inflated from
        // card_single_faculty_session_plan_topic.
        return (FeedbackCardBinding) bind(component, view, R.layout.card_single_faculty_session_plan_topic);
    }

    /**
     * Returns the last value stored, or null if none has been set; nothing is read back from the
     * views.
     */
    @Nullable
    public Contact getFacultySummary() {
        return facultySummary;
    }

    public abstract void setFacultySummary(@Nullable Contact facultySummary);
}
