/*
 * Collects the details of one learning-plan entry: title, description, an optional reference link,
 * relevant topics and two lists of picked files. It hands them to the host activity when the host
 * calls isActive. Files come from a system content picker, and onActivityResult adds them to the
 * list chosen by the pickingReference and pickingAttached flags. A local file is added directly; a
 * URI from the checked provider authority is first copied into app storage by FileCopyTask and
 * added in its onPostExecute. Topic choices come back from a RelevanceTopicSheet through
 * onTopicsSelected, and onSaveInstanceState and onViewCreated carry the form through re-creation
 * using matching Bundle keys.
 */
package com.norlemex.classroom.faculty;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.SelectedFilesAdapter;
import com.norlemex.classroom.databinding.LearningPlanUploadBaseBinding;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.ManyValuesCallback;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.Contact;
import com.norlemex.classroom.model.FileHandle;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.PermissionUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.StoragePaths;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.RelevanceTopicSheet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Implements Checkable so the host activity can validate and pull the form, and the sheet's
 * listener so topic picks return to onTopicsSelected.
 */
public class LearningParameterDetailsFragment extends Fragment implements Checkable, RelevanceTopicSheet.TopicSelectionListener {

    private LearningPlanUploadBaseBinding binding;
    /**
     * Holds the name of the most recently handled file; both import paths and FileCopyTask
     * overwrite it, and it is logged when an import fails.
     */
    private String uploadName, learningParamTypeName;
    Dialog loadingDialog;
    private ManyValuesCallback callbacks;
    /**
     * Picks the list that receives the next picked file. Each upload button sets one flag true and
     * the other false before opening the picker, and the flags are read again when the result or
     * copy arrives. Neither is saved, so after re-creation both start false.
     */
    boolean pickingReference = false, pickingAttached = false;
    /**
     * Backing lists for the two adapters; onViewCreated must assign them before setupViews builds
     * adapters on them, and onSaveInstanceState writes them out.
     */
    private ArrayList<Attachment2> attachedFiles, referenceFiles;
    private SelectedFilesAdapter referenceAdapter, attachedAdapter;
    private Context context;
    private String subjectId;
    /**
     * The full topic list last returned by the sheet, each entry carrying its active flag; it is
     * handed back to the sheet so earlier choices reappear.
     */
    ArrayList<Contact> relevantTopics = new ArrayList<>();
    /**
     * Ids taken from getMobile of each active topic; rebuilt on every selection and passed to the
     * host in isActive.
     */
    private ArrayList<String> selectedTopicIds = new ArrayList<>();

    public LearningParameterDetailsFragment() {
        // Required empty public constructor
    }

