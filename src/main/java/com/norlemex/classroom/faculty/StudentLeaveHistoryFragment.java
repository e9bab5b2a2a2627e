/*
 * Shows a list of leave records, received through the fragment arguments, in a vertical list, or
 * an empty-state message built from the title when the list is empty. Adapter callbacks drive
 * three actions: opening a detail screen (request 4099), opening the edit screen (request 1001),
 * and sending a PUT poke request (code 79) whose reply comes back in onFlagged. Results from those
 * screens update or remove the adapter row at the position they return. onAttach must run before
 * the view callbacks, because they read the context and host it stores.
 */
package com.norlemex.classroom.faculty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.LeaveHistoryAdapter2;
import com.norlemex.classroom.activities.ApplyLeaveActivity;
import com.norlemex.classroom.activities.StudentLeaveDetailActivity;
import com.norlemex.classroom.databinding.RecyclerAndStatesBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.LessonActionCallback;
import com.norlemex.classroom.listeners.LessonSelectCallback;
import com.norlemex.classroom.listeners.PageStateCallback;
import com.norlemex.classroom.model.LeaveHistory;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;

import org.json.JSONObject;

public class StudentLeaveHistoryFragment extends Fragment implements FlaggedCallback, PageStateCallback, LessonSelectCallback {
    /**
     * Rows to display; positions passed to the callbacks below are read as indexes into this list.
     */
    private ArrayList<LeaveHistory> leaveList;
    private String title = "";
    private LessonActionCallback host;
    private LeaveHistoryAdapter2 adapter;
    private Dialog progressDialog;
    private Context context;
    /**
     * Row whose poke request is in flight, set in onPageFailed and read back in onFlagged when the
     * reply arrives.
     */
    private int selectedPosition;
    private RecyclerAndStatesBinding binding;

    public StudentLeaveHistoryFragment() {
    }

