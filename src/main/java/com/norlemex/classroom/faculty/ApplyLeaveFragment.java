/*
 * Builds and validates a leave application form. The fragment passes itself to WebServiceCaller,
 * and each response comes back through onFlagged with a request type: 72 carries leave types to
 * parseLeaveTypes, 75 carries approvers to parseApprovers, and 97 carries the stored file of an
 * existing leave to attachFromJson. The user picks a leave type in a spinner and may fill an extra
 * type field. They also enter a subject and message and attach camera photos or picked documents
 * in a horizontal list, while approvers appear in a pager. isActive checks the fields in a fixed
 * order and hands the form to the host's LessonCallback. An "auth_token_updated" broadcast,
 * registered between onResume and onStop, re-fetches both lists.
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
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.DropDownAdapter;
import com.norlemex.classroom.adapters.FileAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.LeaveApplyBinding;
import com.norlemex.classroom.listeners.BooleanCallback;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.DeleteCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.LessonCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.CourseCategory;
import com.norlemex.classroom.model.FileHandle;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DepthPageTransformer;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.EmojiInputFilter;
import com.norlemex.classroom.utilities.FileUtils;
import com.norlemex.classroom.utilities.PermissionUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.StoragePaths;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.SingleSwipableViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is passed as listener to WebServiceCaller and FileAdapter, and its callback methods
 * are onChanged, onFlagged, isActive and onItemDeleted.
 */
