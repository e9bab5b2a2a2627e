/*
 * Shows one subject's dashboard for a faculty member: attendance, class participation, course
 * completion and LP counts, each as a pie chart or count with a per-section list. onDetailsSaved
 * stores the subject identifiers and calls loadSubjectDetails, which sends four GET requests
 * tagged 91, 94, 92 and 93. onFlagged routes each reply by its tag to a handler, which parses the
 * JSON, merges the per-section rows with the section map cached by SectionDao, and binds one card.
 * responseCount counts those four replies and, once it reaches four, fills the header and reveals
 * the content. A broadcast receiver, registered only between onResume and onPause, reruns the full
 * load or the LP-only reload, and clicks on section rows come back through onDetailsReceived.
 */
package com.norlemex.classroom.faculty;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DateWiseAttendanceActivity;
import com.norlemex.classroom.activities.FacultyViewCreatedLpsActivity;
import com.norlemex.classroom.activities.FacultySessionPlanActivity;
import com.norlemex.classroom.adapters.SectionListAdapter;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.SectionDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.SubjectDetailBaseBinding;
import com.norlemex.classroom.listeners.DetailsCallback;
import com.norlemex.classroom.listeners.DetailsSaveCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Attachment;
import com.norlemex.classroom.model.Course2;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.model.Module;
import com.norlemex.classroom.model.Notice;
import com.norlemex.classroom.model.Section;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.LpSectionDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DetailsSaveCallback supplies the subject to show, FlaggedCallback receives the web replies, and
 * DetailsCallback receives clicks from the SectionListAdapter rows, which this class registers
 * itself on.
 */
public class SubjectDetailFragment extends Fragment implements DetailsCallback, FlaggedCallback, DetailsSaveCallback {


    /**
     * Set in onAttach, or in onDetailsSaved when that runs before attach; used for dialogs,
     * adapters and intents.
     */
    private Context context;
    /**
     * Created empty in the constructor; its two actions are added in onViewCreated, before
     * onResume registers the receiver with it.
     */
    private IntentFilter intentFilter;
    private SubjectDetailBaseBinding binding;
    /**
     * Created once, lazily, in onDetailsSaved. loadSubjectDetails calls isShowing on it, so a load
     * started before onDetailsSaved fails inside its try and is only logged.
     */
    private Dialog progressDialog;
    private String subjectId, subjectName, batchId, patternId, subjectCode;
    /**
     * Number of replies handled for tags 91 to 94 since the last onDetailsSaved, which resets it
     * to zero.
     */
    private int responseCount = 0;

