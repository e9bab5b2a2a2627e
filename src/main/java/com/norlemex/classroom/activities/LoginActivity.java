/*
 * Runs the sign-in screen: it reads the email and password, checks them locally, then either asks
 * AuthManager for a token or calls the login web service directly. Token results come back through
 * the "auth_get_login" broadcast, which loginReceiver turns into a new performLogin call, while
 * web service replies arrive in onFlagged and go on to handleLoginResponse. A successful reply
 * saves the user, starts background services that depend on the user type, and opens the dashboard
 * after a fixed delay. The phone state permission must be granted before any login attempt goes
 * ahead, so it is requested at start and again whenever an attempt finds it missing.
 */
package com.norlemex.classroom.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.LoginBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.services.ClassroomDataSyncService;
import com.norlemex.classroom.services.FetchAdditionalService;
import com.norlemex.classroom.services.FetchBatchService;
import com.norlemex.classroom.services.FetchMyAcademicPatternService;
import com.norlemex.classroom.services.UpdateDeviceToken;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.PermissionUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import org.json.JSONObject;

public final class LoginActivity extends BaseActivity implements FlaggedCallback {

    /**
     * Set only once setContentView succeeds in bindEvents, so every listener and handler relies on
     * bindEvents having run first.
     */
    private LoginBinding binding;
    /**
     * Shared by the whole login flow: performLogin shows it, and every failure, reply or
     * permission branch dismisses it.
     */
    private Dialog progressDialog;
    private Context context;
    /**
     * Hold the trimmed values only after validateCredentials accepts them, so that a retry from
     * loginReceiver sends the last accepted pair rather than whatever the fields hold now.
     */
    private String email = "";
    private String password = "";
    /**
     * Created in handleLoginResponse and dismissed by the delayed dashboard task, so it is null
     * until a login succeeds.
     */
    private Dialog settingDialog;

    /**
     * This method is used for binding login activity views to variables
     */
    @Override
    protected void bindEvents() {

        try {

            // Needs context, which onCreate assigns before calling bindEvents; reversing those
            // steps would pass null here.
            progressDialog = DialogHelper.createLoadingDialog(context);
            binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

            // Leading icons for the email and password fields
            Drawable person = ContextCompat.getDrawable(this, R.drawable.ic_person);
            binding.edtEmail.setCompoundDrawablesWithIntrinsicBounds(person, null, null, null);
            final Drawable lock = ContextCompat.getDrawable(this, R.drawable.ic_lock);
            binding.edtPswd.setCompoundDrawablesWithIntrinsicBounds(lock, null, null, null);

            // Puts the cursor after any text already in each field rather than at its start.
            binding.edtEmail.setSelection(binding.edtEmail.getText().toString().length());
            binding.edtPswd.setSelection(binding.edtPswd.getText().toString().length());

            setClickListeners();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

        // Kept in a separate try block so that a failure while binding views does not stop the
        // scheduled jobs from being cancelled.
        try {
            ClassRoomAppController.cancelAllJobs();
        } catch (NullPointerException e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Reports this screen to analytics
     */
    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, getClass().getSimpleName(), null);
    }

    /**
     * Sets up a full-screen window, binds the views and asks for the phone state permission
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Window features have to be requested before bindEvents sets the content view.
            this.requestWindowFeature(1);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            context = this;
            // The permission request comes after binding, so the layout is already in place when
            // the system prompt appears.
            bindEvents();
            requestPhonePermission();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Registers the receiver for the login auth broadcast
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("auth_get_login");
        // The receiver is registered on every resume and removed in onStop, so token results
        // broadcast while the screen is stopped never reach it.
        registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        unregisterReceiver(loginReceiver);
        super.onStop();
    }
    @SuppressLint("ClickableViewAccessibility")
    private void setClickListeners() {

        try {
            binding.txtForgotPswd.setOnClickListener(v -> {
                Intent intent = new Intent(this, ForgotPasswordActivity.class);
                startActivity(intent);
                ClassRoomAppController.applyForwardTransition(this);
            });

            // Shows the password only while the icon is held down and masks it again on release.
            // An empty field is ignored, and because the listener always returns true it consumes
            // every touch event.
            binding.imgShowPw.setOnTouchListener((view, motionEvent) -> {
                if (!binding.edtPswd.getText().toString().isEmpty()) {
                    AppUtils.hideKeyboard(this);
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            binding.edtPswd.setInputType(InputType.TYPE_CLASS_TEXT);
                            break;
                        case MotionEvent.ACTION_UP:
                            binding.edtPswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            break;
                        default:
                            break;
                    }
                }
                return true;
            });

            binding.btnLogin.setOnClickListener(view -> attemptLogin());

            // Makes the keyboard's Done action on the password field act like the login button;
            // other editor actions are left to the default handling.
            binding.edtPswd.setOnEditorActionListener((textView, id, keyEvent) -> {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                    return true;
                }
                return false;
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * This method is used for getting Entered data in login screen and starting the login
     */
    private void attemptLogin() {
        AppUtils.hideKeyboard(this);
        // Checked first, before network state or field contents, so a missing permission always
        // prompts again instead of reaching validation.
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            if (ConnectivityUtils.isNetworkAvailable()) {
                // Stored before the credentials are checked, so it runs even when validation then
                // fails.
                AppUtils.saveDeviceImei(context);
                String emailVal = this.binding.edtEmail.getText().toString().trim();
                // Trimming here means leading and trailing spaces never reach validateCredentials;
                // for example "  abc " arrives as "abc" and passes.
                String passwordVal = this.binding.edtPswd.getText().toString().trim();
                if (validateCredentials(emailVal, passwordVal)) {
                    this.email = emailVal;
                    this.password = passwordVal;
                    performLogin();
                }
            } else {
                DialogHelper.showSnackbar(binding.getRoot(), ResourceUtils.getString(R.string.no_internet_toast), context);
            }
        } else {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            requestPhonePermission();
        }
    }