    @NonNull
    public static LearningParameterDetailsFragment newInstance(String subjectId, String paramTypeName) {
        LearningParameterDetailsFragment fragment = new LearningParameterDetailsFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", subjectId);
        args.putString("learningParametertypename", paramTypeName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after referenceFiles and attachedFiles are set, because each adapter is built on
     * those lists. Any exception is logged and the steps after the failing line are skipped.
     */
    private void setupViews() {
        try {
            binding.etSetTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, com.norlemex.classroom.R.drawable.ic_lp_title), null, null, null);
            binding.etSetDescription.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, com.norlemex.classroom.R.drawable.ic_description), null, null, null);
            // Only the topic field gets an end drawable, the dropdown arrow, matching its tap
            // handler in setupListeners that opens the topic sheet.
            binding.etSetTopicRelevance.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, com.norlemex.classroom.R.drawable.ic_relevance_topic), null, ContextCompat.getDrawable(context, com.norlemex.classroom.R.drawable.ic_arrow_drop_down), null);
            binding.etSetReferenceBookLink.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, com.norlemex.classroom.R.drawable.ic_ref_book), null, null, null);
            binding.tvBtnLpUpload.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, com.norlemex.classroom.R.drawable.ic_file_upload_black), null, null, null);
            binding.tvBtnUpload.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, com.norlemex.classroom.R.drawable.ic_file_upload_black), null, null, null);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);
            binding.recyclerViewPrimary.list.setLayoutManager(linearLayoutManager);
            referenceAdapter = new SelectedFilesAdapter(referenceFiles, context);
            binding.recyclerViewPrimary.list.setAdapter(referenceAdapter);

            LinearLayoutManager attachedLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);
            binding.recyclerViewSecondary.list.setLayoutManager(attachedLayoutManager);
            attachedAdapter = new SelectedFilesAdapter(attachedFiles, context);
            binding.tvNoFileSelected.setVisibility(View.GONE);
            binding.recyclerViewSecondary.list.setAdapter(attachedAdapter);

            Bundle args = getArguments();
            if (args != null) {
                subjectId = args.getString("subject_id");
                learningParamTypeName = args.getString("learningParametertypename");
            }

            // With the type name Quiz, the label reads Quiz, a space, then the text of the file
            // string resource.
            binding.tvLpTypeFileName.setText(learningParamTypeName+" "+ResourceUtils.getString(com.norlemex.classroom.R.string.file));

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Both upload buttons open the same picker with request code 1; only the flags they set tell
     * onActivityResult which list gets the file.
     */
    private void setupListeners() {
        binding.tvBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when both calls return true. Codes 300 and 200 are the
                // ones onRequestPermissionsResult switches on. A tap that gets false does nothing
                // else here, so the user must tap again after granting.
                if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, 300)) {
                    if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200)) {
                        // This button feeds the reference list.
                        pickingAttached = false;
                        pickingReference = true;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.setType("*/*");
                        startActivityForResult(i, 1);
                    }
                }
            }
        });

        binding.tvBtnLpUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, 300)) {
                    if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200)) {
                        // This button feeds the attached list.
                        pickingAttached = true;
                        pickingReference = false;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.setType("*/*");
                        startActivityForResult(i, 1);
                    }
                }
            }
        });

        binding.etSetTopicRelevance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current topic list and the number of selected ids so the sheet can
                // start from the previous choice; the result returns through onTopicsSelected.
                RelevanceTopicSheet relevanceTopicSheet = RelevanceTopicSheet.newInstance(subjectId, relevantTopics,selectedTopicIds.size());
                relevanceTopicSheet.setListener(LearningParameterDetailsFragment.this);
                relevanceTopicSheet.show(getChildFragmentManager(), RelevanceTopicSheet.class.getSimpleName());
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resize mode lets the window shrink when the keyboard opens so lower fields stay
        // reachable; it changes the host activity's window, not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DataBindingUtil.inflate(inflater, com.norlemex.classroom.R.layout.fragment_set_lp_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1)) {
            try {
                Uri returnUri = data.getData();
                String filePath = returnUri.getPath();
                AppLogger.logInfo("returnUri --- " + returnUri);
                AppLogger.logInfo("path--- " + filePath);
                AppLogger.logInfo("getAuthority--- " + returnUri.getAuthority());

                // The extension is derived from the provider's MIME type; MimeTypeMap returns null
                // for a type it does not know.
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(returnUri));
                AppLogger.logInfo("extension=" + extension);
                AppLogger.logInfo("mime type=" + context.getContentResolver().getType(returnUri));

                // URIs whose authority starts with this prefix are copied into app storage before
                // use; every other URI is resolved straight to a filesystem path.
                if (returnUri.getAuthority().startsWith("com.google.android.apps.docs.storage")) {
                    AppLogger.logInfo("File From Google Drive");

                    PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200);

                    UserDao userDao = new UserDao();

                    // The generated name joins CPM, the user id, a compact timestamp, a dot and
                    // the extension; for user id 42 and extension pdf it becomes CPM42, then the
                    // timestamp, then .pdf.
                    uploadName = "CPM" + userDao.getUser().getId() + TimeStamps.compactTimestamp() + "." + extension;

                    File f = new File(StoragePaths.storageDirectoryPath + File.separator + uploadName);

                    if (!f.exists()) {
                        AppLogger.logInfoMessage("File not exists...");
                        f.createNewFile();
                    }

                    // The copy runs off the main thread, and the attachment is added to a list
                    // only in onPostExecute, so it appears once the copy is done.
                    FileHandle fileHandle = new FileHandle(f, returnUri);
                    FileCopyTask task = new FileCopyTask(f);
                    task.execute(fileHandle);

                } else {
                    AppLogger.logInfo("File From Local Storage");
                    // The shown name is whatever follows the last slash of the resolved path; for
                    // /storage/emulated/0/Download/notes.pdf it is notes.pdf.
                    String uploadPath = ClassRoomAppController.getRealPathFromUri(returnUri);
                    uploadName = uploadPath.substring(uploadPath.lastIndexOf("/") + 1);
                    Attachment2 attachment = new Attachment2();
                    attachment.setName(uploadName);
                    attachment.setUri(returnUri);
                    attachment.setMimeType(uploadPath);
                    attachment.setHash(extension);
                    AppLogger.logInfo("Upload Name: " + uploadName);

                    // Both flags are checked, but the buttons never set both true, so at most one
                    // list receives the file; if both are false the file is not added anywhere.
                    if (pickingReference) {
                        referenceAdapter.addFile(attachment);
                    }

                    if (pickingAttached) {
                        attachedAdapter.addFile(attachment);
                    }

                    AppLogger.logInfo("returnUri--- " + returnUri);
                    AppLogger.logInfo("path--- " + returnUri.getPath());
                }
            } catch (Exception e) {
                // The name logged here is whatever uploadName last held, which can belong to an
                // earlier file if the failure came before it was set.
                AppLogger.logInfo("Filename =" + uploadName);
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 300: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        callbacks = (ManyValuesCallback) getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The loading dialog is created here, so FileCopyTask can only show and dismiss it
            // after this method has run.
            loadingDialog = DialogHelper.createLoadingDialog(context);
            PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200);
            PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, 300);
            if (savedInstanceState != null) {
                binding.etSetTitle.setText(savedInstanceState.getString("lpTitle"));
                binding.etSetDescription.setText(savedInstanceState.getString("description"));
                binding.etSetReferenceBookLink.setText(savedInstanceState.getString("link"));
                binding.etSetTopicRelevance.setText(savedInstanceState.getString("relevance_topic_list"));
                // These keys must match those in onSaveInstanceState; a missing key yields null
                // for that list.
                referenceFiles = savedInstanceState.getParcelableArrayList("lp_reference_file_list");
                attachedFiles = savedInstanceState.getParcelableArrayList("lp_attached_file_list");
                relevantTopics = savedInstanceState.getParcelableArrayList("relTopics");
                selectedTopicIds = savedInstanceState.getStringArrayList("selectedTopicIds");
            } else {
                referenceFiles = new ArrayList<>();
                attachedFiles = new ArrayList<>();
            }
            setupViews();
            setupListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onTopicsSelected(ArrayList<Contact> topics) {
        String relTopics = "";
        relevantTopics = topics;
        selectedTopicIds = new ArrayList<>();
        for (int i = 0; i < topics.size(); i++) {
            if (topics.get(i).isActive()) {
                if (relTopics.equals("")) {
                    relTopics = topics.get(i).getEmail();
                } else {
                    relTopics = relTopics + ", " + topics.get(i).getEmail();
                }
                selectedTopicIds.add(topics.get(i).getMobile());
            }
        }

        // Exactly one selection shows that topic's text. Zero or several show the total_selected
        // string filled with the count, so three picks read as a total of 3 and no picks as 0.
        if (selectedTopicIds.size() == 1) {
            binding.etSetTopicRelevance.setText(relTopics);
        } else {
            binding.etSetTopicRelevance.setText(context.getString(R.string.total_selected, String.valueOf(selectedTopicIds.size())));
        }
    }

    @Override
    public boolean isActive() {

        String lpTitle = binding.etSetTitle.getText().toString().trim();
        String lpDescription = binding.etSetDescription.getText().toString().trim();
        String lpUrl = binding.etSetReferenceBookLink.getText().toString().trim();

        if (lpTitle.isEmpty()) {
            showErrorDialog(ResourceUtils.getString(R.string.enterLpTitle));
            return false;
        } else if (lpDescription.isEmpty()) {
            showErrorDialog(ResourceUtils.getString(R.string.enterLpDescription));
            return false;
        } else {
            callbacks.onLessonsUpdated(lpTitle, lpDescription, selectedTopicIds, lpUrl, referenceAdapter.getCheckedFiles(), attachedAdapter.getCheckedFiles());
        }

        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        String lpTitle = binding.etSetTitle.getText().toString().trim();
        String lpDescription = binding.etSetDescription.getText().toString().trim();
        String lpUrl = binding.etSetReferenceBookLink.getText().toString().trim();
        String relevance_topic_list = binding.etSetTopicRelevance.getText().toString().trim();

        outState.putString("lpTitle", lpTitle);
        outState.putString("description", lpDescription);
        outState.putString("link", lpUrl);
        outState.putParcelableArrayList("relTopics", relevantTopics);
        outState.putStringArrayList("selectedTopicIds", selectedTopicIds);
        outState.putParcelableArrayList("lp_reference_file_list", referenceFiles);
        outState.putParcelableArrayList("lp_attached_file_list", attachedFiles);
        // The topic summary text is saved as displayed, alongside selectedTopicIds.
        outState.putString("relevance_topic_list", relevance_topic_list);
        super.onSaveInstanceState(outState);
    }

    private void showErrorDialog(final String error) {
        // Shows the message in a bottom sheet that cannot be dismissed by cancel or outside touch,
        // titled with the something_wrong string. Any failure while building it is only logged.
        try {
            AlertBottomSheet alert = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null);
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            alert.setMessage(error);

            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * An inner, non-static class, so its callbacks reach the fragment's flags, adapters,
     * uploadName and loading dialog directly. onPreExecute shows the dialog, doInBackground copies
     * the bytes, and onPostExecute adds the attachment and hides the dialog.
     */
    public class FileCopyTask extends AsyncTask<FileHandle, Void, String> {
        Context context;

        public FileCopyTask(File file) {
            this.context = context;
        }

        @Override
        protected String doInBackground(FileHandle... fileHandle) {
            try {

                AppLogger.logInfo("doInBackground");
                // Source and target are read from FileHandle's static fields
                File file = FileHandle.file;
                Uri uri = FileHandle.uri;
                java.io.InputStream is = getContext().getApplicationContext().getContentResolver().openInputStream(uri);

                if (is != null) {
                    AppLogger.logInfo("is is not null");
                }

                OutputStream os = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
                os.flush();
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
            return null;
        }

        /**
         * after completing copy process
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            AppLogger.logInfo("onPostExecute");

            // The name shown is the last segment of the target's absolute path, which is the
            // generated CPM name from onActivityResult.
            String filePath = FileHandle.file.getAbsolutePath();
            AppLogger.logInfo("filePath--- " + filePath);
            uploadName = filePath.substring(filePath.lastIndexOf("/") + 1);

            Attachment2 attachment = new Attachment2();
            attachment.setName(uploadName);
            attachment.setUri(FileHandle.uri);
            attachment.setMimeType(filePath);

            // The flags are read when the copy finishes, not when it started, so pressing the
            // other upload button during the copy changes which list receives this file.
            if (pickingReference) {
                referenceAdapter.addFile(attachment);
            }

            if (pickingAttached) {
                attachedAdapter.addFile(attachment);
            }
            AppLogger.logInfo("returnUri--- " + FileHandle.uri);
            AppLogger.logInfo("path--- " + FileHandle.uri.getPath());

            // Dismissed only if still showing; loadingDialog was created in onViewCreated.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        /**
         * before copying the file
         */
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog is visible for the
            // whole copy.
            super.onPreExecute();
            AppLogger.logInfo("onPreExecute");
            if (!loadingDialog.isShowing()) {
                AppLogger.logInfo("not Showing dialog...");
                loadingDialog.show();
            }
        }
    }
}