    /**
     * The keys "LeaveDetailList" and "title" must match the ones read in readArguments, or the
     * fragment starts with no data.
     */
    public static StudentLeaveHistoryFragment newInstance(ArrayList<LeaveHistory> data, String title) {
        StudentLeaveHistoryFragment fragment = new StudentLeaveHistoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("LeaveDetailList", data);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments leaveList stays null, so setupList throws on size(); the catch below logs
     * that instead of crashing.
     */
    private void readArguments() {
        try {
            progressDialog = DialogHelper.createLoadingDialog(context);
            Bundle bundle = getArguments();
            if (bundle != null) {
                leaveList = bundle.getParcelableArrayList("LeaveDetailList");
                title = bundle.getString("title");
            }
            setupList();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * Each int is a View visibility constant, applied in turn to the no-internet view, the list
     * and the empty view. A null message keeps the empty view's current text. Any open loading
     * dialog is closed, since this marks the end of a load.
     */
    private void setViewState(int noInternetState, int recyclerViewState, int emptyState, String emptyMessage) {
        if (emptyMessage != null) {
            binding.includedViewEmpty.emptyMessageText.setText(emptyMessage);
        }

        binding.includedRecyclerViewHorizontal.list.setVisibility(recyclerViewState);
        binding.includedViewNoInternet.container.setVisibility(noInternetState);
        binding.includedViewEmpty.getRoot().setVisibility(emptyState);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * With at least one row, the adapter and layout manager are attached and only the list is
     * shown. With zero rows, only the empty view is shown, and the title is formatted into the
     * noApprovalLeave string.
     */
    private void setupList() {
        if (leaveList.size() > 0) {
            adapter = new LeaveHistoryAdapter2(leaveList, context, this, title);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.includedRecyclerViewHorizontal.list.setLayoutManager(linearLayoutManager);
            binding.includedRecyclerViewHorizontal.list.setAdapter(adapter);
            setViewState(View.GONE, View.VISIBLE, View.GONE, null);
        } else {
            setViewState(
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    String.format(ResourceUtils.getString(R.string.noApprovalLeave), title)
            );
        }
    }

    /**
     * The position travels with the intent so the detail screen can return it and onActivityResult
     * can update the same row.
     */
    private void openLeaveDetail(int position, String title) {
        try {
            LeaveHistory leaveHistory = leaveList.get(position);
            Intent startIntent = new Intent(getActivity(), StudentLeaveDetailActivity.class);
            startIntent.putExtra("leave_history", leaveHistory);
            startIntent.putExtra("Title", title);
            startIntent.putExtra("position", position);
            // Started from the fragment so that result 4099 is delivered to this fragment's
            // onActivityResult.
            startActivityForResult(startIntent, 4099);
            ClassRoomAppController.applyForwardTransition(getActivity());
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_leave_history, container, false);
        return binding.getRoot();
    }

    /**
     * Results other than RESULT_OK are ignored. If the "position" extra is missing, getIntExtra
     * falls back to row 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            int position;
            LeaveHistory leaveHistory;
            if (requestCode == 1001) {
                position = data.getIntExtra("position", 0);
                leaveHistory = data.getParcelableExtra("leave_history");
                String currentTitle = this.title;
                // An edited rejected leave leaves this list and is handed to the host
                if (currentTitle != null && currentTitle.contains(ResourceUtils.getString(R.string.rejected))) {
                    adapter.removeItem(position);
                    host.onLessonAction(leaveHistory, adapter.getItemCount());
                    return;
                }
            } else {
                // Only the edit (1001) and detail (4099) request codes are handled; any other code
                // returns without touching the list.
                if (requestCode != 4099) {
                    return;
                }
                position = data.getIntExtra("position", 0);
                leaveHistory = data.getParcelableExtra("leave_history");
                AppLogger.logInfo("Is Poke ---- " + leaveHistory.isPoked());
            }
            // Both handled request codes end here and replace the row with the returned leave,
            // including its poked flag.
            adapter.updateItem(position, leaveHistory);
        }
    }

    @Override
    public void onPageNamed(int position, String title) {
        openLeaveDetail(position, title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the dialogs, adapter and layout manager created later.
        this.context = context;
        // The cast throws ClassCastException if the hosting activity does not implement
        // LessonActionCallback.
        host = ((LessonActionCallback) getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            progressDialog = DialogHelper.createLoadingDialog(context);
            readArguments();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * If the list was empty during setup, no adapter exists yet. In that case the leave is
     * appended and setupList is rerun, which now finds one row and builds the adapter. Otherwise
     * the adapter inserts the row itself.
     */
    @Override
    public void onLessonSelected(LeaveHistory leave) {
        if (adapter == null) {
            leaveList.add(leave);
            setupList();
            return;
        }
        adapter.addItem(leave);
    }

    @Override
    public void onFlagged(boolean status, Object data, int requestCode) {
        try {
            AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context, null, null, true, null);
            if (!status && requestCode == 79) {
                JSONObject response = (JSONObject) data;
                // A true "value" flag in the JSON reply marks the row at selectedPosition as poked
                // and refreshes it; false shows the not-possible message instead. A missing key
                // makes getBoolean throw, and the catch logs it.
                if (response.getBoolean("value")) {
                    LeaveHistory leaveHistory = leaveList.get(selectedPosition);
                    leaveHistory.setPoked(true);
                    adapter.updateItem(selectedPosition, leaveHistory);
                    alertBottomSheet.setMessage(ResourceUtils.getString(R.string.pokeSuccessfull));
                } else {
                    alertBottomSheet.setMessage(ResourceUtils.getString(R.string.poke_not_possible));
                }
                alertBottomSheet.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    @Override
    public void onPageChanged(int position) {
        openLeaveDetail(position, title);
    }

    /**
     * Opens the edit screen for the chosen leave with is_edit_leave set, passing its id and
     * position. It is started from the host activity with request 1001.
     */
    @Override
    public void onPageLoaded(int position) {
        try {
            LeaveHistory leaveHistory = leaveList.get(position);
            Intent startIntent = new Intent(getActivity(), ApplyLeaveActivity.class);
            startIntent.putExtra("leave_Id", leaveHistory.getLeaveId());
            startIntent.putExtra("is_edit_leave", true);
            startIntent.putExtra("position", position);
            getActivity().startActivityForResult(startIntent, 1001);
            ClassRoomAppController.applyForwardTransition(getActivity());
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * Sends a poke request for the leave at this position when a network is available. Without a
     * network it shows the no-internet view and hides the list.
     */
    @Override
    public void onPageFailed(int position) {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {

                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }

                try {
                    // Stored before the request is sent, because the reply in onFlagged carries no
                    // position.
                    selectedPosition = position;
                    LeaveHistory leaveHistory = leaveList.get(position);
                    // Sends the poke request for this leave; the answer arrives in onFlagged
                    WebServiceCaller caller = new WebServiceCaller(79, this);
                    // The reply is delivered through onFlagged with request code 79, matching the
                    // code given to the caller.
                    caller.getJsonWithHeaders(Request.Method.PUT, LeaveImageMapper.ApiUrls.putForPokeUrl(leaveHistory.getLeaveId()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppLogger.logError(ex.getMessage(), ex);
                } finally {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The list is hidden here even though it has rows; only the no-internet view stays
                // visible.
                setViewState(View.VISIBLE, View.GONE, View.GONE, null);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }
}
