/*
 * Shows a teacher the leave applications still waiting for a decision, fetched from a web service
 * and grouped into priority and other sections. fetchLeaves() starts a request whose JSON array
 * comes back through onFlagged() to populateLeaves(), which fills the applications list shared
 * with LeaveApplicantAdapter. setViewStates() switches between the list, an empty view and an
 * error view, and also hides both loading indicators. Tapping an application opens a detail
 * screen; when that screen returns OK, the handled entry is removed locally without refetching.
 * setupListeners() must run before setupRecycler(), because it creates the list the adapter is
 * built on.
 */
package com.norlemex.classroom.faculty;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.activities.FacultyLeaveDetailsActivity;
import com.norlemex.classroom.adapters.LeaveApplicantAdapter;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.LeaveListBaseBinding;
import com.norlemex.classroom.listeners.CountProvider;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.ImageCallback;
import com.norlemex.classroom.listeners.ValueCallback;
import com.norlemex.classroom.model.NamedListItem;
import com.norlemex.classroom.model.RecordItem;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.NumberUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.RoundedImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Displays pending Leave applications of Student to teacher.
 */

public class PendingLeaveFragment extends Fragment implements FlaggedCallback, ImageCallback, ValueCallback {
    /**
     * Request code for the detail screen; onActivityResult() acts only on results carrying this
     * code.
     */
    private static int detailRequestCode = 100;
    private Context context;
    private LeaveListBaseBinding binding;
    private LeaveApplicantAdapter adapter;
    /**
     * Backing list shared with the adapter; it mixes NamedListItem section headers with RecordItem
     * rows, in the order header, its rows, next header.
     */
    private ArrayList<CountProvider> applications;
    private Dialog progressDialog;
    /**
     * Placeholder ids, replaced in onViewCreated() from the stored user before the first fetch
     * builds the request URL.
     */
    private String userId = "1";
    private String classId = "1";
    /**
     * The list reloads only when the broadcast reports a successful token refresh. The receiver is
     * registered in onResume() and unregistered in onStop().
     */
    BroadcastReceiver tokenUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The filter registered in onResume() only admits this action, so the check matches
            // the same string case-insensitively.
            if (intent.getAction().equalsIgnoreCase("auth_token_updated")) {

                boolean result = intent.getBooleanExtra("result", false);
                if (result) {
                    fetchLeaves();
                }

            }
        }
    };

    /**
     * Mirror the two checkboxes and are passed together to adapter.setFilters(); both start true
     * so every application is shown at first.
     */
    private boolean priorityChecked = true;
    private boolean otherChecked = true;

    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The adapter is null until setupRecycler() runs, so typing before then filters
            // nothing.
            if (adapter != null) {
                adapter.getFilter().filter(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public static PendingLeaveFragment newInstance() {
        return new PendingLeaveFragment();
    }

    /**
     * Each argument is a View visibility constant, for the list, the empty view and the error view
     * in that order; a null error keeps whatever message the error view already shows.
     */
    private void setViewStates(int emptyVal, int listVal, int emptyNetworkVal, String error) {

        binding.swipeRefreshLayout.setVisibility(listVal);
        binding.emptyView.getRoot().setVisibility(emptyVal);

        binding.noInternetView.getRoot().setVisibility(emptyNetworkVal);
        if(error != null){
            binding.noInternetView.emptyMessageText.setText(error);
        }

        // Every state change also ends any loading indicator, so callers never dismiss the dialog
        // or the swipe spinner themselves.
        hideProgressDialog();
    }


    private void populateLeaves(JSONArray response) {

        // Cleared up front, so a refresh replaces the previous results instead of appending to
        // them.
        applications.clear();
        try {
            if (response.length() > 0) {

                ArrayList<RecordItem> priorityList = new ArrayList<>();
                ArrayList<RecordItem> otherList = new ArrayList<>();

                for (int i = 0; i < response.length(); i++) {

                    // getString throws on any missing key, which sends the whole parse to the
                    // catch below, where the adapter is notified and the error page is shown.
                    JSONObject obj = response.getJSONObject(i);
                    RecordItem application = new RecordItem();
                    application.setId(obj.getString("id"));
                    application.setYear(obj.getString("status"));
                    application.setKind(obj.getString("student_Id"));
                    application.setUrl(AppUtils.valueOrNA(obj.getString("studentname")));
                    application.setNotes(AppUtils.valueOrNA(obj.getString("leaveFileString")));
                    application.setTags(AppUtils.valueOrNA(obj.getString("leave_filename")));
                    application.setRating(AppUtils.valueOrNA(obj.getString("created_Date")));
                    String image = AppUtils.valueOrNA(obj.getString("studentImageURL"));
                    // A value that is missing or normalised to "NA" gives an empty image address;
                    // otherwise the server path is prefixed with the upload host.
                    application.setFormat(image.equals("NA") ? "" : "http://upload.learning-portal.example/" + image);
                    application.setPublisher(AppUtils.valueOrNA(obj.getString("leavename")));
                    application.setStreamUrl(AppUtils.valueOrNA(obj.getString("rollNo")));           // rollNo kept here
                    // A missing day count becomes "0"; any other value is passed through
                    // NumberUtils.stripTrailingZero before being stored.
                    application.setDescription(AppUtils.valueOrNA(obj.getString("no_days"))
                            .equals("NA") ? "0" : NumberUtils.stripTrailingZero(obj.getString("no_days")));
                    application.setSize(obj.getString("sectionId"));
                    application.setDuration(AppUtils.valueOrNA(obj.getString("sectionName")));
                    application.setSubtitle(AppUtils.valueOrNA(obj.getString("semesterId")));
                    application.setAuthor(AppUtils.valueOrNA(obj.getString("semistername")));
                    application.setResolution(obj.getString("batchId"));
                    application.setLanguage(AppUtils.valueOrNA(obj.getString("batchname")));
                    application.setCoverUrl(obj.getString("subject"));
                    // The trimmed isPoke value is what the classification below reads, so " y "
                    // still marks an application as priority.
                    application.setGenre(AppUtils.valueOrNA(obj.getString("isPoke")).trim());
                    // A missing expiry flag is stored as "n".
                    application.setThumbnail(AppUtils.valueOrNA(obj.getString("expired")).equalsIgnoreCase("NA") ? "n" : obj.getString("expired"));
                    application.setHash(obj.getString("leaveType_id"));
                    application.setCredits(obj.getString("reason"));


                    // CLASSIFY under Priority and Other
                    if (application.getGenre().equalsIgnoreCase("Y")) {
                        priorityList.add(application);
                    } else {
                        otherList.add(application);
                    }

                }
                // A header is added only for a non-empty group, so with two priority and no other
                // applications the list is header, row, row.
                if (priorityList.size() > 0) {
                    applications.add(new NamedListItem(ResourceUtils.getString(R.string.priority_applications)));
                    applications.addAll(priorityList);
                }

                if (otherList.size() > 0) {
                    applications.add(new NamedListItem(ResourceUtils.getString(R.string.other_applications)));
                    applications.addAll(otherList);
                } else {
                    // With no other applications the error view is shown here, but the size check
                    // just below runs next and shows the list again whenever priority rows were
                    // added.
                    setViewStates(View.GONE, View.GONE, View.VISIBLE, null);
                }

                if (applications.size() > 0) {
                    setViewStates(View.GONE, View.VISIBLE, View.GONE, null);
                    adapter.notifyDataSetChanged();

                } else {
                    setViewStates(View.GONE, View.GONE, View.VISIBLE, null);
                }


            } else {
                setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_record_found));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.page_loading_error));
            hideProgressDialog();
        }finally {
            hideProgressDialog();
        }
    }


    /**
     * The dialog is created once and reused; it is not shown while a pull-to-refresh is running,
     * so the swipe spinner alone marks that reload.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createLoadingDialog(context);
        }
        if ((progressDialog == null || !progressDialog.isShowing()) && !binding.swipeRefreshLayout.isRefreshing()) {
            progressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Both indicators are cleared, because a reload may have been started either by the swipe
        // gesture or by fetchLeaves() showing the dialog.
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void fetchLeaves() {

        try {
            showProgressDialog();
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    // an expired token is refreshed first; the refresh broadcast reloads the list
                    if (AuthManager.Companion.isTokenValid()) {
                        AuthManager.Companion.refreshToken();
                    } else {
                        // Request code 77 is what onFlagged() checks before handing the response
                        // to populateLeaves().
                        WebServiceCaller call = new WebServiceCaller(77, this);
                        call.getJsonArray(Request.Method.GET, LeaveImageMapper.ApiUrls.searchLeaveMagmtUrl(userId, classId));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            } else {
                // Offline, the empty view with its retry button is shown; setViewStates() also
                // dismisses the dialog opened just above.
                setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    private void setupListeners() {
        // All three content views start hidden, so nothing shows until the first fetch settles on
        // a state.
        setViewStates(View.GONE, View.GONE, View.GONE, null);
        applications = new ArrayList<>();
        binding.searchUser.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_search), null);

        binding.searchUser.addTextChangedListener(searchWatcher);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchLeaves();
            }
        });

        // This box controls the priority group. Unchecking it keeps the other group shown and
        // checks the other box, so at least one group stays visible.
        binding.cbTatInProgress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compound, boolean isChecked) {
                if (adapter != null) {
                    if (isChecked && binding.cbTatIsExpired.isChecked()) {
                        priorityChecked = true;
                        otherChecked = true;
                    } else if (isChecked) {
                        priorityChecked = true;
                    } else {
                        otherChecked = true;
                        priorityChecked = false;
                        // Calling setChecked() on the other box runs its listener only if that box
                        // was unchecked; if it was already checked, nothing further fires.
                        binding.cbTatIsExpired.setChecked(true);
                    }

                    adapter.setFilters(priorityChecked, otherChecked);
                }
            }
        });

        // This box controls the other group. Worked case: with only this box checked, unchecking
        // it sets other to false and priority to true, then checks the first box. That box's
        // listener runs and also calls setFilters, and this one finishes with setFilters(true,
        // false).
        binding.cbTatIsExpired.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compound, boolean isChecked) {
                if (adapter != null) {
                    if (isChecked && binding.cbTatInProgress.isChecked()) {
                        priorityChecked = true;
                        otherChecked = true;
                    } else if (!isChecked) {
                        otherChecked = false;
                        priorityChecked = true;
                        binding.cbTatInProgress.setChecked(true);
                    } else {

                        otherChecked = true;
                    }

                    adapter.setFilters(priorityChecked, otherChecked);
                }
            }
        });

        binding.emptyView.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchLeaves();
            }
        });

    }

    private void setupRecycler() {

        // The column count comes from resources, so it can differ by screen configuration.
        final int columns = getActivity().getResources().getInteger(R.integer.pending_leave_grid_columns);

        GridLayoutManager manager = new GridLayoutManager(context, columns);
        adapter = new LeaveApplicantAdapter(context, applications, this);

        // header rows span the full width
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 is treated as a header and spans every column; with three columns a
                // header takes 3 spans and each application takes 1.
                return (adapter.getItemViewType(position) == 1) ? columns : 1;
            }
        });

        binding.recyclerViewHorizontal.list.setLayoutManager(manager);
        binding.recyclerViewHorizontal.list.setAdapter(adapter);

        // Tap callbacks come back to onImageLoaded(), which opens the detail screen.
        adapter.setCallback(this);


    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().registerReceiver(tokenUpdateReceiver, new IntentFilter("auth_token_updated"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending_leave_applications, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The position comes back from the detail screen so the
            // handled application can be dropped from both the adapter and the backing list.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == detailRequestCode) {
                    Bundle bundle = data.getExtras();
                    // The position defaults to 0 when the extra is missing. A null result intent
                    // throws here, and the catch below logs it.
                    int position = bundle.getInt("position", 0);
                    if (adapter != null) {
                        CountProvider item = adapter.getItem(position);
                        adapter.removeItem(item);
                        // Removed from both the adapter and the shared list, so a later
                        // notifyDataSetChanged() cannot bring the entry back.
                        applications.remove(item);
                        adapter.updateEmptyState();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            hideProgressDialog();
        } finally {
            // Runs even after an exception, so an emptied list always ends on the no-record
            // message.
            if(adapter != null && adapter.getItemCount()<=0){
                setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_record_found));
            }
        }
    }

    @Override
    public void onImageLoaded(int position, RecordItem item, RoundedImageView image) {
        // The item and its adapter position travel to the detail screen; onActivityResult() later
        // reads the same "position" extra to find the row to remove.
        Intent intent = new Intent(getActivity(), FacultyLeaveDetailsActivity.class);
        intent.putExtra("Studentdata", item);
        intent.putExtra("position", position);
        intent.putExtra("transition_name", ViewCompat.getTransitionName(image));
        ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), image, ViewCompat.getTransitionName(image));
        startActivityForResult(intent, detailRequestCode);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            ((BaseActivity) getActivity()).setRefreshColors(binding.swipeRefreshLayout);

            // The user row is read separately for each id; both must be set before fetchLeaves()
            // builds its URL at the end of this block.
            userId = String.valueOf(new UserDao().getUser().getUserId());
            classId = String.valueOf(new UserDao().getUser().getClassId());
            // The order matters: setupListeners() creates the list, setupRecycler() wraps it in
            // the adapter, and only then does fetchLeaves() start the load that fills it.
            setupListeners();
            setupRecycler();
            fetchLeaves();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            hideProgressDialog();
        }

    }

    @Override
    public void onFlagged(boolean isError, Object json, int requestCode) {

        try {
            if (!isError) {

                // The cast assumes a successful response is a JSONArray; anything else throws into
                // the catch, which clears the loading indicators.
                JSONArray array = (JSONArray) json;
                if (requestCode == 77)
                    populateLeaves(array);

            } else {
                // Any failed request shows the loading-error message, whatever its request code.
                setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.page_loading_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            hideProgressDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onValueChanged(int value) {
        // The value is applied directly as a visibility, so it must be View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        binding.txtViewNoDataFound.setVisibility(value);
    }

    @Override
    public void onStop() {
        // Unregistration is paired with the registration in onResume(); a stop without a preceding
        // resume would make this call throw.
        getActivity().unregisterReceiver(tokenUpdateReceiver);
        super.onStop();
    }


}
