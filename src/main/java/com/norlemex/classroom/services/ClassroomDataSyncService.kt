/*
 * Runs as a Firebase JobDispatcher job that picks its work from the job tag.
 * "call_offline_time_table" downloads timetables, students and exemptions into local stores, and
 * "attendance_sync" uploads pending offline attendance. Attendance goes up one record at a time:
 * syncAttendance builds the body, sendAttendanceRequest posts it with tag 6, and onResponse marks
 * that record synced and calls syncAttendance again until none remain. The session in flight is
 * kept in the OFFLINE_ATTENDANCE_SESSION_ID preference so the response and error handlers can find
 * it. Failures reschedule the same tag for a 0 to 20 second window, and progress is reported
 * through notifications and OFFLINE_TIMETABLE_SYNC broadcasts.
 */
package com.norlemex.classroom.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import android.util.Log
import com.android.volley.Request
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.R
import com.norlemex.classroom.database.AppPreferences
import com.norlemex.classroom.database2.OfflineAttendanceStore
import com.norlemex.classroom.database2.OfflineExemptionStore
import com.norlemex.classroom.database2.OfflineTimeTableStore
import com.norlemex.classroom.database2.TimeTableStudentDao
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.listeners.FlaggedCallback
import com.norlemex.classroom.model.Member
import com.norlemex.classroom.model.ScheduleItem
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.network.WebServiceCaller
import com.norlemex.classroom.tasks.FileUploadTask
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.FileUtils
import com.norlemex.classroom.utilities.NotificationHelper
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.network.NetworkWrapper
import com.norlemex.network.codes.VolleyNetworkWrapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Random

/**
 * Serves as the listener for its own network calls, so responses arrive on this instance and can
 * use jobParameters and jobTag.
 */
