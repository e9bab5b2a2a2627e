/*
 * Runs the screen where a teacher marks attendance for one timetable session and then saves it to
 * the server or to the device. bindEvents reads the session, or a saved student list, from the
 * launching intent; 500 ms later loadExemptionTokens loads exemption reasons, which lead to
 * startAttendance, then fetchStudents, then populateList, which builds the adapter. Saving can
 * first upload a camera photo, then posts every row as JSON, or stores a Document locally when
 * offline. Whenever AuthManager.Companion.isTokenValid() reports true, a step is handed to
 * requestToken with an action name, and the broadcast receiver registered in onResume re-enters
 * the step for that same action. Server time is fetched once and advanced by a one-second tick for
 * getElapsedTime.
 */
package com.norlemex.classroom.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.norlemex.classroom.BuildConfig;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.StudentAttendanceAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.MainLayoutBinding;
import com.norlemex.classroom.database2.OfflineAttendanceStore;
import com.norlemex.classroom.database2.OfflineExemptionStore;
import com.norlemex.classroom.database2.OfflineTimeTableStore;
import com.norlemex.classroom.database2.TimeTableStudentDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.tasks.FileUploadTask;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.PairChangeCallback;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.Document;
import com.norlemex.classroom.model.Exemption;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.services.AttendanceNotificationService;
import com.norlemex.classroom.services.BenchmarkService;
import com.norlemex.classroom.services.ClassroomDataSyncService;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.PermissionUtils;
import com.norlemex.classroom.utilities.RecordUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.StoragePaths;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three callbacks are used as follows: onPairChanged keeps the select-all radio group in step
 * with single-row edits, onFlagged receives web responses by request type (3 exemptions, 4
 * students, 5 insert), and onRowRemoved opens a student's history screen.
 */
public class AttendanceActivity extends BaseActivity implements PairChangeCallback, FlaggedCallback, RowRemovalCallback {
    private MainLayoutBinding binding;
    private StudentAttendanceAdapter adapter;
    /**
     * Rows shown in the list; rebuilt by parseStudentList or the offline DAO, and replaced by
     * listData in applyExistingStatuses when the screen was opened from a saved list.
     */
    private ArrayList<ScheduleItem> students;
    /**
     * Reset to an empty list on each loadExemptionTokens call, then filled either from the server
     * response or from OfflineExemptionStore, and handed to the adapter.
     */
    private ArrayList<Exemption> exemptions;
    /**
     * Photo target for the camera; set by capturePicture, restored from the stored Document
     * offline, and rolled back when a capture is cancelled.
     */
    private File imageFile;
    private Uri imageUri;
    private ClassroomRecord timeTable;
    private Dialog progressDialog;
    /**
     * Comes from the intent extra "date"; together with the session category it decides isEditable
     * and prefixes the adapter's start and end time strings.
     */
    private String date;
    MenuItem saveItem;
    MenuItem takePictureItem;
    MenuItem filterItem;
    private Context activityContext;
    private final int timeoutMillis = 45000;
    /**
     * Counted up once per second by tickRunnable and added to currentTime in getElapsedTime.
     */
    int elapsedSeconds = 0;
    /**
     * Starts empty; filled in onCreate from the device clock for the development and demo flavors,
     * otherwise by fetchServerTime, which also uses the device clock if the server value is empty.
     */
    String currentTime="";
    /**
     * Computed once in bindEvents; it gates the radio buttons, the camera and save menu actions
     * and the exit confirmation, and when false startAttendance warns the user before loading
     * students.
     */
    private boolean isEditable = false;
    /**
     * Marks every row "P" or "A" through the adapter; the null check covers taps made before
     * populateList has built the adapter. onPairChanged detaches this listener while it clears the
     * group, so clearing does not overwrite every row.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (adapter == null) return;
            if (checkedId == R.id.rbPresentSelected) {
                adapter.setAllAttendance("P");
            } else if (checkedId == R.id.rbAbsentSelected) {
                adapter.setAllAttendance("A");
            }
        }
    };
    /**
     * Name sent as attendance_pic and stored as the Document category; capturePicture replaces it
     * with a new file name.
     */
    private String pictureName="";
    /**
     * Set to true only when the camera returns RESULT_OK; the save action then uploads the photo
     * before posting.
     */
    private boolean pictureTaken = false;
    /**
     * These three previous-values hold the last photo's name, file and URI, captured just before a
     * new capture starts, so that a cancelled capture can put them back.
     */
    private String previousPictureName;
    private File previousImageFile;
    private Uri previousImageUri;
    /**
     * True when the intent carried a "list" holder; finishWithResult then returns the edited rows
     * to the caller.
     */
    private boolean fromSavedList=false;
    /**
     * Rows taken from the holder; applyExistingStatuses turns their labels into status flags.
     */
    private ArrayList<ScheduleItem> listData=null;

