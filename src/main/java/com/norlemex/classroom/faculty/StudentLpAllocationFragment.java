/*
 * Lets a faculty member pick students for a learning parameter, section by section, and hand the
 * chosen set to the host activity. Selecting a section in the spinner runs fetchStudents, which
 * reads that section's students from StudentListDao or, when none are stored, requests them from
 * the server. The reply arrives in onFlagged with code 52 and is saved, and the spinner then
 * advances so each following section loads in turn. Row changes arrive in onEntryAction and the
 * select-all checkbox drives bulk updates; both keep allocatedCountBySection current for the total
 * label. isActive collects the stored students with allocation value 2 and passes them with
 * batchId to the activity.
 */
package com.norlemex.classroom.faculty;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.AllocationAdapter;
import com.norlemex.classroom.adapters.DropDownAdapter2;
import com.norlemex.classroom.database2.SectionDao;
import com.norlemex.classroom.database2.StudentListDao;
import com.norlemex.classroom.database2.SubjectDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AbstractSearchBinding;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.DataCallback;
import com.norlemex.classroom.listeners.EntryCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Attachment;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.RecordUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentLpAllocationFragment extends Fragment implements FlaggedCallback, EntryCallback, Checkable {

    private AbstractSearchBinding binding;
    /**
     * Spinner entries: index 0 is a placeholder whose title is "-1"; for the others the title
     * holds the section id and the url holds the label shown in titleView.
     */
    private ArrayList<Attachment> sections = new ArrayList<>();
    /**
     * Students of the current section as last read from StudentListDao; the sort menu is offered
     * only while this list is non-empty.
     */
    private ArrayList<ScheduleItem> students = new ArrayList<>();
    private AllocationAdapter searchAdapter;
    private AllocationAdapter studentAdapter;
    private DataCallback allocationListener;
    private StudentListDao allocationRepository;
    private Dialog progressDialog;
    private String subjectId;
    private Context context;
    private String batchId;
    /**
     * Pixel offset measured once by observeLayout; it stays 0 until the first layout pass after a
     * section is chosen.
     */
    private int listOffset = 0;
    private String learningParameterType;
    private String sectionId;
    String learningParameterId;
    String semesterId;
    /**
     * Reused for two counts: in showStudents, and after the update in onEntryAction, it holds
     * countUnallocated's result, where 0 means no student in the section is unallocated and
     * select-all is ticked.
     */
    int allocatedCount = 0;
    /**
     * Allocated students per section id, summed by totalAllocated for the label; an entry is
     * created with 0 when a section is first shown, and onEntryAction and the select-all listener
     * read it with get, so they expect that entry to exist.
     */
    HashMap<String, Integer> allocatedCountBySection = new HashMap<>();
    /**
     * Number of spinner entries including the placeholder; it is set in loadSections and used by
     * handleStudentList to stop advancing.
     */
    int sectionCount = 0;

    /**
     * The arguments carry the subject and the learning parameter's type and id; onViewCreated
     * reads them back.
     */
    public static StudentLpAllocationFragment newInstance(String subjectId, String learningParametertype, String learningParameterId) {
        StudentLpAllocationFragment fragment = new StudentLpAllocationFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", subjectId);
        args.putString("learningParametertype", learningParametertype);
        args.putString("learningParameterId", learningParameterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(syncReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lp_students_allocation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement DataCallback; isActive hands the selected students to
        // it.
        allocationListener = (DataCallback)getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prepare Sync Only Receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("GET_LP_ALLOCATION_STUDENTS");
        // The receiver stays registered while the view exists, and each GET_LP_ALLOCATION_STUDENTS
        // broadcast reruns fetchStudents for whichever section is selected at that time.
        getActivity().registerReceiver(syncReceiver, intentFilter);
        Bundle extras = getArguments();
        if(extras != null) {
            subjectId = extras.getString("subject_id");
            learningParameterId = extras.getString("learningParameterId");
            learningParameterType = extras.getString("learningParametertype");
        }
        SubjectDao subjectDao = new SubjectDao();
        // Batch and pattern ids come from the fragment's subject; onItemSelected overwrites both
        // from each chosen section's own subject.
        batchId = subjectDao.getBatchId(subjectId);
        semesterId = subjectDao.getPatternId(subjectId);
        progressDialog = DialogHelper.createLoadingDialog(context);
        allocationRepository = new StudentListDao();
        students = new ArrayList<>();
        binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_overflow_dark_grey), null);
        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_section), null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down), null);
        searchAdapter = new AllocationAdapter(context, new ArrayList<ScheduleItem>(), "to");
        searchAdapter.setCallback(this);
        // The total starts at zero and is recomputed from allocatedCountBySection after each
        // allocation change.
        binding.thirdText.setText(context.getString(R.string.total_allocated_student, "0"));
        // Listeners are bound before loadSections selects index 1, because that selection starts
        // loading the first section.
        bindListeners();
        loadSections();
        bindAllocationSwitch();
    }

    private void bindListeners() {
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title opens the section spinner's dropdown, whose chosen label
                // onItemSelected writes back into titleView.
                binding.spinner.performClick();
            }
        });
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (studentAdapter != null) {
                    // Filters only the list already shown; before the first section is displayed
                    // studentAdapter is null and typing is ignored.
                    studentAdapter.getFilter().filter(query);
                }
                return true;
            }
        });
        binding.searchView.setOnQueryTextFocusChangeListener(searchFocusListener);
         /*-------Sort-------*/
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (students.size() > 0) {
                    showSortMenu();
                }
            }
        });
    }

    /**
     * Handles the server's student array for sectionId. A non-empty reply is saved and then
     * advances the spinner one step, so onItemSelected fetches the next section; after the last
     * section, or on an empty reply, the spinner is reset to the placeholder.
     */
    private void handleStudentList(JSONArray response) {
        students = new ArrayList<>();
        if (response.length() > 0) {
            // Once saved, countStudents for this section and subject is positive, so later
            // fetchStudents calls read the database instead of the network.
            allocationRepository.saveStudents(response, sectionId, subjectId);
            students = new ArrayList<>();
            students = allocationRepository.getStudents(sectionId, subjectId, -1);
            // Move on to the next section until every section has been loaded
            int position = binding.spinner.getSelectedItemPosition() + 1;
            // sectionCount includes the placeholder: with three sections it is 4, so positions 2
            // and 3 are selected in turn, and stepping on from 3 gives 4, which ends the chain.
            if (position < sectionCount) {
                binding.spinner.setSelection(position);
                return;
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // An empty reply hides the list and the counter row and shows firstText in their
            // place.
            binding.searchBarBinding.list.setVisibility(View.GONE);
            binding.thirdLayout.setVisibility(View.GONE);
            binding.firstText.setVisibility(View.VISIBLE);
        }
        // Index 0 is the placeholder, so onItemSelected takes its else branch, hiding thirdLayout
        // and showing the select-section label.
        binding.spinner.setSelection(0);
    }

    private void handleResponse(JSONObject response) {
        try {
            // The students are under StudentlistwithLpAllocate; a null or empty object skips
            // straight to closing the dialog.
            if (response != null && response.length() > 0) {
                JSONArray studentArray = response.getJSONArray("StudentlistwithLpAllocate");
                handleStudentList(studentArray);
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Receives WebServiceCaller results; only code 52, the request made in fetchStudents, is
     * handled, and a failed call just closes the loading dialog.
     */
    @Override
    public void onFlagged(boolean isServiceFailed, Object response, int apiCode) {
        try {
            if (!isServiceFailed) {
                JSONObject responseObject = (JSONObject) response;
                switch (apiCode) {
                    case 52:
                        handleResponse(responseObject);
                        break;
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // Closing the dialog here as well keeps a parse or cast error from leaving the loading
            // overlay on screen.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void loadSections() {
        try {
             /*-------Section Spinner-------*/
            sections = new ArrayList<>();
            // The placeholder is inserted at index 0, so the spinner's initial position holds no
            // real section.
            sections = new SectionDao().getSections(subjectId);
            Attachment sectionSelect = new Attachment();
            sectionSelect.setTitle("-1");
            sectionSelect.setUrl(context.getString(R.string.select_section));
            sections.add(0, sectionSelect);
            DropDownAdapter2 adapter = new DropDownAdapter2(context, sections);
            binding.spinner.setAdapter(adapter);
            binding.spinner.setOnItemSelectedListener(sectionSelectedListener);
            sectionCount = sections.size();
            // Moving from 0 to 1 fires sectionSelectedListener for the first real section, which
            // starts the fetch chain continued in handleStudentList.
            binding.spinner.setSelection(1);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Shows the students field for sectionId in a fresh adapter, sets select-all from the database
     * and closes the loading dialog.
     */
    private void showStudents() {
        binding.searchBarBinding.list.setVisibility(View.VISIBLE);
        binding.firstText.setVisibility(View.GONE);
        Collections.sort(students, RecordUtils.naturalOrder);
        binding.searchBarBinding.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        studentAdapter = new AllocationAdapter(context, students);
        studentAdapter.setCallback(this);
        binding.searchBarBinding.list.setAdapter(studentAdapter);
        allocatedCount = new StudentListDao().countUnallocated(sectionId);
        // Creates the section's counter at 0 on first display, so later get calls in onEntryAction
        // and the select-all listener find an entry.
        if (!allocatedCountBySection.containsKey(sectionId)) {
            allocatedCountBySection.put(sectionId, 0);
        }
        if (allocatedCount == 0) {
            // The listener is removed before setChecked so this programmatic change does not run a
            // bulk updateAllocation; bindAllocationSwitch reattaches it.
            binding.selectAllCheckBox.setOnCheckedChangeListener(null);
            binding.selectAllCheckBox.setChecked(true);
        } else {
            binding.selectAllCheckBox.setOnCheckedChangeListener(null);
            binding.selectAllCheckBox.setChecked(false);
        }
        bindAllocationSwitch();
        binding.thirdLayout.setVisibility(View.VISIBLE);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    AdapterView.OnItemSelectedListener sectionSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position indexes sections directly, since the spinner's adapter was built from the
            // same list.
            Attachment section = sections.get(position);
            // The placeholder, with title "-1", loads nothing and hides the counter row.
            if (!section.getTitle().equals("-1")) {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                observeLayout();
                sectionId = section.getTitle();
                SubjectDao subjectDao = new SubjectDao();
                SectionDao sectionDao = new SectionDao();
                // Batch and pattern ids follow the subject the selected section belongs to, so the
                // request in fetchStudents uses that section's values.
                batchId = subjectDao.getBatchId(sectionDao.getSubjectId(sectionId));
                semesterId = subjectDao.getPatternId(sectionDao.getSubjectId(sectionId));
                fetchStudents();
            } else {
                binding.thirdLayout.setVisibility(View.GONE);
            }
            binding.titleView.setText(section.getUrl());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    View.OnFocusChangeListener searchFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Reacts only for the searchStudnet view, and not at all while a query is typed, so
            // the hint stays hidden during filtering.
            if (v.getId() == R.id.searchStudnet) {
                if (binding.searchView.getQuery().toString().length() > 0) {
                    return;
                }
                if (hasFocus) {
                    binding.secondText.setVisibility(View.GONE);
                } else {
                    // Losing focus with an empty query collapses the search view and shows
                    // secondText again.
                    binding.searchView.setIconified(true);
                    binding.secondText.setVisibility(View.VISIBLE);
                }
            }
        }
    };

 /*-------Recycler View Item Touch-------*/
    @Override
    public void onEntryAction(ScheduleItem model, int update) {
        // Called by the adapter when a row changes. update is added to the section's counter, e.g.
        // 3 plus 1 gives 4, and a value of -1 also unticks select-all without running its bulk
        // update.
        try {
            if (update == -1) {
                binding.selectAllCheckBox.setOnCheckedChangeListener(null);
                binding.selectAllCheckBox.setChecked(false);
                bindAllocationSwitch();
            }
            allocatedCount = allocatedCountBySection.get(sectionId) + update;
            allocatedCountBySection.put(sectionId, allocatedCount);
            // After the counter update the field is reused for the unallocated count, and 0 ticks
            // select-all silently.
            allocatedCount = allocationRepository.countUnallocated(sectionId);
            if (allocatedCount == 0) {
                binding.selectAllCheckBox.setOnCheckedChangeListener(null);
                binding.selectAllCheckBox.setChecked(true);
                bindAllocationSwitch();
            }
            binding.thirdText.setText(context.getString(R.string.total_allocated_student, String.valueOf(totalAllocated())));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("GET_LP_ALLOCATION_STUDENTS")) {
                fetchStudents();
            }
        }
    };

    /**
     * Bulk allocation: ticking writes allocation value 2 through updateAllocation for sectionId
     * with no single student given, and unticking writes 0. Each adjusts the section's counter by
     * the number of rows updateAllocation reports, then reloads the list.
     */
    private void bindAllocationSwitch() {
        binding.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SuppressLint("StringFormatMatches")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Nothing happens before a section's list is shown, since studentAdapter is still
                // null.
                if (studentAdapter != null) {
                    if (isChecked) {
                        int count = allocationRepository.updateAllocation(null, sectionId, 2);
                        int updated = allocatedCountBySection.get(sectionId) + count;
                        allocatedCountBySection.put(sectionId, updated);
                        refreshStudents();
                        binding.thirdText.setText(context.getString(R.string.total_allocated_student, String.valueOf(totalAllocated())));
                    }
                }
                if (studentAdapter != null) {
                    if (!isChecked) {
                        int count = allocationRepository.updateAllocation(null, sectionId, 0);
                        // With a positive counter the cleared rows are subtracted, so 5 allocated
                        // and 5 cleared gives 0; with a counter of 0 the result is count itself.
                        int updated = allocatedCountBySection.get(sectionId) > 0 ? allocatedCountBySection.get(sectionId) - count : count - allocatedCountBySection.get(sectionId);
                        allocatedCountBySection.put(sectionId, updated);
                        refreshStudents();
                        binding.thirdText.setText(context.getString(R.string.total_allocated_student, String.valueOf(totalAllocated())));
                    }
                }
            }
        });
    }

    /**
     * Sums the per-section counters, e.g. sections at 3 and 2 give 5, so the label covers every
     * section loaded so far.
     */
    private int totalAllocated() {
        int allocated = 0;
        ArrayList<Integer> counts = new ArrayList<>();
        counts.addAll(allocatedCountBySection.values());
        for (int i = 0; i < counts.size(); i++) {
            allocated += counts.get(i);
        }
        return allocated;
    }

    /**
     * Reloads the section's rows from the database so the adapter shows the allocation values just
     * written by updateAllocation.
     */
    private void refreshStudents() {
        ArrayList<ScheduleItem> userArrayList;
        userArrayList = allocationRepository.getStudents(sectionId, subjectId, -1);
        Collections.sort(students, RecordUtils.naturalOrder);
        studentAdapter.setItems(userArrayList);
    }

    /**
     * Reads students with allocation value 2, passing null for section and subject, and hands them
     * with batchId to the activity; with none it shows allocationStudentError and returns false.
     */
    @Override
    public boolean isActive() {
        ArrayList<ScheduleItem> userArrayList = new StudentListDao().getStudents(null, null, 2);
        if (userArrayList.size() > 0) {
            allocationListener.onEntriesReady(userArrayList, batchId);
            return true;
        } else {
            showError(ResourceUtils.getString(R.string.allocationStudentError));
            return false;
        }
    }

    /**
     * Adds a layout listener on each section selection. listOffset is set only while it is 0, as
     * fourthLayout's height minus three dp_40; e.g. 600 px tall with dp_40 at 100 px gives 300.
     */
    private void observeLayout() {
        binding.fourthLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listOffset == 0) {
                    listOffset = binding.fourthLayout.getHeight();
                    int drawableWidth = (int) context.getResources().getDimension(R.dimen.dp_40) * 3;
                    listOffset -= drawableWidth;
                }
            }
        });
    }

    private void showSortMenu() {
        try {
            PopupMenu popupMenu = new PopupMenu(context, binding.actionButton);
            popupMenu.getMenuInflater().inflate(R.menu.student_lp_allocation_sort_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Every option starts from a fresh database read, so sorting does not depend
                    // on the order currently shown.
                    ArrayList<ScheduleItem> userArrayList = allocationRepository.getStudents(sectionId, subjectId, -1);
                    switch (item.getItemId()) {
                        case R.id.default_sort:
                            // The default option hands the adapter the rows in the order the
                            // database returns them.
                            Collections.sort(students, RecordUtils.naturalOrder);
                            if (studentAdapter != null) {
                                studentAdapter.setItems(userArrayList);
                                binding.searchBarBinding.list.scrollToPosition(0);
                            }
                            return true;
                        case R.id.not_allocated_first:
                            Collections.sort(userArrayList, new Comparator<ScheduleItem>() {
                                @Override
                                public int compare(ScheduleItem student, ScheduleItem student2) {
                                    // Counts are compared as strings: 0 sorts before 2, but 10
                                    // also sorts before 2.
                                    return String.valueOf(student.getCount()).compareTo(String.valueOf(student2.getCount()));
                                }
                            });
                            if (studentAdapter != null) {
                                studentAdapter.setItems(userArrayList);
                                binding.searchBarBinding.list.scrollToPosition(0);
                            }
                            return true;
                        case R.id.allocated_first:
                            Collections.sort(userArrayList, new Comparator<ScheduleItem>() {
                                @Override
                                public int compare(ScheduleItem student, ScheduleItem student2) {
                                    // The same string comparison with the arguments swapped,
                                    // giving descending order.
                                    return String.valueOf(student2.getCount()).compareTo(String.valueOf(student.getCount()));
                                }
                            });
                            if (studentAdapter != null) {
                                studentAdapter.setItems(userArrayList);
                                binding.searchBarBinding.list.scrollToPosition(0);
                            }
                            return true;
                    }
                    return false;
                }
            });
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void showError(String errorMessage) {
        try {
            // The title is the generic something_wrong text and the passed message is the body;
            // neither back press nor an outside touch dismisses the sheet.
            AlertBottomSheet sheet = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null);
            sheet.setCancelable(false);
            sheet.setCanceledOnTouchOutside(false);
            sheet.setMessage(errorMessage);
            sheet.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void fetchStudents() {
        // The network is used only when no students are stored for this section and subject;
        // otherwise the stored rows are shown at once.
        if (allocationRepository.countStudents(sectionId, subjectId) <= 0) {
            if (ConnectivityUtils.isNetworkAvailable()) {
                        try {
                            JSONObject jsonBody = new JSONObject();
                            jsonBody.put("section_id", sectionId);
                            jsonBody.put("batch_id", batchId);
                            jsonBody.put("semester_id", semesterId);
                            jsonBody.put("learningParametertype", learningParameterType);
                            jsonBody.put("learningParameterId", learningParameterId);
                            jsonBody.put("Tokan", new UserDao().getUser().getToken());
                            // While the session is being refreshed, the request is replayed later via broadcast
                            if (AuthManager.Companion.isTokenValid()) {
                                // The action matches syncReceiver's filter, so the broadcast
                                // reruns fetchStudents after the token is handled.
                                AuthManager.Companion.requestToken("GET_LP_ALLOCATION_STUDENTS");
                            } else {
                                // Code 52 is how onFlagged recognises this reply.
                                WebServiceCaller caller = new WebServiceCaller(52, this);
                                caller.getJsonWithHeaders(Request.Method.GET, LeaveImageMapper.MobileApiUrls.studentsForLPAllocationUrl(batchId, semesterId, sectionId, learningParameterId, learningParameterType));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLogger.logError(e.getMessage(), e);
                        }
            } else {
                // Offline with nothing stored, the dialog is closed and the screen is left
                // unchanged.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } else {
            students = new ArrayList<>();
            students = allocationRepository.getStudents(sectionId, subjectId, -1);
            showStudents();
        }
    }

    /**
     * query carries a View visibility constant: firstText takes it and select-all takes the
     * opposite, so the checkbox is hidden while firstText shows.
     */
    @Override
    public void onEntryRemoved(int query) {
        binding.firstText.setVisibility(query);
        binding.selectAllCheckBox.setVisibility(query == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
