/*
 * Starts a file download described by the intent's extras. onHandleIntent reads the helper tag,
 * file name, destination path and loader flag and hands them to FileDownloadTask. The task gets
 * the file name and the path as its execute arguments.
 */
package com.norlemex.classroom.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.norlemex.classroom.tasks.FileDownloadTask;

public class FTPDownloaderService extends IntentService {
    private Context context = this;

    public FTPDownloaderService() {
        super("FTPDownloaderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            String helperTag = intent.getStringExtra("HelperTag");
            String attachFileName = intent.getStringExtra("AttachFileName");
            String downloadPath = intent.getStringExtra("DownloadPath");
            boolean isShowLoader = intent.getBooleanExtra("isShowLoader", false);
            FileDownloadTask fileDownloadTask = new FileDownloadTask(context, isShowLoader, helperTag);
            fileDownloadTask.execute(attachFileName, downloadPath);
        }
    }
}
