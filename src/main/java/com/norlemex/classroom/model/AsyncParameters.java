/*
 * Immutable pair fixed in the constructor: both fields are final and there are no setters, so a
 * reader always gets back the Uri and File the object was built with.
 */
package com.norlemex.classroom.model;

import android.net.Uri;

import java.io.File;

/**
 * A picked document to copy: its content Uri and the local file it is copied into.
 */
public class AsyncParameters {
    private final File downloadFilePath;
    private final Uri fileUri;

    public AsyncParameters(File downloadFilePath, Uri fileUri) {
        this.downloadFilePath = downloadFilePath;
        this.fileUri = fileUri;
    }

    public File getDownloadFilePath() {
        return downloadFilePath;
    }

    public Uri getFileUri() {
        return fileUri;
    }
}
