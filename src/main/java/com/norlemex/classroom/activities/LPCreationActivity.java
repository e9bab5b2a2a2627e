/*
 * Runs a multi-step stepper that creates a learning parameter. The step fragments report their
 * values through callbacks, and those values land in activity fields that submitLp reads later:
 * title, description, related topics, link and attachments, hot points and note, marks and group
 * flag, duration, and optionally evaluation parameters. When the last step reports, prepareUploads
 * uploads reference files first and then master files, zipping any list of several files on a
 * background thread, and only then submits. Each upload's result comes back as a broadcast whose
 * action names the step, so uploadType, fileName, zipFile and uploadPath must stay unchanged
 * between starting an upload and receiving its broadcast. The server reply reaches onFlagged with
 * request code 64, which decides which message sheet is shown.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter2;
import com.norlemex.classroom.databinding.StepperedBinding;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.faculty.HotPointsFragment;
import com.norlemex.classroom.faculty.LearningParameterDetailsFragment;
import com.norlemex.classroom.faculty.SetLpEvaluationParamsFragment;
import com.norlemex.classroom.faculty.SubmissionDetailsFragment;
import com.norlemex.classroom.tasks.FileUploadTask;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.ClearCallback;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.BooleanCallback2;
import com.norlemex.classroom.listeners.ManyValuesCallback;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.EvaluationParam;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.StoragePaths;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stepper, the step fragments and the web call report back through these callback interfaces,
 * all implemented by this single activity.
 */
