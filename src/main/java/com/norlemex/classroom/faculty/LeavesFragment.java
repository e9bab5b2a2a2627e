/*
 * Hosts the faculty leave screens as two swipeable tabs, pending requests first and history
 * second, and names the screen in the host's title. The pages are built in onViewCreated and
 * attached to the pager, whose tabs follow it. The title is set on every resume, so it is restored
 * whenever the screen comes back into view.
 */
package com.norlemex.classroom.faculty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter;
import com.norlemex.classroom.databinding.LeaveManagementBinding;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

/**
 * Leave management for faculty and admins (drawer entry 16): a tab of the students' pending
 * leave requests and a tab of the leave history.
 */
public class LeavesFragment extends Fragment {

    private LeaveManagementBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faculty_leave_management, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The child fragment manager makes the tab pages belong to this fragment, so they live
            // and go with it rather than with the activity.
            TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), getContext());
            adapter.addFragment(PendingLeaveFragment.newInstance(), ResourceUtils.getString(R.string.pending));
            adapter.addFragment(FacultyLeaveHistoryFragment.newInstance(), ResourceUtils.getString(R.string.leaveHistory));
            binding.viewPagerLeave.setAdapter(adapter);
            binding.tabLeaveManager.setupWithViewPager(binding.viewPagerLeave);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set only when the host implements StringFlagCallback; any other host is
        // left untouched.
        if (getActivity() instanceof StringFlagCallback) {
            ((StringFlagCallback) getActivity()).onStringFlag(ResourceUtils.getString(R.string.leaveManagement), false);
        }
    }
}
