/*
 * Lets a student view, draft and submit an answer for one learning parameter through two child
 * tabs, one for file attachments and one for text. On start it fetches any earlier submission and
 * hands the stored text and file name to the child fragments. Submit and Draft pick a path by
 * attachment count: with no files it posts the JSON at once, with one file it uploads that file,
 * and with several it zips them on a background thread before uploading. A finished upload arrives
 * as a "submit_lp" broadcast, which triggers the JSON post, and server replies come back through
 * onFlagged keyed by caller id 36 (post) or 37 (fetch). Shared fields such as filePaths,
 * answerText, answerFileName, zipFileName, zipFile and flagStatus carry the state between these
 * steps, and the receiver must stay registered from setupListeners until onDestroyView.
 */
package com.norlemex.classroom.faculty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.StudentTabBinding;
import com.norlemex.classroom.databinding.StudentLpSubmissionBinding;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.tasks.FileUploadTask;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.ToggleListener;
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
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public class StudentLpSubmissionFragment extends Fragment implements ToggleListener, FlaggedCallback {
    /**
     * flagStatus is set to "F" by Submit and "D" by Draft before submit runs, and it decides both
     * the IsAnswerSubmit value that is sent and the wording of the result message.
     */
    String learningParameterType, subjectId, groupId, learningParameterId, deadlineDate,
            deadlineTime, flagStatus,currentFileName;
    private Context context;
    private StudentLpSubmissionBinding binding;
    TabPagerAdapter myPagerAdapter;
    boolean isGroup;
    private ToggleListener answerFragment;
    private ToggleListener textAnswerFragment;
    /**
     * Local attachment paths, filled and emptied only through onPairSelected with "add_file" and
     * "remove_file"; their count decides whether submit posts directly, uploads one file or zips
     * several.
     */
    private ArrayList<String> filePaths;
    int count = 0;
    String answerText;
    /**
     * answerFileName is the value sent as Lp_AnswerFile: it is loaded from the server, cleared in
     * submit when there are no files and the toggle is on, or rebuilt from zipFileName in
     * uploadFile.
     */
    private String zipFileName, answerFileName = new String();
    private File zipFile;
    Dialog progressDialog;
    private String lpStatus;
    /**
     * editable mirrors the attachment tab's toggle through onToggled; submittedFlag and draftFlag
     * are returned to the host activity once a post succeeds.
     */
    private boolean editable, submittedFlag = false, draftFlag = false;
    private int position;

    /**
     * Packs every value into the argument Bundle under fixed keys, which setupViews reads back;
     * the key strings must match exactly on both sides or the values come back as null, 0 or
     * false.
     */
    public static StudentLpSubmissionFragment newInstance(String learningParameterId, int learningParametertype, String subject_id,
                                                          String deadLine_date, String deadLine_time, String GroupId,
                                                          boolean isgroup, boolean isSubmissionStatus, boolean
                                                                  isEditable, int position, String flagStatus) {
        StudentLpSubmissionFragment studentLpSubmissionFragment = new StudentLpSubmissionFragment();
        Bundle args = new Bundle();
        args.putInt("learningParametertype", learningParametertype);
        args.putString("deadLine_date", deadLine_date);
        args.putString("deadLine_time", deadLine_time);
        args.putString("subject_id", subject_id);
        args.putString("learningParameterId", learningParameterId);
        args.putString("GroupId", GroupId);
        args.putBoolean("isgroup", isgroup);
        args.putBoolean("isSubmissionStatus", isSubmissionStatus);
        args.putBoolean("IS_LP_EDITABLE", isEditable);
        args.putInt("position", position);
        args.putString("FlagStatus", flagStatus);
        studentLpSubmissionFragment.setArguments(args);
        return studentLpSubmissionFragment;
    }

    private void setupViews() {
        try {
            // Arguments are read here rather than in newInstance, so the fragment rebuilds the
            // same state when the system recreates it from its saved arguments.
            Bundle args = getArguments();
            boolean isSubmissionStatus = false, isEditable = false;

            if (args != null) {
                learningParameterId = args.getString("learningParameterId");
                // The int type is kept as a string for the URL and JSON; getLearningTypeName
                // parses it back. A missing key yields "0".
                learningParameterType = String.valueOf(args.getInt("learningParametertype"));
                subjectId = args.getString("subject_id");
                groupId = args.getString("GroupId");
                deadlineDate = args.getString("deadLine_date");
                deadlineTime = args.getString("deadLine_time");
                isGroup = args.getBoolean("isgroup", false);
                position = args.getInt("position");
                isSubmissionStatus = args.getBoolean("isSubmissionStatus");
                isEditable = args.getBoolean("IS_LP_EDITABLE");
                lpStatus = args.getString("FlagStatus");

            }

            // Child fragments are added in a fixed order, attachments at index 0 and text at index
            // 1, and setupTabs and the tab listener below rely on those indexes.
            myPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            AttachmentUploadFragment attachmentFragment = AttachmentUploadFragment.newInstance(learningParameterId, isEditable, lpStatus);
            // This fragment receives the children's toggle, text and file callbacks, while the
            // children are kept as ToggleListener so loaded data can be pushed into them.
            attachmentFragment.setListener(this);
            answerFragment = attachmentFragment;

            TextSubmissionFragment textFragment = TextSubmissionFragment.newInstance(isEditable);
            textFragment.setCallback(this);
            textAnswerFragment = textFragment;

            myPagerAdapter.addFragment(attachmentFragment, ResourceUtils.getString(R.string.upload_submission));
            myPagerAdapter.addFragment(textFragment, ResourceUtils.getString(R.string.upload_text_submission));
            binding.submissionPager.setAdapter(myPagerAdapter);
            // setupWithViewPager builds one tab per adapter page from getPageTitle, so setupTabs
            // has to run after this line to find tabs 0 and 1.
            binding.submissionTabLayout.setupWithViewPager(binding.submissionPager);

            // Lists and text are reset each time the view is created, so a recreated view starts
            // with no attachments until callbacks or the fetch refill them.
            filePaths = new ArrayList<>();
            answerText = new String();

            if (isSubmissionStatus) {
                binding.btnSubmit.setText(ResourceUtils.getString(R.string.resubmit));
            }
            // Starts the server read; its reply reaches onFlagged with id 37 and then
            // parseSubmissionResponse.
            fetchSubmission();

            setupListeners();
            setupTabs();

            binding.submissionTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Leaving the text tab for the attachment tab hides the soft keyboard that the
                    // text input may have opened.
                    if (tab.getPosition() == 0) {
                        AppUtils.hideKeyboard(getActivity());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


            // When the status text contains the evaluation string, the whole button bar is hidden,
            // so neither Submit nor Draft can be pressed from this screen.
            if (lpStatus.contains(ResourceUtils.getString(R.string.evaluation))) {
                binding.layoutButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Reads a fetch reply. When IsAnswerSubmit is "Y" or "D" (any case), the stored text goes to
     * the text tab and into answerText, so resubmitting unchanged still sends it. Any missing key
     * makes getString throw, which is logged, and the remaining steps are skipped.
     */
    private void parseSubmissionResponse(JSONObject jsonObject) {
        try {
            String isAnswerSubmitYN = jsonObject.getString("IsAnswerSubmit");
            String answer;
            if (!isAnswerSubmitYN.equals("") || !isAnswerSubmitYN.equals(" ")) {
                if (isAnswerSubmitYN.equalsIgnoreCase("Y") || isAnswerSubmitYN.equalsIgnoreCase(
                        "D")) {
                     answer = jsonObject.getString("LpAnswer");
                    textAnswerFragment.onTextSelected(answer);
                    answerText = answer;
                }
            }
             // The stored file name is trimmed and sent to the attachment tab, and it also stays
             // in answerFileName, so a later post with no new files can send it again.
             answerFileName = jsonObject.getString("Lp_AnswerFile").trim();
            answerFragment.onPairSelected(answerFileName, "add_file");

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void submit() {
        AppLogger.logInfo("Files List: " + filePaths);
        // Nothing is sent when there are no attachments and the text is blank or only whitespace;
        // an alert is shown and no loading dialog appears.
        if (filePaths.size() == 0 && answerText.trim().isEmpty()) {
            AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context, null,
                    ResourceUtils.getString(R.string.something_wrong), true, null);
            alertBottomSheet.setCancelable(false);
            alertBottomSheet.setCanceledOnTouchOutside(false);
            String msg = "Insert Submission Data First. ";
            alertBottomSheet.setMessage(msg);
            alertBottomSheet.show();
            return;
        }
        // The loading dialog is dismissed in the finally block of onFlagged, or where an upload
        // cannot start (no network, or the archive could not be written).
        progressDialog = DialogHelper.createLoadingDialog(context);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Zero files: zipFileName is emptied, and answerFileName is cleared only when the toggle
        // is on; otherwise the name loaded from the server is posted again unchanged.
        if (filePaths.size() == 0) {
            zipFileName = "";
            if (editable) {
                answerFileName = "";
            }
            postSubmission();
            return;
        }
        if (filePaths.size() == 1) {
            // The upload name is the part after the last "/", so "/sdcard/docs/essay.pdf" gives
            // "essay.pdf"; a path with no "/" gives lastIndexOf -1, so substring starts at 0 and
            // keeps the whole string.
            zipFileName = filePaths.get(0).substring(filePaths.get(0).lastIndexOf("/") + 1);
            zipFile = new File(filePaths.get(0));
            uploadFile();
            return;
        }
        // several files are zipped into one archive before upload
        new CompressTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the submission JSON from the signed-in Member and the shared fields, and sends it
     * with caller id 36 so onFlagged can tell the reply apart from a fetch reply.
     */
    private void postSubmission() {
        try {
            Member member = new UserDao().getUser();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("CampusId", member.getAvatarUrl());
            jsonObject.put("FlagStatus", flagStatus);
            jsonObject.put("GroupId", groupId);

            // IsAnswerSubmit is "D" for a draft and "Y" for every other flagStatus value,
            // including "F".
            String isAnswerSubmit = "Y";
            if (flagStatus.equals("D")) {
                isAnswerSubmit = "D";
            } else if (flagStatus.equals("F")) {
                isAnswerSubmit = "Y";
            }
            // Whitespace-only text, such as "   ", is trimmed to "" before it is stored in
            // LpAnswer.
            answerText = answerText.trim();
            if (answerText.isEmpty()) {
                answerText = "";
            }
            jsonObject.put("IsAnswerSubmit", isAnswerSubmit);
            jsonObject.put("LpAnswer", answerText);
            jsonObject.put("Lp_AnswerFile", answerFileName);
            jsonObject.put("UserId", member.getTitle());
            jsonObject.put("SubmittedBy", member.getTitle());
            // deadLine_date is sent as the current date and time from TimeStamps, not as the
            // deadline held in deadlineDate.
            jsonObject.put("deadLine_date", TimeStamps.currentDateTime());
            jsonObject.put("isgroup", String.valueOf(isGroup));
            jsonObject.put("learningParameterId", learningParameterId);
            jsonObject.put("learningParametertype", learningParameterType);
            jsonObject.put("subject_id", subjectId);
            AppLogger.logInfo("Submission JSON: " + jsonObject);
            // When isTokenValid returns true, a token request is made under the POST action name,
            // and the receiver calls postSubmission again when that broadcast arrives.
            if (AuthManager.Companion.isTokenValid()) {
                AuthManager.Companion.requestToken("POST_STUDENT_LP_SUBMISSION_TOKEN");
            } else {
                WebServiceCaller webServiceCaller = new WebServiceCaller(36, this);
                webServiceCaller.postJson(Request.Method.POST, LeaveImageMapper.MobileApiUrls.studentLPSubmissionUrl, jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Makes the remote name by placing StoragePaths.versionSuffix before the last extension:
     * "essay.pdf" becomes "essay" + suffix + ".pdf". A name with no "." makes substring(0, -1)
     * throw; the exception is logged and no upload starts.
     */
    private void uploadFile() {
        try {
            answerFileName = zipFileName.substring(0, zipFileName.lastIndexOf(".")) + StoragePaths.versionSuffix + zipFileName.substring(zipFileName.lastIndexOf("."));
            // When there is no network, nothing is uploaded, postSubmission is never reached and
            // the loading dialog is dismissed.
            if (ConnectivityUtils.isNetworkAvailable()) {
                // The task is created with the "submit_lp" action, and the receiver registered for
                // that action calls postSubmission when a broadcast with result true arrives.
                FileUploadTask fileUploadTask = new FileUploadTask(context, false, "submit_lp");
                // The task takes the remote name first and the local absolute path second.
                String[] args = {answerFileName, zipFile.getAbsolutePath()};
                fileUploadTask.execute(args);
            } else if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Reformats the deadline from "dd MMM yyyy" to "MM-dd-yyyy" for TimeStamps.daysFromToday. A
     * difference of 0 defers to the time check, any positive difference counts as passed and any
     * negative one as open. Any exception, such as a null or badly formatted date, also counts as
     * passed, and this blocks Submit.
     */
    private boolean isDeadlinePassed() {
        boolean isDeadlinePassed = false;
        try {
            String deliveryDate = TimeStamps.reformatDate(deadlineDate, "dd MMM yyyy", "MM-dd-yyyy");
            int daysDiff = TimeStamps.daysFromToday(deliveryDate);
            if (daysDiff == 0) {
                int deadLineFlg = 0;
                deadLineFlg = compareDeadline(deadlineTime);
                // compareDeadline returns 0 in the cases where the time on the same day counts as
                // passed.
                if (deadLineFlg == 0) {
                    isDeadlinePassed = true;
                } else {
                    isDeadlinePassed = false;
                }
            } else if (daysDiff >= 0) {
                isDeadlinePassed = true;
            } else {
                isDeadlinePassed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            isDeadlinePassed = true;
        }
        return isDeadlinePassed;
    }

    private String getLearningTypeName() {
        // Parses the type stored in setupViews back to an int to look up the label shown in the
        // expired-deadline message.
        int type = Integer.parseInt(learningParameterType);
        return AppUtils.getActivityTypeLabel(type);
    }

    /**
     * Replaces the two default tab views with inflated custom views; getTabAt(0) and getTabAt(1)
     * exist only because the adapter holds exactly two pages.
     */
    @SuppressLint("NewApi")
    private void setupTabs() {
        StudentTabBinding uploadTabBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.custom_student_lp_tab, null,
                false);
        uploadTabBinding.root.setBackgroundColor(ResourceUtils.getColor(R.color.colorWhite));
        uploadTabBinding.studentTab.setText(ResourceUtils.getString(R.string.upload_submission));
        binding.submissionTabLayout.getTabAt(0).setCustomView(uploadTabBinding.getRoot());

        StudentTabBinding textTabBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.custom_student_lp_tab, null,
                false);
        textTabBinding.root.setBackgroundColor(ResourceUtils.getColor(R.color.colorWhite));
        String tabName = ResourceUtils.getString(R.string.upload_text_submission);
        textTabBinding.studentTab.setText(tabName);
        binding.submissionTabLayout.getTabAt(1).setCustomView(textTabBinding.getRoot());
    }

    /**
     * Each entry is named after the file's base name, read through a 2048-byte buffer. Two paths
     * with the same base name give duplicate entries; ZipOutputStream throws ZipException on
     * those, and the catch prints it and deletes the partial archive.
     */
    public void zipFiles(String zipFile) {
        try {
            // A 5000-byte file is copied in three writes of 2048, 2048 and 904 bytes.
            int BUFFER = 2048;
            FileOutputStream fos = new FileOutputStream(zipFile);
            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos));
            byte data[] = new byte[BUFFER];

            for (int i = 0; i < filePaths.size(); i++) {
                FileInputStream fi = new FileInputStream(filePaths.get(i));
                BufferedInputStream origin = new BufferedInputStream(fi, BUFFER);

                // The entry name is the base name after the last "/", so the folder structure is
                // not kept inside the archive.
                ZipEntry entry = new ZipEntry(filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1));
                zos.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    zos.write(data, 0, count);
                }
                origin.close();
            }
            // Closing the ZipOutputStream writes the archive's central directory; without it the
            // file would not be a readable zip.
            zos.close();

        } catch (Exception e) {
            e.printStackTrace();
            // Deleting the partial file makes the exists() check in CompressTask return false, so
            // no upload is tried.
            new File(zipFile).delete();
        }
    }

    /**
     * Creates the storage folder with mkdir when it is missing (one level only) and returns a File
     * for the name without creating the file; zipFiles creates it when it opens the
     * FileOutputStream.
     */
    public static File getTempFile(String zipFileName) {
        File folder = new File(StoragePaths.storageDirectoryPath);
        if (!folder.exists()) {
            folder.mkdir();
        }
        File photoFile = new File(StoragePaths.storageDirectoryPath + File.separator + zipFileName);
        return photoFile;
    }

    /**
     * Requests the earlier submission for this id and type under the user's title with caller id
     * 37; when isTokenValid returns true, it instead requests a token under the GET action, and
     * the receiver calls this method again.
     */
    private void fetchSubmission() {
        try {
            if (AuthManager.Companion.isTokenValid()) {
                AuthManager.Companion.requestToken("GET_STUDENT_LP_SUBMISSION_TOKEN");
            } else {
                Member member = new UserDao().getUser();
                WebServiceCaller webServiceCaller = new WebServiceCaller(37, this);
                String url = LeaveImageMapper.MobileApiUrls.studentLPSubmissionByIdUrl(learningParameterId, learningParameterType, member.getTitle());
                webServiceCaller.getJson(Request.Method.GET, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void setupListeners() {
        try {
            binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only Submit checks the deadline; Draft saves with no deadline check at all.
                    if (isDeadlinePassed()) {
                        AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context, null,
                                ResourceUtils.getString(R.string.something_wrong), true, null);
                        alertBottomSheet.setCancelable(false);
                        alertBottomSheet.setCanceledOnTouchOutside(false);

                        alertBottomSheet.setMessage(context.getString(R.string.expiredError,
                                        getLearningTypeName()));
                        alertBottomSheet.show();
                    } else {
                        // Submit sets "F" and marks submittedFlag, which is returned to the
                        // activity after a successful post.
                        flagStatus = "F";
                        submittedFlag = true;
                        Dialog dialog = DialogHelper.createLoadingDialog(context);
                        submit();
                    }
                }
            });
            binding.btnDraft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Draft sets "D" and marks draftFlag; both flags stay set if the user presses
                    // both buttons one after the other.
                    flagStatus = "D";
                    draftFlag = true;
                    Dialog dialog = DialogHelper.createLoadingDialog(context);
                    submit();
                }
            });

            // The receiver listens for upload results ("submit_lp", "DOWN_SUB") and for the two
            // token actions; it is registered on the activity and must be removed in
            // onDestroyView.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("submit_lp");
            intentFilter.addAction("DOWN_SUB");
            intentFilter.addAction("GET_STUDENT_LP_SUBMISSION_TOKEN");
            intentFilter.addAction("POST_STUDENT_LP_SUBMISSION_TOKEN");
            getActivity().registerReceiver(submitReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Returns 0 when TimeStamps reports both a non-negative comparison and non-negative minutes
     * for the deadline time, and 1 otherwise. An exception also returns 0, which isDeadlinePassed
     * treats as passed.
     */
    private int compareDeadline(String deadlineTime) {
        try {
            if (TimeStamps.compareTimeToNow(deadlineTime) >= 0) {
                if (TimeStamps.minutesSinceNow(deadlineTime) >= 0) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return 0;
    }

    // handles upload results and retries requests once a token refresh has finished
    private BroadcastReceiver submitReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The "result" extra defaults to false, so an upload broadcast without it, or with
            // false, causes no post or file update.
            if (intent.getBooleanExtra("result", false)) {
                if (intent.getAction().equals("submit_lp")) {
                    postSubmission();
                }
                if (intent.getAction().equals("DOWN_SUB")) {
                    answerFragment.onPairSelected(currentFileName, "add_file");
                }
            }
            // The token actions are handled whatever the result extra holds, and each one retries
            // the request that asked for the token.
            if (intent.getAction().equalsIgnoreCase("GET_STUDENT_LP_SUBMISSION_TOKEN")) {
                fetchSubmission();
            }
            if (intent.getAction().equalsIgnoreCase("POST_STUDENT_LP_SUBMISSION_TOKEN")) {
                postSubmission();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in setupListeners, so broadcasts no longer reach
        // this fragment after its view is gone.
        getActivity().unregisterReceiver(submitReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_lpsubmission, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is used for the loading dialog and the alert sheets; it is set here
        // before onViewCreated runs setupViews.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onToggled(boolean isSelected) {
        // Read only in submit when there are no files, to decide whether the stored answer file
        // name is cleared.
        editable = isSelected;
    }

    @Override
    public void onFlagged(boolean valueFlag, Object valueObject, int flag) {
        try {
            if (!valueFlag) {
                JSONObject jsonObject = (JSONObject) valueObject;
                switch (flag) {
                    case 36:
                        int status = 0;
                        status = jsonObject.getInt("lastInsertedId");
                        // Only lastInsertedId equal to 1 counts as success; any other value, such
                        // as 0 or 42, shows the error message.
                        int boolReturnValue = (status == 1) ? 1 : 0;
                        AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context, null, null, true,
                                null);
                        String msg = "";
                        if (boolReturnValue != 0) {
                            if (flagStatus.equalsIgnoreCase("F")) {
                                msg = "LP Submitted Successfully";
                            } else {
                                msg = "LP Draft Successfully";
                            }
                            alertBottomSheet.setMessage(msg);
                            alertBottomSheet.setCancelable(false);
                            alertBottomSheet.setCanceledOnTouchOutside(false);
                            alertBottomSheet.show();
                            // On success the listener returns the list position and both flags
                            // with RESULT_OK and closes the activity, so the caller can update
                            // that row.
                            alertBottomSheet.setListener(new PageListener() {
                                @Override
                                public void onPageNext() {
                                    Intent intent = new Intent();
                                    intent.putExtra("position", position);
                                    intent.putExtra("LP_SUBMITTED", submittedFlag);
                                    intent.putExtra("isDraft", draftFlag);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                }

                                @Override
                                public void onPagePrevious() {
                                }
                            });
                        } else {
                            if (flagStatus.equalsIgnoreCase("F")) {
                                msg = "Error in submit LP";
                            } else {
                                msg = "Error in draft LP";
                            }
                            alertBottomSheet.setMessage(msg);
                            alertBottomSheet.show();
                            alertBottomSheet.setListener(new PageListener() {
                                @Override
                                public void onPageNext() {
                                }

                                @Override
                                public void onPagePrevious() {
                                }
                            });
                        }

                        break;

                    // A fetch reply only fills the children; the finally block still dismisses the
                    // loading dialog if one is showing.
                    case 37:
                        parseSubmissionResponse(jsonObject);
                        break;
                }
            } else {
                VolleyError volleyError = (VolleyError) valueObject;

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // The finally block runs for both ids, for error replies and after any exception, so
            // the dialog opened in submit is dismissed once a reply comes back.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onTextSelected(String text) {
        // Called by the text tab as the text changes, so answerText always holds the latest text
        // for the check in submit.
        answerText = text;
    }

    @Override
    public void onPairSelected(String filePath, String filterType) {
        // "add_file" appends even a path that is already listed, which later gives duplicate zip
        // entries; "remove_file" drops the first equal path; any other filter type is ignored.
        switch (filterType) {
            case "add_file":
                filePaths.add(filePath);
                break;

            case "remove_file":
                filePaths.remove(filePath);
                break;
        }
    }

    /**
     * Builds a zip named "CPM" + user id + compact timestamp + ".zip" in the storage directory,
     * off the main thread. onPostExecute then uploads it on the main thread. The task reports
     * false when the archive could not be written.
     */
    private class CompressTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs on a pool thread, so the user lookup and the zip writing happen off the main
            // thread; zipFileName and zipFile are set here for uploadFile to use later.
            zipFileName = "CPM"
                    + new UserDao().getUser().getId()
                    + TimeStamps.compactTimestamp()
                    + ".zip";

            zipFile = getTempFile(zipFileName);
            if (zipFile != null) {
                String outputPath = zipFile.getAbsolutePath();
                // The guard skips zipping when the list is empty, and then exists() decides the
                // result.
                if (filePaths.size() > 0) {
                    zipFiles(outputPath);
                }
            }

            // Reports true only when the archive file is present afterwards; zipFiles deletes it
            // on failure, so a failed write returns false.
            return zipFile != null && zipFile.exists();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // onPostExecute runs on the main thread, so the upload starts and the dialog is
            // dismissed from that thread.
            onCompressed(aBoolean);

        }

        protected void onCompressed(Boolean aBoolean) {
            Log.d("COMPRESS_TASK", "COMPLETED");

            if (aBoolean) {
                // uploadFile reads the zipFileName set in doInBackground, so a name like "CPM" +
                // id + stamp + ".zip" gets the version suffix placed before ".zip".
                uploadFile();
            } else if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * fragments and titles are parallel lists. addFragment keeps their indexes aligned for getItem and
     * getPageTitle.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            // Returns 2 here, one page for each addFragment call in setupViews.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
