/*
 * Uploads attendance stored offline as a single POST and schedules itself again when the upload
 * does not succeed. A GCM one-off task tagged "attendance_sync" runs onRunTask, which calls
 * syncAttendance when unsynced records exist. syncAttendance either requests a token or builds the
 * payload, starts one file upload per record and posts through WebServiceCaller with request code
 * 5. onFlagged reads the reply: a positive lastInsertedId clears synced rows and shows a
 * notification. Errors, other replies and exceptions schedule the same task to run again within
 * five seconds. insertAttendanceReceiver reruns the sync when an INSERT_ATTENDANCE broadcast
 * arrives.
 */
package com.norlemex.classroom.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.TaskParams;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.OfflineAttendanceStore;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.Document;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.tasks.FileUploadTask;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataSyncService extends GcmTaskService implements FlaggedCallback {

    /**
     * Set from the task params on each run and reused by scheduleSync, so a retry runs the same
     * branch of onRunTask.
     */
    private String syncTaskTag;
    /**
     * Assigned only in the attendance_sync branch or lazily by the receiver. onFlagged uses it for
     * request code 5.
     */
    private OfflineAttendanceStore attendanceStore;

    /**
     * Retries the attendance sync when an INSERT_ATTENDANCE broadcast arrives
     */
    private BroadcastReceiver insertAttendanceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-runs the sync when INSERT_ATTENDANCE arrives, the same action syncAttendance
            // sends while no valid token exists.
            if (intent.getAction().equalsIgnoreCase("INSERT_ATTENDANCE")) {
                // Created here when the task ran another branch and never set the store.
                if (attendanceStore == null)
                    attendanceStore = new OfflineAttendanceStore();
                boolean recordsExists = attendanceStore.hasUnsyncedAttendance();
                if (recordsExists) {
                    try {
                        syncAttendance();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }
                }
            }
        }
    };

    /**
     * Builds a single body: Lead holds one inner array per stored document, and each inner array
     * holds one object per schedule item. While no valid token exists, only an auth request is sent.
     */
    private void syncAttendance() throws JSONException {
        // When isTokenValid returns true, only a token request with action INSERT_ATTENDANCE is
        // sent and nothing is posted in this call.
        if (AuthManager.Companion.isTokenValid())
            AuthManager.Companion.requestToken("INSERT_ATTENDANCE");
        else {
            ArrayList<Document> studentAttendanceList = attendanceStore.getAllAttendance();
            JSONObject jsonLead = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Collects each document's publisher, separated by ", ". For publishers A and B, the
            // top-level session_id becomes "A, B".
            String classSessionId = "";
            for (Document studentAttendance : studentAttendanceList) {
                ArrayList<ScheduleItem> memberReportList = studentAttendance.getSections();
                JSONArray memberReportArray = new JSONArray();
                if (classSessionId.isEmpty())
                    classSessionId = studentAttendance.getPublisher();
                else
                    classSessionId += ", " + studentAttendance.getPublisher();
                for (ScheduleItem memberReport : memberReportList) {
                    // Every row repeats the document-level fields. Only student_id,
                    // attendanceStatus, ExemptionReason and lateBy vary from one schedule item to
                    // the next.
                    JSONObject jsonResponse = new JSONObject();
                    // The stored date is converted from year-month-day order to month-day-year
                    // order before it is sent.
                    jsonResponse.put("date", TimeStamps.reformatDate(studentAttendance.getUrl(), "yyyy-MM-dd", "MM-dd-yyyy"));
                    jsonResponse.put("session_id", studentAttendance.getPublisher());
                    jsonResponse.put("slot_id", studentAttendance.getCoverUrl());
                    jsonResponse.put("batch_id", studentAttendance.getEdition());
                    jsonResponse.put("semester_id", studentAttendance.getSummary());
                    jsonResponse.put("section_id", studentAttendance.getAuthor());
                    jsonResponse.put("faculty_id", studentAttendance.getTitle());
                    jsonResponse.put("student_id", memberReport.getId());
                    jsonResponse.put("attendanceStatus", memberReport.getLabel());
                    jsonResponse.put("ExemptionReason", memberReport.getKind());
                    jsonResponse.put("lateBy", memberReport.getDurationText());
                    // Carries the document's category, the same value later passed as the first
                    // argument to the upload task.
                    jsonResponse.put("attendance_pic", studentAttendance.getCategory());
                    jsonResponse.put("Imeinumber", AppPreferences.getString("DEVICE_IMEI_NUMBER"));
                    memberReportArray.put(jsonResponse);
                }
                jsonArray.put(memberReportArray);
                // One upload task starts per document, before the POST is sent and regardless of
                // how the POST turns out.
                FileUploadTask fileUploadTask = new FileUploadTask(ClassRoomAppController.appContext, false, "post_attendance");
                fileUploadTask.execute(studentAttendance.getCategory(), studentAttendance.getKeywords());
            }
            // For two documents with three and two schedule items, Lead becomes an array of two
            // arrays holding three and two objects.
            jsonLead.put("Lead", jsonArray);
            jsonLead.put("session_id", classSessionId);
            String postAttendanceData = jsonLead.toString();
            int size = postAttendanceData.length();
            // Code 5 routes the reply to the matching case in onFlagged, and this service is the
            // callback.
            WebServiceCaller webServiceCaller = new WebServiceCaller(5, this);
            // postJsonVerbose waits up to 300000 ms, and 600000 ms on its single retry, before an
            // error reaches onFlagged.
            webServiceCaller.postJsonVerbose(Request.Method.POST, MobileApiUrls.insertAttendanceUrl, jsonLead);
        }
    }

    private void scheduleSync() {
        GcmNetworkManager mGcmNetworkManager = GcmNetworkManager.getInstance(this);
        // The execution window runs from 0 to 5000 ms, so the task may run at once and is due
        // within five seconds.
        long fiveSeconds = 5 * 1000L;
        OneoffTask task = new OneoffTask.Builder().setService(DataSyncService.class)
                .setTag(syncTaskTag)
                .setExecutionWindow(0, fiveSeconds)
                .setRequiredNetwork(0)
                .build();
        mGcmNetworkManager.schedule(task);
    }

    private void showSyncNotification() {
        Context appContext = ClassRoomAppController.appContext;
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification.Builder(appContext).
                setContentTitle("Attenda3nce Sync to Server!").setContentText("Sync Completed!").
                setSmallIcon(R.mipmap.ic_launcher).build();
        // The fixed id 101 makes each completion notification replace the previous one instead of
        // stacking.
        notificationManager.notify(101, notification);
    }

    @Override
    public int onRunTask(final TaskParams params) {
        AppLogger.logInfo("Inside DataSyncService OnRunTask Method..");
        // Registered before the sync starts, so an INSERT_ATTENDANCE broadcast sent during this
        // run reaches the receiver.
        registerReceiver(insertAttendanceReceiver, new IntentFilter("INSERT_ATTENDANCE"));
        syncTaskTag = params.getTag();
        if ("attendance_sync".equals(syncTaskTag)) {
            attendanceStore = new OfflineAttendanceStore();
            boolean recordsExists = attendanceStore.hasUnsyncedAttendance();
            if (recordsExists) {
                try {
                    syncAttendance();
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        } else if ("notification_sync".equals(syncTaskTag)) {

        }
        // RESULT_SUCCESS is returned whatever the sync did. Retries come from scheduleSync in
        // onFlagged, not from GCM rescheduling this run.
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    @Override
    public void onFlagged(boolean error, Object requestReply, int requestCode) {
        try {
            // Stays false unless a reply shows success, and false leads to scheduleSync below.
            boolean sync = false;
            if (!error) {
                JSONObject jsonResponse = (JSONObject) requestReply;
                switch (requestCode) {
                    case 21:
                        if (jsonResponse.has("status")) {
                            String status = jsonResponse.getString("status");
                            // only an explicit failure status schedules a retry
                            if ("PIBMSUCESS".equals(status) || !"PIBMFAIL".equals(status))
                                sync = true;
                        }
                        break;
                    case 5:
                        if (jsonResponse.has("lastInsertedId")) {
                            int insertedId = jsonResponse.getInt("lastInsertedId");
                            // A lastInsertedId of 0 or less, or a missing key, leaves sync false,
                            // so the upload is tried again.
                            if (insertedId > 0) {
                                attendanceStore.deleteOldSyncedAttendance();
                                showSyncNotification();
                                sync = true;
                            }
                        }
                        break;
                    default:
                        // Success replies under any other request code return without scheduling a
                        // retry.
                        return;
                }
            } else {
                // Every error reply falls through to scheduleSync.
                VolleyError cause = (VolleyError) requestReply;
            }
            if (!sync) {
                scheduleSync();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            scheduleSync();
            AppLogger.logError(e.getMessage(), e);
        } catch (Exception e) {
            e.printStackTrace();
            scheduleSync();
            AppLogger.logError(e.getMessage(), e);
        }
    }
}
