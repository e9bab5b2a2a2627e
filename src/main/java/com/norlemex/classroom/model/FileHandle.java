/*
 * Keeps a File and a Uri in static fields, so each construction replaces the pair that is seen
 * through the class.
 */
package com.norlemex.classroom.model;

import android.net.Uri;

import java.io.File;

public class FileHandle {
    public static File file;
    public static Uri uri;

    public FileHandle(File file, Uri uri) {
        FileHandle.file = file;
        FileHandle.uri = uri;
    }
}