    /*
     * Broadcast Receiver Instance
     * */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("post_attendance".equals(action)) {
                try {
                    AppLogger.logInfo("In Receiver Post Attendance");
                    if (intent.getBooleanExtra("result", false))
                        postAttendance();
                    else
                        new AlertBottomSheet(activityContext, null,
                                ResourceUtils.getString(R.string.attendance_post_error), true, null).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("INSERT_ATTENDANCE".equals(action)) {
                try {
                    postAttendance();
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            } else if ("GET_STUDENTS".equals(action)) {
                startAttendance();
            } else if (action.equals("get_exemption_token")) {
                loadExemptionTokens();
            }
        }
    };
    /**
     * Created when the activity is constructed, so it posts to the main thread's looper; it is
     * used only for the clock tick.
     */
    private Handler handler = new Handler();
    /**
     * Reschedules itself every 1000 ms, so after 90 runs elapsedSeconds is 90. It is started only
     * from fetchServerTime's response callback and is removed in onDestroy.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // activityContext must be set before showProgress, because the loading dialog is built
            // from it.
            activityContext = this;
            showProgress();
            // Development and demo flavors use the device clock and never start the tick, so for
            // them getElapsedTime returns currentTime unchanged.
            if(BuildConfig.FLAVOR.equals("development")||BuildConfig.FLAVOR.equals("demo"))
                currentTime = TimeStamps.today()+" "+TimeStamps.currentTimeOfDay();
            else
                fetchServerTime();
            // bindEvents must run before anything that touches binding, because it creates the
            // content view.
            bindEvents();
            initViews();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }
    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            // Inflates the layout and creates binding; every later step in this method reads views
            // through it.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance);
            ViewAttendanceActivity.AttendanceListHolder holder=null;
            Intent intent=getIntent();
            // Two ways in: a parcelable holder from the saved-list screen brings the rows, the
            // session and the photo name, while a plain launch brings only "time_table".
            if(intent!=null) holder=getIntent().getParcelableExtra("list");
            if(holder!=null){
                listData=holder.students;
                timeTable = holder.timeTable;
                pictureName = getIntent().getStringExtra("attendance_pic");
                fromSavedList=true;
            }else{
                timeTable= intent.getParcelableExtra("time_table");
            }
            // A source of "Y" relabels the footer as a group; the same value is sent as isGroup
            // when fetching students.
            if(timeTable.getSource().equals("Y")){
                binding.footer.txtViewLabel.setText("Group");
            }
            date = intent.getStringExtra("date");
            binding.footer.setViewModel(timeTable);
            setupToolbar();
            binding.footer.radioGroupOptions.setOnCheckedChangeListener(checkedChangeListener);
            // The session category is the time-range text that formatStartTime and formatEndTime
            // also split; outside that range nothing can be edited.
            isEditable = AppUtils.isWithinTimeRange(timeTable.getCategory(), date);
            for (int i = 0; i < binding.footer.radioGroupOptions.getChildCount(); i++) {
                binding.footer.radioGroupOptions.getChildAt(i).setEnabled(isEditable);
            }
            // The first load is deferred 500 ms. populateList and parseStudentList dereference
            // saveItem and takePictureItem, which are assigned only in onCreateOptionsMenu, so the
            // load must not finish before the menu is created.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadExemptionTokens();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        AppLogger.logError(ex.getMessage(), ex);
                    }
                }
            }, 500);
            // The retry button on the error status view is wired only when this permission check
            // returns true; it reruns the whole chain from exemptions onward.
            if(PermissionUtils.requestPermissionIfNeeded(this, Manifest.permission.WAKE_LOCK,500)){
                binding.status.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            loadExemptionTokens();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            AppLogger.logError(ex.getMessage(), ex);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /*
     *  This method is used for intializing toolbar components
     * */
    private void setupToolbar() {
        try {
            // The top container is hidden, and the title is bound into the custom header instead
            // of the action bar, which has its own title turned off.
            binding.content.containerTop.setVisibility(View.GONE);
            setSupportActionBar(binding.header.toolbar);
            ActionBar ab = getSupportActionBar();
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
            binding.header.setTitle(ResourceUtils.getString(R.string.take_attendance));
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /*
     * This method is used for loading exemptions list
     * */
    private void loadExemptionTokens() {
        // Online, the exemption list arrives as request type 3 in onFlagged and goes on to
        // handleExemptions. Offline, the stored reasons are used and students load at once,
        // without starting the benchmark service.
        exemptions = new ArrayList<>();
        if (ConnectivityUtils.isNetworkAvailable()) {
            if (AuthManager.Companion.isTokenValid())
                AuthManager.Companion.requestToken("get_exemption_token");
            else
                new WebServiceCaller(3, this).getJsonArray(Request.Method.GET, LeaveImageMapper.MobileApiUrls.exemptionsListUrl());
        } else {
            exemptions = new ArrayList<>();
            exemptions.addAll(new OfflineExemptionStore().getExemptions());
            startAttendance();
        }
    }

    /*
     * This method is used for parsing list of exemptions
     * */
    private void parseExemptions(JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            // Getting json object
            JSONObject obj = jsonArray.getJSONObject(i);
            Exemption exemption = new Exemption();
            String exemptionId = obj.getString("exemption_id"),
                    reason = obj.getString("ExemptionReason");
            exemption.setId(AppUtils.valueOrNA(exemptionId));
            exemption.setReason(AppUtils.valueOrNA(reason));
            exemptions.add(exemption);
        }
    }

    /*
     * This method is used for fetching students of current section, semester, batch
     * */
    private void fetchStudents() throws JSONException {
        showProgress();
        if (ConnectivityUtils.isNetworkAvailable()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("section_id", timeTable.getCapacity());
            jsonObject.put("batch_id", timeTable.getNotes());
            jsonObject.put("semester_id", timeTable.getImageUrl());
            jsonObject.put("Tokan", new UserDao().getUser().getId());
            jsonObject.put("isGroup", timeTable.getSource());
            jsonObject.put("ValidCode", timeTable.getReference());
            jsonObject.put("slot_id", timeTable.getStatus());
            jsonObject.put("subject_id", timeTable.getThumbnailUrl());
            if (AuthManager.Companion.isTokenValid()) {
                AuthManager.Companion.requestToken("GET_STUDENTS");
            } else {
                WebServiceCaller webServiceCaller = new WebServiceCaller(4, this);
                webServiceCaller.postJsonVerbose(Request.Method.POST, LeaveImageMapper.MobileApiUrls.studentsUrl, jsonObject);
            }
        } else {
            students = new ArrayList<>();
            students.addAll(new TimeTableStudentDao().getStudentsWithAttendance(timeTable.getCapacity(), timeTable.getVideoUrl(),timeTable.getThumbnailUrl(),timeTable.getReference()));
            // Restores the stored photo by reading the same Document fields that
            // saveAttendanceLocally writes: category for the name, keywords for the file path and
            // isbn for the URI. An empty field leaves the current value as it is.
            Document document=new OfflineAttendanceStore().getAttendancePicture(timeTable.getVideoUrl());
            pictureName=document.getCategory();
            if(!document.getKeywords().isEmpty()){
                imageFile=new File(document.getKeywords());
            }
            if(!document.getIsbn().isEmpty()){
                imageUri=Uri.parse(document.getIsbn());
            }
            populateList();
        }
    }

    /*
     * This method is used for starting attendance of current section
     * */
    private void startAttendance() {
        if (!isEditable) {
            showProgress();
            String message = getResources().getString(R.string.not_allow_attendance_message);
            new AlertBottomSheet(activityContext, null, message, false, new PageListener() {
                @Override
                public void onPageNext() {
                    try {
                        fetchStudents();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }
                }

                @Override
                public void onPagePrevious() {
                    onBackPressed();
                }
            }).show();
        } else {
            try {
                fetchStudents();
            } catch (JSONException e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
        }
    }

    /*
     * This method is used for populating list of students in recycler view and binding to Adapter
     * */
    private void populateList() {
        if (students.size() > 0) {
            if(!saveItem.isVisible())
                saveItem.setVisible(true);
            if(!takePictureItem.isVisible())
                takePictureItem.setVisible(true);
            Collections.sort(students, RecordUtils.naturalOrder);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false);
            binding.footer.recyclerViewItems.setLayoutManager(layoutManager);
            applyExistingStatuses();
            adapter = new StudentAttendanceAdapter(students, exemptions,
                    AppUtils.isWithinTimeRange(this.timeTable.getCategory(), this.date),
                    this.date + " " + formatStartTime(timeTable.getCategory()),
                    this.date + " " + formatEndTime(timeTable.getCategory()),
                    activityContext, this, this);
            binding.footer.recyclerViewItems.setAdapter(adapter);
            showStatus(View.GONE, View.VISIBLE, View.GONE, null);
            showTutorial(1);
        } else {
            saveItem.setVisible(false);
            takePictureItem.setVisible(false);
            showStatus(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_students));
        }
    }

    /*
     * This method is used for posting attendance online
     * */
    private void postAttendance() throws JSONException {
        showProgress();
        ArrayList<ScheduleItem> items = adapter.getStudents();
        AlertBottomSheet alert = new AlertBottomSheet(activityContext,
                null, ResourceUtils.getString(R.string.no_pic), true, null);
        if (ConnectivityUtils.isNetworkAvailable()) {
            if (AuthManager.Companion.isTokenValid()) {
                AuthManager.Companion.requestToken("INSERT_ATTENDANCE");
            } else {
                sendAttendance(items);
            }
        } else {
            hideProgress();
            alert.setMessage(ResourceUtils.getString(R.string.offline_data_sync_message));
            alert.show();
            alert.setListener(new PageListener() {
                @Override
                public void onPageNext() {
                    saveAttendanceLocally(items);
                }

                @Override
                public void onPagePrevious() {
                }
            });
        }
    }

    /*
     *  This method is used for capturing picture to upload attendance list
     * */
    private void capturePicture() {
        String folderPath = Environment.getExternalStorageDirectory() + "/" + StoragePaths.appFileName;
        File folder = new File(folderPath);
        if (!folder.exists())
            folder.mkdir();
        previousPictureName = pictureName;
        previousImageFile = imageFile;
        previousImageUri = imageUri;
        pictureName = "CPM" + TimeStamps.compactTimestamp() + StoragePaths.versionSuffix + ".jpg";
        folderPath += "/" + pictureName;
        imageFile = new File(folderPath);
        imageUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                FileProvider.getUriForFile(activityContext,
                        ResourceUtils.getString(R.string.path_authority), imageFile)
                : Uri.fromFile(imageFile);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(captureIntent, 100);
    }

    /*
     * This method is used for uploading picture online
     * */
    private void uploadPicture() {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                new FileUploadTask(activityContext, false, "post_attendance")
                        .execute(new String[]{pictureName, imageFile.getAbsolutePath()});
            } else {
                postAttendance();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /*
     * This method is used for fetching server time from api
     * */
    private void fetchServerTime(){
        if (ConnectivityUtils.isNetworkAvailable()) {
            WebServiceCaller webServiceCaller = new WebServiceCaller(11, new FlaggedCallback() {
                @Override
                public void onFlagged(boolean error, Object data, int requestType) {
                    if (!error) {
                        JSONObject jsonObject=(JSONObject)data;
                        currentTime=parseServerTime(jsonObject);
                    }
                    if(currentTime.isEmpty()){
                        currentTime = TimeStamps.today()+" "+TimeStamps.currentTimeOfDay();
                    }
                    AppLogger.logInfo(currentTime);
                    handler.postDelayed(tickRunnable, 0);
                }
            });
            webServiceCaller.fetchServerTime();
        }else{
            currentTime = TimeStamps.today()+" "+TimeStamps.currentTimeOfDay();
        }
    }

    /*
     * This method is used for showing progress during API CALLING
     * */
    private void showProgress() {
        if (progressDialog == null)
            progressDialog = DialogHelper.createLoadingDialog(activityContext);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /*
     * This method is used for hiding progress  after API Calling
     * */
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /*
     * This method is used for formatting start time of session
     * */
    private String formatStartTime(String sessionTime) {
        String formattedTime = "";
        try {
            String[] sessionTimings = sessionTime.split(ResourceUtils.getString(R.string.to));
            formattedTime = TimeStamps.reformatDate(sessionTimings[0].trim(),
                    "h:mma", "HH:mm");
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
        return formattedTime;
    }

    /*
     * This method is used for formatting End time of session
     * */
    private String formatEndTime(String sessionTime) {
        String formattedTime = "";
        try {
            String[] sessionTimings = sessionTime.split(ResourceUtils.getString(R.string.to));
            formattedTime = TimeStamps.reformatDate(sessionTimings[1].trim(),
                    "h:mma", "HH:mm");
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
        return formattedTime;
    }

    /*
     * This method is used for showing status view during loading view
     * */
    private void showStatus(int status, int students, int sidebar, String sidebarMessage) {
        binding.footer.layoutHeader.setVisibility(students);
        binding.status.container.setVisibility(status);
        binding.sidebar.emptyLayout.setVisibility(sidebar);
        if (sidebarMessage != null)
            binding.sidebar.emptyMessageText.setText(sidebarMessage);
        hideProgress();
    }

    /*
     * This method is used for saving attendance locally
     * */
    private void saveAttendanceLocally(ArrayList<ScheduleItem> items) {
        try {
            showProgress();
            Document document = new Document();
            document.setEdition(timeTable.getNotes());
            document.setLanguage(timeTable.getInstructor());
            document.setTitle(String.valueOf(new UserDao()
                    .getUser().getId()));
            document.setAuthor(timeTable.getCapacity());
            document.setPublisher(timeTable.getVideoUrl());
            document.setIsbn(imageUri!=null?imageUri.toString():new String());
            document.setSummary(timeTable.getImageUrl());
            document.setUrl(this.date);
            document.setCoverUrl(timeTable.getStatus());
            document.setSections(items);
            document.setCategory(pictureName);
            // The file path is stored only when a URI exists; capturePicture sets both together
            // and a cancelled capture restores both together.
            document.setKeywords(imageUri!=null?imageFile.getAbsolutePath():new String());
            if(new OfflineAttendanceStore().saveAttendance(document)){
                new OfflineTimeTableStore().markAttendanceTaken(timeTable.getVideoUrl());
                ClassRoomAppController.scheduleJob(ClassroomDataSyncService.class,
                        "attendance_sync", 0, 15);
            }else{
                hideProgress();
                new AlertBottomSheet(activityContext, null,
                        ResourceUtils.getString(R.string.attendance_post_error), true, null).show();
                return;
            }
            // The screen closes with RESULT_OK after one second once the save succeeded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                    finishWithResult(Activity.RESULT_OK);
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /*
     * This method is used for parsing students json response
     * */
    private void parseStudents(JSONObject jsonObject) {
        try {
            if (jsonObject.has("studentData") && jsonObject.getJSONArray("studentData").length() > 0)
                parseStudentList((jsonObject.getJSONArray("studentData")));
            else
                showStatus(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_students));
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /*
     * This method is used for parsing server time from json response
     * */
    private String parseServerTime(JSONObject jsonObject) {
        String formatted = "";
        try {
            formatted = TimeStamps.reformatDate(jsonObject.getString("currentDateTime"),
                    "yyyy-MM-dd'T'HH:mm'Z'","MM-dd-yyyy HH:mm");
            formatted=TimeStamps.formatInUtc(formatted,"MM-dd-yyyy HH:mm");
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
        return formatted;
    }

    /*
     *  This method is used for sending  attendance online
     * */
    private void sendAttendance(ArrayList<ScheduleItem> data) throws JSONException {
        JSONObject mainObj = new JSONObject();
        JSONArray lead = new JSONArray();
        JSONArray leadArray = new JSONArray();
        for (ScheduleItem scheduleItem : data) {
            JSONObject studentObj = new JSONObject();
            studentObj.put("date", this.date);
            studentObj.put("session_id", this.timeTable.getVideoUrl());
            this.timeTable.getVideoUrl();
            studentObj.put("slot_id", this.timeTable.getStatus());
            studentObj.put("batch_id", this.timeTable.getNotes());
            studentObj.put("semester_id", this.timeTable.getImageUrl());
            studentObj.put("section_id", this.timeTable.getCapacity());
            studentObj.put("student_id", scheduleItem.getId());
            studentObj.put("faculty_id", new UserDao()
                    .getUser().getId());
            studentObj.put("attendance_pic", pictureName);
            studentObj.put("Imeinumber", AppPreferences.getString("DEVICE_IMEI_NUMBER"));
            // Precedence is present, then absent, then exempted, then late, with "G" when no flag
            // is set. A row flagged both absent and exempted is therefore sent as "A".
            String attendanceStatus="G";
            if(scheduleItem.isLocked()){
                attendanceStatus="P";
            }else if(scheduleItem.isArchived()){
                attendanceStatus="A";
            }else if(scheduleItem.isStarred()){
                attendanceStatus="E";
            }else if (scheduleItem.isDone()) {
                attendanceStatus = "L";
            }
            studentObj.put("attendanceStatus", attendanceStatus);
            studentObj.put("ExemptionReason", AppUtils.valueOrNA(scheduleItem.getKind()));
            studentObj.put("lateBy", scheduleItem.getDurationText());
            leadArray.put(studentObj);
        }
        lead.put(leadArray);
        mainObj.put("Lead", lead);
        mainObj.put("session_id", this.timeTable.getVideoUrl());
        WebServiceCaller insertAttendanceCaller =
                new WebServiceCaller(5, this);
        insertAttendanceCaller.postJsonVerbose(Request.Method.POST
                , LeaveImageMapper.MobileApiUrls.insertAttendanceUrl,mainObj);
    }

    /*
     * This method is used for handling exemptions of current session
     * */
    private void handleExemptions(JSONArray jsonArray) {
        try {
            if (jsonArray != null) {
                parseExemptions(jsonArray);
                startAttendance();
                startBenchmarkService();
            } else
                showStatus(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.exemption_required));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /*
     * This method is used for parsing list of students
     * */
    private void parseStudentList(JSONArray jsonArray) throws JSONException {
        students = new ArrayList<>();
        if (jsonArray.length() > 0) {
            showStatus(View.GONE, View.VISIBLE, View.GONE, null);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                ScheduleItem student = new ScheduleItem();
                String rollNo = jsonObj.getString("RollNo"),
                        id = jsonObj.getString("UserId"),
                        name = jsonObj.getString("StudentName"),
                        profilePic = jsonObj.getString("user_pic"),
                        isSessionAttend = "";
                if (jsonObj.has("IsSessionAttend"))
                    isSessionAttend = AppUtils.valueOrNA(jsonObj.getString("IsSessionAttend"));
                profilePic = profilePic.equals("null") || profilePic.equals(null) || profilePic.trim().isEmpty() ? "/no_image.jpg" : "http://upload.campus-portal.example/" + profilePic;
                student.setExtra(isSessionAttend);
                student.setImageUrl(AppUtils.valueOrNA(rollNo));
                student.setId(AppUtils.valueOrNA(id));
                student.setSubtitle(AppUtils.valueOrNA(name));
                student.setIconUrl(profilePic);
                AppLogger.logInfo("isSessionAttend ------- " + isSessionAttend);
                if (!isSessionAttend.equals("N"))
                    student.setLocked(true);
                // "NA" matches the placeholder that sendAttendance sends through valueOrNA when a
                // row has no exemption.
                student.setKind("NA");// Defaulting exemption as NA
                student.setCover("");
                students.add(student);
                saveItem.setVisible(true);
                takePictureItem.setVisible(true);
            }
        }
        populateList();
    }

    /*
     * This method is used for finish activity with result
     * */
    private void finishWithResult(int resultCode) {
        Intent result = new Intent();
        result.putExtra("position", getIntent().getIntExtra("position", 0));
        result.putExtra("fileName",pictureName);
        if(adapter!=null&&adapter.getStudents()!=null&&fromSavedList){
            Bundle bundle=new Bundle();
            bundle.putSerializable("studentListData",adapter.getStudents());
            result.putExtras(bundle);
        }
        setResult(resultCode, result);
        finish();
        super.onBackPressed();
    }

    /*
     * This method is used for starting bench mark service
     * */
    private void startBenchmarkService() {
        if (ConnectivityUtils.isNetworkAvailable()) {
            Intent benchMarkIntent = new Intent(this, BenchmarkService.class);
            benchMarkIntent.setAction("Get_Benchmark_By_Semester_And_CapusId");
            benchMarkIntent.putExtra("semester_id", this.timeTable.getImageUrl());
            benchMarkIntent.putExtra("campus_id",
                    new UserDao()
                            .getUser()
                            .getCampusId());
            startService(benchMarkIntent);
        }
    }

    /**
     * Checks whether every row has the flag that matches the edited filter; an empty list leaves
     * flag true. If they do not all match, the group is cleared with its listener detached. If all
     * rows are present (filter 0), radioButtonSecond is checked; if all are absent (filter 1),
     * radioButtonFirst is checked. Filters 2 and 3 never check a button. The row refresh is posted
     * 30 ms later.
     */
    @Override
    public void onPairChanged(final int position, int filter) {
        Iterator<ScheduleItem> iterator = students.iterator();
        boolean flag = true;
        while (iterator.hasNext()) {
            ScheduleItem item = iterator.next();
            switch (filter) {
                case 0:// Present
                    if (!item.isLocked()) {
                        flag = false;
                    }
                    break;
                case 1:// Absent
                    if (!item.isArchived()) {
                        flag = false;
                    }
                    break;
                case 2:// Late By
                    if (!item.isDone()) {
                        flag = false;
                    }
                    break;
                case 3:// Exempted
                    if (!item.isStarred()) {
                        flag = false;
                    }
                    break;
                default:
                    break;
            }
        }
        binding.footer.radioGroupOptions.setOnCheckedChangeListener(null);
        if (!flag)
            binding.footer.radioGroupOptions.clearCheck();
        binding.footer.radioGroupOptions.setOnCheckedChangeListener(checkedChangeListener);
        if (flag && filter == 0)
            binding.footer.radioButtonSecond.setChecked(true);
        else if (flag && filter == 1)
            binding.footer.radioButtonFirst.setChecked(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position);
            }
        }, 30);
    }

    /**
     * Prepares a sheet with the success text for request type 5. An error on any request type
     * shows the status container with its retry button, and the finally block hides the progress
     * dialog. When a successful reply throws during handling, the catch blocks hide it instead.
     */
    @Override
    public void onFlagged(boolean error, Object data, int requestType) {
        try {
            AlertBottomSheet alert = new AlertBottomSheet(activityContext,
                    null, ResourceUtils.getString(R.string.attendance_post_success), true, null);
            if (!error) {
                switch (requestType) {
                    case 4:
                        parseStudents((JSONObject) data);
                        break;
                    case 5:
                        JSONObject jsonObject = (JSONObject) data;

                        // A positive lastInsertedId shows a success sheet that cannot be
                        // dismissed, starts the notification service for the session and finishes
                        // with RESULT_OK on "next". A zero or negative id switches the sheet to
                        // the error text. A reply without the key shows the sheet with its initial
                        // success text.
                        if(jsonObject.has("lastInsertedId")){
                            int insertedId=jsonObject.getInt("lastInsertedId");
                            if(insertedId>0){
                                alert.show();
                                // Start attendance notification service
                                Intent service=new Intent(this,AttendanceNotificationService.class);
                                service.putExtra("time_table",timeTable);
                                startService(service);
                                alert.setListener(new PageListener() {
                                    @Override
                                    public void onPageNext() {
                                        finishWithResult(RESULT_OK);
                                    }
                                    @Override
                                    public void onPagePrevious() {
                                    }
                                });
                                alert.setCancelable(false);
                                alert.setCanceledOnTouchOutside(false);
                            }else{
                                alert.setMessage(ResourceUtils.getString(R.string.attendance_post_error));
                                alert.show();
                            }
                        }else{
                            alert.show();
                        }
                        hideProgress();
                        break;
                    case 3:
                        handleExemptions((JSONArray) data);
                        break;
                    default:
                        break;
                }
            } else {
                showStatus(View.VISIBLE, View.GONE, View.GONE, null);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
            if (!error) {
                hideProgress();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
            if (!error) {
                hideProgress();
            }
        } finally {
            if (error) {
                hideProgress();
            }
        }
    }

    /**
     * Step 1 points at toolbar child 2 with the camera help and step 2 at child 1 with the
     * back-arrow help, each only while its preference flag is false. The leave listener is
     * installed even when nothing is shown. On trigger, step 1 stores its flag and chains to step
     * 2, and step 2 stores its own flag.
     */
    public void showTutorial(final int step) {
        try {
            View childView = null;
            String message = null;
            boolean shouldShow = false;
            switch (step) {
                case 1:
                    if (!AppPreferences.getTutorialBoolean("TAKE_ATTENDANCE_TOOL_BAR_OPTION_TUTORIAL")){ // Toolbar option
                        childView = binding.header.toolbar.getChildAt(2);
                        message = ResourceUtils.getString(R.string.take_attendance_camera_help);
                        shouldShow = true;
                    }
                    break;
                case 2:
                    if (!AppPreferences.getTutorialBoolean("TAKE_ATTENDANCE_BACK_TUTORIAL")){// Back Arrow
                        childView = binding.header.toolbar.getChildAt(1);
                        message = ResourceUtils.getString(R.string.back_arrow_help);
                        shouldShow = true;
                    }
                    break;
                default:
                    break;
            }
            if (shouldShow) {
                showActionMessage(this, childView,
                        Gravity.CENTER, message);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
        setLeaveListener(new TriggerCallback() {
            @Override
            public void onTriggered() {
                try {
                    switch (step) {
                        case 1:
                            AppPreferences.putTutorialBoolean("TAKE_ATTENDANCE_TOOL_BAR_OPTION_TUTORIAL", true);
                            showTutorial(2);
                            break;
                        case 2:
                            AppPreferences.putTutorialBoolean("TAKE_ATTENDANCE_BACK_TUTORIAL", true);
                            break;
                        default:
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppLogger.logError(ex.getMessage(), ex);
                }
            }
        });
    }

    /**
     * Opens the student history screen for the row at this position in students, and does nothing
     * while offline.
     */
    @Override
    public void onRowRemoved(int position) {
        if (!ConnectivityUtils.isNetworkAvailable()) {
            return;
        }
        try {
            ScheduleItem student = students.get(position);
            Intent intent = new Intent(this, StudentHistoryActivity.class);
            intent.putExtra("time_table", timeTable);
            intent.putExtra("is_for_class_participant", false);
            intent.putExtra("UserId", student.getId());
            intent.putExtra("StudentName", student.getSubtitle());
            intent.putExtra("user_pic", student.getIconUrl());
            startActivity(intent);
            ClassRoomAppController.applyForwardTransition(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /*
     * This method is used for applying existing statuses of attendance
     * */
    public void applyExistingStatuses() {
        if(listData!=null){
            students=listData;
            for (ScheduleItem item : students) {
                if (item.getLabel().equals("P")) {
                    item.setLocked(true);
                } else if (item.getLabel().equals("A")) {
                    item.setArchived(true);
                } else if (item.getLabel().equals("E")) {
                    item.setStarred(true);
                } else if (item.getLabel().equals("L")) {
                    item.setDone(true);
                }
            }
        }
    }

    /**
     * Request code 100 is the camera. On RESULT_CANCELED the previous name, file and URI are
     * restored and pictureTaken keeps its value, so an earlier successful photo is still uploaded
     * on save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case 100:
                        pictureTaken = true;
                        break;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                switch (requestCode) {
                    case 100:
                        if (!pictureTaken){
                            pictureTaken = false;
                        }
                        pictureName = previousPictureName;
                        imageFile = previousImageFile;
                        imageUri = previousImageUri;
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Confirms before leaving only when editing is allowed and the list header is showing;
     * confirming finishes with RESULT_CANCELED, and "previous" keeps the screen.
     */
    @Override
    public void onBackPressed() {
        if (isEditable && binding.footer.layoutHeader.getVisibility() == View.VISIBLE) {
            new AlertBottomSheet(activityContext, null,
                    ResourceUtils.getString(R.string.attendance_back) + "\n" + ResourceUtils.getString(R.string.sure_exit), false, new PageListener() {
                @Override
                public void onPageNext() {
                    finishWithResult(RESULT_CANCELED);
                }

                @Override
                public void onPagePrevious() {
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Because && short-circuits, the storage permission is checked only after the camera
            // check returns true. Permission request codes 100 and 200 are continued in
            // onRequestPermissionsResult.
            case R.id.menu_take_picture:
                if (isEditable
                        && PermissionUtils.requestPermissionIfNeeded(this, Manifest.permission.CAMERA, 100)
                        && PermissionUtils.requestPermissionIfNeeded(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 200)) {
                    capturePicture();
                }
                return true;
            case R.id.menu_save_attendance:
                try {
                    // With a photo taken, the upload comes first and its broadcast posts the
                    // attendance; without one, the post happens directly.
                    if (isEditable){
                        if(pictureTaken)
                            uploadPicture();
                        else
                            postAttendance();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each grant continues the camera flow: code 100 still checks the storage permission before
     * capturing, and code 200 captures at once. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        PermissionUtils.requestPermissionIfNeeded(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 200))
                    capturePicture();
                break;
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    capturePicture();
                break;
        }
    }

    /**
     * This is the only place saveItem, takePictureItem and filterItem are assigned; populateList
     * and parseStudentList read the first two.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.take_attendance_action_menu, menu);
        menu.findItem(R.id.menu_filter).setVisible(false);
        menu.findItem(R.id.menu_edit_attendance).setVisible(false);
        saveItem= menu.findItem(R.id.menu_save_attendance).setVisible(true);
        takePictureItem=menu.findItem(R.id.menu_take_picture).setVisible(true);
        filterItem=menu.findItem(R.id.menu_filter).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Stops the self-rescheduling tick, so it does not keep running after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * Adds elapsedSeconds to the base time in "MM-dd-yyyy HH:mm" form. An empty result or an
     * exception falls back to the unadjusted currentTime, which is itself "" until the time has
     * been set.
     */
    public String getElapsedTime(){
        try {
            String _elapsedTime = TimeStamps.addSecondsFormatted(currentTime, elapsedSeconds,"MM-dd-yyyy HH:mm");
            return  _elapsedTime.isEmpty()?currentTime:_elapsedTime;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
       return  currentTime;
    }

    /**
     * The registration is not exported, so only broadcasts from within the app arrive here. It is
     * paired with the unregister in onPause, so any broadcast sent while the activity is paused,
     * for example while the camera app is in front, is not received.
     */
    @Override
    protected void onResume() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("post_attendance");
        intentFilter.addAction("INSERT_ATTENDANCE");
        intentFilter.addAction("GET_STUDENTS");
        intentFilter.addAction("get_exemption_token");
        intentFilter.addAction("Get_Benchmark_By_Semester_And_CapusId");
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }
}
