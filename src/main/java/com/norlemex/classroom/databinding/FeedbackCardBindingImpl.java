/*
 * Binds a Contact, held in the parent's facultySummary field, to the feedback card. The
 * constructor passes seventeen located views to the parent, keeps the root card and clears view
 * tags. setFacultySummary stores the contact, sets bit 1 of dirtyFlags and requests a rebind.
 * executeBindings reads eleven getters, puts a label before six of the values, and writes eleven
 * text views. dirtyFlags is read or written only inside synchronized(this).
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Contact;

public class FeedbackCardBindingImpl extends FeedbackCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These id-only views occupy slots 12 to 17 of the 18-slot array; slots 0 to 11 hold the
        // root card and the views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.layoutOne, 16);
        sViewsWithIds.put(R.id.tvViewFacultyFeedback, 17);
        sViewsWithIds.put(R.id.tv_faculty_reference_file_label, 13);
        sViewsWithIds.put(R.id.tv_student_reference_file_label, 14);
    }

    // views
    @NonNull
    private final CardView cardView;
    /**
     * Bit value 1 means the contact changed and bit value 2 means a full rebind is needed; zero
     * means nothing is pending.
     */
    private long dirtyFlags;

    // constructor
    public FeedbackCardBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FeedbackCardBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The casts must follow the parent constructor's parameter order and match the view type
        // at each slot; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0, (View) bindings[12], (View) bindings[15], (TextView) bindings[7],
                (TextView) bindings[11], (LinearLayout) bindings[16], (TextView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[13],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[14],
                (TextView) bindings[2], (TextView) bindings[17]);

        // Marks all bits dirty until invalidateAll overwrites the flags with 2.
        this.dirtyFlags = -1L;
        this.assignmentScoreText.setTag(null);
        this.case_studyScoreText.setTag(null);
        this.facultyCaseStudyText.setTag(null);
        this.facultyPresentationText.setTag(null);
        this.facultyVivaText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.preReadingScoreText.setTag(null);
        this.presentationScoreText.setTag(null);
        this.totalAverageCompletionText.setTag(null);
        this.vivaScoreText.setTag(null);
        this.volunteerRemarkText.setTag(null);
        this.totalRemarksText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every text view is written even before a contact is set.
        invalidateAll();
    }

    // dynamic content binding
    /*
     * this method is created automatically.
     * invoked from where created view gets set.
     */
    @Override
    public final void setFacultySummary(@Nullable final Contact facultySummary) {
        this.facultySummary = facultySummary;
        // Locked because executeBindings reads and clears the flags under the same monitor.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies observers for property id 7, and requestRebind then defers the view updates to
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setFacultySummary((Contact) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dFlags = 0L;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a change made during binding is kept for
            // the next pass.
            dFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String assignmentText = null;
        String caseStudyText = null;
        String preReadingText = null;
        String presentationText = null;
        String vivaText = null;
        String averageCompletionText = null;
        String facultySummaryCountry = null;
        String facultySummaryName = null;
        String facultySummaryPhoto = null;
        String facultySummaryCity = null;
        String facultySummaryEmail = null;
        final Contact facultySummary = this.facultySummary;
        if ((dFlags & 3L) != 0L) {
            // These six values are used only to build the labelled strings below, so they are
            // scoped to this block.
            String facultySummaryCompany = null;
            String facultySummaryNote = null;
            String facultySummaryTitle = null;
            String facultySummaryPhone = null;
            String facultySummaryDepartment = null;
            String facultySummaryWebsite = null;
            // With a null contact all eleven getter results stay null.
            if (facultySummary != null) {
                facultySummaryCountry = facultySummary.getCountry();
                facultySummaryCompany = facultySummary.getCompany();
                facultySummaryEmail = facultySummary.getEmail();
                facultySummaryName = facultySummary.getName();
                facultySummaryNote = facultySummary.getNote();
                facultySummaryPhoto = facultySummary.getPhoto();
                facultySummaryTitle = facultySummary.getTitle();
                facultySummaryPhone = facultySummary.getPhone();
                facultySummaryDepartment = facultySummary.getDepartment();
                facultySummaryWebsite = facultySummary.getWebsite();
                facultySummaryCity = facultySummary.getCity();
            }

            // Each labelled string is the resource text, then ": ", then the value, rebuilt on
            // every pass with bit 1 or 2 set; a null contact gives the presentation string
            // followed by ": null".
            presentationText = this.facultyPresentationText.getResources().getString(R.string.presentation) + ": " + facultySummaryCompany;
            caseStudyText = this.case_studyScoreText.getResources().getString(R.string.caseStudy) + ": " + facultySummaryNote;
            preReadingText = this.facultyCaseStudyText.getResources().getString(R.string.preReading) + ": " + facultySummaryTitle;
            final String averageText = "Average Completion Time: " + facultySummaryPhone;
            vivaText = this.facultyVivaText.getResources().getString(R.string.viva) + ": " + facultySummaryDepartment;
            assignmentText = this.assignmentScoreText.getResources().getString(R.string.assignment) + ": " + facultySummaryWebsite;
            averageCompletionText = averageText + " hrs";
        }
        // Six views receive the labelled strings. Country, name, photo, city and email go
        // unchanged to the other five views.
        if ((dFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.assignmentScoreText, assignmentText);
            TextViewBindingAdapter.setText(this.case_studyScoreText, caseStudyText);
            TextViewBindingAdapter.setText(this.facultyCaseStudyText, preReadingText);
            TextViewBindingAdapter.setText(this.facultyPresentationText, presentationText);
            TextViewBindingAdapter.setText(this.facultyVivaText, vivaText);
            TextViewBindingAdapter.setText(this.preReadingScoreText, averageCompletionText);
            TextViewBindingAdapter.setText(this.presentationScoreText, facultySummaryCountry);
            TextViewBindingAdapter.setText(this.totalAverageCompletionText, facultySummaryName);
            TextViewBindingAdapter.setText(this.vivaScoreText, facultySummaryPhoto);
            TextViewBindingAdapter.setText(this.volunteerRemarkText, facultySummaryCity);
            TextViewBindingAdapter.setText(this.totalRemarksText, facultySummaryEmail);
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigning 2 replaces any pending bit 1, and the mask-3 checks still rebind the contact.
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is still set.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
