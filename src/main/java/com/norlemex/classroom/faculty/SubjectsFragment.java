/*
 * Shows the logged-in faculty user's subjects as tabs. loadSubjects requests the subject list, and
 * onFlagged turns each JSON row into three things: a String[] in subjects, a SubjectDao record,
 * and a SubjectDetailFragment tab titled with the subject name. Because subjects and the adapter's
 * fragments share indices, showSubject can hand a tab's row to that tab's fragment through
 * DetailsSaveCallback. It does so for the first tab after loading and on every page change. A
 * failed request or parse shows the no-internet view; an empty answer shows the empty view.
 */
package com.norlemex.classroom.faculty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter;
import com.norlemex.classroom.database2.SubjectDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.TabLayoutPagerBinding;
import com.norlemex.classroom.listeners.DetailsSaveCallback;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The faculty's subjects (drawer entry 3): one tab per subject taught, each a SubjectDetailFragment
 * told its subject when the tab is shown. The list is also kept in MY_SUBJECTS for the LP screens.
 */
public class SubjectsFragment extends Fragment implements FlaggedCallback {

    private TabLayoutPagerBinding binding;
    private TabFragmentAdapter adapter;
    /**
     * One row per tab: subject id, name, batch id, pattern id, code.
     */
    private final ArrayList<String[]> subjects = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_subjects, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retry simply repeats the whole load.
        binding.viewNoInternet.retryButton.setOnClickListener(v -> loadSubjects());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSubject(position);
            }
        });
        loadSubjects();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof StringFlagCallback) {
            ((StringFlagCallback) getActivity()).onStringFlag(ResourceUtils.getString(R.string.my_subject), false);
        }
    }

    private void loadSubjects() {
        if (ConnectivityUtils.isNetworkAvailable()) {
            // All three views are hidden while the request is in flight; this screen has no
            // separate progress indicator.
            showState(View.GONE, View.GONE, View.GONE);
            // This is the only request and its code is 0, so onFlagged does not check requestCode.
            new WebServiceCaller(0, this).getJsonArray(Request.Method.GET,
                    LeaveImageMapper.MobileApiUrls.subjectsForFacultyUrl(new UserDao().getUser().getUserId()));
        } else {
            showState(View.GONE, View.GONE, View.VISIBLE);
        }
    }

    private void showState(int content, int empty, int noInternet) {
        binding.layoutTabContainer.setVisibility(content);
        binding.viewEmpty.getRoot().setVisibility(empty);
        binding.viewNoInternet.getRoot().setVisibility(noInternet);
    }

    private void showSubject(int position) {
        // Positions past the end of subjects are ignored. Every tab fragment must implement
        // DetailsSaveCallback, or the cast below throws.
        if (position < subjects.size()) {
            String[] subject = subjects.get(position);
            ((DetailsSaveCallback) adapter.getItem(position)).onDetailsSaved(position, getContext(),
                    subject[0], subject[1], subject[2], subject[3], subject[4]);
        }
    }

    @Override
    public void onFlagged(boolean error, Object response, int requestCode) {
        // An answer that arrives before onCreateView has set binding is dropped.
        if (binding == null) {
            return;
        }
        try {
            if (error) {
                showState(View.GONE, View.GONE, View.VISIBLE);
                return;
            }
            JSONArray list = (JSONArray) response;
            SubjectDao subjectDao = new SubjectDao();
            // The stored subjects and the in-memory rows are both replaced on each successful
            // answer, and a new adapter is built for the rebuilt tabs.
            subjectDao.clearSubjects();
            subjects.clear();
            adapter = new TabFragmentAdapter(getChildFragmentManager(), getContext());
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // optString gives an empty string for a missing key, so a partial row still yields
                // five entries. The code in position 4 is kept for the tabs but not stored by
                // insertSubject.
                String[] subject = {item.optString("SubjectId"), item.optString("SubjectName"),
                        item.optString("BatchId"), item.optString("PatternId"), item.optString("Subject_Code")};
                subjects.add(subject);
                subjectDao.insertSubject(subject[0], subject[1], subject[2], subject[3]);
                adapter.addFragment(SubjectDetailFragment.newInstance(), subject[1]);
            }
            if (subjects.isEmpty()) {
                binding.viewEmpty.emptyMessageText.setText(ResourceUtils.getString(R.string.no_record_found));
                showState(View.GONE, View.VISIBLE, View.GONE);
                return;
            }
            // The adapter is attached only when at least one subject exists.
            binding.viewPager.setAdapter(adapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            showState(View.VISIBLE, View.GONE, View.GONE);
            // The first tab gets its subject directly, since no page change happens for the page
            // shown on attach.
            showSubject(0);
        } catch (Exception e) {
            // Any failure while parsing or building the tabs falls back to the no-internet view
            // with its retry button.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showState(View.GONE, View.GONE, View.VISIBLE);
        }
    }
}
