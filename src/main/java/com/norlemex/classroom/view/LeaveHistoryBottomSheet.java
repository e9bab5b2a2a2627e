/*
 * Shows one leave request and its approvers in a bottom sheet that opens close to full height,
 * then fetches that request's leave details for the calendar button. The map given to newInstance
 * travels in the fragment arguments. setupDialog inflates the layout, sizes the sheet and calls
 * setUpViews, which picks the request, fills the list and starts fetchLeaveHistory. The web call
 * answers through onFlagged with request code 83, which stores the details array or sets hasError.
 * The main-thread handler, loadingDialog and showDialogRunnable are shared by the fetch and its
 * callback, so setUpViews must run before either.
 */
package com.norlemex.classroom.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.adapters.ApprovalsAdapter;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.LeaveRequestBaseBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.model.LeaveHistory;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveHistoryBottomSheet extends BottomSheetDialogFragment implements FlaggedCallback, RowRemovalCallback {

    private Dialog loadingDialog;
    private LeaveRequestBaseBinding binding;
    private BottomSheetBehavior behavior;
    /**
     * Request-to-approvers map read from the arguments; being a LinkedHashMap, its insertion order
     * decides which entry setUpViews leaves selected.
     */
    private LinkedHashMap<LeaveHistory, ArrayList<ApprovalItem>> dataByKey;
    private ArrayList<ApprovalItem> currentItems = null;
    private LeaveHistory selectedKey;
    /**
     * Set only when onFlagged reports an error and never cleared in this class, so after a failed
     * fetch the calendar button shows the no-data alert.
     */
    private boolean hasError;
    /**
     * Stays null until a successful response with code 83 arrives; the calendar button checks it
     * before use.
     */
    private JSONArray leaveDetails = null;
    private Handler handler = null;

    /**
     * Dismisses the fragment once the sheet is swiped into the hidden state, so hiding the sheet
     * also closes the dialog.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    /**
     * The map is stored as a Serializable under "studentData", the key setUpViews reads back.
     */
    public static LeaveHistoryBottomSheet newInstance(LinkedHashMap<LeaveHistory, ArrayList<ApprovalItem>> allData) {
        LeaveHistoryBottomSheet f = new LeaveHistoryBottomSheet();

        Bundle args = new Bundle();
        args.putSerializable("studentData", allData);
        f.setArguments(args);
        return f;
    }

    /**
     * A null response keeps the previous array; a response without "leaveDetails" throws
     * JSONException, which onFlagged catches and logs.
     */
    private void parseLeaveDetails(JSONObject jsonObject) throws JSONException {

        if (jsonObject != null) {
            leaveDetails = jsonObject.getJSONArray("leaveDetails");
        }

    }

    /**
     * Builds a non-cancelable alert with msg as its text; a failure while building or showing it
     * is only logged.
     */
    private void showErrorDialog(String msg) {

        try {
            AlertBottomSheet alertBottomSheet = new AlertBottomSheet(getActivity(),
                    null, ResourceUtils.getString(R.string.something_wrong), true, null);
            alertBottomSheet.setCancelable(false);
            alertBottomSheet.setCanceledOnTouchOutside(false);
            alertBottomSheet.setMessage(msg);
            alertBottomSheet.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * The content view's parent is the bottom-sheet container of the dialog layout; its behavior
     * gets the hide callback and the computed peek height. It ends with setUpViews, which needs
     * both binding and the dialog.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_leave_history, null, false);
            View contentView = binding.getRoot();
            dialog.setContentView(contentView);

            // The parent exists only after setContentView, so these casts must come after it.
            CoordinatorLayout.LayoutParams layoutParams = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams());
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);

            }
            View bottomSheetInternal = ((View) contentView.getParent());
            bottomSheetInternal.setFitsSystemWindows(true);
            this.behavior = BottomSheetBehavior.from(bottomSheetInternal);
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels;
            int actionBarHeight = 0;

            try {
                TypedValue tv = new TypedValue();
                // The action bar height is read from the theme's actionBarSize attribute; if the
                // lookup fails or throws it stays 0.
                if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

            } catch (Throwable tx) {
                AppLogger.logInfoMessage(" ActionBar Height Error = " + tx.getMessage());
            }
            int statusBarHeight = getStatusBarHeight();
            // Example: a 1920 px screen, a 168 px action bar and 63 px from getStatusBarHeight
            // give a peek height of 1920 - (168 + 63) = 1689 px.
            int finalHeight = screenHeight - (actionBarHeight + statusBarHeight);

            this.behavior.setPeekHeight(finalHeight);

            if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) layoutParams.getBehavior()).addBottomSheetCallback(bottomSheetCallback);

            }

            // Before Lollipop the vector icon is loaded through VectorDrawableCompat instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.closeImage.setBackground(ResourceUtils.getDrawable(R.drawable.ic_close_black));
            } else {
                VectorDrawableCompat pendingDrawable = VectorDrawableCompat.create(getActivity().getResources(), R.drawable.ic_close_black, null);
                binding.closeImage.setBackground(pendingDrawable);
            }
            setUpViews();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    @Override
    public void onRowRemoved(int position) {

    }

    /**
     * Answers the call made in fetchLeaveHistory. An error response is cast to VolleyError, sets
     * hasError and shows a generic alert; a success with code 83 stores the leave details. The
     * finally block runs on every path, even when parsing throws, so the loading dialog never
     * stays open.
     */
    @Override
    public void onFlagged(boolean isAnyError, Object response, int requestCode) {
        try {
            if (isAnyError) {
                com.android.volley.VolleyError error = (com.android.volley.VolleyError) response;
                hasError = isAnyError;
                showErrorDialog(ResourceUtils.getString(R.string.something_wrong));
            } else {
                switch (requestCode) {
                    case 83:
                        if (isAnyError) {
                            hasError = isAnyError;
                            showErrorDialog(ResourceUtils.getString(R.string.something_wrong));
                        } else
                            parseLeaveDetails((JSONObject) response);
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        } finally {
            // Removing the pending runnable means a response within 100 ms never shows the loading
            // dialog.
            handler.removeCallbacks(showDialogRunnable);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * The handler and loading dialog are created first because fetchLeaveHistory and onFlagged
     * both use them.
     */
    public void setUpViews() {
        handler = new Handler(Looper.getMainLooper());
        loadingDialog = DialogHelper.createLoadingDialog(getDialog().getContext());
        if (getArguments() != null) {
            dataByKey = (LinkedHashMap<LeaveHistory, ArrayList<ApprovalItem>>)
                    getArguments().getSerializable("studentData");
            if (dataByKey != null && dataByKey.size() > 0) {
                // Each entry rebinds the header and rebuilds the list, so after the loop the last
                // entry in insertion order is selected. A missing or empty map leaves selectedKey
                // null, and no request is sent.
                for (Map.Entry<LeaveHistory, ArrayList<ApprovalItem>> entry : dataByKey.entrySet()) {
                    selectedKey = entry.getKey();
                    currentItems = entry.getValue();
                    binding.setLeaveRequest(selectedKey);
                    populateList();
                }
            }
        }

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Shows the calendar once details have arrived. If none have and an error was
                    // reported, it shows the no-data alert. Otherwise the tap does nothing, for
                    // example while the request is still running or after an empty success.
                    if (leaveDetails != null && leaveDetails.length() > 0) {
                        ((BaseActivity) getActivity()).showLeaveCalendar(leaveDetails);
                    } else if (hasError) {
                        showErrorDialog(ResourceUtils.getString(R.string.noLeaveDataAvailable));
                    }
                } catch (Throwable tx) {
                    tx.printStackTrace();
                    AppLogger.logInfoMessage(tx.getMessage());
                }
            }
        });

        fetchLeaveHistory();
    }

    /**
     * Sets a new vertical layout manager and an ApprovalsAdapter over currentItems with this
     * fragment as its callback; a null or empty list shows the no-approvers text instead.
     */
    public void populateList() {

        if (currentItems != null && currentItems.size() > 0) {

            binding.noApproverText.setVisibility(View.GONE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            ApprovalsAdapter adapter = new ApprovalsAdapter(currentItems, getActivity(), this,
                    "FTL", false, true);
            binding.approverList.setLayoutManager(mLayoutManager);
            binding.approverList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL));
            binding.approverList.setAdapter(adapter);

        } else {
            binding.noApproverText.setVisibility(View.VISIBLE);
            binding.noApproverText.setText(ResourceUtils.getString(R.string.noApprovalList));
        }
    }

    /**
     * On Lollipop and later this returns the top of the content view minus the top of the visible
     * window frame, for example 210 - 63 = 147 px. Older releases read the platform
     * "status_bar_height" dimension. Any failure returns 0.
     */
    public int getStatusBarHeight() {
        int height = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Rect rectangle = new Rect();
                Window window = getActivity().getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
                int statusBarHeight = rectangle.top;
                int contentViewTop =
                        window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
                int titleBarHeight = contentViewTop - statusBarHeight;
                height = titleBarHeight;
            } else {
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    height = getResources().getDimensionPixelSize(resourceId);
                }
            }
        } catch (Throwable tx) {
            tx.getMessage();
        }
        return height;
    }

    /**
     * Shows the loading dialog unless it is already up; fetchLeaveHistory posts it with a delay
     * and onFlagged cancels it.
     */
    Runnable showDialogRunnable = new Runnable() {
        @Override
        public void run() {
            if (!loadingDialog.isShowing())
                loadingDialog.show();
        }
    };

    /**
     * Needs setUpViews to have created the handler. Uses request code 83, the code onFlagged
     * handles, and builds the URL from the selected request's id and the stored user's id. When
     * offline it shows the internet alert and sends nothing.
     */
    public void fetchLeaveHistory() {
        if (ConnectivityUtils.isNetworkAvailable()) {
            WebServiceCaller caller = new WebServiceCaller(83,
                    this);
            if (selectedKey != null) {
                // The 100 ms delay keeps the loading dialog from flashing when the response comes
                // back quickly.
                handler.postDelayed(showDialogRunnable, 100);
                caller.getJsonWithHeaders(Request.Method.GET, LeaveImageMapper.ApiUrls.
                        leaveDetailsByIdUrl(selectedKey.getId(),
                                (new UserDao().getUser()).getUserId()));
            }
        } else
            showErrorDialog(ResourceUtils.getString(R.string.internet_alert));
    }
}
