/*
 * Shows a two-tab pager for evaluating one student's or group's submission on a learning
 * parameter: a details tab and a submission tab, opening on the submission tab. onCreate records
 * the analytics screen, sets the keyboard to resize the window, then calls bindEvents. bindEvents
 * copies the intent bundle into fields, fills the toolbar header and builds the pager from those
 * fields. Back navigation, from either the system key or the toolbar arrow, closes the screen only
 * when the submission fragment, held as a ValueSupplier, returns true.
 */
package com.norlemex.classroom.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabPagerAdapter2;
import com.norlemex.classroom.databinding.EvaluationBaseBinding;
import com.norlemex.classroom.faculty.EvaluationLpDetailsFragment;
import com.norlemex.classroom.faculty.EvaluationSubmissionFragment;
import com.norlemex.classroom.listeners.ValueSupplier;
import com.norlemex.classroom.model.StudentData;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

//This is the screen to provide Evaluation on LP
public class StudentEvaluationActivity extends BaseActivity {

    private EvaluationBaseBinding binding;
    private Context context;
    private String learningParameterId;
    private String learningParameterType;
    private String topic;
    private String studentId;
    private String subjectName;
    /**
     * The submission tab, seen only through ValueSupplier; its getValue decides whether back may
     * finish the activity.
     */
    private ValueSupplier submissionFragment;
    private boolean isGroup;
    private String groupId;
    private StudentData studentData;
    private boolean isEvaluated;
    private String studentCode;
    private String studentSection;
    private boolean hasEvaluation;
    private int position;
    private String evaluationStatus;

    /**
     * The subtitle is the allocated_on string, a space, then classSec; bindEvents passes
     * reportedOn and the class section joined by a space.
     */
    private void setHeader(String name, String classSec) {
        try {
            setSupportActionBar(binding.evaluationToolbar);

        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        binding.setTitle(name);
        binding.setSubtitle(ResourceUtils.getString(R.string.allocated_on) + " " + classSec);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * Reads the fields set in bindEvents, so it must run after them; when the bundle was null
     * those fields keep their defaults (null, false or 0) and are passed on as such.
     */
    private void setupViewPager() {
        TabPagerAdapter2 adapter = new TabPagerAdapter2(getSupportFragmentManager());
        adapter.addFragment(EvaluationLpDetailsFragment.newInstance(learningParameterId, learningParameterType, topic, subjectName), ResourceUtils.getString(R.string.titleLpDetails));

        EvaluationSubmissionFragment evaluationSubmissionFragment =
                EvaluationSubmissionFragment.newInstance(learningParameterId, learningParameterType, studentId, isGroup, evaluationStatus, studentCode, studentSection, position, isEvaluated, groupId, hasEvaluation);

        adapter.addFragment(evaluationSubmissionFragment, ResourceUtils.getString(R.string.submission));
        submissionFragment = evaluationSubmissionFragment;
        binding.evaluationPager.setAdapter(adapter);
        binding.evaluationTabs.setupWithViewPager(binding.evaluationPager);
        // Index 1 is the submission tab, the second one added, so the screen opens on it rather
        // than on the details.
        binding.evaluationTabs.getTabAt(1).select();
    }

    /**
     * Lets the keyboard resize the screen, so the submission fields stay in view while typing.
     */
    private void setupWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onBackPressed() {
        // Back finishes only if no submission fragment exists yet or its getValue returns true.
        // Otherwise super.onBackPressed is never reached and the screen stays open.
        if (submissionFragment == null || submissionFragment.getValue()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initViews();
        // The soft input mode is set before bindEvents inflates the layout.
        setupWindow();
        bindEvents();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The toolbar up arrow goes through the same guarded back path and reports the
                // item as handled.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);

    }

    @Override
    protected void bindEvents() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_evaluation);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The "Studentdata" parcel supplies the header date, class section, evaluation flag,
            // student code and section. Bundle keys are case-sensitive, so "learningParametertype"
            // and "hasEvalution" must match the sender exactly.
            studentData = (StudentData) bundle.getParcelable("Studentdata");
            position = bundle.getInt("position", 0);
            isGroup = bundle.getBoolean("isgroup", false);
            learningParameterId = bundle.getString("learningParameterId");
            groupId = bundle.getString("GroupId");
            learningParameterType = bundle.getString("learningParametertype");
            String studentName = bundle.getString("StudentName");
            studentId = bundle.getString("studentId");

            assert studentData != null;
            String reportedOn = studentData.getReportedOn();
            String classSec = studentData.getClassSection();
            isEvaluated = studentData.isEvaluated();
            studentCode = studentData.getStudentCode();
            studentSection = studentData.getStudentSection();
            topic = bundle.getString("topic");
            subjectName = bundle.getString("SubjectName");
            hasEvaluation = bundle.getBoolean("hasEvalution");
            // A display string chosen from the student data's flag: evaluation_done when
            // evaluated, evaluation_pending otherwise.
            evaluationStatus = studentData.isEvaluated() ? ResourceUtils.getString(R.string.evaluation_done) : ResourceUtils.getString(R.string.evaluation_pending);

            setHeader(studentName, reportedOn + " " + classSec);
        }

        // Runs outside the bundle check, so the pager is built even when the intent has no extras.
        setupViewPager();
    }
}
