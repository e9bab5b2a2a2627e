/*
 * Holds every view reference and the three included recycler bindings of the session plan form as
 * public final fields, assigned once by the subclass constructor. Each included binding is passed
 * to setContainedBinding, which ties it to this parent so its rebind requests go through the
 * parent. No other state is kept beyond what ViewDataBinding holds.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SessionPlanBindingBase extends ViewDataBinding {
    /**
     * The thirty view arguments must arrive in exactly this order. Several types repeat: four
     * EditTexts, four LinearLayouts, four TextInputLayouts, three ImageViews, three
     * RecyclerBaseBindings and two RelativeLayouts. A swap among same-typed arguments compiles and
     * binds the wrong view with no error.
     */
    protected SessionPlanBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatAutoCompleteTextView actvCompetencyMapping, AppCompatAutoCompleteTextView actvMapSubjectOutcome, AppCompatTextView btnSave, Button btnSessionType, ChipGroup cgCompetencyMapping, ChipGroup cgMapSubjectOutcome, View dummyView, EditText edtDuration, EditText edtSessionType, EditText edtTopic, EditText edtTopicOutcome, TextInputLayout ilTopicOutcome, ImageView ivAttachFaculty, ImageView ivAttachStudent, ImageView ivClose, LinearLayout facultyAttachContainer, LinearLayout studentAttachContainer, LinearLayout layoutFacultyAttach, LinearLayout layoutStudentAttach, RelativeLayout layoutTopBar, RecyclerBaseBinding recyclerViewCompetency, RecyclerBaseBinding recyclerViewOutcome, RecyclerBaseBinding recyclerViewTopic, NestedScrollView scrollViewContainer, Spinner spSessionType, RelativeLayout rootView, TextView tvTitle, TextInputLayout txtlytDuration, TextInputLayout txtlytSessionType, TextInputLayout txtlytTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actvCompetencyMapping = actvCompetencyMapping;
        this.actvMapSubjectOutcome = actvMapSubjectOutcome;
        this.btnSave = btnSave;
        this.btnSessionType = btnSessionType;
        this.cgCompetencyMapping = cgCompetencyMapping;
        this.cgMapSubjectOutcome = cgMapSubjectOutcome;
        this.dummyView = dummyView;
        this.edtDuration = edtDuration;
        this.edtSessionType = edtSessionType;
        this.edtTopic = edtTopic;
        this.edtTopicOutcome = edtTopicOutcome;
        this.ilTopicOutcome = ilTopicOutcome;
        this.ivAttachFaculty = ivAttachFaculty;
        this.ivAttachStudent = ivAttachStudent;
        this.ivClose = ivClose;
        this.facultyAttachContainer = facultyAttachContainer;
        this.studentAttachContainer = studentAttachContainer;
        this.layoutFacultyAttach = layoutFacultyAttach;
        this.layoutStudentAttach = layoutStudentAttach;
        this.layoutTopBar = layoutTopBar;
        this.recyclerViewCompetency = recyclerViewCompetency;
        // Each contained binding is registered right after its field is assigned, in the order
        // competency, outcome, topic.
        setContainedBinding(this.recyclerViewCompetency);
        this.recyclerViewOutcome = recyclerViewOutcome;
        setContainedBinding(this.recyclerViewOutcome);
        this.recyclerViewTopic = recyclerViewTopic;
        setContainedBinding(this.recyclerViewTopic);
        this.scrollViewContainer = scrollViewContainer;
        this.spSessionType = spSessionType;
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.txtlytDuration = txtlytDuration;
        this.txtlytSessionType = txtlytSessionType;
        this.txtlytTopic = txtlytTopic;
    }
    public final AppCompatAutoCompleteTextView actvCompetencyMapping;
    public final AppCompatAutoCompleteTextView actvMapSubjectOutcome;
    /**
     * Typed as AppCompatTextView, while btnSessionType is a Button, so the two are not
     * interchangeable.
     */
    public final AppCompatTextView btnSave;
    public final Button btnSessionType;
    public final ChipGroup cgCompetencyMapping;
    public final ChipGroup cgMapSubjectOutcome;
    public final View dummyView;
    public final EditText edtDuration;
    public final EditText edtSessionType;
    public final EditText edtTopic;
    public final EditText edtTopicOutcome;
    public final TextInputLayout ilTopicOutcome;
    public final ImageView ivAttachFaculty;
    public final ImageView ivAttachStudent;
    public final ImageView ivClose;
    /**
     * The two attach containers are the include parents (slots 3 and 2), separate from
     * layoutFacultyAttach and layoutStudentAttach, which are found by id (slots 29 and 27).
     */
    public final LinearLayout facultyAttachContainer;
    public final LinearLayout studentAttachContainer;
    public final LinearLayout layoutFacultyAttach;
    public final LinearLayout layoutStudentAttach;
    public final RelativeLayout layoutTopBar;
    public final RecyclerBaseBinding recyclerViewCompetency;
    public final RecyclerBaseBinding recyclerViewOutcome;
    public final RecyclerBaseBinding recyclerViewTopic;
    public final NestedScrollView scrollViewContainer;
    public final Spinner spSessionType;
    /**
     * The outermost RelativeLayout from slot 0.
     */
    public final RelativeLayout rootView;
    public final TextView tvTitle;
    public final TextInputLayout txtlytDuration;
    public final TextInputLayout txtlytSessionType;
    public final TextInputLayout txtlytTopic;
}
