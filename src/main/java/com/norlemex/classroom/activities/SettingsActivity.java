/*
 * Runs the user's settings screen and its in-place change-password card. Every network action
 * (checking the current password, setting a new one, uploading a picked picture) goes through
 * request. request stores the code and JSON body in pendingRequest and pendingBody, then either
 * sends them or asks AuthManager for a token, and authReceiver replays the stored pair when the
 * token broadcast succeeds. onFlagged clears the pending body and routes each reply by request
 * code: it updates the card, shows a message, or stores the new picture. The user loaded in
 * bindEvents is shared by all of these steps and by loadProfilePicture.
 */
package com.norlemex.classroom.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.ActivitySettingsBinding;
import com.norlemex.classroom.databinding.FacultyFormBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ThemeUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * The user's settings: profile picture, profile (faculty), change password, notifications, light
 * or dark theme and logout. Logout is handed back to the dashboard (request 1008) as the
 * "logout" result extra.
 */
public class SettingsActivity extends BaseActivity implements FlaggedCallback {

    /**
     * Broadcast action for this screen's token replies; it differs from the other screens' tags,
     * so each receiver resumes only its own request.
     */
    private static final String TOKEN_TAG = "auth_settings";
    private static final int OLD_PASSWORD_REQUEST = 162;
    private static final int CHANGE_PASSWORD_REQUEST = 163;
    private static final int PROFILE_PIC_REQUEST = 164;
    /**
     * Local code for the image picker result, handled in onActivityResult rather than onFlagged.
     */
    private static final int PICK_IMAGE_REQUEST = 300;

