/*
 * Static helpers that turn a remote name into a URL on a fixed upload host, PUT a local file there
 * or GET one back into a local file. All calls are blocking network calls, so they must run off
 * the main thread, as the tasks here do. Each call opens its own HttpURLConnection and disconnects
 * it in finally.
 */
package com.norlemex.classroom.tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Moves files to and from the upload host, where the app later reads uploaded files by name
 * (StudentListDao, TimeTableStudentDao).
 */
final class FileTransfer {
    static final String UPLOAD_HOST = "http://upload.media.example/";
    /**
     * Applied to both connect and read, so a stalled host fails a call after 60 seconds in either
     * phase with an IOException.
     */
    private static final int TIMEOUT_MS = 60000;

    private FileTransfer() {
    }

    /** The address of a stored file: a full URL is kept, a name is looked up on the upload host. */
    static String urlFor(String remoteName) {
        if (remoteName.startsWith("http://") || remoteName.startsWith("https://")) return remoteName;
        // A leading slash is dropped so the host's own trailing slash is not doubled:
        // "/docs/a.pdf" becomes UPLOAD_HOST plus "docs/a.pdf".
        return UPLOAD_HOST + (remoteName.startsWith("/") ? remoteName.substring(1) : remoteName);
    }

    /** Stores the local file under the remote name. True when the host accepts it. */
    static boolean upload(String remoteName, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(urlFor(remoteName)).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("PUT");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Fixed-length mode sends the file's byte count as Content-Length and streams the body
            // instead of buffering it in memory.
            connection.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                copy(in, out);
            }
            // The try-with-resources above has already closed the body stream, finishing the
            // request, before the response code is read.
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } finally {
            connection.disconnect();
        }
    }

    /** Writes the stored file into the local file. True when the host has it. */
    static boolean download(String remoteName, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(urlFor(remoteName)).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Only 200 counts as found. Any other code, including other 2xx codes, returns false
            // before a local file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            // FileOutputStream replaces whatever the target file held before.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
            return true;
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            // Only the bytes just read are written, so a final 100-byte chunk writes 100 bytes,
            // not 8192.
            out.write(buffer, 0, read);
        }
    }
}
