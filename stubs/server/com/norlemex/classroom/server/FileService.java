/*
 * Files sit in the store's map keyed by path, locked on that map; reads take their content type
 * from the extension.
 */
package com.norlemex.classroom.server;

import java.util.Locale;

/**
 * Part of the stand-in for the app's server: the upload and file hosts (upload.*, uploads.*,
 * files.*), which the app names differently from screen to screen but which hold one set of
 * files. A PUT or POST stores the body under its path; a GET returns what was stored there, or 404.
 */
class FileService {

    static ClassroomServer.Reply handle(ClassroomServer.Call call, Store store) {
        String key = call.path;
        synchronized (store.files) {
            if ("PUT".equals(call.method) || "POST".equals(call.method)) {
                store.files.put(key, call.body);
                return ClassroomServer.Reply.bytes(201, "text/plain", "Created".getBytes());
            }
            byte[] data = store.files.get(key);
            if (data == null) {
                return ClassroomServer.Reply.bytes(404, "text/plain", "Not found".getBytes());
            }
            return ClassroomServer.Reply.bytes(200, contentType(call.path), data);
        }
    }

    static String contentType(String path) {
        String p = path.toLowerCase(Locale.US);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }
}
