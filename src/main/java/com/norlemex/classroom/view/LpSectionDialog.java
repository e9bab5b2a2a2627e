/*
 * Shows a bottom sheet that lists, for one subject section, how many learning parameters of each
 * type exist, and opens ViewFacultyLPsActivity for the type the user picks. onViewCreated reads
 * the subject and section from the arguments, adds the action to filter and calls
 * fetchLearningParams. onStart registers lpReceiver with that filter and onStop unregisters it.
 * fetchLearningParams either requests a token, whose broadcast calls it again through lpReceiver,
 * or sends request code 41. The reply goes through onFlagged and handleLpDetails to showLpTypes,
 * which fills MySubjectSectionAdapter; a tap on a row comes back through onCourseSelected.
 */
package com.norlemex.classroom.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.ViewFacultyLPsActivity;
import com.norlemex.classroom.adapters.MySubjectSectionAdapter;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.SectionListBaseBinding;
import com.norlemex.classroom.listeners.CourseCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Quota;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements CourseCallback for row taps from the adapter and FlaggedCallback for the request-41
 * reply.
 */
public class LpSectionDialog extends BottomSheetDialogFragment implements CourseCallback, FlaggedCallback {
    /**
     * Filled from the arguments in onViewCreated; subjectId and sectionId go into the request URL
     * and sectionName becomes the title.
     */
    String subjectId, semesterId, sectionId, subjectName, sectionName;
    private SectionListBaseBinding binding;
    private Context context;
    private JSONArray lpDetailList;
    /**
     * One Quota for each recognised LpType entry, rebuilt on each showLpTypes call.
     */
    private ArrayList<Quota> lpItems;
    MySubjectSectionAdapter adapter;
    /**
     * The user id, not the student id, from UserDao; it is set only when arguments exist.
     */
    String  userId;

    /**
     * The action is added to this filter in onViewCreated; onStart() registers the receiver with
     * whatever the filter holds at that time.
     */
    private IntentFilter filter = new IntentFilter();

