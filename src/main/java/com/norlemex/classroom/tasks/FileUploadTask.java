/*
 * Runs uploads off the main thread, showing an optional loading dialog from onPreExecute until
 * onPostExecute, which sends the outcome as a broadcast. The files map decides the mode: when
 * present, doInBackground ignores its String arguments and fills the stored map, which
 * onPostExecute puts in the broadcast. Otherwise params[0] and params[1] drive a single upload,
 * and only the boolean result is broadcast. Every failure, thrown or returned, becomes false.
 */
package com.norlemex.classroom.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.DialogHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads files to the upload host and then broadcasts the given action with the boolean extra
 * "result". execute(remoteName, localPath) sends one file; with a map of files (to the names they
 * replace), execute() sends each under its own name, and the result is a map of each name to
 * whether it was stored (an upload that fails ends the run).
 */
public class FileUploadTask extends AsyncTask<String, Void, Boolean> {
    private final Context context;
    private final boolean showLoader;
    private final String action;
    private final boolean broadcastResult;
    private final Map<File, String> files;
    /**
     * Stays null when showLoader is false or the dialog could not be built, which is why
     * onPostExecute checks it before dismissing.
     */
    private Dialog loader;
    /**
     * Filled on the background thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns. It is keyed by file name, so two files with the same name keep only
     * the outcome stored last.
     */
    private final HashMap<String, Boolean> stored = new HashMap<>();

    public FileUploadTask(Context context, boolean showLoader, String action) {
        this(context, null, showLoader, action, true);
    }

    /** broadcastResult false uploads without telling anyone the result. */
    public FileUploadTask(Context context, boolean showLoader, String action, boolean broadcastResult) {
        this(context, null, showLoader, action, broadcastResult);
    }

    public FileUploadTask(Context context, Map<File, String> files, boolean showLoader, String action,
                          boolean broadcastResult) {
        this.context = context;
        // A copy, so later changes to the caller's map do not alter a running task.
        this.files = files == null ? null : new HashMap<>(files);
        this.showLoader = showLoader;
        this.action = action;
        this.broadcastResult = broadcastResult;
    }

    @Override
    protected void onPreExecute() {
        if (showLoader) {
            try {
                loader = DialogHelper.createLoadingDialog(context);
                loader.show();
            } catch (Exception e) {
                AppLogger.logError(e.getMessage(), e);
            }
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            if (files != null) {
                for (Map.Entry<File, String> entry : files.entrySet()) {
                    // each file goes up under its own name, which its record then carries (the value
                    // is the name it replaces); a record without a file has none to send
                    if (entry.getKey() == null || !entry.getKey().isFile()) continue;
                    stored.put(entry.getKey().getName(), FileTransfer.upload(entry.getKey().getName(), entry.getKey()));
                    // The failed name is stored before returning, so the broadcast map shows which
                    // upload ended the run, and files not yet reached are absent from it.
                    if (!stored.get(entry.getKey().getName())) return false;
                }
                return true;
            }
            // Single mode needs both a remote name and a local path; for example execute("a.pdf")
            // alone returns false without uploading anything.
            if (params.length < 2 || params[0] == null || params[1] == null) return false;
            File file = new File(params[1]);
            return file.isFile() && FileTransfer.upload(params[0], file);
        } catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (loader != null && loader.isShowing()) loader.dismiss();
        if (broadcastResult && action != null) {
            Intent intent = new Intent(action);
            if (files != null) {
                intent.putExtra("result", stored);
            } else {
                // A null result counts as false.
                intent.putExtra("result", result != null && result);
            }
            context.sendBroadcast(intent);
        }
    }
}