public class LPCreationActivity extends BaseActivity implements FlaggedCallback, ClearCallback, BooleanCallback2, ManyValuesCallback {
    private StepperedBinding binding;
    private Context activityContext;
    private TabFragmentAdapter2 pagerAdapter;
    /**
     * The three fixed steps are held as Checkable so onItemChanged can ask each one whether its
     * page may be left; evaluationStep is set only when the optional fourth page is added.
     */
    private Checkable detailsStep, fileStep, topicStep, evaluationStep;
    /**
     * Set together with evaluationStep in onBooleanChanged; onIntFlag forwards marks and the group
     * flag to it so the evaluation page sees them.
     */
    private ManyValuesCallback evaluationListener;
    private String subjectId;
    private String batchId;
    private int learningParamType;
    private String learningParamName;
    private String topicId;
    /**
     * Set to uploadPath once the reference upload broadcast succeeds; with no reference files it
     * stays empty and is sent that way.
     */
    private String refFileName = new String();
    private String masterFileName = new String();
    /**
     * Page indices used as switch labels in onItemChanged; stageThree also selects the evaluation
     * page to remove.
     */
    private final int stageZero = 0, stageOne = 1, stageTwo = 2, stageThree = 3;
    private boolean hasEvaluation;
    /**
     * fileName, zipFile and uploadType describe the upload in progress; prepareUploads, the
     * receiver and ZipUploadTask overwrite them before each upload, so only one upload at a time
     * can rely on them.
     */
    private String fileName;
    private File zipFile;
    private String uploadType;
    /**
     * The name sent to the server for the current upload, built from fileName in uploadFile and
     * copied into refFileName or masterFileName when the matching broadcast reports success.
     */
    private String uploadPath = new String();
    private String lpTitle = new String();
    private String description = new String();
    private String link = new String();
    private String lpCode = new String();
    private String lpSummary = new String();
    /**
     * Zero until the steps report; submitLp sends whatever values are here at that moment.
     */
    private int durationHours = 0, durationMinutes = 0, marks = 0;
    private boolean isGroup = false;
    private String hotPoints = new String();
    private String teacherNote = new String();
    private ArrayList<Attachment2> referenceFiles;
    private ArrayList<Attachment2> masterFiles;
    private ArrayList<EvaluationParam> evaluationParams = new ArrayList<EvaluationParam>();
    /**
     * Written by zipFiles on the worker thread and read there by doInBackground; volatile keeps
     * the write visible across threads.
     */
    private volatile boolean zipFailed;
    /**
     * Pointed at either the reference list or the master list just before a ZipUploadTask starts;
     * doInBackground reads it.
     */
    ArrayList<Attachment2> filesToZip;
    ArrayList<String> relatedTopics;
    /**
     * One loading dialog spans the whole chain of uploads and the final post, and is shown or
     * dismissed in prepareUploads, submitLp, uploadFile, the receiver and onFlagged.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;

        // bindEvents must run first because it sets the content view and creates the binding, the
        // receiver registration and the dialog that the rest of the activity uses.
        bindEvents();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindEvents so the receiver does not outlive the activity.
        unregisterReceiver(uploadReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The finally block returns false in every case, including after a caught exception, so
        // the item is never reported as consumed.
        try {
            //Handle Back Button
            if (item.getItemId() == android.R.id.home) {
                super.onBackPressed();
            } else {
                super.onOptionsItemSelected(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            return false;
        }
    }

    @Override
    protected void initViews() {
        // Reports the class's simple name as the current analytics screen.
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            binding = DataBindingUtil.setContentView(LPCreationActivity.this, R.layout.activity_lp_creation);
            Intent intent = getIntent();
            subjectId = intent.getStringExtra("subject_id");
            String subjectName = intent.getStringExtra("SubjectName");
            String subjectCode = intent.getStringExtra("SubjectCode");
            // A missing extra gives type 0; the header label and the submission fragment both
            // derive from this value.
            learningParamType = intent.getIntExtra("learningParametertype", 0);
            learningParamName = AppUtils.getActivityTypeLabel(learningParamType);
            batchId = intent.getStringExtra("batch_id");
            topicId = intent.getStringExtra("topic_id");
            String topic = intent.getStringExtra("topic");
            // Example: subject "Physics" with code "PH1" and a label "Quiz" gives the title
            // "Physics (PH1)" and the subtitle "Quiz Creation".
            setupHeader(subjectName + " (" + subjectCode + ")", learningParamName + " Creation");
            setupStepper();
            binding.setSubtitle(topic);
            setAppBarElevation(binding.appBar.appBarLayout);

            IntentFilter fileUploadFilter = new IntentFilter();
            fileUploadFilter.addAction("lp_reference_file");
            fileUploadFilter.addAction("lp_master_file");
            fileUploadFilter.addAction("auth_create_lp");

            // The action strings must equal the uploadType values and the requestToken argument.
            // Not exported, so other apps cannot send these results. The receiver is unregistered
            // in onDestroy.
            ContextCompat.registerReceiver(this, uploadReceiver, fileUploadFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            // Shared by the upload and submit chain; it exists before any upload can start, since
            // uploads only begin from later step callbacks.
            progressDialog = DialogHelper.createLoadingDialog(activityContext);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void setupHeader(String title, String subTitle) {
        setSupportActionBar(binding.appBar.toolbar);
        // getSupportActionBar is read after setSupportActionBar, so it returns the toolbar just
        // installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.appBar.setTitle(title);
        binding.appBar.setSubtitle(subTitle);
        binding.appBar.subtitleText.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the three fixed pages in the order details, hot points, submission, so their positions
     * 0, 1 and 2 match stageZero to stageTwo in onItemChanged. The activity registers itself as
     * the pager callback so page events reach its methods.
     */
    private void setupStepper() {
        pagerAdapter = new TabFragmentAdapter2(getSupportFragmentManager());
        LearningParameterDetailsFragment detailsFragment = LearningParameterDetailsFragment.newInstance(subjectId, learningParamName);
        detailsStep = detailsFragment;
        pagerAdapter.addFragment(detailsFragment);

        HotPointsFragment hotPointsFragment = HotPointsFragment.newInstance();
        pagerAdapter.addFragment(hotPointsFragment);
        fileStep = hotPointsFragment;

        SubmissionDetailsFragment finalTestsFragment = SubmissionDetailsFragment.newInstance(learningParamType);
        topicStep = finalTestsFragment;
        pagerAdapter.addFragment(finalTestsFragment);

        binding.stepperViewPager.setAdapter(pagerAdapter);
        binding.stepperViewPager.setStepperedViewPagerCallback(this);
        binding.stepperViewPager.setOkButtonText(ResourceUtils.getString(R.string.create));

    }

    @Override
    public void onIntPair(int hours, int minutes) {
        durationHours = hours;
        durationMinutes = minutes;
        if (binding.stepperViewPager.getFragmentViewCount() == 3) {
            prepareUploads();
        }
    }