public class ApplyLeaveFragment extends Fragment implements DeleteCallback, BooleanCallback,
        FlaggedCallback, Checkable {

    /**
     * Stored in onAttach and later given to the spinner's DropDownAdapter.
     */
    private Context context;
    /**
     * The host activity, cast in onAttach; isActive sends the validated form to it through
     * onLessonLoaded.
     */
    private LessonCallback communicator;
    /**
     * The same list object is passed to the FileAdapter constructor and to onLessonLoaded in
     * isActive.
     */
    private ArrayList<Attachment2> attachments = new ArrayList<>();
    /**
     * Index 0 is always a placeholder with id -1, so spinner positions index this list directly
     * and real types start at 1.
     */
    private ArrayList<CourseCategory> leaveTypes;
    /**
     * Stays null until a non-empty approver response is parsed; an empty response never assigns
     * it, which showErrorDialog relies on.
     */
    private ArrayList<ApprovalItem> approvers;
    private FileAdapter attachmentAdapter;
    /**
     * Set by the spinner listener and the text watcher; isActive reads its id, so a spinner
     * selection must have happened before validation.
     */
    private CourseCategory selectedLeaveType;
    /**
     * Spinner position of the leave type whose id equals leaveTypeId; parseLeaveTypes adds one for
     * the placeholder row.
     */
    private int selectedTypePosition;
    private String subject, message;
    /**
     * Read from the arguments in initViews; without arguments it stays 0.
     */
    private int leaveTypeId;
    private String leaveId = "";
    /**
     * Uri given to the camera as EXTRA_OUTPUT; a FileProvider uri on API 24 and above, a file uri
     * below.
     */
    private Uri imageUri;
    /**
     * The latest camera target, resolved picker path or local copy; refreshAttachments turns it
     * into a list entry.
     */
    private File imageFile;
    private boolean imageCaptured;
    private LeaveApplyBinding binding;
    /**
     * Created in initViews; showProgress and hideProgress dereference it, so neither may run
     * before initViews.
     */
    private Dialog progressDialog;
    private String otherType = "";
    private String fileName;
    /**
     * Set by the spinner listener; when true, isActive also requires the extra type text.
     */
    private boolean isOtherType;

    /**
     * Given to showErrorDialog while approvers is null; onPageNext leaves the screen through a
     * back press.
     */
    PageListener navigationListener = new PageListener() {
        @Override
        public void onPageNext() {

            getActivity().onBackPressed();
        }

        @Override
        public void onPagePrevious() {
            // not required
        }
    };

    /**
     * Without arguments, initViews skips prefilling the fields and fetchLeaveDetails.
     */
    public static ApplyLeaveFragment newInstance() {
        return new ApplyLeaveFragment();
    }

    /**
     * The bundle keys must match the ones read back in initViews; passing leaveId makes initViews
     * download the leave's stored file.
     */
    public static ApplyLeaveFragment newInstance(String subject, String message, int leaveTypeId, String leaveId, String otherType) {

        ApplyLeaveFragment fragment = new ApplyLeaveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject", subject);
        bundle.putString("message", message);
        bundle.putInt("leave_Type_Id", leaveTypeId);
        bundle.putString("leave_Id", leaveId);
        bundle.putString("otherType", otherType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Decodes the base64 "leaveFileString" into a file in the storage directory, named by the leaf
     * of "leave_filename". A zip is expanded into several attachments, and any other file becomes
     * a single attachment. Any exception, including a missing key, is only logged, so the list
     * stays as it was after clearing.
     */
    private void attachFromJson(JSONObject responseObject) {
        if (responseObject != null) {
            try {

                String fileFormat = responseObject.getString("leave_filename");
                String leaveFileContent = responseObject.getString("leaveFileString");
                String filename = leafName(responseObject.getString("leave_filename"));
                // Clearing first makes a reload replace the earlier entries instead of appending
                // to them.
                if (attachmentAdapter != null)
                    attachmentAdapter.clear();

                FileUtils.cleanUpZipFiles();
                File file = FileUtils.decodeBase64ToFile(leaveFileContent, StoragePaths.storageDirectoryPath, filename);
                // The extension is taken from the first dot. For example, "a.pdf" gives ".pdf",
                // and "report.final.zip" gives ".final.zip", which fails the zip check and is
                // attached as one file. A name with no dot makes substring throw, which the catch
                // only logs.
                fileFormat = fileFormat.substring(fileFormat.indexOf("."));
                if (fileFormat.equalsIgnoreCase(".zip")) {
                    ArrayList<Attachment2> attachments = FileUtils.unzipToCfList(file.getAbsolutePath());
                    attachmentAdapter.addFiles(attachments);

                } else {
                    Attachment2 attachment = buildAttachment(file);
                    attachmentAdapter.addFile(attachment);
                }

            } catch (Throwable e) {
                AppLogger.logInfoMessage(e.getMessage());
            }
        }
    }

    /**
     * Keeps only the last path element, so "../x/y.pdf" becomes "y.pdf" and the decoded file lands
     * directly in the storage directory. An empty leaf, "." or ".." throws
     * IllegalArgumentException, which attachFromJson catches.
     */
    private static String leafName(String name) {
        String leaf = new File(name).getName();
        if (leaf.isEmpty() || leaf.equals(".") || leaf.equals("..")) {
            throw new IllegalArgumentException("Invalid file name: " + name);
        }
        return leaf;
    }

    /**
     * Prepares a JPEG target in the app folder on external storage and starts the camera with
     * request code 100. The camera writes the image to imageFile before onActivityResult runs.
     */
    private void openCamera() {
        String path = Environment.getExternalStorageDirectory() + "/" + StoragePaths.appFileName;
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdir creates only the last folder level, so the external storage root must already
            // exist.
            dir.mkdir();
        }
        fileName = TimeStamps.today() + "_" + Calendar.getInstance().getTimeInMillis() + ".jpeg";
        imageFile = new File(path + "/" + fileName);


        // for android Os Version 24+ provide security aspects using 'FileProvider'
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getActivity(), ResourceUtils.getString(R.string.path_authority), imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // These flags let the camera app read and write the uri it was given.
        cameraIntent.setFlags((Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // Request code 100 must match the branch in onActivityResult that marks imageCaptured
        // and adds imageFile.
        startActivityForResult(cameraIntent, 100);
    }

    /**
     * Request type 72 routes the array response through onFlagged to parseLeaveTypes. Without a
     * network nothing is requested and the spinner stays empty.
     */
    private void fetchLeaveTypes() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {

                    showProgress();
                    WebServiceCaller caller = new WebServiceCaller(72, this);
                    caller.getJsonArray(Request.Method.GET, LeaveImageMapper.ApiUrls.leaveTypesUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // The finally block hides the dialog as soon as this method returns, whether or not a
            // request was sent; parseLeaveTypes also hides it when handling the response.
            hideProgress();
        }
    }

    /**
     * Asks for the stored file of leaveId for the current user with request type 97; the JSON
     * response reaches attachFromJson through onFlagged.
     */
    private void fetchLeaveDetails() {
        try {

            showProgress();
            if (ConnectivityUtils.isNetworkAvailable()) {

                WebServiceCaller caller = new WebServiceCaller(97, this);

                String userId = String.valueOf(new UserDao().getUser().getUserId());

                String url = LeaveImageMapper.ApiUrls.leaveFileDetailsUrl(leaveId, userId);
                caller.getJsonWithHeaders(Request.Method.GET, url);
            } else
                hideProgress();

        } catch (Exception e) {

            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            hideProgress();
        }
    }

    /**
     * Shows a bottom sheet that cannot be dismissed by back or outside touch.
     */
    private void showErrorDialog(String message) {
        try {
            AlertBottomSheet dialog = new AlertBottomSheet(getActivity(), null, ResourceUtils.getString(R.string.something_wrong), true,
                    (approvers == null || approvers.size() < 0) ? navigationListener : null);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(message);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Rebuilds leaveTypes with the placeholder first and then shows them in the spinner. An empty
     * array leaves the previous list and spinner unchanged.
     */
    private void parseLeaveTypes(JSONArray responseArray) {
        try {
            if (responseArray.length() > 0) {
                leaveTypes = new ArrayList<>();
                CourseCategory category = new CourseCategory();
                category.setId(-1);
                category.setName(ResourceUtils.getString(R.string.selectLeaveType));
                leaveTypes.add(category);
                for (int i = 0; i < responseArray.length(); i++) {
                    JSONObject object = responseArray.getJSONObject(i);
                    CourseCategory leaveType = new CourseCategory();
                    int typeId = object.getInt("leave_Type_Id");
                    leaveType.setId(typeId);
                    leaveType.setName(object.getString("leave_Type"));
                    // Example: if the matching id is at response index 2, it sits at list index 3
                    // after the placeholder, so selectedTypePosition becomes 3.
                    if (leaveTypeId == typeId)
                        selectedTypePosition = (i + 1);
                    leaveTypes.add(leaveType);
                }
                setupLeaveTypeSpinner(leaveTypes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            hideProgress();
        }
    }

    /**
     * Shows or hides the extra type field and moves focus to it when shown, otherwise to the
     * subject field.
     */
    private void toggleOtherTypeField(boolean isOther) {

        binding.edtLeaveOther.setVisibility(isOther ? View.VISIBLE : View.GONE);
        // The watcher is attached on every call, so each selection of a real type adds another
        // watcher to the same field.
        binding.edtLeaveOther.addTextChangedListener(textWatcher);
        (binding.edtLeaveOther.getVisibility() == View.VISIBLE ? binding.edtLeaveOther : binding.edtLeaveSubject).requestFocus();
    }

    /**
     * Registration happens on every resume, so the receiver is active only between onResume and
     * onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterReceiver in onStop(). Both use the same receiver field, so they must
        // stay matched.
        getActivity().registerReceiver(authReceiver, new IntentFilter("auth_token_updated"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // The binding is used by every view method from onViewCreated onward.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apply_leave, container, false);

        return binding.getRoot();
    }

    /**
     * A null argument builds the entry from imageFile, which is how refreshAttachments uses it.
     * The mime type field receives the file's absolute path.
     */
    public Attachment2 buildAttachment(File file) {
        Attachment2 attachment = new Attachment2();
        attachment.setUri(Uri.fromFile(file == null ? imageFile : file));
        attachment.setName((file == null ? imageFile.getName() : file.getName()));
        attachment.setMimeType((file == null ? imageFile : file).getAbsolutePath());
        return attachment;
    }


    /**
     * Colors the range from start to end of the text and returns a SpannableString, or null for
     * null or empty text. For example, "Subject*" with start 7 and end 8 colors only the asterisk,
     * and a flags value of 0 becomes SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public CharSequence highlightHint(String text, int start, int end, int flags, int color) {

        CharSequence cs = null;

        if (!TextUtils.isEmpty(text)) {
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(color));
            if (flags == 0)
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            spannableString.setSpan(fcs, start, end, flags);
            spannableString.setSpan(Typeface.BOLD, start, end, flags == 0 ? Spanned.SPAN_EXCLUSIVE_EXCLUSIVE : flags);
            cs = spannableString;
        }
        return cs;
    }

    /**
     * Copies the typed extra type text into the name of the currently selected leave type object.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The entry in leaveTypes is renamed in place, so the name sent by onLessonLoaded is
            // the typed text.
            selectedLeaveType = leaveTypes.get(binding.spinnerLeaveType.getSelectedItemPosition());
            selectedLeaveType.setName(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Only RESULT_OK is handled. Code 100 is the camera and code 1001 is the document picker, and
     * both end by adding imageFile to the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 100) {

                    // The camera has already written to imageFile, so the entry is built from the
                    // path chosen in openCamera.
                    imageCaptured = true;
                    refreshAttachments();
                } else if (requestCode == 1001) {

                    Uri uri = data.getData();

                    String path = uri.getPath();

                    ContentResolver cr = getActivity().getContentResolver();
                    // The extension is derived from the resolver's MIME type and used only to name
                    // the local copy.
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));

                    // Content from this storage authority has no usable file path, so it is copied
                    // to a local file in the background by FileCopyTask. Other uris are resolved
                    // to a real path.
                    if (uri.getAuthority().startsWith("com.google.android.apps.docs.storage")) {

                        //first check permission
                        PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200);

                        // Example: an extension of "pdf" and a millisecond count of 123 give
                        // "CPM123.pdf" in the storage directory.
                        fileName = "CPM" + Calendar.getInstance().getTimeInMillis() + "." + extension;
                        File output = new File(StoragePaths.storageDirectoryPath + File.separator + fileName);
                        if (!output.exists())
                            output.createNewFile();

                        FileHandle fileHandle = new FileHandle(output, uri);
                        FileCopyTask fileCopyTask = new FileCopyTask(output);
                        fileCopyTask.execute(new FileHandle[]{fileHandle});
                    } else {
                        // The name is cut after the last slash before the emptiness check, so a
                        // null path throws here and the catch only logs it.
                        String filePath = ClassRoomAppController.getRealPathFromUri(uri);

                        fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

                        if (!TextUtils.isEmpty(filePath)) {
                            imageFile = new File(filePath);

                            refreshAttachments();
                        }

                    }
                } else if (resultCode == Activity.RESULT_CANCELED && (requestCode == 100 && !imageCaptured))
                    imageCaptured = false;
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }


        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Kept for the spinner adapter, which is built after attach.
            this.context = context;
            // The object returned by getActivity() must implement LessonCallback. Otherwise a
            // ClassCastException with a fixed message is thrown.
            communicator = (LessonCallback) getActivity();
        } catch (ClassCastException e) {
            // Rethrows with a fixed message so a host that does not implement LessonCallback fails
            // at attach time.
            throw new ClassCastException("Error while casting to LeaveDataCommunicator class to activity...");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the binding already exists when initViews uses it.
        initViews();
    }

    /**
     * Installs the adapter and listener, then restores the stored position. Setting the selection
     * fires the item listener, which updates selectedLeaveType and the extra type field.
     */
    public void setupLeaveTypeSpinner(ArrayList<CourseCategory> categories) {

        DropDownAdapter adapter = new DropDownAdapter(context, categories, true);
        binding.spinnerLeaveType.setAdapter(adapter);
        binding.spinnerLeaveType.setOnItemSelectedListener(leaveTypeSelectedListener);

        if (selectedTypePosition != -1) {
            binding.spinnerLeaveType.setSelection(selectedTypePosition);
        }

    }

    /**
     * Tracks the chosen type. Selecting the placeholder, with id -1, leaves isOtherType and the
     * extra field as they were.
     */
    AdapterView.OnItemSelectedListener leaveTypeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedLeaveType = leaveTypes.get(position);
            selectedTypePosition = position;

            if (selectedLeaveType.getId() != -1) {
                String name = leaveTypes.get(position).getName();
                // A type counts as "other" if its name matches the other string or it is the last
                // list entry. For example, in [placeholder, Sick, Casual, Special], picking
                // Special at position 3, which equals size minus 1, shows the extra field.
                isOtherType = name.equalsIgnoreCase(ResourceUtils.getString(R.string.other))
                        || (leaveTypes.size() - 1 == position
                        && !name.equals(ResourceUtils.getString(R.string.selectLeaveType)));

                toggleOtherTypeField(isOtherType);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // not required
        }
    };

    /**
     * Builds approvers from the response and sets up the pager. An empty array leaves approvers
     * null and shows the no-approvers dialog, which therefore gets navigationListener.
     */
    public void parseApprovers(JSONArray response) {

        try {
            if (response.length() > 0) {
                approvers = new ArrayList<>();
                JSONObject object;
                for (int i = 0; i < response.length(); i++) {
                    object = response.getJSONObject(i);
                    ApprovalItem approver = new ApprovalItem();
                    String firstname = object.getString("facultyFirstname");
                    approver.setFirstName(firstname);
                    // The last name is optional: a missing key gives "", and a present value goes
                    // through valueOrNA.
                    approver.setLastName(object.has("facultyLastname") ? AppUtils.valueOrNA(object.getString("facultyLastname")) : "");

                    String imagePath = object.getString("facultyImageUrl");

                    // Image path rules: the text "null" or a blank value becomes "/no_image.jpg",
                    // and a relative value such as "photos/x.jpg" that is not a valid URL gets the
                    // upload host prefixed. Full URLs are kept.
                    if (imagePath.equals("null") || imagePath.equals(null) || imagePath.trim().isEmpty()) {
                        imagePath = "/no_image.jpg";
                    } else if (!URLUtil.isValidUrl(imagePath)) {
                        imagePath = "http://upload.school-portal.example/" + imagePath;
                    }

                    approver.setImageUrl(imagePath);
                    approver.setPriorityApproval(object.getString("isPriorityApproval"));
                    approvers.add(approver);

                }
                setupApproverPager();
            } else {
                showErrorDialog(ResourceUtils.getString(R.string.noApprovers));

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            hideProgress();
        }
    }

    /**
     * A false value means the adapter rejected a file, so the unsupported format message is shown.
     */
    @Override
    public void onChanged(boolean isDeleted) {

        if (!isDeleted) {
            showErrorDialog(ResourceUtils.getString(R.string.file_format_support));
        }
    }

    /**
     * Dispatches web results by request type; error results and unknown types are ignored. Each
     * cast must match the call that issued the request: array calls for 72 and 75, and the header
     * call returning an object for 97.
     */
    @Override
    public void onFlagged(boolean isError, Object responseData, int requestType) {

        if (!isError) {

            switch (requestType) {

                case 75: {
                    JSONArray response = (JSONArray) responseData;
                    parseApprovers(response);
                    break;
                }
                case 72: {
                    JSONArray response = (JSONArray) responseData;
                    parseLeaveTypes(response);
                    break;
                }
                case 97: {

                    JSONObject response = (JSONObject) responseData;
                    attachFromJson(response);
                    break;
                }
            }
        }
    }

    /**
     * Appends an entry built from imageFile and scrolls to the last item. The adapter from
     * setupAttachmentList must already exist, because the add is not null-checked.
     */
    public void refreshAttachments() {
        if (imageFile != null) {
            attachmentAdapter.addFile(buildAttachment(null));
        }

        if (attachmentAdapter != null)
            binding.recyclerViewHorizontal.list.smoothScrollToPosition(attachmentAdapter.getItemCount() - 1);
    }

    /**
     * Runs at the end of setupListeners, so the adapter exists before any camera, picker or leave
     * detail result can add files.
     */
    public void setupAttachmentList() {

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        attachmentAdapter = new FileAdapter(attachments, getActivity(), null, this,
                this);
        binding.recyclerViewHorizontal.list.setLayoutManager(llm);
        binding.recyclerViewHorizontal.list.setAdapter(attachmentAdapter);
    }

    /**
     * Request type 75 for the current batch, pattern and user; the array response goes to
     * parseApprovers through onFlagged.
     */
    public void fetchApprovers() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {

                    showProgress();
                    WebServiceCaller caller = new WebServiceCaller(75, this);
                    caller.getJsonArray(Request.Method.GET, LeaveImageMapper.ApiUrls.approvalListUrl(new AcademicPatternDao().getCurrentBatchId(),
                            new AcademicPatternDao().getCurrentPatternId(), new UserDao().getUser().getUserId()));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            hideProgress();
        }
    }

    /**
     * Validates in a fixed order and reports only the first failure: extra type text when
     * isOtherType is set, then a real leave type, then subject, then message. For example, an
     * empty extra field shows lblSelectOtherLeaveType even when the subject is also empty.
     */
    @Override
    public boolean isActive() {

        boolean isValid = false;

        String subject = binding.edtLeaveSubject.getText().toString().trim();
        String message = binding.edtLeaveMessage.getText().toString().trim();
        String other = binding.edtLeaveOther.getText().toString().trim();
        int errorMessage = 0;

        if (isOtherType && TextUtils.isEmpty(other)) {
            errorMessage = R.string.lblSelectOtherLeaveType;
        } else if (selectedLeaveType.getId() == -1) {
            errorMessage = R.string.selectLeaveType;
        } else if (subject.isEmpty()) {
            errorMessage = R.string.enterSubject;
        } else if (message.isEmpty()) {
            errorMessage = R.string.enterMessage;

        } else
            isValid = true;

        if (isValid) {
            // approvers may still be null here if no list was loaded.
            communicator.onLessonLoaded(selectedLeaveType, subject, message, attachments, approvers, isOtherType);
        } else {
            showErrorDialog(ResourceUtils.getString(errorMessage));
        }
        return isValid;
    }

    /**
     * Moves the pager to the position reported by the swipe listener in either direction.
     */
    SingleSwipableViewPager.PageSwipeListener pagerListener = new SingleSwipableViewPager.PageSwipeListener() {

        @Override
        public void onSwipeNext(int position) {
            binding.viewPager.setCurrentItem(position);
        }

        @Override
        public void onSwipePrevious(int position) {
            binding.viewPager.setCurrentItem(position);
        }
    };

    /**
     * Shows the approver pager with padding and a negative page margin so neighbouring pages
     * overlap. If there are no approvers, a text notice is shown instead.
     */
    public void setupApproverPager() {

        binding.viewPager.setVisibility(View.VISIBLE);
        binding.viewPager.setClipToPadding(false);
        binding.viewPager.setPadding(20, 0, 20, 0);
        // Example: a screen 1080 pixels wide gives 1080 / -7, truncated to -154.
        int mPageMargin = getResources().getDisplayMetrics().widthPixels / -7;
        binding.viewPager.setPageMargin(mPageMargin);

        if (approvers != null && approvers.size() > 0) {

            binding.viewPager.setPageTransformer(false, new DepthPageTransformer(0));
            ApproverPagerAdapter pagerAdapter = new ApproverPagerAdapter(getChildFragmentManager(), null);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.noApproversText.setVisibility(View.GONE);

        } else {
            binding.noApproversText.setVisibility(View.VISIBLE);
            binding.noApproversText.setText(ResourceUtils.getString(R.string.noAssignApprovals));
        }

        if (approvers != null && approvers.size() > 2) {
            // Starting far from position 0 leaves room to swipe backwards. It only has an effect
            // together with the large count in getCount().
            binding.viewPager.setCurrentItem((1000));
        }

        binding.viewPager.setPageSwipeListener(pagerListener);
    }

    /**
     * Provides one ApprovalFragment per position. The fragments argument of the constructor is not
     * used.
     */
    public class ApproverPagerAdapter extends FragmentStatePagerAdapter {

        public ApproverPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);

        }


        @Override
        public Fragment getItem(int position) {
            // With more than two approvers the position wraps by modulo. For example, with 3
            // approvers, position 1000 maps to 1000 % 3 = 1, the second approver.
            return ApprovalFragment.newInstance(approvers.get(approverCount() > 2 ? (position % approverCount()) : position));
        }

        // a very large count lets the pager scroll endlessly when there are more than two approvers
        @Override
        public int getCount() {
            return approvers != null && approvers.size() > 2 ? 21474836 : approverCount();
        }

        public int approverCount() {
            // Returns 1 while approvers is null.
            return approvers != null ? approvers.size() : 1;
        }
    }

    /**
     * Shows the shared loading dialog only if it is not already showing, so repeated calls are
     * harmless.
     */
    public void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates the dialog first, because fetchLeaveDetails and setupListeners call showProgress. It
     * then prefills the fields from the arguments, marks required hints, sets input limits and
     * wires the listeners.
     */
    public void initViews() {

        progressDialog = DialogHelper.createLoadingDialog(getActivity());
        // get bundled data to display

        Bundle bundle = getArguments();
        if (bundle != null) {
            subject = bundle.getString("subject");
            message = bundle.getString("message");
            leaveTypeId = bundle.getInt("leave_Type_Id");
            leaveId = bundle.getString("leave_Id");
            otherType = bundle.getString("otherType");
            // The extra type field is shown when the otherType argument is empty and hidden when
            // it has text.
            binding.edtLeaveOther.setVisibility(TextUtils.isEmpty(otherType) ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(otherType)) {
                binding.edtLeaveOther.setText(otherType);
            }
            binding.edtLeaveMessage.setText(message);
            binding.edtLeaveSubject.setText(subject);

            fetchLeaveDetails();
        }
        String subjectHint = ResourceUtils.getString(R.string.leave_subject);
        String messageHint = ResourceUtils.getString(R.string.leave_message);
        String otherTypeHint = ResourceUtils.getString(R.string.otherLeaveType) + "*";
        // Each hint's part from its first "*" to the end is colored; "*" is appended to the other
        // type hint to give it such a part.
        binding.edtLeaveSubject.setHint(highlightHint(subjectHint, subjectHint.indexOf("*"), subjectHint.length(), 0, R.color.leaveRejectBtnColor));
        binding.edtLeaveMessage.setHint(highlightHint(messageHint, messageHint.indexOf("*"), messageHint.length(), 0, R.color.leaveRejectBtnColor));
        binding.edtLeaveOther.setHint(highlightHint(otherTypeHint, otherTypeHint.indexOf("*"), otherTypeHint.length(), 0, R.color.leaveRejectBtnColor));

        // Emoji are filtered everywhere; lengths are capped at 25 characters for the extra type,
        // 200 for the subject and 500 for the message.
        InputFilter[] filters = {new EmojiInputFilter(), new InputFilter.LengthFilter(25)};
        binding.edtLeaveOther.setFilters(filters);

        InputFilter[] fileNameFilters = {new EmojiInputFilter(), new InputFilter.LengthFilter(200)};
        binding.edtLeaveSubject.setFilters(fileNameFilters);

        InputFilter[] messageFilters = {new EmojiInputFilter(), new InputFilter.LengthFilter(500)};
        binding.edtLeaveMessage.setFilters(messageFilters);
        binding.viewPager.setVisibility(View.GONE);
        binding.btnCamera.setColorFilter(getResources().getColor(R.color.applyLeaveIconColor));
        binding.btnFileAttach.setColorFilter(getResources().getColor(R.color.applyLeaveIconColor));
        setupListeners();
    }

    /**
     * Removes card elevation on API 19 or lower with the black theme. It then either starts a
     * token refresh, whose broadcast later triggers the fetches, or loads or reuses the types and
     * approvers. Finally it wires the attach buttons and builds the attachment list.
     */
    public void setupListeners() {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT && AppPreferences.getString("currentAppTheme").equals("black")) {
            binding.mediaCardView.setCardElevation(0f);
            binding.mediaCardView.setMaxCardElevation(0f);
            binding.mediaCardView.setPreventCornerOverlap(false);
        }

        if (AuthManager.Companion.isTokenValid()) {
            // The dialog shown here stays up until a later hideProgress, such as the one after the
            // receiver's fetch.
            showProgress();
            AuthManager.Companion.refreshToken();
        } else {
            if (leaveTypes == null)
                fetchLeaveTypes();
            else {
                setupLeaveTypeSpinner(leaveTypes);
            }

            if (approvers == null)
                fetchApprovers();
            else {
                setupApproverPager();
            }

        }

        binding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera opens only when both permission checks return true; otherwise the
                // request codes 100 and 200 go to the permission request.
                if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.CAMERA, 100)) {

                    if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200))
                        openCamera();
                }

            }
        });

        binding.btnFileAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDocument();
            }
        });

        setupAttachmentList();
    }

    /**
     * Opens a picker for any file type with request code 1001 only when both storage permission
     * checks return true.
     */
    public void pickDocument() {

        if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, 300)) {
            if (PermissionUtils.requestPermissionIfNeeded(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 200)) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                // Request code 1001 must match the picker branch in onActivityResult.
                startActivityForResult(intent, 1001);
            }

        }
    }

    @Override
    public void onItemDeleted(int attachmentCount) {

        // A count above 5 shows the file size error.
        if (attachmentCount > 5) {
            showErrorDialog(ResourceUtils.getString(R.string.fileSizeError));
        }
    }

    @Override
    public void onStop() {
        // Must match the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getActivity().unregisterReceiver(authReceiver);
        super.onStop();
    }

    /**
     * On "auth_token_updated" with a true "result" extra, it fetches both leave types and
     * approvers again. A false result changes nothing.
     */
    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equalsIgnoreCase("auth_token_updated")) {

                boolean updated = intent.getBooleanExtra("result", false);

                if (updated) {

                    fetchLeaveTypes();
                    fetchApprovers();
                }
            }
        }
    };

    /**
     * Copies a picked uri into a local file on a background thread, then on the main thread sets
     * imageFile to the copy and adds it to the list. It shows its own loading dialog meanwhile.
     */
    public class FileCopyTask extends AsyncTask {

        Dialog progressDialog;
        Context context;

        /**
         * Creates the task's own dialog from the fragment's activity; the output parameter is not
         * stored.
         */
        public FileCopyTask(File output) {

            progressDialog = DialogHelper.createLoadingDialog(getActivity());
            this.context = context;
        }

        /**
         * Streams the uri's content into the file through the application content resolver, taking
         * both from FileHandle.file and FileHandle.uri. Failures are only logged and the return
         * value is always null.
         */
        protected String copyFile(FileHandle... fileHandle) {


            try {
                File output = FileHandle.file;
                Uri uri = FileHandle.uri;
                InputStream inputStream = getContext().getApplicationContext().getContentResolver().openInputStream(uri);
                OutputStream outputStream = new FileOutputStream(output);
                // Copies in 4096-byte chunks until read returns -1; the loop writes only the bytesRead
                // bytes actually read.
                byte[] buffer = new byte[4096];
                int bytesRead = 0;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
                outputStream.close();

            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }

            return null;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on the background thread; the params must be the FileHandle array passed to
            // execute in onActivityResult.
            return copyFile((FileHandle[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread after the copy, so touching the list and imageFile here is
            // allowed.
            handleCopyResult((String) result);
        }

        /**
         * Ignores filePath and reads the destination again from FileHandle.file. It then adds the
         * copy to the list and closes the dialog.
         */
        protected void handleCopyResult(String filePath) {
            super.onPostExecute(filePath);

            String copiedFilePath = FileHandle.file.getAbsolutePath();
            fileName = copiedFilePath.substring(copiedFilePath.lastIndexOf("/") + 1);

            if (!TextUtils.isEmpty(copiedFilePath)) {
                imageFile = new File(copiedFilePath);
                refreshAttachments();
            }

            if (progressDialog.isShowing())

                progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!progressDialog.isShowing())
                progressDialog.show();
        }
    }
}
