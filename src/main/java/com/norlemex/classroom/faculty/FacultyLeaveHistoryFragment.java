/*
 * Shows a paged list of student leave records for a faculty user, filtered by three chained
 * spinners (batch, academic pattern, section) and a date range. Batches and patterns come from
 * local stores (BatchRepository, AcademicPatternDao). Sections and leave rows come from web
 * requests whose replies return through onFlagged with request codes 74 and 76. The first reply
 * builds the adapter; an endless scroll listener then asks for later pages and appends them. The
 * date range starts as the selected pattern's start and end dates, and the options menu can
 * replace it and reload from page 1. Tapping a row opens FacultyStudentLeaveHistoryActivity with
 * that record and the current range.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.FacultyStudentLeaveHistoryActivity;
import com.norlemex.classroom.adapters.DropDownAdapter4;
import com.norlemex.classroom.adapters.LeaveHistoryAdapter;
import com.norlemex.classroom.adapters.LeaveTypeDropDownAdapter;
import com.norlemex.classroom.adapters.DropDownAdapter2;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.SpinnerFormBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.model.Attachment;
import com.norlemex.classroom.model.Counter;
import com.norlemex.classroom.model.LeaveHistory;
import com.norlemex.classroom.model.ProfileInfo;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.EndlessScrollListener;
import com.norlemex.classroom.utilities.NumberUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.DateRangePickerDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FlaggedCallback to receive web replies in onFlagged, and RowRemovalCallback so the
 * leave adapter can report row taps through onRowRemoved.
 */
public class FacultyLeaveHistoryFragment extends Fragment implements FlaggedCallback, RowRemovalCallback {
    /**
     * All view access goes through this binding, so every method that touches views depends on
     * onCreateView having run first.
     */
    private SpinnerFormBinding binding;
    private Context context;
    /**
     * Entry 0 is a placeholder with count -1 and the "select batch" label; the rest come from
     * BatchRepository. A count is used as the batch id, and a label is the text shown.
     */
    private ArrayList<Counter> batches;
    /**
     * Each name holds the pattern id as text ("-1" for the placeholder at index 0), and each phone
     * holds the label shown in the spinner.
     */
    private ArrayList<ProfileInfo> academicPatterns;
    /**
     * Set from the spinner selections; the placeholders give -1. fetchSections runs only when
     * batchId and patternId are both positive.
     */
    private int batchId;
    private int patternId;
    private int sectionId;
    /**
     * Holds the rows of the first page only; later pages go straight into the adapter.
     * onRowRemoved reads this list by position.
     */
    private ArrayList<LeaveHistory> leaves = new ArrayList<>();
    private LeaveHistoryAdapter leaveAdapter;
    /**
     * Both dates are kept as MM-dd-yyyy strings. They are sent with every leave request and passed
     * to the detail screen.
     */
    private String startDate = "", endDate = "";
    private BatchRepository dataStore = new BatchRepository();
    /**
     * Stays true until onLoadMore runs. It decides whether showLeaves builds a new adapter or
     * appends to the existing one, and whether fetchLeaves shows the progress dialog.
     */
    private boolean firstPage = true;
    /**
     * A 1-based page number sent with each leave request; onLoadMore raises it, and an empty later
     * page lowers it again.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Read from UserDao in onViewCreated and sent with every leave request.
     */
    private String userId;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment FacultyLeaveHistoryFragment.
     */
    public static FacultyLeaveHistoryFragment newInstance() {
        return new FacultyLeaveHistoryFragment();
    }

