/*
 * Lets a student rate a session. bindEvents reads the session record from the "timeTablePojo"
 * extra and fetches its questions, and showQuestions builds one FeedbackQuestionFragment per
 * question into the step view. onCleared submits every answer once all of them are filled. Both
 * network calls go through prepareRequest, which records the code in pendingRequest and may hold
 * the call back behind a token request; authReceiver then retries whichever call was pending.
 * onFlagged routes the replies, and a successful submission returns the caller's "position" extra
 * as the result.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter2;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.FeedbackBaseBinding;
import com.norlemex.classroom.faculty.FeedbackQuestionFragment;
import com.norlemex.classroom.listeners.ClearCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.TopicQuestion;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A student answers a session's feedback questions, one per step, and submits them all at the
 * last step. When every question already carries an answer the steps are shown read-only.
 */
public class StudentGiveFeedBackActivity extends BaseActivity implements ClearCallback, FlaggedCallback {

    private static final String TOKEN_TAG = "auth_give_feedback";
    private static final int QUESTIONS_REQUEST = 171;
    private static final int SUBMIT_FEEDBACK_REQUEST = 172;

    private FeedbackBaseBinding binding;
    private Dialog progressDialog;
    private ClassroomRecord timeTable;
    private TabFragmentAdapter2 adapter;
    private ArrayList<FeedbackQuestionFragment> questionFragments = new ArrayList<>();
    /**
     * True only when every fetched question already had a non-empty answer. It makes the fragments
     * read-only and turns the final button into a plain close.
     */
    private boolean readOnly;
    /**
     * The call authReceiver retries after a token arrives: SUBMIT_FEEDBACK_REQUEST submits again,
     * and any other value fetches the questions again.
     */
    private int pendingRequest;

    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("result", false)) {
                // A failed token request replaces the content with the empty-state message.
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            } else if (pendingRequest == SUBMIT_FEEDBACK_REQUEST) {
                submitFeedback();
            } else {
                fetchQuestions();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            registerReceiver(authReceiver, new IntentFilter(TOKEN_TAG));
            bindEvents();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(authReceiver);
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_give_feed_back);
        progressDialog = DialogHelper.createLoadingDialog(this);
        // The session record supplies the author subtitle, the ids in both URLs, and the submit
        // body; everything below assumes it is present.
        timeTable = getIntent().getParcelableExtra("timeTablePojo");

        setSupportActionBar(binding.appBarBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.appBarBinding.setTitle(ResourceUtils.getString(R.string.feedback_parameters_title));
        binding.appBarBinding.setSubtitle(timeTable.getAuthor());
        // The faculty card shows the session (variable 66, as SessionCardBinding binds it).
        binding.facultyCardBinding.setVariable(66, timeTable);
        binding.stepView.setStepperedViewPagerCallback(this);
        binding.stepView.setOkButtonText(ResourceUtils.getString(R.string.submit1));
        // Tapping the no-network view retries the question fetch.
        binding.noInternetBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchQuestions();
            }
        });
        fetchQuestions();
    }

    /**
     * Takes View visibility constants for the no-network and empty views. The content is shown
     * only when neither of them is visible, and the loading dialog is always hidden. A null
     * message keeps the current empty-state text.
     */
    private void showStatus(int noInternet, int empty, String message) {
        binding.noInternetBinding.getRoot().setVisibility(noInternet);
        binding.emptyStateBinding.getRoot().setVisibility(empty);
        if (message != null) {
            binding.emptyStateBinding.emptyMessageText.setText(message);
        }
        binding.contentLayout.setVisibility(noInternet == View.VISIBLE || empty == View.VISIBLE ? View.GONE : View.VISIBLE);
        hideProgress();
    }

    /**
     * Returns true only when the caller should send now. The code is recorded first so
     * authReceiver knows what to retry, and the dialog is not shown a second time when a retry
     * comes back through here.
     */
    private boolean prepareRequest(int requestCode) {
        pendingRequest = requestCode;
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showStatus(View.VISIBLE, View.GONE, null);
            return false;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        if (AuthManager.Companion.isTokenValid()) {
            AuthManager.Companion.requestToken(TOKEN_TAG);
            return false;
        }
        return true;
    }

    private void fetchQuestions() {
        if (prepareRequest(QUESTIONS_REQUEST)) {
            // Questions are looked up by the record's notes and thumbnail URL values and come back
            // to onFlagged as a JSON array.
            new WebServiceCaller(QUESTIONS_REQUEST, this).getJsonArray(Request.Method.GET,
                    LeaveImageMapper.ApiUrls.questionsByTopicUrl(timeTable.getNotes(), timeTable.getThumbnailUrl()));
        }
    }

    private void showQuestions(JSONArray rows) throws Exception {
        if (rows.length() == 0) {
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.emptyQuestion));
            return;
        }
        // Starts true and is ANDed with each answer's presence. One missing, null or empty
        // "answer" makes the whole set editable; for example, answers "3", "", "1" give false.
        readOnly = true;
        ArrayList<TopicQuestion> questions = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            TopicQuestion question = new TopicQuestion();
            question.setId(row.getString("question_Id"));
            question.setTitle(row.getString("question"));
            // The question type is kept in the location field and later picks the rating scale in
            // submitFeedback; the answer is kept in the url field.
            question.setLocation(row.getString("question_Type"));
            String answer = row.has("answer") && !row.isNull("answer") ? row.getString("answer") : "";
            question.setUrl(answer);
            readOnly = readOnly && !answer.isEmpty();
            questions.add(question);
        }
        adapter = new TabFragmentAdapter2(getSupportFragmentManager());
        // Cleared so that a refetch does not append a second set of fragments; step titles count
        // from "1".
        questionFragments.clear();
        for (TopicQuestion question : questions) {
            FeedbackQuestionFragment fragment = FeedbackQuestionFragment.Companion.newInstance(question, readOnly);
            questionFragments.add(fragment);
            adapter.addFragmentWithTitle(fragment, String.valueOf(questionFragments.size()));
        }
        binding.stepView.setAdapter(adapter);
        showStatus(View.GONE, View.GONE, null);
    }

    /**
     * A step counts as answered when its fragment's question has a non-empty url. Otherwise the
     * mandatory-answer sheet is shown and false is returned.
     */
    private boolean isAnswered(int position) {
        TopicQuestion question = questionFragments.get(position).getTopicQuestion();
        if (question == null || TextUtils.isEmpty(question.getUrl())) {
            showMessage(ResourceUtils.getString(R.string.feedback_mandatory_text), false);
            return false;
        }
        return true;
    }

    public void onNextStep(int position) {
        if (isAnswered(position)) {
            // Moves forward only after the current step has been answered.
            binding.stepView.goToStep(position + 1);
        }
    }

    public void onPreviousStep(int position) {
        // The step view has already moved back.
    }

    @Override
    public void onItemChanged(int position) {
        // onItemChanged is treated as a request to advance from this position, through the same
        // answer check.
        onNextStep(position);
    }

    @Override
    public void onItemRemoved(int position) {
        onPreviousStep(position);
    }

    @Override
    public void onCleared() {
        // When every answer is already present there is nothing to submit, so the button just
        // closes the screen.
        if (readOnly) {
            closeScreen();
            return;
        }
        // Jumps to the first unanswered step, for example step 2 of 4 when only that one is empty,
        // and submits nothing.
        for (int i = 0; i < questionFragments.size(); i++) {
            if (!isAnswered(i)) {
                binding.stepView.goToStep(i);
                return;
            }
        }
        submitFeedback();
    }

    private void submitFeedback() {
        try {
            // A false return means there is no network or a token request is in flight; the token
            // broadcast calls this method again.
            if (!prepareRequest(SUBMIT_FEEDBACK_REQUEST)) {
                return;
            }
            JSONArray answers = new JSONArray();
            for (FeedbackQuestionFragment fragment : questionFragments) {
                TopicQuestion question = fragment.getTopicQuestion();
                JSONObject answer = new JSONObject();
                answer.put("question_Id", question.getId());
                answer.put("answer", question.getUrl());
                // The rating screens count 4 as the best down to 0: the agree scale's five answers
                // (index 0 = Strongly agree) give 4 to 0, the understanding scale's three 4, 2, 0.
                int step = "general".equalsIgnoreCase(question.getLocation()) ? 1 : 2;
                // For a "general" question with priority 3 the rating is 4 - 3*1 = 1. For any
                // other type with priority 1 it is 4 - 1*2 = 2.
                answer.put("rating", 4 - question.getPriority() * step);
                answers.put(answer);
            }
            JSONObject body = new JSONObject();
            // The student id comes from the stored user. The session, subject and batch ids come
            // from the record's video URL, thumbnail URL and notes fields.
            body.put("student_Id", new UserDao().getUser().getId());
            body.put("session_Id", timeTable.getVideoUrl());
            body.put("subject_Id", timeTable.getThumbnailUrl());
            body.put("batch_Id", timeTable.getNotes());
            body.put("answers", answers);
            new WebServiceCaller(SUBMIT_FEEDBACK_REQUEST, this).postJson(Request.Method.POST,
                    LeaveImageMapper.ApiUrls.insertRatingDetailsUrl(timeTable.getVideoUrl(), timeTable.getInstructor()), body);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            hideProgress();
        }
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        // The dialog is hidden for every reply, whether it is an error or not.
        hideProgress();
        try {
            if (isError) {
                if (requestCode == QUESTIONS_REQUEST) {
                    showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
                } else {
                    showMessage(ResourceUtils.getString(R.string.something_wrong), false);
                }
            } else if (requestCode == QUESTIONS_REQUEST) {
                showQuestions((JSONArray) data);
            } else if (requestCode == SUBMIT_FEEDBACK_REQUEST) {
                JSONObject response = (JSONObject) data;
                if ("PIBMSUCESS".equalsIgnoreCase(response.getString("status"))) {
                    // The caller gets back the list position it passed in, or 0 if none was
                    // passed. The result is set before the success sheet closes the screen.
                    setResult(RESULT_OK, new Intent().putExtra("position", getIntent().getIntExtra("position", 0)));
                    showMessage(ResourceUtils.getString(R.string.ratingAddedSuccessfully), true);
                } else {
                    showMessage(ResourceUtils.getString(R.string.failed_to_add), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // A malformed reply shows the empty-state error, which also hides the content.
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        }
    }

    private void showMessage(String text, final boolean close) {
        AlertBottomSheet sheet = new AlertBottomSheet(this, null, text, true, new PageListener() {
            @Override
            public void onPageNext() {
                if (close) {
                    closeScreen();
                }
            }

            @Override
            public void onPagePrevious() {
            }
        });
        // Non-cancelable, so the screen is closed only through onPageNext, and only when close is
        // true.
        sheet.setCancelable(false);
        sheet.show();
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
