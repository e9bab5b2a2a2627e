/*
 * Decides from Firebase Remote Config whether the installed app must be updated, and records the
 * result in AppPreferences as APP_UPDATE and APP_UPDATE_URL. onHandleIntent first clears both
 * keys, then, if the network is up, starts UpdateCheckTask on the shared thread pool. The task
 * gets the remote config instance in onPreExecute and compares the local and remote version names
 * in doInBackground. onPostExecute then writes the flag and the URL. An update is required only
 * when the remote switch is on and the remote version is numerically greater than the local one.
 */
package com.norlemex.classroom.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.ResourceUtils;

/**
 * Fetches info about force update for the application
 */
public class ForceApplicationUpdateChecker extends IntentService {

    /**
     * The service itself, which the task uses to look up the package info.
     */
    private Context appContext = this;

    public ForceApplicationUpdateChecker() {
        super(ForceApplicationUpdateChecker.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Cleared first so that a stale result does not survive a check that cannot run, such as
        // one with no network.
        AppPreferences.putBoolean("APP_UPDATE", false);
        AppPreferences.putString("APP_UPDATE_URL", null);

        if (ConnectivityUtils.isNetworkAvailable()) {
            // executeOnExecutor runs the task alongside other AsyncTasks instead of on the serial
            // default executor, and onHandleIntent returns without waiting for it.
            new UpdateCheckTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    private class UpdateCheckTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Set in onPreExecute and read in doInBackground and onPostExecute.
         */
        private FirebaseRemoteConfig remoteConfig;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Get the app's remote config
            remoteConfig = FirebaseRemoteConfig.getInstance();
        }

        /**
         * Returns an empty string if the package lookup fails; for example, 2.4.1-beta becomes
         * 2.4.1.
         */
        private String getVersionName(Context context) {
            String versionName = "";
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

                // removing any text and any dash
                versionName = pInfo.versionName.replaceAll("[a-zA-Z]|-", "");

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
            return versionName;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean isUpdateRequired = false;

            try {
                // When the remote switch is off, no comparison is made and the result stays false,
                // as it also does when reading the config throws.
                boolean isUpdateEnabled = remoteConfig.getBoolean(ResourceUtils.getString(R.string.update_required));
                if (isUpdateEnabled) {

                    String currentAppVersion = getVersionName(appContext).trim();
                    String remoteAppVersion = remoteConfig.getString(ResourceUtils.getString(R.string.update_current_version)).trim();

                    // Check on basis of remote app version and current app version
                    // if not equals, turn update flag forcefully = true
                    isUpdateRequired = !TextUtils.equals(currentAppVersion, remoteAppVersion);

                    // Equal strings mean no update; unequal strings go on to the numeric check,
                    // which can still set the flag back to false.
                    if (isUpdateRequired) {

                        // Check if version enabled remotely is actually a greater version number
                        String[] requiredCompareableVersion = currentAppVersion.split("\\.");
                        String[] remoteCompareableVersion = remoteAppVersion.split("\\.");
                        // A part that is not a number throws, which leaves the update required.
                        boolean isRemoteGreater = false;
                        // Parts are compared left to right, a missing part counts as 0, and the
                        // first unequal pair decides. For 1.2 against 1.10, 2 is compared with 10,
                        // so the remote is greater. For 1.2 against 1.2.0, no pair differs, so
                        // isRemoteGreater stays false. For 1.3 against 1.2.9, the check stops at 3
                        // against 2, so no update is needed.
                        for (int p = 0; p < Math.max(requiredCompareableVersion.length, remoteCompareableVersion.length); p++) {
                            int requiredPart = p < requiredCompareableVersion.length ? Integer.parseInt(requiredCompareableVersion[p]) : 0;
                            int remotePart = p < remoteCompareableVersion.length ? Integer.parseInt(remoteCompareableVersion[p]) : 0;
                            if (requiredPart != remotePart) {
                                isRemoteGreater = requiredPart < remotePart;
                                break;
                            }
                        }
                        isUpdateRequired = isRemoteGreater;
                    }
                }

            } catch (Exception e) {

                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }

            return isUpdateRequired;
        }

        @Override
        protected void onPostExecute(Boolean showUpdate) {
            super.onPostExecute(showUpdate);

            // onPostExecute runs on the main thread; the else branch repeats the clearing done in
            // onHandleIntent, so a false result leaves both keys reset.
            if (showUpdate && remoteConfig != null) {

                // Get the update url from the remote config
                String updateUrl = remoteConfig.getString(ResourceUtils.getString(R.string.update_url));

                // ensure update required to true and store the update url in preference
                AppPreferences.putBoolean("APP_UPDATE", true);
                AppPreferences.putString("APP_UPDATE_URL", updateUrl);
            } else {
                // remove update flag and update url from preference
                AppPreferences.putBoolean("APP_UPDATE", false);
                AppPreferences.putString("APP_UPDATE_URL", null);
            }
        }
    }
}