    @Override
    public void onIntFlag(int value, boolean flag) {
        marks = value;
        isGroup = flag;
        if (evaluationListener != null) {
            evaluationListener.onIntFlag(value, flag);
        }
    }

    @Override
    public void onStringPair(String topic, String note) {
        hotPoints = (topic != null) ? topic : "";
        teacherNote = (note != null) ? note : "";
    }

    @Override
    public void onLessonsUpdated(String title, String desc, ArrayList<String> relatedTopics, String newLink, ArrayList<Attachment2> refFiles, ArrayList<Attachment2> masterFiles) {
        lpTitle = title;
        description = desc;
        this.relatedTopics = relatedTopics;
        link = newLink;
        referenceFiles = refFiles;
        this.masterFiles = masterFiles;
    }

    /**
     * Zips several attachments off the main thread, then starts the upload from onPostExecute on
     * the main thread. doInBackground returns false when zipping failed, and then the failure is
     * shown instead of uploading.
     */
    private class ZipUploadTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... param) {

            // Example: user id 42 gives "CPM42" followed by the compact timestamp and ".zip". This
            // name is set on the worker thread, and uploadFile later builds uploadPath from it.
            fileName = "CPM" + new UserDao().getUser().getUserId() + TimeStamps.compactTimestamp() + ".zip";

            // Reset for each task so a failure in an earlier zip does not mark a later one as
            // failed.
            zipFailed = false;
            // The archive goes into the app storage directory, which getLpFile creates if it is
            // missing.
            zipFile = getLpFile(fileName);
            AppLogger.logInfo("Upload File Path ------ " + zipFile.getAbsolutePath());
            if (zipFile != null) {
                String zipFilePath = null;
                zipFilePath = zipFile.getAbsolutePath();
                if (filesToZip.size() > 0) {
                    zipFiles(zipFilePath, filesToZip);
                }
            }

            // True unless zipFiles caught an exception.
            return !zipFailed;
        }

        /**
         * Runs on the main thread. On success it hands the archive to uploadFile; on failure it
         * calls onFlagged with the error flag, which shows the failure sheet and closes the
         * dialog.
         */
        private void onCompressionDone(Boolean done) {
            Log.d("COMPRESS_TASK", "COMPLETED");
            if (done) {
                uploadFile();
            } else {
                onFlagged(true, null, 64);
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            onCompressionDone(aBoolean);
        }
    }

    /**
     * Writes each attachment as one zip entry named by getName, reading its bytes in 2048-byte
     * chunks from the path that getMimeType returns. Any exception sets zipFailed instead of
     * propagating, which is how ZipUploadTask learns of the failure. Two attachments with the same
     * name make putNextEntry throw a ZipException, so that case also ends as a failure.
     */
    public void zipFiles(String zipFilePath, ArrayList<Attachment2> filePathsCombo) {
        try {
            AppLogger.logInfo("zipFilePath ---------- " + zipFilePath);
            FileOutputStream dest = new FileOutputStream(zipFilePath);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
            byte[] data = new byte[2048];
            for (int i = 0; i < filePathsCombo.size(); i++) {

                AppLogger.logInfo("zipFile Name  ---------- " + filePathsCombo.get(i).getName());
                FileInputStream fi = new FileInputStream(filePathsCombo.get(i).getMimeType());
                BufferedInputStream origin = new BufferedInputStream(fi, 2048);

                ZipEntry entry = new ZipEntry(filePathsCombo.get(i).getName());
                out.putNextEntry(entry);
                int count;

                // read returns -1 at the end of input, and each pass writes only count bytes, so a
                // final partial chunk is written without padding.
                while ((count = origin.read(data, 0, 2048)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }

            // Closing the zip stream writes the central directory, so the archive cannot be read
            // until this line has run.
            out.close();
        } catch (Exception e) {
            zipFailed = true;
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    @Override
    public void onListUpdated(ArrayList<EvaluationParam> newList) {
        evaluationParams = newList;
        prepareUploads();
    }

    @Override
    public void onBooleanChanged(boolean state) {
        try {
            int fragmentCount = binding.stepperViewPager.getFragmentViewCount();
            hasEvaluation = state;
            // Adds the page only while fewer than four exist, so a repeated true does not add a
            // second evaluation page; the "lpType" argument passes the learning parameter type to
            // it.
            if (state && fragmentCount < 4) {
                Bundle args = new Bundle();
                args.putInt("lpType", learningParamType);
                SetLpEvaluationParamsFragment evaluationFragment = SetLpEvaluationParamsFragment.newInstance();
                evaluationFragment.setArguments(args);
                evaluationListener = evaluationFragment;
                evaluationStep = evaluationFragment;
                pagerAdapter.addFragment(evaluationFragment);
                pagerAdapter.notifyDataSetChanged();
                // The pager keeps its own page count, adjusted by one alongside the adapter.
                binding.stepperViewPager.updatePageCount(1);
            } else if (!state && fragmentCount == 4) {
                // The evaluation page sits at index 3, so it is removed only when exactly four
                // pages exist.
                pagerAdapter.removeFragment(stageThree);
                pagerAdapter.notifyDataSetChanged();
                binding.stepperViewPager.updatePageCount(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        // After the change the window resizes to make room for the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onFlagged(boolean error, Object data, int requestCode) {
        AlertBottomSheet sheet = new AlertBottomSheet(activityContext, null, null, true, null);
        try {
            if (error) {
                sheet.setMessage(ResourceUtils.getString(R.string.lp_creation_failed));
                sheet.setListener(new PageListener() {
                    @Override
                    public void onPagePrevious() {

                    }

                    @Override
                    public void onPageNext() {
                        // Next only closes the sheet, and the user stays on the stepper.
                        sheet.dismiss();
                    }
                });
                sheet.show();
            } else {
                JSONObject jsonData = (JSONObject) data;
                if (requestCode == 64)
                    handleCreateResponse(jsonData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            sheet.setMessage(ResourceUtils.getString(R.string.lp_creation_failed));
            sheet.setListener(new PageListener() {
                @Override
                public void onPagePrevious() {

                }

                @Override
                public void onPageNext() {
                    sheet.dismiss();
                }
            });
            sheet.show();
        } finally {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Treats the creation as done only when the reply has a non-empty "lastInsertedId"; a missing
     * key or an empty value shows the failure sheet.
     */
    private void handleCreateResponse(JSONObject response) throws JSONException {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AlertBottomSheet sheet = new AlertBottomSheet(activityContext, null, null, true, null);
        if (response.has("lastInsertedId")) {
            String lpId = response.getString("lastInsertedId");
            if (!lpId.isEmpty()) {
                sheet.setMessage(ResourceUtils.getString(R.string.lp_created_succesfully));
                sheet.setListener(new PageListener() {
                    @Override
                    public void onPagePrevious() {

                    }

                    @Override
                    public void onPageNext() {
                        // Result code 101 with "result" set to true tells the calling screen that
                        // a parameter was created, and then this activity finishes.
                        Intent intent = new Intent(LPCreationActivity.this, FacultyViewCreatedLpsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("result", true);
                        setResult(101, intent);
                        finish();
                    }
                });
                sheet.show();


            } else {
                sheet.setMessage(ResourceUtils.getString(R.string.lp_creation_failed));
                sheet.setListener(new PageListener() {
                    @Override
                    public void onPagePrevious() {

                    }

                    @Override
                    public void onPageNext() {
                        sheet.dismiss();
                    }
                });
            }
        } else {
            sheet.setMessage(ResourceUtils.getString(R.string.lp_creation_failed));
            sheet.setListener(new PageListener() {
                @Override
                public void onPagePrevious() {

                }

                @Override
                public void onPageNext() {
                    sheet.dismiss();
                }
            });
        }
        sheet.show();
    }

    @Override
    public void onItemRemoved(int position) {
        AppUtils.hideKeyboard(this);
    }

    @Override
    public void onItemChanged(int position) {
        AppUtils.hideKeyboard(this);
        switch (position) {
            case stageZero:
                if (detailsStep.isActive()) {
                    binding.stepperViewPager.onPageChanged(position + 1);
                }
                break;
            case stageOne:
                if (fileStep.isActive()) {
                    binding.stepperViewPager.onPageChanged(position + 1);
                }
                break;
            case stageTwo:
                if (topicStep.isActive()) {
                    binding.stepperViewPager.onPageChanged(position + 1);
                }
                break;
        }
    }

    @Override
    public void onCleared() {
        // Chooses the last page by count, submission with three pages and evaluation with four,
        // and runs its isActive check; the returned value is not used here.
        int fragmentCount = binding.stepperViewPager.getFragmentViewCount();
        if (fragmentCount == 3) {
            topicStep.isActive();
        } else if (fragmentCount == 4) {
            evaluationStep.isActive();
        }

    }

    /**
     * Picks the first upload: reference files when present, otherwise master files, otherwise it
     * submits straight away. A single file is uploaded as is under its own name; two or more are
     * zipped by ZipUploadTask first. When reference files exist, any master files follow from the
     * receiver after the reference upload succeeds.
     */
    private void prepareUploads() {
        // Shown here because the chain that follows may run several uploads before submitLp.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        if (referenceFiles != null && referenceFiles.size() > 0) {
            if (referenceFiles.size() == 1) {
                fileName = referenceFiles.get(0).getName();
                // The single file's path comes from getMimeType, the same source zipFiles reads
                // from.
                zipFile = new File(referenceFiles.get(0).getMimeType());
                uploadType = "lp_reference_file";
                uploadFile();
            } else {
                uploadType = "lp_reference_file";
                filesToZip = referenceFiles;
                new ZipUploadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else if (masterFiles != null && masterFiles.size() > 0) {
            if (masterFiles.size() == 1) {
                fileName = masterFiles.get(0).getName();
                zipFile = new File(masterFiles.get(0).getMimeType());
                uploadType = "lp_master_file";
                uploadFile();
            } else {
                uploadType = "lp_master_file";
                filesToZip = masterFiles;
                new ZipUploadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            submitLp();
        }
    }

    /**
     * Builds the creation body as a one-element array under "newCreatedLPs" and posts it with
     * request code 64. When AuthManager reports a valid token, it instead requests a token with
     * the action "auth_create_lp", and the receiver calls submitLp again when that broadcast
     * succeeds.
     */
    private void submitLp() {
        try {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            if (ConnectivityUtils.isNetworkAvailable()) {

                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("auth_create_lp");
                } else {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray array = new JSONArray();

                    JSONObject lpObject = new JSONObject();
                    lpObject.put("UserId", new UserDao().getUser().getUserId());
                    lpObject.put("subject_id", subjectId);
                    lpObject.put("topic_id", topicId);
                    lpObject.put("batch_id", batchId);
                    lpObject.put("lpTitle", lpTitle);
                    lpObject.put("description", description);
                    // Empty unless the matching upload succeeded, in which case it holds that
                    // upload's uploadPath.
                    lpObject.put("ref_file_name", refFileName);
                    lpObject.put("master_file", masterFileName);
                    lpObject.put("Marks", marks);
                    lpObject.put("lp_duration_hour", durationHours);
                    lpObject.put("lp_duration_min", durationMinutes);
                    lpObject.put("hot_points", hotPoints);
                    lpObject.put("teacher_note", teacherNote);
                    lpObject.put("link", link);
                    lpObject.put("campus_id", new UserDao().getUser().getCampusId());
                    // The two flags are sent as 1 or 0 and as "Group" or "Individual".
                    lpObject.put("hasEvalution", (hasEvaluation) ? 1 : 0);
                    lpObject.put("learningParametertype", learningParamType);
                    lpObject.put("isgroup", (isGroup) ? "Group" : "Individual");

                    JSONArray topicsArray = new JSONArray();
                    // Example: ids "7" and "9" give [{"topic_id":"7"},{"topic_id":"9"}].
                    for (int i = 0; i < relatedTopics.size(); i++) {
                        JSONObject jsonTopic = new JSONObject();
                        jsonTopic.put("topic_id", relatedTopics.get(i));
                        topicsArray.put(jsonTopic);
                    }
                    lpObject.put("relTopics", topicsArray);

                    JSONArray evaluationsArray = new JSONArray();
                    // Stays an empty array when no evaluation page reported a list.
                    for (int i = 0; i < evaluationParams.size(); i++) {
                        JSONObject evaluationObject = new JSONObject();
                        evaluationObject.put("evalutionParamID", evaluationParams.get(i).getParamId());
                        evaluationObject.put("evalutionParam", evaluationParams.get(i).getParamName());
                        evaluationObject.put("Marks", evaluationParams.get(i).getMarks());
                        evaluationsArray.put(evaluationObject);
                    }
                    lpObject.put("evaluationParams", evaluationsArray);

                    array.put(lpObject);
                    jsonObject.put("newCreatedLPs", array);
                    AppLogger.logInfo("Lp Creation Request: " + jsonObject.toString());
                    // Request code 64 routes the response to onFlagged and from there to
                    // handleCreateResponse.
                    WebServiceCaller webServiceCaller = new WebServiceCaller(64, LPCreationActivity.this);
                    webServiceCaller.postJson(Request.Method.POST, LeaveImageMapper.MobileApiUrls.lpCreationUrl, jsonObject);
                }
            } else {
                // Without a network the dialog closes and a notice appears; nothing is retried.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                String messageToShow = ResourceUtils.getString(R.string.internet_alert);
                AlertBottomSheet sheet = new AlertBottomSheet(activityContext, ResourceUtils.getString(R.string.app_name), messageToShow, true, null);
                sheet.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void uploadFile() {
        try {
            // Insert the version suffix before the file extension
            int dot = fileName.lastIndexOf(".");
            uploadPath = (dot >= 0) ? fileName.substring(0, dot) + StoragePaths.versionSuffix + fileName.substring(dot) : fileName + StoragePaths.versionSuffix;
            if (ConnectivityUtils.isNetworkAvailable()) {
                // uploadType becomes the action of the result broadcast, which routes the outcome
                // back to uploadReceiver.
                new FileUploadTask(activityContext, false, uploadType).execute(uploadPath, zipFile.getAbsolutePath());
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AlertBottomSheet sheet = new AlertBottomSheet(activityContext, ResourceUtils.getString(R.string.app_name), ResourceUtils.getString(R.string.internet_alert), true, null);
                sheet.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    // Chains the reference file upload, the master file upload and the final submission
    private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "result" extra counts as failure, which closes the dialog and shows the
            // failure sheet.
            boolean result = intent.getBooleanExtra("result", false);
            if (result) {
                String action = intent.getAction();
                // Records the reference name, then moves on to master files with the same
                // single-or-zip rule as prepareUploads, or submits when there are none.
                if (action.equals("lp_reference_file")) {
                    refFileName = uploadPath;
                    if (masterFiles != null && masterFiles.size() > 0) {
                        if (masterFiles.size() == 1) {
                            fileName = masterFiles.get(0).getName();
                            zipFile = new File(masterFiles.get(0).getMimeType());
                            uploadType = "lp_master_file";
                            uploadFile();
                        } else {
                            uploadType = "lp_master_file";
                            filesToZip = masterFiles;
                            new ZipUploadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    } else {
                        submitLp();
                    }
                } else if (action.equals("lp_master_file")) {
                    // Master files always come last, so the next step is the submission itself.
                    masterFileName = uploadPath;
                    submitLp();
                } else if (action.equals("auth_create_lp")) {
                    submitLp();
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AlertBottomSheet uploadSign = new AlertBottomSheet(activityContext, null, null, true, null);
                uploadSign.setMessage(ResourceUtils.getString(R.string.lp_creation_failed));
                uploadSign.setListener(new PageListener() {
                    @Override
                    public void onPagePrevious() {

                    }

                    @Override
                    public void onPageNext() {
                        uploadSign.dismiss();
                    }
                });
                uploadSign.show();
            }
        }
    };

    /**
     * Creates the storage directory with mkdir when it is missing, which makes only the last level
     * of the path, and returns a File for the given name inside it; the file itself is not created
     * here.
     */
    public static File getLpFile(String lpPath) {
        File lpDirectory = new File(StoragePaths.storageDirectoryPath);
        if (!lpDirectory.exists()) {
            lpDirectory.mkdir();
        }
        return new File(StoragePaths.storageDirectoryPath + File.separator + lpPath);
    }

}