    /**
     * This method is used for calling login API ot login to the app
     */
    private void performLogin() {
        // Checked again here because loginReceiver calls this method directly without going
        // through attemptLogin.
        if (ConnectivityUtils.isNetworkAvailable()) {
            if (!progressDialog.isShowing()) progressDialog.show();
            if (AuthManager.Companion.isTokenValid()) {
                // This branch returns no result here; the outcome comes back as the
                // "auth_get_login" broadcast, and a true "result" extra makes loginReceiver call
                // performLogin again.
                AuthManager.Companion.requestToken("auth_get_login");
            } else {
                // Request code 0 is the value onFlagged checks before it passes the reply to
                // handleLoginResponse.
                new WebServiceCaller(0, this).getJson(Request.Method.GET,
                        LeaveImageMapper.MobileApiUrls.loginUrl(email,
                                "YOUR_DEVICE_PUSH_TOKEN",
                                password));
            }
        } else {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            DialogHelper.showSnackbar(binding.getRoot(), ResourceUtils.getString(R.string.internet_alert), context);
        }
    }

    /**
     * Requests the phone state permission
     */
    private void requestPhonePermission() {
        // Request code 600 is the value onRequestPermissionsResult matches to continue the
        // permission chain.
        PermissionUtils.requestPermissionIfNeeded((android.app.Activity) this, Manifest.permission.READ_PHONE_STATE, 600);
    }

