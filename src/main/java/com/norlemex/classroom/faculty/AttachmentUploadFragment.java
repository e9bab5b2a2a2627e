/*
 * Lets a user attach files to a learning parameter by picking a document or taking a photo, and
 * shows an existing remote attachment that can be downloaded and opened. Each added file becomes
 * an Attachment2 item in the grid adapter, and its path goes to the registered ToggleListener as
 * an "add_file" pair. Permission requests and their results share pendingPermissionAction, so a
 * tapped button's flow can continue after the system dialog; picker and camera results return
 * through onActivityResult under codes 1 and 100. A remote name given to onPairSelected is opened
 * from local storage when present, or fetched by FTPDownloaderService. A broadcast with action
 * lp_attachment and a true result then reaches downloadReceiver, which calls openAttachment.
 */
package com.norlemex.classroom.faculty;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.AttachmentAdapter2;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AttachmentBinding;
import com.norlemex.classroom.listeners.PairSaveCallback;
import com.norlemex.classroom.listeners.ToggleListener;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.FileHandle;
import com.norlemex.classroom.services.FTPDownloaderService;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.PermissionUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.StoragePaths;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Acts as the adapter's file selection listener, whose events arrive in onPairSelected, and as a
 * PairSaveCallback whose saved pairs pass unchanged to listener. listener must be set through
 * setListener before any attachment is added or opened, because every path reports to it without a
 * null check.
 */
public class AttachmentUploadFragment extends Fragment implements ToggleListener, PairSaveCallback {

