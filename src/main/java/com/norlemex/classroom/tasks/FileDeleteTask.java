/*
 * Sends an HTTP DELETE for one stored file on a background thread and logs whether the host
 * answered with a 2xx code.
 */
package com.norlemex.classroom.tasks;

import android.os.AsyncTask;

import com.norlemex.classroom.utilities.AppLogger;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Removes a stored attachment from the upload host once the record that named it is deleted.
 * The result is only logged.
 */
public class FileDeleteTask extends AsyncTask<Void, Void, Boolean> {
    private final String remoteName;

    public FileDeleteTask(String remoteName) {
        this.remoteName = remoteName;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // A null remoteName throws inside urlFor, is caught below, and the task ends with
            // false.
            HttpURLConnection connection = (HttpURLConnection) new URL(FileTransfer.urlFor(remoteName)).openConnection();
            try {
                connection.setRequestMethod("DELETE");
                int code = connection.getResponseCode();
                return code >= 200 && code < 300;
            } finally {
                // The connection is disconnected even when getResponseCode throws, before the
                // catch logs the error.
                connection.disconnect();
            }
        } catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean deleted) {
        // Runs on the main thread after doInBackground, and a failed request logs false.
        AppLogger.logInfo("Attachment " + remoteName + " deleted: " + deleted);
    }
}