    /**
     * Retries the section request after a token refresh started by fetchSections reports success.
     * The action string must match the one passed to requestToken.
     */
    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equalsIgnoreCase("auth_section_by_batch_pattern")) {
                // The "result" extra defaults to false, so a broadcast without it does not retry.
                if(intent.getBooleanExtra("result",false)){
                    fetchSections();
                }
            }
        }
    };

    @Override
    public void onResume() {
        // Registered here and unregistered in onStop(); the two calls must stay paired.
        super.onResume();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("auth_section_by_batch_pattern");
        getActivity().registerReceiver(authReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must be stored before onViewCreated, because setup code reads it there.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faculty_leave_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for adapters, toasts, dialogs and starting the detail activity.
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only the "FTL" user type gets this menu. The four hidden items leave the date-range
        // choices handled in onOptionsItemSelected.
        if(!AppPreferences.getString("user_type").equals("FTL")) {
            return;
        }
        inflater.inflate(R.menu.menu_student_attendance,menu);
        menu.findItem(R.id.menu_date_range).setVisible(false);
        menu.findItem(R.id.menu_sort).setVisible(false);
        menu.findItem(R.id.menu_subject_wise_attendance).setVisible(false);
        menu.findItem(R.id.menu_date_wise_attendance).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // userId is read before any spinner is set up, because leave requests sent from the
        // selection chain need it. The batch spinner comes last because attaching its listener
        // starts the selection chain.
        try {
            UserDao dao=new UserDao();
            userId=dao.getUser().getId();
            setupViews();
            setupSpinnerArrows();
            setupBatchSpinner();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    @Override
    public void onFlagged(boolean hasError, Object response, int requestCode) {
        try {
            if (!hasError) {
                switch (requestCode){
                    case 74:
                        JSONObject sectionsResponse=(JSONObject) response;
                        // A reply without this key leaves the section spinner unchanged.
                        if(sectionsResponse.has("SectionListByBatchId")){
                            JSONArray sectionsArray=sectionsResponse.getJSONArray("SectionListByBatchId");
                            showSections(sectionsArray);
                        }
                        break;
                    case 76:
                        showLeaves((JSONArray) response);
                        break;
                }
            } else {
                updateViewState(View.VISIBLE, View.GONE, View.GONE, null);
            }
        } catch (JSONException je) {
            je.printStackTrace();
            AppLogger.logError(je.getMessage(),je);
        }
    }

    /**
     * The arguments are visibilities for the offline container, for the list together with its
     * refresh layout, and for the empty view. A null errorMsg keeps the empty view's previous
     * text. Every call also hides the progress dialog.
     */
    private void updateViewState(int offline, int leave, int error, String errorMsg) {
        binding.recyclerInclude.list.setVisibility(leave);
        binding.noInternetInclude.container.setVisibility(offline);
        binding.recyclerInclude.refreshLayout.setVisibility(leave);
        binding.emptyInclude.getRoot().setVisibility(error);
        if (errorMsg != null) {
            binding.emptyInclude.emptyMessageText.setText(errorMsg);
        }
        hideProgress();
    }

    /**
     * Parses each JSON object into a LeaveHistory, then builds or extends the list depending on
     * firstPage. An empty array on the first page shows the "no result" empty view. On a later
     * page it undoes the page step and sets noMoreData, so the scroll listener stops asking for
     * more.
     */
    private void showLeaves(JSONArray response) {
        try {
            if(response.length()>0) {
                ArrayList<LeaveHistory> tempLeavesArray = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    JSONObject leaveData = response.getJSONObject(i);
                    LeaveHistory leave=new LeaveHistory();
                    leave.setStudentName(leaveData.getString("studentname"));
                    leave.setRollNo(leaveData.getString("rollNo"));
                    leave.setId(leaveData.getString("id"));
                    // Both a value that valueOrNA turns into "NA" and a plain "0" are stored as
                    // "0". Any other value goes through stripTrailingZero and is left-padded to
                    // two characters; for example, a result of "5" is stored as "05".
                    String leavingDate = leaveData.getString("leaveTilldate");
                    if (AppUtils.valueOrNA(leavingDate).equals("NA")) {
                        leavingDate = "0";
                    } else if (leavingDate.equals("0")) {
                        leavingDate = "0";
                    } else {
                        leavingDate = NumberUtils.stripTrailingZero(leavingDate);
                        if (leavingDate.length() == 1) {
                            leavingDate = "0" + leavingDate;
                        }
                    }
                    leave.setLeaveTillDate(leavingDate);
                    // Blank values and the text "null" become the relative path "/no_image.jpg";
                    // any other value is prefixed with the upload server's base address.
                    String studentImageURL = leaveData.getString("studentImageURL");
                    if (studentImageURL.equals("null") || studentImageURL.equals(null) || studentImageURL.trim().isEmpty()) {
                        studentImageURL = "/no_image.jpg";
                    } else {
                        studentImageURL = "http://upload.campus.example/" + studentImageURL;
                    }
                    leave.setStudentImageUrl(studentImageURL);
                    tempLeavesArray.add(leave);
                    // On the first page, rows also go into the list the adapter is built over, so
                    // onRowRemoved can index it.
                    if (firstPage) {
                        leaves.add(leave);
                    }
                }
                // The first page creates the adapter over leaves, sets a vertical layout manager,
                // and registers this fragment as the item click listener. It also turns
                // pull-to-refresh off.
                if (firstPage) {
                    leaveAdapter = new LeaveHistoryAdapter(leaves, context);
                    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    binding.recyclerInclude.list.setLayoutManager(layoutManager);
                    binding.recyclerInclude.list.setAdapter(leaveAdapter);
                    leaveAdapter.setItemClickListener(this);
                    binding.recyclerInclude.refreshLayout.setEnabled(false);
                    // Paging is switched on only when the first page has at least 10 rows, the
                    // same 10 that fetchLeaves passes as the last argument of searchLeaveNewUrl.
                    // With fewer rows no further pages are requested.
                    if (leaves.size() >= 10) {
                        binding.recyclerInclude.list.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                            @Override
                            public void onLoadMore() {
                                // Sets isLoading so the listener stops firing, shows the adapter's
                                // loader row, and clears firstPage so the reply is appended. For
                                // example, after the first page, page becomes 2 and fetchLeaves(2)
                                // is sent.
                                isLoading = true;
                                leaveAdapter.showLoader();
                                firstPage = false;
                                page++;
                                fetchLeaves(page);
                            }

                            @Override
                            public boolean isLoading() {
                                return isLoading;
                            }

                            @Override
                            public boolean isLastPage() {
                                return noMoreData;
                            }
                        });
                    }
                } else {
                    // The loader row is removed before new rows are appended, so it never ends up
                    // between pages.
                    hideLoadMore();
                    if (leaveAdapter != null) {
                        leaveAdapter.addItems(tempLeavesArray);
                    }
                }
                updateViewState(View.GONE, View.VISIBLE, View.GONE, null);
            } else {
                if(firstPage) {
                    updateViewState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.noResultFound));
                } else {
                    hideLoadMore();
                    // For example, if page 3 comes back empty, page returns to 2 and noMoreData
                    // makes isLastPage true from then on.
                    page--;
                    noMoreData = true;
                    Toast.makeText(context,ResourceUtils.getString(R.string.no_more_student),Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception je) {
            je.printStackTrace();
            AppLogger.logError(je.getMessage(),je);
        }
    }

    /**
     * Both flags are read by the scroll listener. isLoading is cleared only in hideLoadMore;
     * noMoreData is cleared by resetLeaves and clearLeaves.
     */
    private boolean noMoreData = false;
    private boolean isLoading = false;

    /**
     * Dereferences leaveAdapter without a check; it is reached only for later pages, which are
     * requested after the first page has built the adapter.
     */
    private void hideLoadMore() {
        leaveAdapter.hideLoader();
        isLoading = false;
    }

    /**
     * Puts a drop-down arrow on each of the three text views that stand in front of the spinners,
     * and keeps pull-to-refresh off.
     */
    private void setupViews() {
        binding.labelText.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down),null);
        binding.hintText.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down),null);
        binding.valueText.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down),null);
        binding.recyclerInclude.refreshLayout.setRefreshing(false);
        binding.recyclerInclude.refreshLayout.setEnabled(false);
    }

    /**
     * Each text view forwards clicks to its spinner's performClick, which opens that spinner's
     * list: labelText opens the batch spinner, hintText the pattern spinner, and valueText the
     * section spinner.
     */
    private void setupSpinnerArrows(){
        binding.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.spinnerFirst.performClick();
            }
        });

        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.spinnerSecond.performClick();
            }
        });

        binding.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.spinnerThird.performClick();
            }
        });
    }

    /**
     * Fills the batch spinner with the placeholder followed by the stored batch summaries, and
     * attaches batchSelectedListener.
     */
    private void setupBatchSpinner() {
        try {
            dataStore=new BatchRepository();
            batches=new ArrayList<>();
            Counter defaultCounter=new Counter();
            defaultCounter.setCount(-1);
            defaultCounter.setLabel(ResourceUtils.getString(R.string.select_batch));
            batches.add(defaultCounter);
            // dataStore was replaced on the line above, so the summaries come from a new
            // repository instance.
            batches.addAll(dataStore.getBatchSummaries());
            DropDownAdapter4 batchAdapter= new DropDownAdapter4(context, batches);
            binding.spinnerFirst.setAdapter(batchAdapter);
            binding.spinnerFirst.setOnItemSelectedListener(batchSelectedListener);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Selecting a batch clears any shown leaves and rebuilds the pattern spinner for that batch.
     * Its own text view shows the chosen label.
     */
    AdapterView.OnItemSelectedListener batchSelectedListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            clearLeaves();
            Counter counter = batches.get(pos);
            academicPatterns=new ArrayList<>();
            // The placeholder batch (count -1) loads no patterns, so the pattern spinner then
            // holds only its own placeholder.
            if(counter.getCount()!=-1) {
                academicPatterns.addAll(dataStore.getPatternsForBatch("" + counter.getCount()));
            }
            binding.labelText.setText(counter.getLabel());
            // Stores the count as the batch id; for the placeholder this is -1, which blocks
            // fetchSections.
            batchId=counter.getCount();
            ProfileInfo defaultPattern=new ProfileInfo();
            defaultPattern.setName("-1");
            defaultPattern.setPhone(ResourceUtils.getString(R.string.select_academic_pattern));
            // The placeholder is inserted at index 0, so a spinner position maps directly to this
            // list and position 0 is always "select".
            academicPatterns.add(0,defaultPattern);
            LeaveTypeDropDownAdapter patternAdapter = new LeaveTypeDropDownAdapter(context, academicPatterns);
            binding.spinnerSecond.setAdapter(patternAdapter);
            binding.spinnerSecond.setOnItemSelectedListener(patternSelectedListener);
        }

        public void onNothingSelected(AdapterView<?> adapterView) {
            return;
        }
    };

    /**
     * A real pattern loads its start and end dates from AcademicPatternDao as the default range,
     * converts them from yyyy-MM-dd to MM-dd-yyyy, and requests sections. The placeholder gives
     * the section spinner an empty list.
     */
    AdapterView.OnItemSelectedListener patternSelectedListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            clearLeaves();
            ProfileInfo pattern = academicPatterns.get(pos);
            // The name must be numeric text; the placeholder's "-1" sets patternId to -1, which
            // the menu handlers check for.
            patternId=Integer.parseInt(pattern.getName());
            if(!pattern.getName().equals("-1")) {
                startDate=new AcademicPatternDao().getStartDate(""+patternId);
                startDate= TimeStamps.reformatDate(startDate,"yyyy-MM-dd","MM-dd-yyyy");
                endDate=new AcademicPatternDao().getEndDate(""+patternId);
                endDate=TimeStamps.reformatDate(endDate,"yyyy-MM-dd","MM-dd-yyyy");
                fetchSections();
            } else {
                // The "select section" text is set directly, since this empty list has no
                // placeholder row to show it.
                sections=new ArrayList<>();
                binding.valueText.setText(ResourceUtils.getString(R.string.select_section));
                DropDownAdapter2 sectionAdapter= new DropDownAdapter2(context, sections);
                binding.spinnerThird.setAdapter(sectionAdapter);
                binding.spinnerThird.setOnItemSelectedListener(sectionSelectedListener);
            }
            binding.hintText.setText(pattern.getPhone());
        }

        public void onNothingSelected(AdapterView<?> adapterView) {
            return;
        }
    };

    /**
     * Each title holds a section id as text and each url holds the section name. After
     * showSections, index 0 is the "-1" placeholder.
     */
    private ArrayList<Attachment> sections;

    /**
     * Runs only when both ids are positive, starting each time from a new empty section list. When
     * offline, it only hides the progress dialog. Depending on AuthManager, it either requests a
     * token under the action that authReceiver listens for, whose success calls this method again,
     * or sends the section GET with request code 74.
     */
    private void fetchSections() {
        try {
            showProgress();
            if(batchId>0 && patternId>0) {
                sections = new ArrayList<>();
                if(ConnectivityUtils.isNetworkAvailable()) {
                    if(AuthManager.Companion.isTokenValid()) {
                        AuthManager.Companion.requestToken("auth_section_by_batch_pattern");
                    } else {
                        new WebServiceCaller(74, this).getJson(Request.Method.GET, LeaveImageMapper.MobileApiUrls.sectionByBatchPatternUrl(batchId, patternId, new UserDao().getUser().getId()));
                    }
                } else {
                    hideProgress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Selecting a section clears the list, and for a real section loads page 1 of its leaves. The
     * chosen section name is shown in valueText.
     */
    AdapterView.OnItemSelectedListener sectionSelectedListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            clearLeaves();
            Attachment section = sections.get(pos);
            sectionId=Integer.parseInt(section.getTitle());
            if(!section.getTitle().equals("-1")) {
                // clearLeaves does not reset page, so it is reset here before the first request
                // for the new section.
                page=1;
                fetchLeaves(page);
            }
            binding.valueText.setText(section.getUrl());
        }

        public void onNothingSelected(AdapterView<?> adapterView) {
            return;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Later pages show the adapter's loader row instead of the progress dialog. The request
     * carries the three ids as strings, the date range, userId, the page number and 10; the reply
     * reaches showLeaves through onFlagged with code 76. When offline, it shows the offline
     * container.
     */
    private void fetchLeaves(int page) {
        try {
            if(firstPage) {
                showProgress();
            }
            if(ConnectivityUtils.isNetworkAvailable()) {
                try {
                    new WebServiceCaller(76, this).getJsonArray(Request.Method.GET, LeaveImageMapper.ApiUrls.searchLeaveNewUrl(batchId + "", patternId + "", sectionId + "", startDate, endDate, userId, page, 10));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(),e);
                }
            } else {
                updateViewState(View.VISIBLE, View.GONE, View.GONE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    @Override
    public void onRowRemoved(int position) {
        // Called through the item click listener that showLeaves registers on the adapter.
        Intent intent = new Intent(context, FacultyStudentLeaveHistoryActivity.class);
        // position indexes the list the adapter was built over. The current date range goes to
        // the detail screen with the row.
        intent.putExtra("leave_history",leaves.get(position));
        intent.putExtra("start_date",startDate);
        intent.putExtra("end_date",endDate);
        context.startActivity(intent);
        // Applies the app's forward screen transition after the detail activity is started.
        ClassRoomAppController.applyForwardTransition(getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each range option first requires patternId to differ from the placeholder's -1;
        // otherwise a toast asks for a pattern. The preset options count 15 days, one month or 7
        // days back, then reload from page 1.
        switch (item.getItemId()) {
            case R.id.menu_customize_range:
                if(patternId!=-1) {
                    showDateRangePicker();
                } else {
                    Toast.makeText(context,ResourceUtils.getString(R.string.select_academic_pattern),Toast.LENGTH_SHORT).show();
                    return super.onOptionsItemSelected(item);
                }
                break;
            case R.id.menu_last_fifteen:
                if(patternId!=-1) {
                    // When daysBetweenDates(today, endDate) is zero or positive, the window ends
                    // today. Otherwise it keeps endDate and counts 15 days back from it.
                    if(TimeStamps.daysBetweenDates(TimeStamps.today(),endDate)>=0){
                        endDate=TimeStamps.today();
                        startDate=TimeStamps.dateOffset(-15,false);
                    } else {
                        startDate=TimeStamps.shiftDateString(endDate,-15,false);
                    }
                    // resetLeaves sets page back to 1 before the call, so each new range is
                    // fetched from its first page.
                    resetLeaves();
                    fetchLeaves(page);
                } else {
                    Toast.makeText(context,ResourceUtils.getString(R.string.select_academic_pattern),Toast.LENGTH_SHORT).show();
                    return super.onOptionsItemSelected(item);
                }
                break;
            case R.id.menu_last_month:
                if(patternId!=-1) {
                    if(TimeStamps.daysBetweenDates(TimeStamps.today(),endDate)>=0){
                        endDate=TimeStamps.today();
                        startDate=TimeStamps.dateOffset(-1,true);
                    }else {
                        startDate = TimeStamps.shiftDateString(endDate, -1, true);
                    }
                    resetLeaves();
                    fetchLeaves(page);
                } else {
                    Toast.makeText(context,ResourceUtils.getString(R.string.select_academic_pattern),Toast.LENGTH_SHORT).show();
                    return super.onOptionsItemSelected(item);
                }
                break;
            case R.id.menu_last_week:
                if(patternId!=-1) {
                    if(TimeStamps.daysBetweenDates(TimeStamps.today(),endDate)>=0){
                        endDate=TimeStamps.today();
                        startDate=TimeStamps.dateOffset(-7,false);
                    }else {
                        startDate = TimeStamps.shiftDateString(endDate, -7, false);
                    }
                    resetLeaves();
                    fetchLeaves(page);
                } else {
                    Toast.makeText(context,ResourceUtils.getString(R.string.select_academic_pattern),Toast.LENGTH_SHORT).show();
                    return super.onOptionsItemSelected(item);
                }
                break;
            case R.id.menu_overall:
                if(patternId!=-1) {
                    // Restores the pattern's full start-to-end range, the same default that
                    // patternSelectedListener sets.
                    startDate=new AcademicPatternDao().getStartDate(""+patternId);
                    startDate=TimeStamps.reformatDate(startDate,"yyyy-MM-dd","MM-dd-yyyy");
                    endDate=new AcademicPatternDao().getEndDate(""+patternId);
                    endDate=TimeStamps.reformatDate(endDate,"yyyy-MM-dd","MM-dd-yyyy");
                    resetLeaves();
                    fetchLeaves(page);
                } else {
                    Toast.makeText(context,ResourceUtils.getString(R.string.select_academic_pattern),Toast.LENGTH_SHORT).show();
                    return super.onOptionsItemSelected(item);
                }
                break;
        }
        // Every handled and unhandled item also falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Limits both ends of the picker to the selected pattern's start and end dates. A valid choice
     * becomes the new range and reloads page 1. An invalid order shows a bottom sheet whose next
     * action reopens the same picker.
     */
    private void showDateRangePicker(){
        final DateRangePickerDialog dialog = new DateRangePickerDialog();
        try {
            String viewStartDate=new AcademicPatternDao().getStartDate(""+patternId);
            viewStartDate= TimeStamps.reformatDate(viewStartDate,"yyyy-MM-dd","MM-dd-yyyy");
            String viewEndDate=new AcademicPatternDao().getEndDate(""+patternId);
            viewEndDate=TimeStamps.reformatDate(viewEndDate,"yyyy-MM-dd","MM-dd-yyyy");
            dialog.setStartMaxDate(TimeStamps.parseToMillis(viewEndDate,"MM-dd-yyyy"));
            dialog.setEndMaxDate(TimeStamps.parseToMillis(viewEndDate,"MM-dd-yyyy"));
            dialog.setStartMinDate(TimeStamps.parseToMillis(viewStartDate,"MM-dd-yyyy"));
            dialog.setEndMinDate(TimeStamps.parseToMillis(viewStartDate,"MM-dd-yyyy"));
            dialog.setDateRangeListener(new DateRangePickerDialog.DateRangeSelectionListener() {
                @Override
                public void onDateRangeSelected(int fromDay, int fromMonth, int fromYear, int toDay, int toMonth, int toYear) {
                    // Only when isDateOnOrAfter accepts the from and to parts are the dates
                    // stored; otherwise the range stays unchanged.
                    if(TimeStamps.isDateOnOrAfter(fromDay,fromMonth,fromYear,toDay,toMonth,toYear)){
                        // Month comes first in formatDateFromParts to produce the MM-dd-yyyy order used by
                        // the rest of this screen.
                        startDate= TimeStamps.formatDateFromParts(fromMonth,fromDay,fromYear);
                        endDate= TimeStamps.formatDateFromParts(toMonth,toDay,toYear);
                        resetLeaves();
                        fetchLeaves(page);
                    } else {
                        AlertBottomSheet alert=new AlertBottomSheet(context, null, null, true, new PageListener() {
                            @Override
                            public void onPageNext() {
                                // Shows the same dialog instance again, so the user can choose a
                                // new range after the warning.
                                dialog.show(getActivity().getSupportFragmentManager(), AttendanceFragment.class.getSimpleName());
                            }

                            @Override
                            public void onPagePrevious() {

                            }
                        });
                        alert.setMessage(ResourceUtils.getString(R.string.end_date_should_be_after_start_date));
                        alert.show();
                    }
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), AttendanceFragment.class.getSimpleName());
        } catch (Exception e) {
            // Failures here are only printed, not sent to AppLogger.
            e.printStackTrace();
        }
    }

    /**
     * Created lazily on the first showProgress call and reused after that.
     */
    private Dialog progressDialog;

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(context);
        }
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Starts a new result set: a fresh list, firstPage set, page back to 1 and noMoreData cleared,
     * so the next reply builds the list again.
     */
    private void resetLeaves(){
        leaves = new ArrayList<>();
        leaves.clear();
        firstPage = true;
        page = 1;
        noMoreData = false;
        // the adapter only exists once a first page of leaves was shown
        if (leaveAdapter != null) {
            leaveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on every spinner change. List state is touched only when rows exist, and page is left
     * unchanged. Every call shows the list area, hides the offline and empty views, and dismisses
     * the progress dialog through updateViewState.
     */
    private void clearLeaves() {
        if (!leaves.isEmpty()) {
            leaves.clear();
            firstPage = true;
            noMoreData = false;
            leaveAdapter.notifyDataSetChanged();
        }
        updateViewState(View.GONE, View.VISIBLE, View.GONE, null);
    }

    /**
     * Turns each section object into an Attachment, sorts by name, and then puts the "-1"
     * placeholder first. An empty array gives a spinner with only the placeholder. The finally
     * block always dismisses the progress dialog that fetchSections showed.
     */
    private void showSections(JSONArray sectionsArray) {
        try {
            if (sectionsArray.length() > 0) {
                for (int i = 0; i < sectionsArray.length(); i++) {
                    JSONObject jsonObject = sectionsArray.getJSONObject(i);
                    Attachment section = new Attachment();
                    section.setTitle(jsonObject.getString("section_id"));
                    section.setUrl(jsonObject.getString("SectionName"));
                    sections.add(section);
                }
                // String.compareTo orders case-sensitively, so names "b", "A", "a" end up as "A",
                // "a", "b".
                Collections.sort(sections, new Comparator<Attachment>() {
                    public int compareByName(Attachment first, Attachment second) {
                        return first.getUrl().compareTo(second.getUrl());
                    }

                    @Override
                    public int compare(Attachment o1, Attachment o2) {
                        return compareByName(o1, o2);
                    }
                });
                Attachment defaultSection=new Attachment();
                defaultSection.setTitle("-1");
                defaultSection.setUrl(ResourceUtils.getString(R.string.select_section));
                // The placeholder is inserted after sorting so that it stays at index 0.
                sections.add(0,defaultSection);
                DropDownAdapter2 sectionAdapter= new DropDownAdapter2(context, sections);
                binding.spinnerThird.setAdapter(sectionAdapter);
                binding.spinnerThird.setOnItemSelectedListener(sectionSelectedListener);
            } else {
                Attachment defaultSection=new Attachment();
                defaultSection.setTitle("-1");
                defaultSection.setUrl(ResourceUtils.getString(R.string.select_section));
                sections.add(0,defaultSection);
                DropDownAdapter2 sectionAdapter= new DropDownAdapter2(context, sections);
                binding.spinnerThird.setAdapter(sectionAdapter);
                binding.spinnerThird.setOnItemSelectedListener(sectionSelectedListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        } finally {
            hideProgress();
        }
    }

    @Override
    public void onStop() {
        // Must pair with the registration in onResume; unregistering a receiver that is not
        // registered throws.
        getActivity().unregisterReceiver(authReceiver);
        super.onStop();
    }
}