    /**
     * This method checks the entered email and password
     */
    private boolean validateCredentials(String emailVal, String passwordVal) {

        // Checks stop at the first failure, so at most one field shows an error. For example, an
        // empty email with a password "a b" reports only the missing email.
        boolean isValid = true;

        try {
            if (AppUtils.isBlank(emailVal.trim())) {
                binding.edtEmail.setError(ResourceUtils.getString(R.string.email_require));
                isValid = false;
            } else if (!passwordVal.isEmpty() && passwordVal.contains(" ")) {
                binding.edtPswd.setError(ResourceUtils.getString(R.string.invalid_password));
                binding.edtPswd.requestFocus();
                isValid = false;
            } else if (AppUtils.isBlank(passwordVal)) {
                binding.edtPswd.setError(ResourceUtils.getString(R.string.password_require));
                binding.edtPswd.requestFocus();
                isValid = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        // Any exception thrown during the checks is logged and leaves isValid as it was, which is
        // true unless a check had already failed.
        return isValid;
    }

    /**
     * Handles the login API response
     */
    @Override
    public void onFlagged(boolean error, Object responseObject, int requestCode) {
        try {
            // Successful replies with any request code other than 0 are ignored, apart from the
            // progress dialog being closed in finally.
            if (!error) {
                final JSONObject response = (JSONObject) responseObject;
                if (requestCode == 0) {
                    try {
                        // The tutorials are marked as shown before the reply is even checked, so
                        // this happens for rejected credentials too.
                        AppPreferences.setAllTutorialsShown();
                        handleLoginResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }

                }
            } else {
                final VolleyError volleyError = (VolleyError) responseObject;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                DialogHelper.showSnackbar(binding.getRoot(), ResourceUtils.getString(R.string.something_wrong), context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Always runs, so the loading dialog closes whether the reply succeeded, failed or
            // threw.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case 600:
                try {
                    // When the phone permission is granted, storage access is requested next under
                    // code 200 and the IMEI is saved. When it is denied, the same request is
                    // repeated, so the user is asked again after each refusal.
                    if ((grantResults.length != 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        PermissionUtils.requestPermissionIfNeeded(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                200);
                        AppUtils.saveDeviceImei(context);
                    } else {
                        requestPhonePermission();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
                break;
            case 200:
                try {
                    if ((grantResults.length != 0)) {
                        final boolean isPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
                break;
        }
    }

    private void handleLoginResponse(JSONObject response) {
        // One alert is built with a generic message and its text is swapped for each failure case.
        // It is also shown when any required key is missing, because getString throws and the
        // catch block shows it.
        AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null);
        try {
            if (response.has("Authtoken") && response.has("UserReffId")) {
                String authToken = response.getString("Authtoken");
                String refId = response.getString("UserReffId");
                // Both keys can be present but empty; that is reported as invalid credentials
                // rather than as the generic error.
                if (!authToken.isEmpty() && !refId.isEmpty()) {
                    if (response.getString("UserType").equals("FTL") || response.getString("UserType").equals("STF") || response.getString("UserType").equals("EXM") || (response.getString("UserType").equals("ADM") && ("pibm".equals("qa") || "pibm".equals("development")))) {
                        AppPreferences.putString("user_type", response.getString("UserType"));
                        String first_name = response.getString("First_name");
                        String last_name = response.getString("Last_name");
                        // Only Email is optional and falls back to ""; other missing fields such
                        // as First_name throw and end in the generic alert.
                        String email = response.has("Email") ? response.getString("Email") : "";
                        String profilePix = response.getString("user_pic");
                        String campusId = response.getString("campus_id");
                        String type = response.getString("UserType");
                        // The address typed into the field is stored alongside the email returned
                        // by the server, and the two can differ.
                        String emailId = binding.edtEmail.getText().toString();
                        Member member = new Member(authToken, refId, first_name, last_name, email, "", type, campusId, emailId);
                        // An absent, "null" or blank picture value becomes "/no_image.jpg"; any
                        // other value is appended to the upload host as a full URL.
                        member.setDepartment(profilePix == null || profilePix.equals("null") || (profilePix.trim().isEmpty()) ? "/no_image.jpg" : "http://upload.school-portal.example/" + profilePix);
                        UserDao memberDao = new UserDao();
                        memberDao.saveUser(member);
                        // The branch reads the type back from the preference just stored. STF
                        // starts one service right away, FTL starts two services and a sync job
                        // after 100 ms, and EXM starts none here.
                        if ("STF".equals(AppPreferences.getString("user_type"))) {
                            startService(new Intent(this, FetchMyAcademicPatternService.class));
                        } else if ("FTL".equals(AppPreferences.getString("user_type"))) {
                            new Handler().postDelayed(() -> {
                                Intent batchIntent = new Intent(LoginActivity.this, FetchBatchService.class);
                                startService(batchIntent);
                                Intent additionalIntent = new Intent(LoginActivity.this, FetchAdditionalService.class);
                                startService(additionalIntent);
                                ClassRoomAppController.scheduleJob(ClassroomDataSyncService.class, "call_offline_time_table", 0, 5);
                            }, 100);
                        }
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        this.settingDialog = DialogHelper.createLoadingDialogWithMessage(context, ResourceUtils.getString(R.string.settingApplication));
                        settingDialog.show();
                        String updateDeviceToken = AppPreferences.getString("DEVICE_INSTANCE_ID");
                        // Sent only when a device id is stored and has not yet been marked as
                        // updated, so the update service is not started again once that flag is
                        // set.
                        if (!updateDeviceToken.isEmpty() && !AppPreferences.getBoolean("KEY_IS_NEW_TOKEN_UPDATED")) {
                            Context ctx = ClassRoomAppController.appContext;
                            final Intent intent = new Intent(ctx, UpdateDeviceToken.class);
                            intent.putExtra("updated_device_token", AppPreferences.getString("DEVICE_INSTANCE_ID"));
                            ClassRoomAppController.appContext.startService(intent);
                        }

                        // The dashboard opens only after a fixed 10000 ms, while the setting
                        // dialog is on screen. NEW_TASK together with CLEAR_TASK removes this
                        // screen from the back stack, so Back does not return to login.
                        new Handler().postDelayed(() -> {
                            try {
                                AppPreferences.putBoolean("splashTheme", false);
                                Intent dashboardIntent = new Intent(LoginActivity.this, DashBoardActivity.class);
                                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(dashboardIntent);
                                ClassRoomAppController.applyForwardTransition(this);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.logError(e.getMessage(), e);
                                alertBottomSheet.show();
                            } finally {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                // Both dialogs are closed in finally, so they do not stay open
                                // even if starting the dashboard throws.
                                if (settingDialog.isShowing())
                                    settingDialog.dismiss();
                            }
                        }, 10000);
                    } else {
                        // Reached when the user type is not one of the accepted values.
                        alertBottomSheet.setMessage(ResourceUtils.getString(R.string.under_development));
                        alertBottomSheet.show();
                    }
                } else {
                    alertBottomSheet.setMessage(ResourceUtils.getString(R.string.invalid_credentials));
                    alertBottomSheet.show();
                }
            } else {
                alertBottomSheet.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            alertBottomSheet.show();
        } finally {
            // This closes only the loading dialog; the setting dialog shown on success stays open
            // until the delayed task closes it.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    /**
     * Retries the login once the auth refresh broadcast reports success
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // A broadcast with a false or missing "result" is ignored, and the progress dialog
            // shown by performLogin stays open.
            if (intent.getAction().equalsIgnoreCase("auth_get_login")) {
                boolean isLoginSuccessful = intent.getBooleanExtra("result", false);
                if (isLoginSuccessful) {
                    performLogin();
                }
            }
        }
    };

}
