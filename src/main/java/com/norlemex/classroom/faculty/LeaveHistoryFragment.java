/*
 * Shows one leave-history card. A serialized map of leave entries to their approval items arrives
 * through the fragment arguments, the card is bound to one entry once the view exists, and tapping
 * the time value opens a bottom sheet with the whole map. The fragment has to be created through
 * newInstance so the arguments carry the map. onCreateView must run before loadArguments because
 * loadArguments writes to the binding.
 */
package com.norlemex.classroom.faculty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.AbstractLeaveItemBinding;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.model.LeaveHistory;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.view.LeaveHistoryBottomSheet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LeaveHistoryFragment extends Fragment {

    /**
     * Maps each leave entry to its approval items; it is read from the arguments and handed
     * unchanged to the bottom sheet.
     */
    LinkedHashMap<LeaveHistory, ArrayList<ApprovalItem>> leaveHistory;
    LeaveHistory selectedSubject;
    ArrayList<ApprovalItem> selectedLeaves;
    AbstractLeaveItemBinding binding;

    /**
     * Stores the map under "leaveHistoryDetails", the same key loadArguments reads back. The cast
     * there expects a LinkedHashMap.
     */
    public static LeaveHistoryFragment newInstance(LinkedHashMap<LeaveHistory, ArrayList<ApprovalItem>> leaveHistory) {
        LeaveHistoryFragment fragment = new LeaveHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("leaveHistoryDetails", leaveHistory);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadArguments(){
        if (getArguments() != null) {
            leaveHistory = (LinkedHashMap<LeaveHistory, ArrayList<ApprovalItem>>)getArguments().getSerializable("leaveHistoryDetails");

            // Each pass overwrites the selection, so the card shows the last entry in iteration
            // order. With an absent or empty map nothing is bound.
            if (leaveHistory != null && leaveHistory.size()>0) {
                for (Map.Entry<LeaveHistory, ArrayList<ApprovalItem>> entry : leaveHistory.entrySet()) {
                    selectedSubject = entry.getKey();
                    selectedLeaves = entry.getValue();
                }
            }
        }
        if (selectedSubject!= null){
            binding.setLeaveItemModel(selectedSubject);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.card_leave_subject_dates_summery, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadArguments();
        // The sheet gets the full map, not only the entry on the card. Because it is
        // non-cancelable, back presses and outside touches do not dismiss it.
        binding.tvLeaveTimeValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLogger.logInfo("Click Event LeaveHistoryModule");
                LeaveHistoryBottomSheet alpFragment = LeaveHistoryBottomSheet.newInstance(leaveHistory);
                alpFragment.setCancelable(false);
                alpFragment.show(getChildFragmentManager(), "LeaveHistoryModule");
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