    private ActivitySettingsBinding binding;
    private FacultyFormBinding passwordBinding;
    private Dialog progressDialog;
    private Member user;
    /**
     * The request waiting for a token, with its body below. pendingBody is null when nothing is
     * waiting, and authReceiver treats that as failure.
     */
    private int pendingRequest;
    private JSONObject pendingBody;

    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sends only when the token request succeeded and a body is still stored. onFlagged
            // nulls the body, so a broadcast arriving after a reply shows the error message
            // instead of sending again.
            if (intent.getBooleanExtra("result", false) && pendingBody != null) {
                send(pendingRequest, pendingBody);
            } else {
                hideProgress();
                showMessage(ResourceUtils.getString(R.string.something_wrong));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        passwordBinding = binding.facultyFormBinding;
        progressDialog = DialogHelper.createLoadingDialog(this);
        // Read once here. Later changes, such as a new picture, are made on this same object and
        // written back through UserDao.
        user = new UserDao().getUser();

        binding.tvName.setText(user.getFullName());
        loadProfilePicture();
        // Only faculty have the profile screen.
        binding.tvEditProfile.setVisibility("FTL".equals(user.getRole()) ? View.VISIBLE : View.GONE);
        // Shows the theme in use; the click handler below switches to the other one.
        binding.tvThemeSelected.setText(ResourceUtils.getString(ThemeUtils.isWhiteTheme() ? R.string.theme_light : R.string.theme_dark));
        // Set before the change listener is attached, so this initial setChecked does not open the
        // system settings. It reflects the system's notification setting at creation time and is
        // not refreshed later on this screen.
        binding.swNotification.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled());
        // Starts on the main settings, with the password card hidden and cleared.
        showPasswordCard(false);

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.imageButtonLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is cleared here. The OK result carries a "logout" extra of true, and the
                // caller acts on it.
                Intent result = new Intent();
                result.putExtra("logout", true);
                setResult(Activity.RESULT_OK, result);
                closeScreen();
            }
        });
        binding.imageButtonPictureChooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any app offering an image can answer; the chosen URI returns in onActivityResult
                // under PICK_IMAGE_REQUEST.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE_REQUEST);
            }
        });
        binding.tvEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, FacultyProfileActivity.class));
                ClassRoomAppController.applyForwardTransition(SettingsActivity.this);
            }
        });
        binding.tvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordCard(true);
            }
        });
        binding.rlThemeMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the opposite of the current theme, so each tap toggles between light and
                // dark.
                ThemeUtils.switchTheme(ThemeUtils.isWhiteTheme() ? "black" : "white", SettingsActivity.this);
            }
        });
        binding.swNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Notifications are switched in the system's settings for this app.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
            }
        });
        // Wired last because the card's listeners use passwordBinding and user, which are set
        // above.
        setupPasswordCard();
    }

    private void loadProfilePicture() {
        // The department field holds the picture URL, and onFlagged sets it after an upload. A
        // failed load shows the placeholder.
        Glide.with(this).load(user.getDepartment())
                .placeholder(R.drawable.user_placeholder)
                .error(R.drawable.user_placeholder)
                .into(binding.ivProfilePic);
    }

    /**
     * The card asks for the current password first; the new password step opens only after the
     * server has accepted it.
     */
    private void showPasswordCard(boolean show) {
        // Every open or close resets the card to its first step. The current-password step is
        // visible, the new-password buttons and mismatch label are hidden, and all three inputs
        // are emptied so no password text stays between uses.
        binding.layoutMainSettings.setVisibility(show ? View.GONE : View.VISIBLE);
        passwordBinding.cardRoot.setVisibility(show ? View.VISIBLE : View.GONE);
        passwordBinding.detailsLayout.setVisibility(View.VISIBLE);
        passwordBinding.buttonsLayout.setVisibility(View.GONE);
        passwordBinding.labelText.setVisibility(View.GONE);
        passwordBinding.descriptionInput.setText("");
        passwordBinding.nameInput.setText("");
        passwordBinding.titleInput.setText("");
    }

    private void setupPasswordCard() {
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(SettingsActivity.this);
                showPasswordCard(false);
            }
        };
        // Three controls in the card act as close buttons, each returning to the main settings.
        passwordBinding.profileImage.setOnClickListener(back);
        passwordBinding.addQuestionFab.setOnClickListener(back);
        passwordBinding.removeQuestionFab.setOnClickListener(back);

        // First step: sends only user_id and the current password to the old-password check. The
        // card moves on in onFlagged if the server accepts the password.
        passwordBinding.saveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String current = passwordBinding.descriptionInput.getText().toString();
                // Only a blank entry is rejected here; whether the password is correct is left to
                // the server.
                if (AppUtils.isBlank(current)) {
                    passwordBinding.descriptionInput.setError(ResourceUtils.getString(R.string.password_require));
                    return;
                }
                try {
                    JSONObject body = new JSONObject();
                    body.put("user_id", user.getId());
                    body.put("old_password", current);
                    request(OLD_PASSWORD_REQUEST, body);
                } catch (Exception e) {
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });

        // Second step, shown once the current password is accepted: checks and submits the new
        // password.
        passwordBinding.cancelFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPassword = passwordBinding.nameInput.getText().toString();
                String confirm = passwordBinding.titleInput.getText().toString();
                // A new password that is blank or contains any space, such as "new pass1", is
                // rejected. The confirmation is then compared exactly, case included.
                if (AppUtils.isBlank(newPassword) || newPassword.contains(" ")) {
                    passwordBinding.nameInput.setError(ResourceUtils.getString(R.string.invalid_password));
                    return;
                }
                if (!newPassword.equals(confirm)) {
                    passwordBinding.labelText.setVisibility(View.VISIBLE);
                    passwordBinding.labelText.setText(ResourceUtils.getString(R.string.password_mismatch));
                    return;
                }
                passwordBinding.labelText.setVisibility(View.GONE);
                try {
                    JSONObject body = new JSONObject();
                    body.put("user_id", user.getId());
                    // The current password is read again from the first step's input. It is still
                    // filled because showPasswordCard is not called between the two steps.
                    body.put("old_password", passwordBinding.descriptionInput.getText().toString());
                    body.put("new_password", newPassword);
                    request(CHANGE_PASSWORD_REQUEST, body);
                } catch (Exception e) {
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });
    }

    private void request(int requestCode, JSONObject body) {
        // With no network the request is dropped with a snackbar, and nothing is stored as
        // pending.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            DialogHelper.showSnackbar(binding.getRoot(), ResourceUtils.getString(R.string.internet_alert), this);
            return;
        }
        AppUtils.hideKeyboard(this);
        progressDialog.show();
        // Stored before the token check so authReceiver can replay exactly this request once a
        // token arrives.
        pendingRequest = requestCode;
        pendingBody = body;
        // isTokenValid() is true when the token is missing or expired.
        if (AuthManager.Companion.isTokenValid()) {
            AuthManager.Companion.requestToken(TOKEN_TAG);
        } else {
            send(requestCode, body);
        }
    }

    private void send(int requestCode, JSONObject body) {
        String url;
        // Any code other than the two password codes posts to the profile picture URL; this is how
        // PROFILE_PIC_REQUEST is routed.
        switch (requestCode) {
            case OLD_PASSWORD_REQUEST:
                url = LeaveImageMapper.MobileApiUrls.oldPasswordUrl;
                break;
            case CHANGE_PASSWORD_REQUEST:
                url = LeaveImageMapper.MobileApiUrls.changePasswordUrl;
                break;
            default:
                url = LeaveImageMapper.MobileApiUrls.changeProfilePicUrl;
                break;
        }
        new WebServiceCaller(requestCode, this).postJson(Request.Method.POST, url, body);
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showMessage(String message) {
        new AlertBottomSheet(this, null, message, true, null).show();
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        hideProgress();
        // Cleared on every reply, so a later token broadcast cannot resend a request that has
        // already finished.
        pendingBody = null;
        try {
            if (isError) {
                showMessage(ResourceUtils.getString(R.string.something_wrong));
                return;
            }
            JSONObject response = (JSONObject) data;
            // A reply without "status" throws here and ends in the catch block with the generic
            // message.
            boolean success = "PIBMSUCESS".equalsIgnoreCase(response.getString("status"));
            String message = response.has("message") ? response.getString("message") : null;
            switch (requestCode) {
                case OLD_PASSWORD_REQUEST:
                    if (success) {
                        // The current password was accepted: the first step is hidden and the
                        // new-password step is shown.
                        passwordBinding.detailsLayout.setVisibility(View.GONE);
                        passwordBinding.buttonsLayout.setVisibility(View.VISIBLE);
                    } else {
                        passwordBinding.descriptionInput.setError(ResourceUtils.getString(R.string.invalid_password));
                    }
                    break;
                case CHANGE_PASSWORD_REQUEST:
                    if (success) {
                        showPasswordCard(false);
                        showMessage(message != null ? message : ResourceUtils.getString(R.string.updatedSuccessfully));
                    } else {
                        showMessage(message != null ? message : ResourceUtils.getString(R.string.failed_to_update));
                    }
                    break;
                case PROFILE_PIC_REQUEST:
                    if (success) {
                        // The reply names the stored file. Its URL, a fixed host prefix plus that
                        // name, is kept in the department field, saved, shown and broadcast.
                        String picture = response.getString("profile_pic");
                        user.setDepartment("http://upload.school-portal.example/" + picture);
                        new UserDao().updateProfilePic(user);
                        loadProfilePicture();
                        // The dashboard's drawer header reloads the picture on this broadcast.
                        sendBroadcast(new Intent("update_profile_pic"));
                    } else {
                        showMessage(message != null ? message : ResourceUtils.getString(R.string.failed_to_update));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showMessage(ResourceUtils.getString(R.string.something_wrong));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without a URI.
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            Uri uri = data.getData();
            // The whole image is read into memory in 8192-byte chunks. It is then sent
            // Base64-encoded without line breaks, so the body grows to about four thirds of the
            // file size.
            InputStream in = getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            // The decoded last path segment can itself contain '/', so only the part after the
            // last one is kept. A URI with no path segment gets "profile.jpg".
            String name = uri.getLastPathSegment();
            JSONObject body = new JSONObject();
            body.put("user_id", user.getId());
            body.put("file_name", name == null ? "profile.jpg" : name.substring(name.lastIndexOf('/') + 1));
            body.put("profile_pic", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            request(PROFILE_PIC_REQUEST, body);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showMessage(ResourceUtils.getString(R.string.something_wrong));
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the password card returns to the main settings first.
        if (passwordBinding.cardRoot.getVisibility() == View.VISIBLE) {
            showPasswordCard(false);
            return;
        }
        super.onBackPressed();
    }
}
