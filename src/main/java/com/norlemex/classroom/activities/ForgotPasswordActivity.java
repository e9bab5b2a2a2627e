/*
 * Resets a forgotten password. resetPassword checks the typed email and connectivity, shows a
 * loading dialog, then either asks AuthManager for a token or sends the GET request at once. When
 * a token is requested, authReceiver, registered in onCreate and unregistered in onDestroy,
 * resumes with sendRequest or reports failure. The reply arrives in onFlagged, which hides the
 * dialog and shows a bottom sheet that closes the screen only on success. The email is kept in a
 * field so that a deferred sendRequest can still use it.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.ResetPasswordBaseBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import org.json.JSONObject;

/**
 * Asks the server to send a new password to the entered email, then returns to login.
 */
public class ForgotPasswordActivity extends BaseActivity implements FlaggedCallback {

    /**
     * Action the receiver listens for; it is passed to requestToken so the token outcome comes
     * back to this screen.
     */
    private static final String TOKEN_TAG = "auth_forgot_password";
    /**
     * Request code echoed back to onFlagged to identify the reset reply.
     */
    private static final int FORGOT_PASSWORD_REQUEST = 161;

    private ResetPasswordBaseBinding binding;
    private Dialog progressDialog;
    private String email;

    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A true "result" extra means a token is now available, so the waiting reset is sent;
            // a missing extra counts as failure.
            if (intent.getBooleanExtra("result", false)) {
                sendRequest();
            } else {
                hideProgress();
                showMessage(ResourceUtils.getString(R.string.something_wrong), false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registered here and unregistered in onDestroy, so token replies are handled only
            // while this screen exists.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        progressDialog = DialogHelper.createLoadingDialog(this);
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
    }

    private void resetPassword() {
        // The email is trimmed before the checks, so the checks and the request both see it
        // without surrounding spaces.
        email = binding.editText.getText().toString().trim();
        // Each failed check marks the field or shows a snackbar and returns before the dialog is
        // shown, so no request is started.
        if (AppUtils.isBlank(email)) {
            binding.editText.setError(ResourceUtils.getString(R.string.email_require));
            return;
        }
        if (!AppUtils.isValidEmail(email)) {
            binding.editText.setError(ResourceUtils.getString(R.string.invalid_email));
            return;
        }
        if (!ConnectivityUtils.isNetworkAvailable()) {
            DialogHelper.showSnackbar(binding.getRoot(), ResourceUtils.getString(R.string.internet_alert), this);
            return;
        }
        AppUtils.hideKeyboard(this);
        // The dialog stays up until onFlagged, or a failed token broadcast, hides it.
        progressDialog.show();
        // isTokenValid() is true when the token is missing or expired.
        if (AuthManager.Companion.isTokenValid()) {
            AuthManager.Companion.requestToken(TOKEN_TAG);
        } else {
            sendRequest();
        }
    }

    private void sendRequest() {
        // The email goes into the URL built by forgotPasswordUrl. The JSON reply comes back
        // through onFlagged under FORGOT_PASSWORD_REQUEST.
        new WebServiceCaller(FORGOT_PASSWORD_REQUEST, this).getJson(Request.Method.GET, LeaveImageMapper.MobileApiUrls.forgotPasswordUrl(email));
    }

    private void hideProgress() {
        // Dismisses only a dialog that is showing, so calling this twice, or before show, does
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A success message closes the screen when confirmed; a failure keeps the form for another try.
     */
    private void showMessage(String message, final boolean closeOnOk) {
        AlertBottomSheet sheet = new AlertBottomSheet(this, null, message, true, new PageListener() {
            @Override
            public void onPageNext() {
                if (closeOnOk) {
                    closeScreen();
                }
            }

            @Override
            public void onPagePrevious() {
            }
        });
        // The sheet is made non-cancelable; the screen is closed only through onPageNext.
        sheet.setCancelable(false);
        sheet.show();
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        hideProgress();
        try {
            // An error or a different request code ends in the generic message. So does a reply
            // without "status", which throws and reaches the catch block.
            if (!isError && requestCode == FORGOT_PASSWORD_REQUEST) {
                JSONObject response = (JSONObject) data;
                // The server's own message is preferred; the resource strings are used only when
                // the reply has no "message".
                String message = response.has("message") ? response.getString("message") : null;
                // The status is compared, ignoring case, with the server's success token. Any
                // other value keeps the user on the form so they can try again.
                if ("PIBMSUCESS".equalsIgnoreCase(response.getString("status"))) {
                    showMessage(message != null ? message : ResourceUtils.getString(R.string.password_sent), true);
                } else {
                    showMessage(message != null ? message : ResourceUtils.getString(R.string.invalid_email), false);
                }
            } else {
                showMessage(ResourceUtils.getString(R.string.something_wrong), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showMessage(ResourceUtils.getString(R.string.something_wrong), false);
        }
    }
}
