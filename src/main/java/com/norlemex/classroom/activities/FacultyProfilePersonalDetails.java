/*
 * Shows the faculty's personal details in a form through two-way data binding, so edits land
 * directly in the FacultyPersonalDetails object taken from the launching intent. Save first checks
 * the first name. It then serializes that same object with Gson and sends it by PUT. onFlagged
 * receives the reply and, when the status matches, hands the object back as the activity result
 * under "personal_details". When a token must be fetched first, saveDetails stops there.
 * authReceiver, registered in onCreate and unregistered in onDestroy, calls saveDetails again once
 * the TOKEN_TAG broadcast arrives.
 */
package com.norlemex.classroom.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.FormBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.FacultyPersonalDetails;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.ExpandableLayout;

import org.json.JSONObject;

/**
 * Edits the faculty's personal details ("personal_details") in a form bound both ways to them;
 * Save stores them and returns them to the profile screen (request 1003).
 */
public class FacultyProfilePersonalDetails extends BaseActivity implements FlaggedCallback {

    /**
     * Broadcast action the token request answers on. It must match both the filter registered in
     * onCreate and the tag passed to requestToken.
     */
    private static final String TOKEN_TAG = "auth_personal_details";
    /**
     * Request code given to WebServiceCaller and checked in onFlagged to recognise the save reply.
     */
    private static final int SAVE_DETAILS_REQUEST = 181;

    private FormBinding binding;
    private Dialog progressDialog;
    /**
     * The one object the form edits. It is also the object serialized for the save and the one
     * returned as the result.
     */
    private FacultyPersonalDetails details;

    /**
     * Resumes a save that waited for a token. A true "result" extra reruns saveDetails, which
     * serializes details as they stand at that moment. Otherwise the loading dialog is closed and
     * an error dialog is shown.
     */
    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("result", false)) {
                saveDetails();
            } else {
                hideProgress();
                DialogHelper.showOkDialog(FacultyProfilePersonalDetails.this, ResourceUtils.getString(R.string.something_wrong));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registered before bindEvents so that a token broadcast triggered by a save cannot
            // arrive unheard; onDestroy unregisters it.
            registerReceiver(authReceiver, new IntentFilter(TOKEN_TAG));
            bindEvents();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(authReceiver);
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faculty_profile_personal_details);
        progressDialog = DialogHelper.createLoadingDialog(this);
        // A missing extra falls back to an empty object, so binding, validation and Gson always
        // have a non-null target.
        details = getIntent().getParcelableExtra("personal_details");
        if (details == null) {
            details = new FacultyPersonalDetails();
        }
        binding.setUser(details);
        binding.setTitle(ResourceUtils.getString(R.string.facultyProfile));

        binding.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.labelFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    saveDetails();
                }
            }
        });
        // Each header icon toggles its own section, collapsing it when expanded and expanding it
        // otherwise.
        setupExpander(binding.iconTwo, binding.expandableOne);
        setupExpander(binding.iconThree, binding.expandableTwo);
        // A mailing address equal to the permanent one needs no fields of its own.
        binding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.bottomContainer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void setupExpander(View toggle, final ExpandableLayout layout) {
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout.isExpanded()) {
                    layout.collapse();
                } else {
                    layout.expand();
                }
            }
        });
    }

    private boolean isValid() {
        // Runs any pending binding work before firstName is read from details, which the form
        // fills through two-way binding.
        binding.executePendingBindings();
        // Only the first name is required. A null or empty value blocks the save and shows a
        // dialog.
        if (TextUtils.isEmpty(details.getFirstName())) {
            DialogHelper.showOkDialog(this, ResourceUtils.getString(R.string.name_should_not_be_empty));
            return false;
        }
        return true;
    }

    private void saveDetails() {
        // When offline, only a snackbar is shown. This happens before the dialog opens, so nothing
        // needs hiding.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            DialogHelper.showSnackbar(binding.getRoot(), ResourceUtils.getString(R.string.internet_alert), this);
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // When isTokenValid reports true, a token is requested under TOKEN_TAG and this call ends
        // with the dialog still showing; authReceiver completes the work.
        if (AuthManager.Companion.isTokenValid()) {
            AuthManager.Companion.requestToken(TOKEN_TAG);
            return;
        }
        try {
            // Gson turns details into JSON text, which is parsed back into the JSONObject that the
            // caller sends.
            JSONObject body = new JSONObject(new Gson().toJson(details));
            // The reference id of the user stored in UserDao completes the URL path.
            String facultyId = new UserDao().getUser().getUserRefId();
            // PUT replaces the faculty's stored details.
            new WebServiceCaller(SAVE_DETAILS_REQUEST, this).postJson(Request.Method.PUT, LeaveImageMapper.MobileApiUrls.facultyUrl + facultyId, body);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // Serializing, reading the user or sending can fail here. In that case the dialog is
            // closed but no message is shown.
            hideProgress();
        }
    }

    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        // The dialog is closed first on every reply, whether it succeeded or not.
        hideProgress();
        try {
            // isError is checked first, so the cast to JSONObject happens only on a successful
            // reply. The status text is compared without regard to case, and any other outcome
            // shows failed_to_update.
            if (!isError && requestCode == SAVE_DETAILS_REQUEST
                    && "PIBMSUCESS".equalsIgnoreCase(((JSONObject) data).getString("status"))) {
                Intent result = new Intent();
                // The edited details go back under the same key they arrived with.
                result.putExtra("personal_details", details);
                setResult(Activity.RESULT_OK, result);
                closeScreen();
            } else {
                DialogHelper.showOkDialog(this, ResourceUtils.getString(R.string.failed_to_update));
            }
        } catch (Exception e) {
            // A reply that is not a JSONObject, or one without a status, ends up here.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            DialogHelper.showOkDialog(this, ResourceUtils.getString(R.string.something_wrong));
        }
    }
}