    /**
     * Set in onAttach and used for the layout manager, adapter, content resolver and FileProvider;
     * it is null before the fragment is attached.
     */
    Context context;
    private AttachmentBinding binding;
    /**
     * Starts at 3, but setupViews replaces it with the number_grid integer resource, so the
     * resource decides the column count.
     */
    private int gridColumns = 3;
    private AttachmentAdapter2 attachmentAdapter;
    private ArrayList<Attachment2> attachments;
    /**
     * Local name of the latest camera shot or Drive copy, built as "CPM" + user id + compact
     * timestamp + extension; onActivityResult reads it for the camera item.
     */
    private String fileName;
    /**
     * Name received in onPairSelected and sent unchanged to the downloader as AttachFileName,
     * while actualName holds the same name with the "_5_6_9" marker removed and names the local
     * copy.
     */
    private String remoteFileName;
    private int pendingCount = 0;
    /**
     * photoUri and photoFile are set in launchCamera before the capture starts and are read when
     * request code 100 returns, so both describe the shot being taken.
     */
    private Uri photoUri;
    private File photoFile;
    private boolean photoTaken = false;
    private Dialog progressDialog;
    /**
     * Defaults to "0" and is replaced by the argument from newInstance in setupViews; if arguments
     * exist but lack the key, it becomes null.
     */
    private String learningParameterId = "0";
    private ToggleListener listener;
    private String actualName;
    private boolean editable;
    private String flagStatus;
    /**
     * Holds "camera" or "picker" while a button's permission chain is in progress, and null once
     * the action has launched; onRequestPermissionsResult uses it to decide which flow to resume.
     */
    private String pendingPermissionAction;

    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean downloadResult = intent.getBooleanExtra("result", false);
            String downloadFile = intent.getAction();
            // Only a successful result for that action opens the file; a false or missing result
            // extra leaves the download views as they are.
            if (downloadResult && "lp_attachment".equals(downloadFile)) {
                openAttachment();
            }
        }
    };

    /**
     * setupViews reads the arguments back under the same three keys, so a fragment created any
     * other way keeps the field defaults.
     */
    public static AttachmentUploadFragment newInstance(String lpId, boolean editable, String flagStatus) {
        AttachmentUploadFragment myFragment = new AttachmentUploadFragment();
        Bundle args = new Bundle();
        args.putString("learningParameterId", lpId);
        args.putBoolean("IS_LP_EDITABLE", editable);
        args.putString("FlagStatus", flagStatus);
        myFragment.setArguments(args);
        return myFragment;
    }

    private void setupViews() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                learningParameterId = bundle.getString("learningParameterId");
                editable = bundle.getBoolean("IS_LP_EDITABLE");
                flagStatus = bundle.getString("FlagStatus");
            }

            gridColumns = getResources().getInteger(R.integer.number_grid);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, gridColumns, LinearLayoutManager.VERTICAL, false);
            binding.recyclerViewLayout.list.setLayoutManager(gridLayoutManager);

            // The adapter receives the shared attachments list, which onViewCreated must create
            // before this call, along with the editable flag read just above.
            attachmentAdapter = new AttachmentAdapter2(attachments, gridColumns, context, editable, true);
            attachmentAdapter.setFileSelectionListener(this);
            binding.recyclerViewLayout.list.setAdapter(attachmentAdapter);

            // The list starts with the no-file text hidden and pull-to-refresh disabled;
            // onPairSelected shows the text again when it gets an empty name.
            binding.noFileText.setVisibility(View.GONE);
            binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
            binding.recyclerViewLayout.refreshLayout.setEnabled(false);

            // In read-only mode the picker and camera buttons are both disabled, so only the
            // download button stays active.
            if (!editable) {
                binding.attachImage.setClickable(false);
                binding.attachImage.setEnabled(false);
                binding.cameraImage.setClickable(false);
                binding.cameraImage.setEnabled(false);
            }

            // This registration is undone by the unregisterReceiver call in onDestroyView().
            getActivity().registerReceiver(downloadReceiver, new IntentFilter("lp_attachment"));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Lists the file already in storageDirectoryPath under actualName. A .zip is extracted and
     * each extracted file is added; any other file is added directly. The views then switch from
     * the download state to the list, and listener.onToggled(true) is sent. A name with no dot
     * makes substring throw, and the catch logs it without changing the views.
     */
    private void openAttachment() {
        try {
            AppLogger.logInfo("Actual Name: " + actualName);
            // For "notes.v2.zip", lastIndexOf finds the final dot and gives ".zip"; the comparison
            // is case-sensitive, so ".ZIP" is added as one file.
            String extension = actualName.substring(actualName.lastIndexOf("."));
            if (extension.equals(".zip")) {
                // The directory is passed with a trailing separator because unzip builds entry
                // paths by plain concatenation with it.
                unzip(StoragePaths.storageDirectoryPath + File.separator, actualName);
            } else {
                String filePath = StoragePaths.storageDirectoryPath + File.separator + actualName;
                addAttachment(filePath, actualName);
            }
            binding.downloadButton.setVisibility(View.GONE);
            binding.gettingAttachmentLayout.setVisibility(View.GONE);
            binding.recyclerViewLayout.refreshLayout.setVisibility(View.VISIBLE);
            listener.onToggled(true);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Each button asks for its permissions in turn and continues only when the helper returns
     * true. When a request dialog is shown instead, the flow of the tapped button resumes in
     * onRequestPermissionsResult under codes 100 and 200.
     */
    private void setupClickListeners() {
        binding.cameraImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Set before the checks so that, if a dialog appears, the result handler knows the
                // camera asked.
                pendingPermissionAction = "camera";
                if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.CAMERA, 100)) {
                    if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200)) {
                        pendingPermissionAction = null;
                        launchCamera();
                    }
                }
            }
        });
        binding.attachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                pendingPermissionAction = "picker";
                if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, 300)) {
                    if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200)) {
                        pendingPermissionAction = null;
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadAttachment();
            }
        });
    }

    /**
     * Builds a new target file for the camera app and starts the capture under request code 100.
     * The file goes in the appFileName folder under the external storage root, named "CPM" + user
     * id + compact timestamp + ".jpg". onActivityResult later lists it using the fields set here.
     */
    private void launchCamera() {
        String root = Environment.getExternalStorageDirectory() + "/" + StoragePaths.appFileName;
        File dir = new File(root);
        if (!dir.exists()) {
            // mkdir creates only the last level, so the external storage root must already exist.
            dir.mkdir();
        }
        fileName = "CPM" + new UserDao().getUser().getId() +
                TimeStamps.compactTimestamp() + ".jpg";

        String imagePath = root + "/" + fileName;

        photoFile = new File(imagePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(context, ResourceUtils.getString(R.string.path_authority), photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The grant flags let the camera app write the picture through the content URI.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 100);
    }

    /**
     * Extracts the archive named _targetLocation, inside directory _zipFile, into that same
     * directory and adds each extracted file as an attachment. Returns false when an IOException
     * stops extraction, and files already extracted and added stay in place; otherwise returns
     * true.
     */
    private boolean unzip(final String _zipFile, final String _targetLocation) {
        try {
            FileInputStream fin = new FileInputStream(_zipFile + "/" + _targetLocation);
            ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fin));
            ZipEntry ze = null;
            byte[] buffer = new byte[1024];
            int count;
            // The path is made canonical and given a trailing separator, so the prefix check below
            // cannot match a sibling directory whose name merely starts with the same text.
            String basePath = new File(_zipFile).getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            while ((ze = zin.getNextEntry()) != null) {
                String path = ze.getName();
                // Remove the "_5_6_9" marker that precedes the extension
                if (path.contains("_5_6_9")) {
                    // For "report_5_6_9.pdf", the part before the last marker is "report" and the
                    // text from the last dot is ".pdf", giving "report.pdf"; with no dot, only
                    // "report" remains.
                    path = path.substring(0, path.lastIndexOf("_5_6_9")) + (path.lastIndexOf(".") >= 0 ? path.substring(path.lastIndexOf(".")) : "");
                }
                // Entries must resolve inside the extraction directory
                if (!new File(_zipFile + path).getCanonicalPath().startsWith(basePath)) {
                    AppLogger.logInfo("Skipping Unzip Entry: " + path);
                    continue;
                }
                // Check whether this is a directory or not
                if (ze.isDirectory()) {
                    File unzipFile = new File(_zipFile + path);
                    unzipFile.mkdirs();
                } else {
                    String unzipPath = _zipFile + path;
                    AppLogger.logInfo("Unzip Entry: " + path);
                    AppLogger.logInfo("Unzip Entry Path: " + unzipPath);

                    // An entry whose file already exists is not rewritten but is still added
                    // below, so reopening the same archive lists its files again without
                    // extracting them.
                    boolean isEntryAvailable = new File(unzipPath).exists();
                    if (!isEntryAvailable) {
                        // Parent directories are created first because an entry may sit in a
                        // folder that had no directory entry of its own.
                        new File(unzipPath).getParentFile().mkdirs();
                        FileOutputStream out = new FileOutputStream(unzipPath);
                        // Read the zip entry contents
                        while ((count = zin.read(buffer)) != -1)
                            out.write(buffer, 0, count);
                        out.close();
                        zin.closeEntry();
                    }
                    // The name is the cleaned entry path, which may include folders, such as
                    // "docs/report.pdf".
                    addAttachment(unzipPath, path);
                }
            }
            zin.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Shows the progress layout and fades the download button out. When the file is not yet in
     * storageDirectoryPath, starts FTPDownloaderService to fetch remoteFileName into it under the
     * name actualName. The HelperTag equals the action downloadReceiver listens for. When the file
     * already exists, no service starts and the progress layout stays visible.
     */
    private void downloadAttachment() {
        try {
            binding.gettingAttachmentLayout.setVisibility(View.VISIBLE);
            binding.downloadButton.animate().alpha(0.0f);
            binding.gettingAttachmentLayout.animate().alpha(1.0f);
            File rootDir = new File(StoragePaths.storageDirectoryPath);
            // mkdir creates only the last directory level.
            if (!rootDir.exists()) rootDir.mkdir();
            File file = new File(StoragePaths.storageDirectoryPath + File.separator + actualName);
            if (!file.exists()) {
                Intent downloader_intent = new Intent(context, FTPDownloaderService.class);
                downloader_intent.putExtra("HelperTag", "lp_attachment");
                downloader_intent.putExtra("AttachFileName", remoteFileName);
                downloader_intent.putExtra("DownloadPath", file.getAbsolutePath());
                downloader_intent.putExtra("isShowLoader", false);
                getActivity().startService(downloader_intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void addAttachment(String path, String name) {
        Attachment2 TabAttachment = new Attachment2();
        TabAttachment.setName(name);
        TabAttachment.setUri(Uri.fromFile(new File(path)));
        TabAttachment.setMimeType(path);
        attachmentAdapter.addItem(TabAttachment);
        listener.onPairSelected(path, "add_file");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration that setupViews made on the same activity.
        getActivity().unregisterReceiver(downloadReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is non-null from here on; the setup methods that use it run later, in
        // onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_upload_submission, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; any other result code leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            try {
                // Code 1 is the picker started from the attach button.
                if (requestCode == 1) {
                    Uri returnUri = data.getData();
                    String filePath = returnUri.getPath();
                    ContentResolver contentResolver = this.context.getContentResolver();
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    // The extension comes from the content resolver's MIME type, so
                    // application/pdf gives "pdf"; an unknown type gives null.
                    String extension = mime.getExtensionFromMimeType(contentResolver.getType(returnUri));

                    // Files from Google Drive are copied into local storage first
                    if (returnUri.getAuthority().startsWith("com.google.android.apps.docs.storage")) {
                        // The return value is ignored, so copying goes ahead whether or not the
                        // permission is already held.
                        PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200);
                        fileName = "CPM" + new UserDao().getUser().getId() +
                                TimeStamps.compactTimestamp() + "." + extension;
                        File CPMDir = new File(StoragePaths.storageDirectoryPath + File.separator + fileName);
                        if (!CPMDir.exists()) {
                            CPMDir.createNewFile();
                        }
                        FileHandle fileHandle = new FileHandle(CPMDir, returnUri);
                        AttachmentUploadFragment.FileDownloadTask fileDownloadTask = new AttachmentUploadFragment.FileDownloadTask(CPMDir);
                        fileDownloadTask.execute(fileHandle);
                    } else {
                        // Other providers are resolved to a file path by getRealPathFromUri. The
                        // item keeps the original content URI while listener receives the path,
                        // and the extension goes into setHash.
                        filePath = ClassRoomAppController.getRealPathFromUri(returnUri);
                        fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        Attachment2 TabAttachment = new Attachment2();
                        TabAttachment.setName(fileName);
                        TabAttachment.setUri(returnUri);
                        TabAttachment.setMimeType(filePath);
                        TabAttachment.setHash(extension);
                        attachmentAdapter.addItem(TabAttachment);
                        binding.noFileText.setVisibility(View.GONE);
                        listener.onPairSelected(filePath, "add_file");
                    }
                }
                // Code 100 is the capture started in launchCamera. The photo is already written to
                // photoFile, so only the list entry is built here, with ".jpg" as its hash.
                if (requestCode == 100) {
                    try {
                        photoTaken = true;
                        Attachment2 TabAttachment = new Attachment2();
                        TabAttachment.setName(fileName);
                        TabAttachment.setUri(photoUri);
                        TabAttachment.setMimeType(photoFile.getAbsolutePath());
                        TabAttachment.setHash(".jpg");
                        attachmentAdapter.addItem(TabAttachment);
                        binding.noFileText.setVisibility(View.GONE);
                        listener.onPairSelected(photoFile.getAbsolutePath(), "add_file");
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (requestCode == 100 && !photoTaken) {
                        photoTaken = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
        }
    }

    /**
     * Code 100 (camera granted) continues to the storage request. Code 200 launches the camera
     * or the file picker, whichever button asked, once storage is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100: {
                // When storage is already held, the helper returns true and the camera starts at
                // once, without a second dialog.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && "camera".equals(pendingPermissionAction)) {
                    if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200)) {
                        pendingPermissionAction = null;
                        launchCamera();
                    }
                }
                break;
            }
            case 200: {
                // After a denial pendingPermissionAction is kept, and the next button tap
                // overwrites it.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if ("camera".equals(pendingPermissionAction)) {
                        launchCamera();
                    } else if ("picker".equals(pendingPermissionAction)) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        startActivityForResult(intent, 1);
                    }
                    // Cleared only after a grant, once the pending action has launched.
                    pendingPermissionAction = null;
                }
                break;
            }
            case 300: {
                if (grantResults.length > 0){
                    int cameraPermission = grantResults[0];
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            progressDialog = DialogHelper.createLoadingDialog(this.context);
            // All three permissions are requested when the view is created; the buttons request
            // them again on tap.
            PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.CAMERA, 100);
            PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200);
            PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, 300);
            // Must be created before setupViews, which hands this list to the adapter.
            attachments = new ArrayList<>();
            setupViews();
            setupClickListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onToggled(boolean showProgressBar) {
        // Do Nothing //
    }

    @Override
    public void onPairSaved(String key, String value) {
        // Forwards a saved key/value pair to the outer listener unchanged.
        listener.onPairSelected(key, value);
    }

    @Override
    public void onTextSelected(String text) {
        // Do Nothing //
    }

    /**
     * An empty uri shows the no-file message, worded by whether flagStatus contains the evaluation
     * string; flagStatus therefore has to come from the arguments first. Otherwise uri is the
     * remote name. It is stored and cleaned of the marker into actualName. The file is opened at
     * once if it is already in storageDirectoryPath; if not, the download button replaces the
     * list.
     */
    @Override
    public void onPairSelected(String uri, String fileEventType) {
        try {
            if (uri.isEmpty()) {
                binding.noFileText.setVisibility(View.VISIBLE);
                if (flagStatus.contains(ResourceUtils.getString(R.string.evaluation))) {
                    binding.noFileText.setText(ResourceUtils.getString(R.string.no_file_attached));
                } else {
                    binding.noFileText.setText(ResourceUtils.getString(R.string.no_file_selected));
                }
                binding.gettingAttachmentLayout.setVisibility(View.GONE);
            } else {
                remoteFileName = uri;
                // Uses the same marker removal as unzip: "scan_5_6_9.png" becomes "scan.png", and
                // a name without the marker stays as it is.
                actualName = remoteFileName.contains("_5_6_9") ? remoteFileName.substring(0, remoteFileName.lastIndexOf("_5_6_9")) + (remoteFileName.lastIndexOf(".") >= 0 ? remoteFileName.substring(remoteFileName.lastIndexOf(".")) : "") : remoteFileName;
                if (new File(StoragePaths.storageDirectoryPath + File.separator + actualName).exists()) {
                    openAttachment();
                } else {
                    binding.downloadButton.setVisibility(View.VISIBLE);
                    binding.recyclerViewLayout.refreshLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Copies a content URI into a local file on a background thread, shows progressDialog from
     * onPreExecute to onPostExecute, then lists the copy. As an inner class it reads and writes
     * the fragment's fields. It takes the file and URI from FileHandle.file and FileHandle.uri,
     * not from the execute parameters.
     */
    public class FileDownloadTask extends AsyncTask {

        Context context;

        public FileDownloadTask(File file) {
            context = context;
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                AppLogger.logInfo("doInBackground");
                File file = FileHandle.file;
                Uri uri = FileHandle.uri;
                // getContext() is the fragment's context, so the fragment must still be attached
                // while the copy runs.
                InputStream is =
                        getContext().getApplicationContext().getContentResolver().openInputStream(uri);
                if (is != null) {
                    AppLogger.logInfo("is is not null");
                }
                OutputStream os = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int read = 0;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
                os.flush();
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
            // Always returns null, and errors are only logged, so onPostExecute still lists the
            // file when the copy has failed.
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            AppLogger.logInfo("onPostExecute");
            // Runs on the main thread, so the adapter and views can be touched here.
            String filePath = FileHandle.file.getAbsolutePath();
            AppLogger.logInfo("filePath--- " + filePath);
            fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            Attachment2 TabAttachment = new Attachment2();
            TabAttachment.setName(fileName);
            // The item keeps the original content URI, while listener gets the local copy's path.
            TabAttachment.setUri(FileHandle.uri);
            TabAttachment.setMimeType(filePath);
            attachmentAdapter.addItem(TabAttachment);
            binding.noFileText.setVisibility(View.GONE);
            listener.onPairSelected(filePath, "add_file");
            AppLogger.logInfo("returnUri--- " + FileHandle.uri);
            AppLogger.logInfo("path--- " + FileHandle.uri.getPath());

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppLogger.logInfo("onPreExecute");
            if (!progressDialog.isShowing()) {
                AppLogger.logInfo("not Showing dialog...");
                progressDialog.show();
            }
        }
    }
}
