/*
 * Launch screen that either offers a pending app update or, after a short delay, sends the user to
 * the dashboard or the login screen. When the APP_UPDATE flag is set and an update URL is stored,
 * a confirm dialog opens. Its positive button opens the URL and finishes, and its negative button
 * clears both preferences and continues with bindEvents. bindEvents sets the layout and posts a
 * delayed runnable. The runnable chooses the dashboard when the stored user has a non-blank auth
 * token, and the login screen otherwise.
 */
package com.norlemex.classroom.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.BaseBinding;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SplashActivity extends BaseActivity {
    private Context context;
    /**
     * Delay in milliseconds before the runnable posted in bindEvents chooses the next screen.
     */
    private static int splashDelayMs = 1000;
    public static final Companion companion = new Companion(null);
    private BaseBinding binding;

    /**
     * Lets code that holds the activity reach the private openUrl.
     */
    public static final void openUrlFromListener(SplashActivity activity, String url) {
        activity.openUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            context = this;
            // Both the flag and a non-null URL are needed, or the splash continues straight to
            // bindEvents.
            if (AppPreferences.getBoolean("APP_UPDATE") && AppPreferences.getString("APP_UPDATE_URL") != null) {
                // Show dialog
                DialogHelper.showConfirmDialog(context, ResourceUtils.getString(R.string.new_version),
                        ResourceUtils.getString(R.string.update),
                        "",
                        (dialog, which) -> {
                            String playstoreURL = AppPreferences.getString("APP_UPDATE_URL");
                            openUrl(playstoreURL);
                        },
                        (dialog, which) -> {
                            // Clearing both preferences means the update dialog is not shown again
                            // on the next launch.
                            AppPreferences.putBoolean("APP_UPDATE", false);
                            AppPreferences.putString("APP_UPDATE_URL", null);
                            bindEvents();
                        });
            } else
                bindEvents();
            // Runs on both paths, including while the update dialog is still open.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL with an ACTION_VIEW intent in a new task, then finishes so the splash does not
     * stay on the back stack.
     */
    private final void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
            try {
                // The Handler is built on the calling thread, which is the UI thread here, so the
                // runnable runs there after splashDelayMs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        Intent intent;
                        Member userModel = (new UserDao()).getUser();
                        if (userModel != null) {
                            String authToken = userModel.getAuthToken();
                            // a logged-in user has a non-blank token
                            if (authToken.trim().length() > 0) {
                                // Only the dashboard path clears the splashTheme flag.
                                AppPreferences.putBoolean("splashTheme", false);
                                intent = new Intent(SplashActivity.this, DashBoardActivity.class);
                                startActivity(intent);
                                finish();
                                ClassRoomAppController.applyForwardTransition(SplashActivity.this);
                                return;
                            }
                        }
                        intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                        ClassRoomAppController.applyForwardTransition(SplashActivity.this);
                    }
                }, splashDelayMs);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Has no members beyond its constructors. The DefaultConstructorMarker overload only forwards
     * to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
