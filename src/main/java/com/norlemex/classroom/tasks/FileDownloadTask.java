/*
 * Downloads one file on a background thread, optionally behind a loading dialog, and reports the
 * outcome to listeners through a broadcast rather than a callback.
 */
package com.norlemex.classroom.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.DialogHelper;

import java.io.File;

/**
 * execute(remoteName, localPath) downloads a stored file from the upload host into localPath, then
 * broadcasts the given action with the boolean extra "result".
 */
public class FileDownloadTask extends AsyncTask<String, Void, Boolean> {
    private final Context context;
    private final boolean showLoader;
    private final String action;
    private Dialog loader;

    public FileDownloadTask(Context context, boolean showLoader, String action) {
        this.context = context;
        this.showLoader = showLoader;
        this.action = action;
    }

    @Override
    protected void onPreExecute() {
        if (showLoader) {
            try {
                // The dialog is built and shown on the main thread before the download starts. If
                // that fails, the error is logged, loader stays null and the download still runs.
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
            // Fewer than two arguments, or a null one, gives false without touching the network,
            // and the broadcast still goes out with result false.
            if (params.length < 2 || params[0] == null || params[1] == null) return false;
            return FileTransfer.download(params[0], new File(params[1]));
        } catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (loader != null && loader.isShowing()) loader.dismiss();
        // A null action means no broadcast is sent, and only the dialog is closed.
        if (action != null) {
            Intent intent = new Intent(action);
            // A null result counts as false, so the extra is always a plain boolean.
            intent.putExtra("result", result != null && result);
            context.sendBroadcast(intent);
        }
    }
}
