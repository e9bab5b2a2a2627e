/*
 * Shows the attachment for one learning parameter in a grid, downloading it on request and listing
 * either the file itself or every file inside it when it is a zip. onPairSelected receives the
 * attachment name and derives the local file name. It shows the file at once if it is already on
 * storage, or else reveals the download button. startDownload starts FTPDownloaderService tagged
 * "lp_attachment", the same action the receiver registered in initViews listens for; a true result
 * calls onFileReady, which fills the adapter. Tapping an item opens it in an external viewer.
 */
package com.norlemex.classroom.faculty;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.AttachmentAdapter2;
import com.norlemex.classroom.databinding.AttachmentDownloadBinding;
import com.norlemex.classroom.listeners.GenericActionCallback;
import com.norlemex.classroom.listeners.ToggleListener;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.services.FTPDownloaderService;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.FileUtils;
import com.norlemex.classroom.utilities.PermissionUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.StoragePaths;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FilesSubmissionEvaluationFragment extends Fragment implements ToggleListener,
        GenericActionCallback {

    private AttachmentDownloadBinding binding;
    /**
     * Set in onAttach; used for the adapter, toasts, the service intent and the FileProvider URI.
     */
    private Context context;
    private AttachmentAdapter2 adapter;
    /**
     * Created in onViewCreated before initViews, so the adapter is built over a non-null list.
     */
    private ArrayList<Attachment2> files;
    private String learningParameterId;
    /**
     * The constructor's 3 is replaced by R.integer.number_grid in initViews.
     */
    private int gridColumns;
    /**
     * The name as received, including any _5_6_9 marker; it is sent to the download service as
     * AttachFileName.
     */
    private String attachmentName;
    /**
     * The local name with the marker removed; it builds the storage path and decides the zip check
     * in onFileReady.
     */
    private String fileName;
    private String flagStatus;

    /**
     * These defaults hold until initViews reads the arguments.
     */
    public FilesSubmissionEvaluationFragment() {
        gridColumns = 3;
        learningParameterId = "0";
    }

    /**
     * initViews reads the learning parameter id and the flag status back
     * under these keys.
     */
    public static FilesSubmissionEvaluationFragment newInstance(String learningParameterId, String flagStatus) {
        FilesSubmissionEvaluationFragment fragment = new FilesSubmissionEvaluationFragment();
        Bundle args = new Bundle();
        args.putString("learningParameterId", learningParameterId);
        args.putString("FlagStatus", flagStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Broadcasts without a true "result" extra are ignored, so the progress layout shown by
     * startDownload stays visible.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("result", false)) {
                onFileReady();
            }
        }
    };

    private void initViews() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // If a key is missing from the bundle, getString returns null and overwrites the
                // default.
                learningParameterId = bundle.getString("learningParameterId");
                flagStatus = bundle.getString("FlagStatus");
            }
            gridColumns = getResources().getInteger(R.integer.number_grid);
            GridLayoutManager layoutManager = new GridLayoutManager(context, gridColumns, GridLayoutManager.VERTICAL, false);
            binding.recyclerLayout.list.setLayoutManager(layoutManager);
            adapter = new AttachmentAdapter2(files, gridColumns, context, false, false);
            binding.recyclerLayout.list.setAdapter(adapter);
            adapter.setItemClickListener(this);
            binding.noFileText.setVisibility(View.GONE);
            // The list is not refreshable: the spinner is stopped and the pull gesture is
            // disabled.
            binding.recyclerLayout.refreshLayout.setRefreshing(false);
            binding.recyclerLayout.refreshLayout.setEnabled(false);
            // Paired with the unregister in onDestroyView(). Unregistering a receiver that was never
            // registered throws IllegalArgumentException.
            getActivity().registerReceiver(downloadReceiver, new IntentFilter("lp_attachment"));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void openFile(File file) {
        // The same MIME type is used as the store search query if no viewer is found.
        String mimeType = FileUtils.getMimeType(file.getAbsolutePath());
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(context,
                        ResourceUtils.getString(R.string.path_authority), file);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                fileUri = Uri.fromFile(file);
            }
            intent.setDataAndType(fileUri, mimeType);
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // No app can open this type: search the store for one
            Uri marketUri = Uri.parse("market://search?q=" + mimeType);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            try {
                startActivity(marketIntent);
            } catch (ActivityNotFoundException anfe2) {
                // Reached when neither a viewer nor the store app can handle the intent.
                Toast.makeText(context,
                        "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void setupDownloadButton() {
        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download needs external storage mounted; otherwise only a toast appears.
                if (FileUtils.isExternalStorageMounted()) {
                    startDownload();
                } else {
                    Toast.makeText(context, ResourceUtils.getString
                            (R.string.sdCardNotAvailable), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the progress layout and fades the button out before the service runs. If the file
     * already exists, no service is started.
     */
    private void startDownload() {
        try {
            binding.attachmentLayout.setVisibility(View.VISIBLE);
            binding.downloadButton.animate().alpha(0.0f);
            binding.attachmentLayout.animate().alpha(1.0f);
            File directory = new File(StoragePaths.storageDirectoryPath);
            if (!directory.exists()) {
                // mkdir creates only the last directory level.
                directory.mkdir();
            }
            File file = new File(StoragePaths.storageDirectoryPath
                    + File.separator + fileName);
            if (!file.exists()) {
                Intent intent = new Intent(context, FTPDownloaderService.class);
                // Equals the action the receiver in initViews is registered for, which is how
                // completion comes back to this fragment.
                intent.putExtra("HelperTag", "lp_attachment");
                intent.putExtra("AttachFileName", attachmentName);
                intent.putExtra("DownloadPath", file.getAbsolutePath());
                intent.putExtra("isShowLoader", false);
                getActivity().startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * The full path is stored in the MIME type field, and onItemAction reads it back from there to
     * open the file.
     */
    private void addFileItem(String newPath, String newName) {
        Attachment2 localMediaObject = new Attachment2();
        localMediaObject.setName(newName);
        localMediaObject.setUri(Uri.fromFile(new File(newPath)));
        localMediaObject.setMimeType(newPath);
        adapter.addItem(localMediaObject);
    }

    private void onFileReady() {
        try {
            AppLogger.logInfo("Actual Name: " + fileName);
            // Takes the text from the last dot, e.g. "notes.zip" gives ".zip". A name with no dot
            // makes substring(-1) throw, which is logged and leaves the views unchanged. The
            // comparison is case-sensitive, so ".ZIP" is listed as a single file.
            String extension = fileName.substring(fileName.lastIndexOf("."));
            if (extension.equals(".zip")) {
                unzipFile(StoragePaths.storageDirectoryPath +
                        File.separator, fileName);
            } else {
                addFileItem(StoragePaths.storageDirectoryPath +
                        File.separator + fileName, fileName);
            }
            // Runs once, after the single item or every unzipped entry has been added.
            adapter.notifyDataSetChanged();
            binding.recyclerLayout.getRoot().setVisibility(View.VISIBLE);
            binding.downloadButton.setVisibility(View.GONE);
            binding.attachmentLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * directory must end with a separator, as onFileReady passes it, because entry paths are built
     * as directory + name. Returns false on an IOException.
     */
    private boolean unzipFile(String directory, String zipFileName) {
        try {
            // This yields a doubled separator, which file paths accept.
            String zipPath = directory + "/" + zipFileName;
            FileInputStream fis = new FileInputStream(zipPath);
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry zipEntry;
            int len;
            byte[] buffer = new byte[1024];
            // The trailing separator keeps a sibling directory that shares the name prefix from
            // passing the startsWith test.
            String targetRoot = new File(directory).getCanonicalPath() + File.separator;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String fileName = zipEntry.getName();
                // Same stripping as onPairSelected, so listed names match: "report_5_6_9abc.pdf"
                // gives head "report" and tail ".pdf", so the entry becomes "report.pdf".
                if (fileName.contains("_5_6_9")) {
                    int index = fileName.lastIndexOf("_5_6_9");
                    String head = fileName.substring(0, index);
                    String tail = fileName.substring(fileName.lastIndexOf("."));
                    fileName = head + tail;
                }
                // skip entries that would land outside the target directory
                if (!new File(directory + fileName).getCanonicalPath().startsWith(targetRoot)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    //handle directory creation
                    File fmd = new File(directory+fileName);
                    fmd.mkdirs();
                } else {
                    FileOutputStream fileOutputStream;
                    String path = directory + fileName;
                    AppLogger.logInfo("Unzip Entry: " + fileName);
                    AppLogger.logInfo("Unzip Entry Path: " + path);
                    File newFile = new File(path);
                    // An existing file is not overwritten and its entry data is not read, because
                    // getNextEntry moves on to the next entry; the file is still added to the
                    // list.
                    if (!newFile.exists()) {
                        // Creates the parent directories needed by entries inside folders.
                        newFile.getParentFile().mkdirs();
                        fileOutputStream = new FileOutputStream(path);
                        while ((len = zipInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                        fileOutputStream.close();
                        zipInputStream.closeEntry();
                    }
                    addFileItem(path, fileName);
                }
            }
            zipInputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // =========================================================================
    // Fragment lifecycle methods
    // =========================================================================

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registerReceiver call in initViews.
        getActivity().unregisterReceiver(downloadReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        binding = (AttachmentDownloadBinding) DataBindingUtil.inflate(inflater, R.layout
                .fragment_files_submission_evaluation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context cntext) {
        super.onAttach(cntext);
        // Kept for later use by the adapter, toasts and intents.
        context = cntext;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Requests the storage write and read permissions when they are not yet granted, using
            // request codes 200 and 300.
            PermissionUtils.requestPermissionIfNeeded(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE", 200);
            PermissionUtils.requestPermissionIfNeeded(getActivity(), "android.permission.READ_EXTERNAL_STORAGE", 300);
            files = new ArrayList<>();
            initViews();
            setupDownloadButton();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onToggled(boolean isOn) {
    }

    @Override
    public void onTextSelected(String filter) {
    }

    @Override
    public <T> void onItemAction(T item, int index) {
        // The item comes from AttachmentAdapter2 as an Attachment2.
        Attachment2 attachment = (Attachment2) item;
        // getMimeType holds the file path set in addFileItem, not a MIME type.
        if (attachment != null && attachment.getMimeType() != null)
            openFile(new File(attachment.getMimeType()));
    }

    @Override
    public void onPairSelected(String attachmentUrl, String leariningParameterId) {
        try {
            // An empty name shows the no-files message and hides the progress layout.
            if (attachmentUrl.isEmpty()) {
                binding.noFileText.setVisibility(View.VISIBLE);
                if (flagStatus.contains(ResourceUtils.getString(R.string.evaluation))) {
                    binding.noFileText.setText(ResourceUtils.getString(R.string.noFilesSubmitted));
                } else {
                    binding.noFileText.setText(ResourceUtils.getString(R.string.noFilesSubmitted));
                }
                binding.attachmentLayout.setVisibility(View.GONE);
            } else {
                attachmentName = attachmentUrl;
                // For example, "essay_5_6_9x.docx" gives the local name "essay.docx", while
                // attachmentName keeps the full string for the download.
                if (attachmentUrl.contains("_5_6_9")) {
                    int index = attachmentUrl.lastIndexOf("_5_6_9");
                    String head = attachmentUrl.substring(0, index);
                    String tail = attachmentUrl.substring(attachmentUrl.lastIndexOf("."));
                    fileName = head + tail;
                } else {
                    fileName = attachmentUrl;
                }
                File file = new File(StoragePaths.storageDirectoryPath + File.separator + fileName);
                // An already downloaded file is listed at once, without the download button.
                if (file.exists()) {
                    onFileReady();
                } else {
                    binding.downloadButton.setVisibility(View.VISIBLE);
                    binding.recyclerLayout.getRoot().setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }
}