class ClassroomDataSyncService : JobService(), NetworkWrapper.ResponseListener, FlaggedCallback {
    /**
     * Set in onStartJob; every later jobFinished call dereferences it with !!, so those paths
     * depend on onStartJob having run first.
     */
    private var jobParameters: JobParameters? = null
    private lateinit var offlineTimeTableDbo: OfflineTimeTableStore
    private lateinit var offlineExemptionsDbo: OfflineExemptionStore
    private lateinit var offlineTimeTableStudentDbo: TimeTableStudentDao
    /**
     * Created only on the "attendance_sync" path, so onResponse and onFlagged dereference it
     * assuming that path started the job.
     */
    private var offlineAttendanceDbo: OfflineAttendanceStore? = null
    private var jobTag: String? = null
    /**
     * Notification id for timetable progress; notifyErrorId is for generic attendance and
     * connectivity messages, and per-session messages use the session id as their id.
     */
    private val notifyId = 80
    private val notifyErrorId = 81
    private val context: Context = this@ClassroomDataSyncService
    private var receiverRegisterd = false
    /**
     * Holds the last attendance body that waited on a token request, so the receiver can resend it
     * when "offline_attendance_sync" arrives.
     */
    private var request: JSONObject = JSONObject()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the "offline_attendance_sync" action resends; any other action reaching this
            // receiver is ignored.
            if (intent!!.action == "offline_attendance_sync")
                sendAttendanceRequest(request)
        }

    }
    private val intentFilter = IntentFilter()

    /**
     * Returning false tells JobDispatcher not to retry the job when the system stops it early.
     */
    override fun onStopJob(job: JobParameters): Boolean {
        AppLogger.logInfo("XXXX: Job Stopped......" + TimeStamps.currentTime())

        return false
    }

    /**
     * Dispatches on the tag; an unknown tag does nothing and never calls jobFinished.
     */
    override fun onStartJob(job: JobParameters): Boolean {

        AppLogger.logInfo("XXXX: Job Started......" + TimeStamps.currentTime())
        try {
            jobParameters = job
            jobTag = job.tag
            if ("call_offline_time_table" == jobTag) {
                NotificationHelper(context).cancelAllNotifications()
                NotificationHelper(context).showNotification(ResourceUtils.getString(R.string.offline_time_table_sync), notifyId)
                syncOfflineTimeTable()
            } else if ("attendance_sync" == jobTag) {
                offlineAttendanceDbo = OfflineAttendanceStore()
                // With nothing pending the job ends at once without reschedule; otherwise work
                // continues asynchronously and jobFinished comes from a later callback.
                if (offlineAttendanceDbo!!.hasUnsyncedAttendance())
                    syncAttendance()
                else
                    jobFinished(job, false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }

        // Returning true tells JobDispatcher that work is still running in the background until
        // jobFinished is called.
        return true
    }

    /**
     * Fetches four days of timetable for the stored user and, if the local exemption store is
     * empty, the exemption list too; with no network or no user the job finishes and asks to be
     * rescheduled.
     */
    private fun syncOfflineTimeTable() {
        try {
            val userModel: Member? = UserDao().user
            if (ConnectivityUtils.isNetworkAvailable() && userModel != null) {
                // A blank token (empty after trimming spaces and control characters) ends the job
                // with reschedule set, so it is retried later instead of calling the server.
                if (userModel.authToken.trim { it <= ' ' }.isEmpty()) {
                    jobFinished(jobParameters!!, true)
                    return
                }
                val request = JSONObject()
                request.put("UserId", userModel.authToken)
                // The body repeats what the URL already carries through
                // offlineTimeTableUrl(authToken, 4).
                request.put("noOfDays", 4)

                val responseListener = object : FlaggedCallback {
                    override fun onFlagged(isError: Boolean, response: Any?, tag: Int) {
                        try {
                            jobFinished(jobParameters!!, false)
                            if (!isError) {

                                storeOfflineTimeTables(response as JSONObject)

                                NotificationHelper(context).cancelNotification(notifyId)
                                NotificationHelper(context).showNotification(ResourceUtils.getString(R.string.offline_time_table_sync_finish), notifyId)
                                jobFinished(jobParameters!!, false)
                                // On success the next run is placed at the start of tomorrow: for
                                // example, if 3600 seconds remain in today, the window is 3600 to
                                // 3720 seconds from now.
                                val startSeconds = TimeStamps.secondsUntilTomorrow()
                                ClassRoomAppController.scheduleJob(ClassroomDataSyncService::class.java, "call_offline_time_table", startSeconds, startSeconds + 120)
                            } else {

                                // On failure any pending job with this tag is cancelled first, so
                                // the retry in 0 to 20 seconds replaces it instead of running
                                // alongside it.
                                ClassRoomAppController.cancelJob("call_offline_time_table")
                                ClassRoomAppController.scheduleJob(ClassroomDataSyncService::class.java, "call_offline_time_table", 0, 20)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            AppLogger.logError(ex.message, ex)
                        }

                    }
                }
                // Tag 124 sends this response only to the local listener above, not to this
                // service's own onFlagged.
                WebServiceCaller(124, responseListener).postJson(Request.Method.GET, MobileApiUrls.offlineTimeTableUrl(userModel.authToken, 4), request)
                offlineExemptionsDbo = OfflineExemptionStore()
                // Exemptions are fetched once and kept until the store is emptied; a failed fetch
                // is only logged, and the next timetable run tries again.
                if (!offlineExemptionsDbo.hasExemptions()) {
                    WebServiceCaller(3, object : FlaggedCallback {
                        override fun onFlagged(isError: Boolean, response: Any?, tag: Int) {

                            try {
                                if (!isError)
                                {
                                    offlineExemptionsDbo.saveExemptions(response as JSONArray)
                                    Log.d("Array is::",response.toString())
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                AppLogger.logError(ex.message, ex)
                            }

                        }
                    }).getJsonArray(Request.Method.GET, MobileApiUrls.exemptionsListUrl())

                }
            } else {
                jobFinished(jobParameters!!, true)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppLogger.logError(ex.message, ex)
        }
    }

     /**
      * When AuthManager.isTokenValid() returns false the body is posted at once with tag 6, so the
      * result reaches onResponse or onError; otherwise the body is kept and the receiver is
      * registered before the token request is made.
      */
     private fun sendAttendanceRequest(request: JSONObject)
     {
         if (!AuthManager.isTokenValid()) {
             VolleyNetworkWrapper(6, this@ClassroomDataSyncService).requestWithBody(Request.Method.POST, MobileApiUrls.insertAttendanceUrl, request)
         } else {
             // retry once the token refresh broadcasts "offline_attendance_sync"
             this.request = request
             intentFilter.addAction("offline_attendance_sync")
             registerReceiver(receiver, intentFilter)
             // Recorded so onDestroy unregisters the receiver only when it was registered.
             receiverRegisterd = true
             AuthManager.requestToken("offline_attendance_sync")
         }
     }
    @Throws(JSONException::class)
    private fun syncAttendance() {
        val firstAttendance = offlineAttendanceDbo!!.firstPendingAttendance
        if (ConnectivityUtils.isNetworkAvailable()) {
            if (firstAttendance != null) {
                val request = JSONObject()
                val lead = JSONArray()
                val wrapper = JSONArray()
                val list = ArrayList<ScheduleItem>()
                list.addAll(firstAttendance.sections)

                var imeiNumber: String? = AppPreferences.getString("DEVICE_IMEI_NUMBER")
                // A missing stored IMEI is replaced by a random 15-letter string for this request
                // only; it is not written back to preferences.
                if (imeiNumber==null || imeiNumber.isEmpty())
                    imeiNumber = generateRandomString()

                val timeTableDao = OfflineTimeTableStore()
                // Status 1 means sync started; the same broadcast is sent later with 2 on success
                // or 0 on failure, so listeners can follow one session through all three states.
                timeTableDao.updateAttendanceSync(firstAttendance.sessionId, 1)
                sendBroadcast(Intent("OFFLINE_TIMETABLE_SYNC").putExtra("sessionId", firstAttendance.sessionId).putExtra("OFFLINE_SYNC_STATUS", 1))
                for (studentAttendenceItem in list) {
                    val jsonObject = JSONObject()
                    // The stored date uses the yyyy-MM-dd pattern and the server receives it as
                    // MM-dd-yyyy.
                    jsonObject.put("date", TimeStamps.reformatDate(firstAttendance.url, "yyyy-MM-dd", "MM-dd-yyyy"))
                    jsonObject.put("session_id", firstAttendance.sessionId)
                    jsonObject.put("slot_id", firstAttendance.coverUrl)
                    jsonObject.put("batch_id", firstAttendance.edition)
                    jsonObject.put("semester_id", firstAttendance.summary)
                    jsonObject.put("section_id", firstAttendance.author)
                    jsonObject.put("student_id", studentAttendenceItem.id)
                    jsonObject.put("faculty_id", firstAttendance.title)
                    jsonObject.put("attendance_pic", firstAttendance.fileName)
                    jsonObject.put("Imeinumber", imeiNumber)
                    jsonObject.put("attendanceStatus", studentAttendenceItem.label)
                    jsonObject.put("ExemptionReason", studentAttendenceItem.kind)
                    jsonObject.put("lateBy", studentAttendenceItem.durationText)
                    wrapper.put(jsonObject)
                }
                // Lead is an array wrapping a single array of student rows: a record with three
                // sections becomes Lead = [[row, row, row]].
                lead.put(wrapper)
                // The attendance photo is uploaded separately from the JSON body, whenever either
                // its file name or its path is set.
                if (firstAttendance.imagePath.isNotEmpty() || firstAttendance.fileName.isNotEmpty()) {
                    FileUploadTask(ClassRoomAppController.appContext, false, "post_attendance", false).execute(firstAttendance.fileName, firstAttendance.imagePath)
                }
                request.put("Lead", lead)
                request.put("session_id", firstAttendance.sessionId)
                // Stored before sending so onResponse can compare the server's lastInsertedId with
                // it and onError knows which session failed.
                AppPreferences.putString("OFFLINE_ATTENDANCE_SESSION_ID", firstAttendance.sessionId)
                try {
                    val timetable = OfflineTimeTableStore()
                    val localDateTime = timetable.getDateTimeSummary(firstAttendance.sessionId) + " Attendance Sync Started"
                    NotificationHelper(context).showNotification(localDateTime, firstAttendance.sessionId.toInt())
                    // For a session 42 this gives a name like title_42_millis_Request.json; the
                    // file is uploaded only if writeTempFile returns a path.
                    val filename = firstAttendance.title + "_" + firstAttendance.sessionId + "_" + TimeStamps.now().getTimeInMillis() + "_" + "Request.json"
                    val filePath = FileUtils.writeTempFile(filename, request.toString())
                    if (filePath != null)
                    {
                        FileUploadTask(ClassRoomAppController.appContext, false, "post_attendance", false).execute(filename,filePath)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    AppLogger.logError(ex.message, ex)
                }
                sendAttendanceRequest(request)
            } else if (offlineAttendanceDbo!!.hasUnsyncedAttendance()) {
                syncAttendance()
            } else {
                // Nothing is left to send, so the in-flight session is cleared, old synced rows
                // are deleted, and the job ends without reschedule.
                AppPreferences.putString("OFFLINE_ATTENDANCE_SESSION_ID", "")
                offlineAttendanceDbo!!.deleteOldSyncedAttendance()
                jobFinished(jobParameters!!, false)
            }
        } else {
            // Without a network the session marker is cleared, the user is told to connect, and
            // the job is rescheduled for 0 to 20 seconds.
            AppPreferences.putString("OFFLINE_ATTENDANCE_SESSION_ID", "")
            NotificationHelper(context).cancelNotification(notifyErrorId)
            NotificationHelper(context).showNotification(ResourceUtils.getString(R.string.internet_alert), notifyErrorId)
            ClassRoomAppController.cancelJob(jobTag)
            ClassRoomAppController.scheduleJob(ClassroomDataSyncService::class.java, jobTag, 0, 20)
        }
    }

    /**
     * Replaces, not merges, local data: each table is cleared before insert so rows from an
     * earlier download cannot remain.
     */
    private fun storeOfflineTimeTables(response: JSONObject) {
        offlineTimeTableDbo = OfflineTimeTableStore()
        offlineTimeTableDbo.clearAll()
        OfflineAttendanceStore().deleteOldSyncedAttendance()
        // getJSONArray throws JSONException if a key is missing; by then the timetable table has
        // already been cleared, and the exception reaches the caller's catch.
        val jsonArray = response.getJSONArray("offlineTimeTableList")
        offlineTimeTableDbo.insertFromJson(jsonArray)
        offlineTimeTableStudentDbo = TimeTableStudentDao()
        offlineTimeTableStudentDbo.clearTimeTableStudents()
        val studentJsonArray = response.getJSONArray("StudentlistOffline")
        offlineTimeTableStudentDbo.saveTimeTableStudents(studentJsonArray)
    }


    override fun onResponse(response: Any, message: String, tag: Int) {
        // Tag 6 is the attendance post made by sendAttendanceRequest; other tags are ignored.
        if (tag == 6) {
            val res = response.toString()
            // An empty body counts as failure with no session, so only the generic error
            // notification is shown before rescheduling.
            if (res.isEmpty()) {
                notifySyncFailed("")
            } else {
                val jsonResponse = JSONObject(res)
                val sessionId: String? = AppPreferences.getString("OFFLINE_ATTENDANCE_SESSION_ID")

                // With no session recorded there is nothing to match the reply to, so it is
                // dropped without rescheduling.
                if (sessionId == null || sessionId.isEmpty())
                    return
                else if (jsonResponse.has("lastInsertedId") && jsonResponse.getLong("lastInsertedId") == sessionId.toLong()) {

                    val timetable = OfflineTimeTableStore()
                    // The record is marked synced only when lastInsertedId equals the stored
                    // session id, for example 42 == 42; any other value goes to notifySyncFailed.
                    offlineAttendanceDbo!!.markAttendanceSynced(sessionId)

                    timetable.updateAttendanceSync(sessionId, 2)
                    sendBroadcast(Intent("OFFLINE_TIMETABLE_SYNC").putExtra("sessionId", sessionId).putExtra("OFFLINE_SYNC_STATUS", 2))

                    try {

                        NotificationHelper(context).cancelNotification(sessionId.toInt())

                        val localDateTime = timetable.getDateTimeSummary(sessionId) + " Attendance Sync Finished"
                        NotificationHelper(context).showNotification(localDateTime, sessionId.toInt())

                        val user = UserDao().user
                        // The server reply is saved and uploaded the same way as the request,
                        // named after the user token, session and current time.
                        val filename = user.authToken + "_" + sessionId + "_" + TimeStamps.now().getTimeInMillis() + "_" + "Response.json"
                        val filePath = FileUtils.writeTempFile(filename, jsonResponse.toString())
                        if (filePath != null)
                        {
                            FileUploadTask(ClassRoomAppController.appContext, false, "post_attendance", false).execute(filename,filePath)
                        }
                        // Passes the session's timetable entry to AttendanceNotificationService;
                        // the cast to Parcelable throws if the lookup returns something else, and
                        // the catch below only logs it.
                        val intent = Intent(context, AttendanceNotificationService::class.java)
                        intent.putExtra("time_table",timetable.findBySessionId(sessionId) as Parcelable)
                        startService(intent)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        AppLogger.logError(ex.message, ex)
                    }

                    // Chains to the next pending record; the job finishes only when syncAttendance
                    // finds none.
                    syncAttendance()
                } else {
                    notifySyncFailed(sessionId)
                }
            }
        }
    }

    /**
     * Handles tag 5 replies: a positive lastInsertedId deletes old synced rows and finishes the
     * job, while zero, a negative value or a missing key shows the failure message and
     * reschedules.
     */
    override fun onFlagged(isError: Boolean, response: Any, tag: Int) {
        try {
            if (!isError) {
                val jsonResponse = response as JSONObject
                when (tag) {
                    5 -> {
                        if (jsonResponse.has("lastInsertedId")) {
                            if (jsonResponse.getInt("lastInsertedId") > 0) {
                                offlineAttendanceDbo!!.deleteOldSyncedAttendance()
                                NotificationHelper(context).cancelNotification(notifyErrorId)
                                NotificationHelper(context).showNotification(ResourceUtils.getString(R.string.offline_attendance_sync_finish), notifyErrorId)
                                jobFinished(jobParameters!!, false)
                            } else {
                                NotificationHelper(context).cancelNotification(notifyErrorId)
                                NotificationHelper(context).showNotification(ResourceUtils.getString(R.string.offline_attendance_sync_fail), notifyErrorId)
                                ClassRoomAppController.cancelJob(jobTag)
                                ClassRoomAppController.scheduleJob(ClassroomDataSyncService::class.java, jobTag, 0, 20)

                            }

                        } else {
                            NotificationHelper(context).cancelNotification(notifyErrorId)
                            NotificationHelper(context).showNotification(ResourceUtils.getString(R.string.offline_attendance_sync_fail), notifyErrorId)
                            ClassRoomAppController.cancelJob(jobTag)
                            ClassRoomAppController.scheduleJob(ClassroomDataSyncService::class.java, jobTag, 0, 20)

                        }
                    }
                }
            } else {
                if (tag == 5) {
                    NotificationHelper(context).cancelNotification(notifyErrorId)
                    NotificationHelper(context).showNotification(ResourceUtils.getString(R.string.offline_attendance_sync_fail), notifyErrorId)
                }
                // error responses carry the network error object
                response as com.android.volley.VolleyError
                ClassRoomAppController.cancelJob(jobTag)
                ClassRoomAppController.scheduleJob(ClassroomDataSyncService::class.java, jobTag, 0, 20)
            }


        } catch (ex: JSONException) {
            // Both catches reschedule the same tag for 0 to 20 seconds, so a bad reply leads to a
            // retry instead of a stalled job.
            ex.printStackTrace()
            ClassRoomAppController.cancelJob(jobTag)
            ClassRoomAppController.scheduleJob(ClassroomDataSyncService::class.java, jobTag, 0, 20)
            AppLogger.logError(ex.message, ex)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ClassRoomAppController.cancelJob(jobTag)
            ClassRoomAppController.scheduleJob(ClassroomDataSyncService::class.java, jobTag, 0, 20)
            AppLogger.logError(ex.message, ex)
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a receiver that was never registered throws, which is why the flag is
        // checked first.
        if (receiverRegisterd)
            unregisterReceiver(receiver)
    }

    override fun onError(response: Any, message: String, tag: Int) {

        // A network error on the attendance post fails whichever session is recorded as in flight.
        if (tag == 6) {
            val sessionId = AppPreferences.getString("OFFLINE_ATTENDANCE_SESSION_ID")
            notifySyncFailed(sessionId)
        }
    }


    /**
     * Builds 15 letters, one per pass of 0..14, each drawn with nextRandomIndex.
     */
    private fun generateRandomString(): String {
        val AB = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val sb = StringBuffer()
        for (i in 0..14) {
            sb.append(AB[nextRandomIndex()])
        }

        return sb.toString()
    }

    private fun nextRandomIndex(): Int {
        val i = Random().nextInt(10)
        return if (i - 1 == -1) i else i - 1

    }

    private fun notifySyncFailed(sessionId: String) {
        // An empty id shows the generic failure notice; otherwise the session goes back to status
        // 0, listeners are told, and its own notification is replaced.
        if (sessionId.isEmpty()) {
            NotificationHelper(context).cancelNotification(notifyErrorId)
            NotificationHelper(context).showNotification(ResourceUtils.getString(R.string.offline_attendance_sync_fail), notifyErrorId)
        } else {
            val timetable = OfflineTimeTableStore()
            timetable.updateAttendanceSync(sessionId, 0)
            sendBroadcast(Intent("OFFLINE_TIMETABLE_SYNC").putExtra("sessionId", sessionId).putExtra("OFFLINE_SYNC_STATUS", 0))
            NotificationHelper(context).cancelNotification(sessionId.toInt())
            NotificationHelper(context).showNotification(ResourceUtils.getString(R.string.offline_attendance_sync_fail), sessionId.toInt())
        }
        // Every failure path ends here, so the job always gets a fresh 0 to 20 second retry under
        // the same tag.
        ClassRoomAppController.cancelJob(jobTag)
        ClassRoomAppController.scheduleJob(ClassroomDataSyncService::class.java, jobTag, 0, 20)

    }
}