    /**
     * onViewCreated reads these keys back, and onCourseSelected forwards the whole bundle to
     * ViewFacultyLPsActivity.
     */
    public static LpSectionDialog newInstance(String subId, String subName, String secId, String secName, String semId) {
        LpSectionDialog sectionDialog = new LpSectionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subId);
        bundle.putString("SubjectName", subName);
        bundle.putString("section_id", secId);
        bundle.putString("SectionName", secName);
        bundle.putString("semester_id", semId);
        sectionDialog.setArguments(bundle);
        return sectionDialog;
    }

    /**
     * Receives the broadcast for the action passed to requestToken and repeats the fetch; putting
     * the literal first in the comparison means a null action gives false.
     */
    private BroadcastReceiver lpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("get_view_mysubject_section_learning_parameter_tag".equals(intent.getAction())) {
                fetchLearningParams();
            }

        }
    };

    private void showLpTypes(JSONArray lpDetailList) {
        try {
            lpItems = new ArrayList<>();
            // With an empty array nothing is bound, so the progress bar stays visible and the list
            // stays hidden.
            if (lpDetailList.length() > 0) {
                Quota lpItem = new Quota();
                for (int i = 0; i < lpDetailList.length(); i++) {
                    JSONObject jsonObject = lpDetailList.getJSONObject(i);
                    String LpType = jsonObject.getString("LpType");
                    // Maps server names to numeric types: Assignment 1, CaseStudy 2, Viva 3,
                    // PreReading 4, Presentation 5; any other name adds no row. Each case takes
                    // Pcount as the row count, so {LpType: Viva, Pcount: 3} becomes a row of type
                    // 3 with count 3.
                    switch (LpType) {
                        case "Assignment":
                            lpItem = new Quota();
                            lpItem.setLpType(1);
                            lpItem.setTitle(ResourceUtils.getString(R.string.assignment));
                            lpItem.setCount(jsonObject.getInt("Pcount"));
                            lpItems.add(lpItem);
                            break;
                        case "CaseStudy":
                            lpItem = new Quota();
                            lpItem.setLpType(2);
                            lpItem.setTitle(ResourceUtils.getString(R.string.caseStudy));
                            lpItem.setCount(jsonObject.getInt("Pcount"));
                            lpItems.add(lpItem);
                            break;
                        case "PreReading":
                            lpItem = new Quota();
                            lpItem.setLpType(4);
                            lpItem.setTitle(ResourceUtils.getString(R.string.preReading));
                            lpItem.setCount(jsonObject.getInt("Pcount"));
                            lpItems.add(lpItem);
                            break;
                        case "Viva":
                            lpItem = new Quota();
                            lpItem.setLpType(3);
                            lpItem.setTitle(ResourceUtils.getString(R.string.viva));
                            lpItem.setCount(jsonObject.getInt("Pcount"));
                            lpItems.add(lpItem);
                            break;
                        case "Presentation":
                            lpItem = new Quota();
                            lpItem.setLpType(5);
                            lpItem.setTitle(ResourceUtils.getString(R.string.presentation));
                            lpItem.setCount(jsonObject.getInt("Pcount"));
                            lpItems.add(lpItem);
                            break;
                    }

                }

                LinearLayoutManager llManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                binding.sectionList.setLayoutManager(llManager);
                adapter = new MySubjectSectionAdapter(context, lpItems);
                // The adapter reports taps to onCourseSelected on this sheet.
                adapter.setListener(this);
                binding.sectionList.setAdapter(adapter);
                binding.progressBar.setVisibility(View.GONE);
                binding.sectionList.setVisibility(View.VISIBLE);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Without a network the sheet is closed with dismiss(). An expired token triggers a refresh and the
     * fetch waits for the broadcast.
     */
    private void fetchLearningParams() {
        if (ConnectivityUtils.isNetworkAvailable()) {
            // requestToken runs when isTokenValid returns true; the request itself is sent only in
            // the else branch.
            if(AuthManager.Companion.isTokenValid())
            {
                AuthManager.Companion.requestToken("get_view_mysubject_section_learning_parameter_tag");
            } else {
                // onFlagged checks for code 41 before passing the reply on.
                WebServiceCaller webServiceCaller = new WebServiceCaller(41,this);
                AcademicPatternDao semesterRepository = new AcademicPatternDao();
                String date = semesterRepository.getCurrentStartDate();
                // The start date from AcademicPatternDao, read as yyyy-MM-dd, is sent as
                // MM-dd-yyyy together with the current time from TimeStamps.
                String formattedDate = TimeStamps.reformatDate(date, "yyyy-MM-dd", "MM-dd-yyyy");
                TimeStamps dateTimeUtil = new TimeStamps();
                webServiceCaller.getJson(Request.Method.GET,MobileApiUrls.lpDetailCountListUrl(userId,subjectId,sectionId,formattedDate,TimeStamps.currentTime()));
            }
        }
        else
        {
            dismiss();
        }
    }

    /**
     * Receiver registration is paired with unregistration in onStop().
     */
    @Override
    public void onStart() {
        super.onStart();
        // filter already holds its action here, because onViewCreated runs before onStart.
        getActivity().registerReceiver(lpReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once unregistered, token broadcasts sent while the sheet is stopped do not restart the
        // fetch.
        getActivity().unregisterReceiver(lpReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating here makes binding ready by the time onViewCreated runs.
        binding = (SectionListBaseBinding) DataBindingUtil.inflate(inflater,R.layout.view_mysubject_lp_section_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            filter.addAction("get_view_mysubject_section_learning_parameter_tag");
            if (!ThemeUtils.isWhiteTheme()) {
                binding.titleLayout.setBackgroundColor(ResourceUtils.getColor(R.color.colorDarkToolbar));
            }

            Bundle bundle = getArguments();
            if (bundle != null) {
                subjectId = bundle.getString("subject_id");
                subjectName = bundle.getString("SubjectName");
                sectionId = bundle.getString("section_id");
                sectionName = bundle.getString("SectionName");
                semesterId = bundle.getString("semester_id");
                UserDao userDao = new UserDao();
                // Read only when arguments exist; without them userId stays null in the URL.
                userId = userDao.getUser().getUserId();
            }

            // The progress bar stays until showLpTypes binds a non-empty list.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.sectionList.setVisibility(View.GONE);
            fetchLearningParams();

            binding.closeButton.setOnClickListener((v)->{
                dismiss();
            });

            binding.titleText.setText(sectionName);
        }catch (Exception e)
        {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    @Override
    public void onCourseSelected(Quota quota) {
        Intent intent = new Intent(context, ViewFacultyLPsActivity.class);
        // All the original arguments are copied, then the chosen numeric type is added under
        // learningParametertype, the same key LpMarksDialog reads.
        intent.putExtras(getArguments());
        intent.putExtra("learningParametertype", quota.getLpType());
        startActivity(intent);
    }

    @Override
    public void onFlagged(boolean hasError, Object response, int requestCode) {
        try {
            // hasError true closes the sheet; false with code 41 is the path that shows the list.
            if (!hasError) {
                // A reply that is not a JSONObject fails this cast and is only logged.
                JSONObject responseObject = (JSONObject) response;
                if (requestCode == 41) {
                    handleLpDetails(responseObject);
                }
            } else {
                dismiss();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    private void handleLpDetails(@Nullable JSONObject response) {
        try {
            // A null reply, an empty object or one without LPDetailList closes the sheet instead
            // of showing an empty list.
            if(response == null || response.length() <= 0 || !response.has("LPDetailList"))
            {
                dismiss();
            }
            else {
                lpDetailList = response.getJSONArray("LPDetailList");
                showLpTypes(lpDetailList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