    /**
     * Reruns a load for one of two actions. These are the same strings the two loaders pass to
     * AuthManager.requestToken.
     */
    private BroadcastReceiver senderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getAction();
            if ("get_subject_details".equals(message)) {
                loadSubjectDetails();
            } else if ("get_subjects_details_lp_update".equals(message)) {
                reloadLpUpdate();
            }
        }
    };

    public SubjectDetailFragment() {
        // Required empty public constructor
        intentFilter = new IntentFilter();
    }

    public static SubjectDetailFragment newInstance() {
        return new SubjectDetailFragment();
    }





    /**
     * The three int arguments are View visibility constants for the empty view, the scroll content
     * and the no-internet view, in that order; callers make at most one of them VISIBLE. A null
     * message keeps the current no-internet text. Every call also dismisses the loading dialog, so
     * each outcome of a load ends the spinner, whether it shows content, the empty view or an
     * error.
     */
    private void setScreenData(int isEmpty, int container, int isNoInternet, String message) {
        binding.scrollView.setVisibility(container);
        binding.viewEmpty.getRoot().setVisibility(isEmpty);
        binding.viewNoInternet.container.setVisibility(isNoInternet);

        if (message != null) {
            binding.viewNoInternet.messageText.setText(message);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * The title is the overall score out of 10, kept as a string through valueOrNA; bindCpSummary
     * parses it later, and a non-numeric title makes that parse throw.
     */
    private Section parseCpSummary(JSONObject jsonObject, HashMap<String, Attachment> sectionMap) throws JSONException {
        Section cpSummary = new Section();
        cpSummary.setTitle(AppUtils.valueOrNA(jsonObject.getString("Overallscore")));


        ArrayList<Attachment> attachments = new ArrayList<>();
        JSONArray sections = jsonObject.getJSONArray("CPSectionList");
        // The second test compares two different literals, so it is always true, and the merge
        // path is taken whenever SectionDao has any cached section for this subject.
        if (sectionMap.size() > 0 && !"campus".equals("affiliate")) {
            attachments = mergeSections(sectionMap, sections, "CPSectionList");
        } else {
            for (int i = 0; i < sections.length(); i++) {
                JSONObject section = sections.getJSONObject(i);
                Attachment attach = new Attachment();
                String sectionName = section.getString("SectionName");
                // Scores are out of 10, so a section score of 7.5 becomes formatPercent(10, 7.5f),
                // and "%" is appended below.
                String sessionPoint = AppUtils.formatPercent(10, (float) section.getDouble("SectionwiseOverallscore")) + "";
                attach.setUrl(AppUtils.valueOrNA(sectionName));
                attach.setSize(sessionPoint + "%");
                // section_id goes into the title, so rows built here carry the same id key that
                // mergeSections sorts by.
                attach.setTitle(section.getString("section_id"));
                attachments.add(attach);
            }
        }

        cpSummary.setItems(attachments);

        return cpSummary;
    }


    /**
     * Starts from a copy of the cached map. Every cached section therefore appears in the result
     * even when the reply omits it, keeping its earlier size text, and reply sections missing from
     * the cache are dropped. The copy holds the same Attachment objects as sectionMap, so setSize
     * also changes the cached entries. flag chooses how each matching row's size text is computed.
     * On any exception the error is logged and whatever was gathered is returned: an empty list if
     * it failed before addAll, or an unsorted one if it failed while sorting.
     */
    private ArrayList<Attachment> mergeSections(HashMap<String, Attachment> sectionMap, JSONArray sections, String flag) {
        ArrayList<Attachment> sectionList = new ArrayList<>();
        HashMap<String, Attachment> newSectionMaps = new HashMap<>();
        newSectionMaps.putAll(sectionMap);

        try {
            // Reused across iterations; for each matching row, one of the switch cases overwrites
            // it before setSize.
            String value = new String();
            for (int i = 0; i < sections.length(); i++) {
                String key = sections.getJSONObject(i).getString("section_id");
                if (newSectionMaps.containsKey(key)) {
                    JSONObject jsonObject = sections.getJSONObject(i);
                    Attachment sectionObject = newSectionMaps.get(key);
                    switch (flag) {
                        case "attendaceSectionList":
                            // p counts attended sessions, a absent and l exempted; each stays 0
                            // when valueOrNA reports the raw value as NA.
                            int p = 0, a = 0, l = 0;
                            if (!AppUtils.valueOrNA(jsonObject.getString("AttendedSessions")).equals("NA")) {
                                p = jsonObject.getInt("AttendedSessions");
                            }

                            if (!AppUtils.valueOrNA(jsonObject.getString("AbsentSessions")).equals("NA")) {
                                a = jsonObject.getInt("AbsentSessions");
                            }

                            if (!AppUtils.valueOrNA(jsonObject.getString("ExemptedSessions")).equals("NA")) {
                                //Exempted
                                l = jsonObject.getInt("ExemptedSessions");
                            }

                            // late attendance counts as present
                            if (jsonObject.has("LateAttendanceSessions") && !AppUtils.valueOrNA(jsonObject.getString("LateAttendanceSessions")).equals("NA")) {
                                p += jsonObject.getInt("LateAttendanceSessions");
                            }

                            // The total is every counted session. For example, attended 8, late 2,
                            // absent 5 and exempted 5 give p = 10 and a call of formatPercent(20,
                            // 10).
                            value = AppUtils.formatPercent(a + p + l, p) + "%";
                            break;

                        case "CPSectionList":
                            // Uses the same out-of-10 scale as the fallback loop in
                            // parseCpSummary.
                            value = AppUtils.formatPercent(10, (float) jsonObject.getDouble("SectionwiseOverallscore")) + "%";
                            break;

                        case "CourseCompletionSectionList":
                            // The total comes first and the present amount second, as in
                            // parseCourseCompletion; 40 total and 30 present give
                            // formatPercent(40, 30).
                            value = AppUtils.formatPercent(jsonObject.getInt("TotalCourseComplition"), jsonObject.getInt("PresentCourseComplition")) + "%";
                            break;

                        case "LPSectionList":
                            // LP rows show the raw count with no percent sign.
                            value = jsonObject.getString("SectionwiseLPcount");
                            break;
                    }
                    sectionObject.setSize(value);
                    newSectionMaps.put(key, sectionObject);
                }
            }

            sectionList.addAll(newSectionMaps.values());
            // Orders rows by section_id parsed as an integer, so "10" sorts after "9". A
            // non-numeric or null title throws here, and the list is returned unsorted.
            Collections.sort(sectionList, new Comparator() {
                @Override
                public int compare(Object first, Object second) {
                    return compareByValue((Attachment) first, (Attachment) second);
                }

                public int compareByValue(Attachment first, Attachment second) {
                    return Integer.parseInt(first.getTitle()) > Integer.parseInt(second.getTitle()) ? 1 : -1;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

        return sectionList;
    }


    /**
     * The title text is the total LP count, and it is also the click target set in
     * setupClickListeners. Rows use "lp_calling_source", which onDetailsReceived answers by
     * opening LpSectionDialog, and their label joins the subject name and code as "Name (CODE)".
     */
    private void bindLpSummary(Module lpSummary) {
        binding.subjectCard.tvCreatedText.setText(lpSummary.getTitle());

        SectionListAdapter adapter = new SectionListAdapter(lpSummary.getItems(), context, "lp_calling_source", subjectId, subjectName + " (" + subjectCode + ")", patternId);
        adapter.setSectionClickListener(this);
        binding.subjectCard.recyclerSectionInLp.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.subjectCard.recyclerSectionInLp.setAdapter(adapter);

    }


    /**
     * Reads the six counts that parseAttendance stored in reused Notice fields: author holds
     * attended, summary absent, status exempted, source late, region completed and date total. Any
     * non-numeric value makes parseFloat throw, and the catch then leaves the whole card unbound,
     * section list included.
     */
    private void bindAttendanceSummary(Notice attendanceSummary) {
        try {

            float present = Float.parseFloat(attendanceSummary.getAuthor());
            float absent = Float.parseFloat(attendanceSummary.getSummary());
            float exemption = Float.parseFloat(attendanceSummary.getStatus());
            float late = Float.parseFloat(attendanceSummary.getSource());
            float complete = Float.parseFloat(attendanceSummary.getRegion());
            float totalSessions = Float.parseFloat(attendanceSummary.getDate());


            PieChart chart = binding.attendanceLayout.pieChartDashboardSubject;
            // The headline figure is built from completed, attended and late sessions, the same
            // inputs as the per-section figure in parseAttendance's fallback loop.
            binding.attendanceLayout.tvAttendancePercentage.setText((AppUtils.formatPercentWithOffset(complete, present, late)) + "");

            // The centre text size and the hole colour are each set twice below; the later values,
            // 18f and DKGRAY, are the ones that take effect.
            chart.setCenterTextSize(context.getResources().getDimension(R.dimen.sp_20) / getResources().getDisplayMetrics().scaledDensity);
            chart.setHoleColor(Color.BLACK);
            chart.setCenterTextColor(Color.WHITE);
            chart.setCenterTextSize(18f);
            chart.setHoleRadius(80f);
            chart.setHoleColor(Color.DKGRAY);
            // With percent values on, the slices are drawn in proportion to the four raw counts.
            chart.setUsePercentValues(true);
            //And animate the chart
            chart.animateY(2000);
            chart.getDescription().setEnabled(false);
            chart.setTouchEnabled(false);

            //Hiding the legend
            chart.getLegend().setEnabled(false);

            ArrayList<PieEntry> entries = new ArrayList<>();

            // Colours are assigned by position, so the slice order present, late, absent,
            // exemption must match the order of the colours added below. For example, 10 present,
            // 2 late, 5 absent and 3 exempted give slices of 50%, 10%, 25% and 15%.
            entries.add(new PieEntry(present));
            entries.add(new PieEntry(late));
            entries.add(new PieEntry(absent));
            entries.add(new PieEntry(exemption));


            PieDataSet dataSet = new PieDataSet(entries, "");
            PieData data = new PieData(dataSet);
            chart.setData(data);


            dataSet.setDrawValues(false);

            ArrayList<Integer> colors = new ArrayList<>();

            //adding colors
            colors.add(ResourceUtils.getColor(R.color.colorPresent));
            colors.add(ResourceUtils.getColor(R.color.colorLate));
            colors.add(ResourceUtils.getColor(R.color.colorAbsent));
            colors.add(ResourceUtils.getColor(R.color.colorExemption));

            //setting colors
            dataSet.setColors(colors);

            // Rows use "attendance_calling_source", so a row click opens
            // DateWiseAttendanceActivity through onDetailsReceived. Here the label is the plain
            // subject name, without the code.
            SectionListAdapter adapter = new SectionListAdapter(attendanceSummary.getAttachments(), context, "attendance_calling_source", subjectId, subjectName, patternId);
            adapter.setSectionClickListener(this);
            binding.attendanceLayout.recyclerSectionInAttendance.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.attendanceLayout.recyclerSectionInAttendance.setAdapter(adapter);


        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    /**
     * The session plan is launched with request code 5, which onActivityResult checks in order to
     * refresh the LP card when that screen returns RESULT_OK. The LP list screen opened below is
     * started without waiting for a result.
     */
    private void setupClickListeners() {
        binding.tvViewSessionPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FacultySessionPlanActivity.class);
                intent.putExtra("subject_id", subjectId);
                intent.putExtra("SubjectName", subjectName);
                intent.putExtra("batch_id", batchId);
                intent.putExtra("SubjectCode", subjectCode);
                startActivityForResult(intent, 5);
                ClassRoomAppController.applyForwardTransition(getActivity());
            }
        });
        binding.subjectCard.tvCreatedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FacultyViewCreatedLpsActivity.class);
                intent.putExtra("subject_id", subjectId);
                intent.putExtra("SubjectName", subjectName);
                intent.putExtra("SubjectCode", subjectCode);
                intent.putExtra("batch_id", batchId);
                // The semester_id extra carries patternId.
                intent.putExtra("semester_id", patternId);
                startActivity(intent);
                ClassRoomAppController.applyForwardTransition(getActivity());
            }
        });
    }

    /**
     * The title holds the total and the summary holds the completed amount, both raw strings
     * passed through valueOrNA; bindCourseCompletionSummary later parses both as floats.
     */
    private Course2 parseCourseCompletion(JSONObject jsonObject, HashMap<String, Attachment> sectionMap) throws JSONException {
        Course2 courseSummary = new Course2();
        String overallScored = jsonObject.getString("TotalCourseComplition");
        String marks = jsonObject.getString("PresentCourseComplition");

        courseSummary.setTitle(AppUtils.valueOrNA(overallScored));
        courseSummary.setSummary(AppUtils.valueOrNA(marks));

        ArrayList<Attachment> attachments = new ArrayList<>();
        JSONArray sections = jsonObject.getJSONArray("CourseCompletionSectionList");

        // The same always-true literal comparison as in parseCpSummary, so the cached map alone
        // decides the path.
        if (sectionMap.size() > 0 && !"campus".equals("affiliate")) {
            attachments = mergeSections(sectionMap, sections, "CourseCompletionSectionList");
        } else {
            for (int i = 0; i < sections.length(); i++) {

                JSONObject section = sections.getJSONObject(i);

                Attachment attach = new Attachment();
                String sectionName = section.getString("SectionName");
                // The total is passed first and the present amount second; 40 and 30 give
                // formatPercent(40, 30).
                String sessionPoint = AppUtils.formatPercent(section.getInt("TotalCourseComplition"), section.getInt("PresentCourseComplition")) + "";

                attach.setUrl(AppUtils.valueOrNA(sectionName));
                attach.setSize(sessionPoint + "%");
                attachments.add(attach);
            }
        }

        courseSummary.setItems(attachments);

        return courseSummary;
    }


    /**
     * This method has no try block, so a parse failure propagates to the caller's catch and the
     * card stays unbound. The headline text is set twice below, with the same value both times.
     */
    public void bindCourseCompletionSummary(Course2 courseSummary) {

        float courseOverall = Float.parseFloat(courseSummary.getTitle());
        float presentCourse = Float.parseFloat(courseSummary.getSummary());
        PieChart chart = binding.courseCompletionLayout.attendancePieChart;
        binding.courseCompletionLayout.percentageText.setText("" + AppUtils.formatPercent(courseOverall, presentCourse));

        chart.setCenterTextSize(context.getResources().getDimension(R.dimen.sp_20) / getResources().getDisplayMetrics().scaledDensity);
        chart.setCenterTextColor(Color.WHITE);
        chart.setCenterTextSize(18f);
        chart.setHoleRadius(80f);
        chart.setHoleColor(Color.WHITE);
        chart.setUsePercentValues(true);
        //And animate the chart
        chart.animateY(2000);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);

        //Hiding the legend
        chart.getLegend().setEnabled(false);

        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(presentCourse));
        // The remainder slice fills the ring, so 40 total and 30 present give slices of 30 and 10.
        // When the total is 0 or less, a fixed slice of 100 is drawn instead.
        if (courseOverall > 0) {
            entries.add(new PieEntry(courseOverall - presentCourse));
        } else {
            entries.add(new PieEntry(100f));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");
        PieData data = new PieData(dataSet);
        dataSet.setDrawValues(false);
        chart.setData(data);

        // The first colour marks the completed slice and the second the remainder, matching the
        // entry order above.
        ArrayList<Integer> colors = new ArrayList<>();

        //adding colors
        colors.add(ResourceUtils.getColor(R.color.colorViva));
        colors.add(ResourceUtils.getColor(R.color.colorDividers));

        //setting colors
        dataSet.setColors(colors);

        binding.courseCompletionLayout.overallText.setText(ResourceUtils.getString(R.string.course));
        binding.courseCompletionLayout.courseCompletionText.setText(ResourceUtils.getString(R.string.completion));

        binding.courseCompletionLayout.overallText.setTextColor(ResourceUtils.getColor(R.color.colorViva));
        binding.courseCompletionLayout.courseCompletionText.setTextColor(ResourceUtils.getColor(R.color.colorViva));
        binding.courseCompletionLayout.percentageSymbolText.setVisibility(View.VISIBLE);
        binding.courseCompletionLayout.percentageSymbolText.setTextColor(ResourceUtils.getColor(R.color.colorViva));
        binding.courseCompletionLayout.percentageText.setTextColor(ResourceUtils.getColor(R.color.colorViva));
        binding.courseCompletionLayout.percentageText.setText("" + AppUtils.formatPercent(courseOverall, presentCourse));

        // "NA" matches neither case in onDetailsReceived, so clicks on these rows do nothing.
        SectionListAdapter adapter = new SectionListAdapter(courseSummary.getItems(), context, "NA", subjectId, subjectName, patternId);
        adapter.setSectionClickListener(this);
        binding.courseCompletionLayout.sectionRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.courseCompletionLayout.sectionRecyclerView.setAdapter(adapter);
    }


    /**
     * The title is the overall score out of 10. The slices are the score and what remains up to
     * 10, so 7.5 gives 7.5 and 2.5 with the text "7.5/10". A whole score of 8 shows as "8.0/10",
     * because a float is concatenated to the text.
     */
    public void bindCpSummary(Section cpSummary) {

        float marks = Float.parseFloat(cpSummary.getTitle());

        PieChart chart = binding.classParticipantLayout.pieChartAttendance;
        binding.classParticipantLayout.tvPercentage.setText((marks) + "/10");

        chart.setCenterTextSize(context.getResources().getDimension(R.dimen.sp_20) / getResources().getDisplayMetrics().scaledDensity);
        chart.setCenterTextColor(Color.WHITE);
        chart.setCenterTextSize(18f);
        chart.setHoleRadius(80f);
        chart.setHoleColor(Color.WHITE);
        chart.setUsePercentValues(true);

        //And animate the chart
        chart.animateY(2000);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);

        //Hiding the legend
        chart.getLegend().setEnabled(false);

        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(marks));
        entries.add(new PieEntry(10 - marks));

        PieDataSet dataSet = new PieDataSet(entries, "");
        PieData data = new PieData(dataSet);
        dataSet.setDrawValues(false);
        chart.setData(data);

        ArrayList<Integer> colors = new ArrayList<>();

        //adding colors
        colors.add(ResourceUtils.getColor(R.color.ColorLPFilterSubmission));
        colors.add(ResourceUtils.getColor(R.color.colorBlack));

        //setting colors
        dataSet.setColors(colors);

        binding.classParticipantLayout.tvOverall.setText(ResourceUtils.getString(R.string.overall));
        binding.classParticipantLayout.tvOverallClassParticipant.setText(ResourceUtils.getString(R.string.class_participation));
        binding.classParticipantLayout.tvOverall.setTextColor(ResourceUtils.getColor(R.color.ColorLPFilterSubmission));
        binding.classParticipantLayout.tvOverallClassParticipant.setTextColor(ResourceUtils.getColor(R.color.ColorLPFilterSubmission));
        // The percent sign is hidden because this card shows a score out of 10.
        binding.classParticipantLayout.tvPercentageSymbol.setVisibility(View.GONE);
        binding.classParticipantLayout.tvPercentage.setTextColor(ResourceUtils.getColor(R.color.colorBlack));
        binding.classParticipantLayout.tvPercentage.setText((marks) + "/10");

        // "NA" matches neither case in onDetailsReceived, so clicks on these rows do nothing.
        SectionListAdapter adapter = new SectionListAdapter(cpSummary.getItems(), context, "NA", subjectId, subjectName, patternId);
        adapter.setSectionClickListener(this);
        binding.classParticipantLayout.recyclerSectionInPie.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.classParticipantLayout.recyclerSectionInPie.setAdapter(adapter);
    }


    /**
     * Registered against the host Activity and removed in onPause, so broadcasts arrive only while
     * the fragment is resumed. The two calls must stay paired, because unregisterReceiver throws
     * for a receiver that is not registered.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(senderReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(senderReceiver);
    }

    /**
     * binding stays null until this runs, which is why onDetailsSaved checks it before calling
     * setScreenData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_subject_detailed, container, false);
        return binding.getRoot();
    }

    /**
     * Only the LP request is repeated here, not the other three.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 5 is the session plan request
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            reloadLpUpdate();
        }
    }

    /**
     * Entry point for the subject to display; the caller argument is ignored. All five identifiers
     * are replaced and responseCount is reset, so the header waits for four fresh replies. An
     * existing context is kept, and the one passed in is used only when the fragment is not yet
     * attached.
     */
    @Override
    public void onDetailsSaved(int caller, Context context, String subjectId, String subjectName, String batchId, String patternId, String subjectCode) {

        if (this.context == null) {
            this.context = context;
        }

        if (progressDialog == null) {
            progressDialog = DialogHelper.createLoadingDialog(this.context);
        }

        // Before onCreateView there is no binding, so this step is skipped.
        if (binding != null) {
            setScreenData(View.GONE, View.GONE, View.GONE, null);
        }

        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.batchId = batchId;
        this.patternId = patternId;
        this.subjectCode = subjectCode;
        responseCount = 0;

        loadSubjectDetails();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The actions are added here, before onResume registers the receiver, so the receiver listens
     * for both from its first registration.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            setupClickListeners();
            intentFilter.addAction("get_subject_details");
            intentFilter.addAction("get_subjects_details_lp_update");
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Refreshes only the LP card, using tag 42, which onFlagged does not count. No loading dialog
     * is shown, and nothing happens when offline.
     */
    private void reloadLpUpdate() {
        try {
            String url = "";

            if (ConnectivityUtils.isNetworkAvailable()) {
                UserDao userDao = new UserDao();
                Member member = userDao.getUser();

                int method = Request.Method.GET;
                // When isTokenValid returns true, no request is sent; requestToken receives this
                // method's broadcast action instead. Only the else branch builds the URL and sends
                // it.
                if (AuthManager.Companion.isTokenValid())
                    AuthManager.Companion.requestToken("get_subjects_details_lp_update");
                else {
                    url = MobileApiUrls.subjectDetailLPUrl(member.getId(), batchId, patternId, subjectId, member.getAvatarUrl());
                    // onFlagged matches tag 42 and passes the reply to handleLpResponse.
                    WebServiceCaller caller = new WebServiceCaller(42, this);
                    caller.getJson(method, url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Shows the loading dialog, then either sends the four requests or, when offline, shows the
     * empty view. It depends on progressDialog having been created by onDetailsSaved.
     */
    private void loadSubjectDetails() {
        try {
            String url = "";

            // Shown before any request is sent; every later setScreenData call dismisses it.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

            if (ConnectivityUtils.isNetworkAvailable()) {
                UserDao userDao = new UserDao();
                Member member = userDao.getUser();

                int method = Request.Method.GET;
                // The same token branch as in reloadLpUpdate: when isTokenValid returns true, none
                // of the four requests are sent.
                if (AuthManager.Companion.isTokenValid())
                    AuthManager.Companion.requestToken("get_subject_details");
                else {
                    // Each request gets its own WebServiceCaller and tag, and onFlagged relies on
                    // these tags: 91 for attendance, 94 for course completion, 92 for class
                    // participation and 93 for LP. Each reply to one of them adds one to
                    // responseCount.
                    url = MobileApiUrls.subjectDetailAttendanceUrl(member.getId(), batchId, patternId, subjectId, member.getAvatarUrl());
                    WebServiceCaller caller = new WebServiceCaller(91, this);
                    caller.getJson(method, url);

                    url = MobileApiUrls.subjectDetailCCUrl(member.getId(), batchId, patternId, subjectId, member.getAvatarUrl());
                    caller = new WebServiceCaller(94, this);
                    caller.getJson(method, url);


                    url = MobileApiUrls.subjectDetailCPUrl(member.getId(), batchId, patternId, subjectId, member.getAvatarUrl());
                    caller = new WebServiceCaller(92, this);
                    caller.getJson(method, url);

                    url = MobileApiUrls.subjectDetailLPUrl(member.getId(), batchId, patternId, subjectId, member.getAvatarUrl());
                    caller = new WebServiceCaller(93, this);
                    caller.getJson(method, url);

                }
            } else {
                // When offline, the empty view is shown rather than the no-internet view, and the
                // dialog shown above is dismissed.
                setScreenData(View.VISIBLE, View.GONE, View.GONE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * For attendance rows, secName is passed on as section_id, subName as subject_id and patternId
     * as SubjectName. Calling sources that match neither case, such as "NA", are ignored.
     */
    @Override
    public void onDetailsReceived(String callingSource, String secName, String batchName, String subName, String patternId, String subjectCode) {


        try {

            switch (callingSource) {

                case "lp_calling_source":
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    LpSectionDialog dialogFilter = LpSectionDialog.newInstance(subName, patternId, secName, batchName, subjectCode);
                    dialogFilter.show(manager, "show");
                    break;

                case "attendance_calling_source":
                    Intent intent = new Intent(getActivity(), DateWiseAttendanceActivity.class);
                    intent.putExtra("section_id", secName);
                    intent.putExtra("subject_id", subName);
                    intent.putExtra("SubjectName", patternId);
                    startActivity(intent);
                    ClassRoomAppController.applyForwardTransition(getActivity());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Replies are matched by the tags used in loadSubjectDetails and reloadLpUpdate. An error from
     * any request shows the no-internet view with a generic message, and a successful response is
     * cast to JSONObject without a check.
     */
    @Override
    public void onFlagged(boolean isError, Object response, int flag) {
        if (isError) {
            setScreenData(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        } else {
            JSONObject object = (JSONObject) response;

            switch (flag) {

                case 91: // attendance
                    responseCount++;
                    handleAttendanceResponse(object);
                    break;

                case 94: // course completion
                    responseCount++;
                    handleCourseCompletionResponse(object);
                    break;

                case 92: // class participation
                    responseCount++;
                    handleCpResponse(object);
                    break;

                case 93: // LP
                    responseCount++;
                    handleLpResponse(object);
                    break;

                // Not counted, so an LP refresh on its own never completes a first load.
                case 42: // LP update
                    handleLpResponse(object);
                    break;

                // A tag 53 reply carries all four summaries in one object. handleStatusResponse
                // binds them and reveals the content itself, without changing responseCount.
                case 53: // combined subject details
                    handleStatusResponse(object);
                    break;
            }

            // Reached once the four counted replies have arrived, even if one of their handlers
            // failed. responseCount stays at four until the next onDetailsSaved, so every later
            // successful reply, including tag 42, runs this block again and shows the content
            // again.
            if (responseCount >= 4) {
                BatchRepository batchRepository = new BatchRepository();

                String bName = AppUtils.valueOrNA(batchRepository.getBatchName(batchId));
                String courseName = AppUtils.valueOrNA(batchRepository.getPatternName(patternId));

                binding.setSessionPlan(subjectName);
                binding.setSubjectName(bName);
                binding.setSubjectDescription(courseName);

                setScreenData(View.GONE, View.VISIBLE, View.GONE, null);
            }
        }
    }

    private void handleAttendanceResponse(JSONObject object) {

        try {
            // Requires a non-empty attendaceSectionList; otherwise the no-internet view is shown
            // with the generic message.
            if (object.has("attendaceSectionList") && object.getString("attendaceSectionList") != null && object.getJSONArray("attendaceSectionList").length() > 0) {
                SectionDao sectionDao = new SectionDao();
                // The cached map for subjectId is read again on each reply, so it reflects
                // whatever handleLpResponse has saved up to that point.
                bindAttendanceSummary(parseAttendance(object, sectionDao.getSectionMap(subjectId)));
            } else {
                setScreenData(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    private void handleCpResponse(JSONObject object) {

        try {
            // Only checks that the object has at least one key; missing fields surface when
            // parsing throws, which is caught below.
            if (object != null && object.length() > 0) {
                SectionDao sectionDao = new SectionDao();
                bindCpSummary(parseCpSummary(object, sectionDao.getSectionMap(subjectId)));
            } else {
                setScreenData(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    private void handleCourseCompletionResponse(JSONObject object) {
        try {
            if (object != null && object.length() > 0) {
                SectionDao sectionDao = new SectionDao();
                bindCourseCompletionSummary(parseCourseCompletion(object, sectionDao.getSectionMap(subjectId)));
            } else {
                setScreenData(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    private void handleLpResponse(JSONObject object) {

        try {
            if (object != null && object.length() > 0) {
                SectionDao sectionDao = new SectionDao();
                // The sections are saved before the map is read, so the merge for this reply can
                // see them. This is the only call in the class that writes sections, so the other
                // cards merge against sections saved by an LP reply.
                sectionDao.saveSections(object.getJSONArray("LPSectionList"), subjectId);
                bindLpSummary(parseLpSummary(object, sectionDao.getSectionMap(subjectId)));
            } else {
                setScreenData(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private Module parseLpSummary(JSONObject jsonObject, HashMap<String, Attachment> sectionMap) throws JSONException {
        Module lpSummary = new Module();
        // The title is the subject's total LP count, which bindLpSummary shows as the clickable
        // text.
        lpSummary.setTitle(AppUtils.valueOrNA(jsonObject.getString("TotalLPCount")));

        ArrayList<Attachment> attachments = new ArrayList<>();
        JSONArray sections = jsonObject.getJSONArray("LPSectionList");
        // The same always-true literal comparison as the other parsers, so the cached map alone
        // decides the path.
        if (sectionMap.size() > 0 && !"campus".equals("affiliate")) {
            attachments = mergeSections(sectionMap, sections, "LPSectionList");
        } else {
            for (int i = 0; i < sections.length(); i++) {

                JSONObject section = sections.getJSONObject(i);
                Attachment attach = new Attachment();

                String sectionName = section.getString("SectionName");
                int count = section.getInt("SectionwiseLPcount");

                attach.setUrl(AppUtils.valueOrNA(sectionName));
                attach.setSize(count + "");
                attach.setTitle(section.getString("section_id"));
                attachments.add(attach);
            }
        }


        lpSummary.setItems(attachments);

        return lpSummary;
    }

    /**
     * Every key is read with getString, so a missing one throws JSONException to the caller. Empty
     * strings become "0", so the parseFloat calls in bindAttendanceSummary do not fail on them.
     */
    private Notice parseAttendance(JSONObject jsonObject, HashMap<String, Attachment> sectionMap) throws JSONException {
        Notice notice = new Notice();

        String present = jsonObject.getString("AttendedSessions");
        String absent = jsonObject.getString("AbsentSessions");
        String leave = jsonObject.getString("ExemptedSessions");
        String total = jsonObject.getString("TotalSessions");
        String dutyPunch = jsonObject.getString("LateAttendanceSessions");
        String completedSession = jsonObject.getString("completedsessions");

        notice.setAuthor((present.equals("")) ? "0" : present);
        notice.setSummary((absent.equals("")) ? "0" : absent);
        notice.setStatus((leave.equals("")) ? "0" : leave);
        notice.setDate((total.equals("")) ? "0" : total);
        notice.setSource((dutyPunch.equals("")) ? "0" : dutyPunch);
        notice.setRegion((completedSession.equals("")) ? "0" : completedSession);


        ArrayList<Attachment> attachments = new ArrayList<>();
        JSONArray sections = jsonObject.getJSONArray("attendaceSectionList");
        if (sectionMap.size() > 0 && !"campus".equals("affiliate")) {
            attachments = mergeSections(sectionMap, sections, "attendaceSectionList");
        } else {
            for (int i = 0; i < sections.length(); i++) {

                JSONObject section = sections.getJSONObject(i);
                Attachment attach = new Attachment();

                String sectionName = section.getString("SectionName");
                int totalSessions = section.getInt("TotalSessions");
                int presentAtt = section.getInt("AttendedSessions");
                int dAtt = section.getInt("LateAttendanceSessions");
                // The fallback per-section figure combines completed, attended and late sessions;
                // 20 completed, 14 attended and 2 late give formatPercentWithOffset(20, 14, 2).
                String sessionPoint = AppUtils.formatPercentWithOffset(section.getInt("completedsessions"), presentAtt, dAtt) + "";

                attach.setUrl(AppUtils.valueOrNA(sectionName));
                attach.setSize(sessionPoint + "%");
                attach.setTitle(section.getString("section_id"));
                attachments.add(attach);
            }
        }

        notice.setAttachments(attachments);

        return notice;
    }

    /**
     * A reply without a status key does nothing at all, which leaves the loading dialog up. Only
     * the exact success status string leads to binding; any other value shows the error view.
     */
    private void handleStatusResponse(JSONObject object) {
        try {
            if (object.has("status")) {
                if ("PIBMSUCESS".equals(object.getString("status"))) {
                    handleSubjectDetails(object);
                } else {
                    setScreenData(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    /**
     * Any one of the four keys lets it through, but all four arrays are then read, and a missing
     * one throws. The catch then logs the error and binds nothing, leaving the dialog showing.
     * Only the first element of each array is used. Because all four are parsed before any is
     * bound, a parse error leaves every card untouched.
     */
    private void handleSubjectDetails(JSONObject jsonObject) {
        try {
            if (jsonObject.has("SubjectAttendaceList")
                    || jsonObject.has("SubjectCPList")
                    || jsonObject.has("SubjectCourseCompletionList")
                    || jsonObject.has("SubjectLPList")) {

                JSONArray dashboardListObj = jsonObject.getJSONArray("SubjectAttendaceList");
                Notice attendanceSummary = parseAttendance(dashboardListObj.getJSONObject(0), new SectionDao().getSectionMap(subjectId));

                JSONArray dShboardCPListObj = jsonObject.getJSONArray("SubjectCPList");
                Section cpSummary = parseCpSummary(dShboardCPListObj.getJSONObject(0), new SectionDao().getSectionMap(subjectId));

                JSONArray dShboardCourseCompListObj = jsonObject.getJSONArray("SubjectCourseCompletionList");
                Course2 courseSummary = parseCourseCompletion(dShboardCourseCompListObj.getJSONObject(0), new SectionDao().getSectionMap(subjectId));

                JSONArray dashboardLpListObj = jsonObject.getJSONArray("SubjectLPList");
                Module lpSummary = parseLpSummary(dashboardLpListObj.getJSONObject(0), new SectionDao().getSectionMap(subjectId));

                // bindCourseCompletionSummary has no try of its own, so if it throws, the later
                // binds and the reveal below are skipped.
                bindAttendanceSummary(attendanceSummary);
                bindCourseCompletionSummary(courseSummary);
                bindCpSummary(cpSummary);
                bindLpSummary(lpSummary);

                BatchRepository batchRepository = new BatchRepository();

                String bName = AppUtils.valueOrNA(batchRepository.getBatchName(batchId));
                String courseName = AppUtils.valueOrNA(batchRepository.getPatternName(patternId));
                binding.setSessionPlan(subjectName);
                binding.setSubjectName(bName);
                binding.setSubjectDescription(courseName);

                setScreenData(View.GONE, View.VISIBLE, View.GONE, null);
            } else {
                setScreenData(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }
}
