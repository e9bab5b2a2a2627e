/*
 * Manages the app's local SQLite database: it builds eighteen tables for user, offline attendance,
 * batch, pattern, notification, subject, section, student, topic, calendar, timetable, exemption,
 * attendance-summary and benchmark data, and it can empty or drop all of them. The constructor
 * forces SQLiteOpenHelper to open the file, so onCreate or onUpgrade runs before anything else
 * touches it. getDatabase then opens a second, static connection to the same file that all
 * instances share, and closeDatabase closes both connections. Any rise in DB_VERSION drops and
 * rebuilds every table. It then clears preferences, resets the Firebase instance ID in the
 * background and sends the user back to the login screen.
 */
package com.norlemex.classroom.database;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.norlemex.classroom.activities.LoginActivity;
import com.norlemex.classroom.utilities.AppLogger;

/**
 * Every table creation, clear and drop below lists the same eighteen table names, so adding a
 * table means touching createTables, clearAllTables and dropAllTables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade run on devices that hold an older file, which wipes all
     * local data and forces a fresh login.
     */
    private static final int DB_VERSION = 21;
    /**
     * Used both by the helper's own open and by buildDatabaseFile, so both connections point at
     * the same file.
     */
    private static final String DB_NAME = "classRoomManager";
    /**
     * Static, so one connection is shared by every DatabaseHelper instance; it is separate from
     * the connection SQLiteOpenHelper keeps internally.
     */
    public static SQLiteDatabase sharedDatabase;
    /**
     * Kept for building the file path and for starting the login screen after an upgrade.
     */
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        // Opening here makes the helper create or upgrade the file first; getDatabase opens with
        // OPEN_READWRITE and no create flag, so it fails if the file does not exist yet.
        this.getReadableDatabase();
    }

    /**
     * Returns the databases folder with a trailing slash, or null if the lookup throws.
     */
    private String buildDatabasePath(Context context) {
        String databasePath = null;
        try {
            // The folder where SQLiteOpenHelper keeps DB_NAME, for example
            // "/data/data/com.example.app/databases/".
            databasePath = context.getDatabasePath(DB_NAME).getParent()
                    + "/";

        } catch (Exception e) {
            // On failure the method returns null, and buildDatabaseFile's string concatenation
            // then yields "nullclassRoomManager", a path that getDatabase cannot open.
            e.printStackTrace();
        }
        return databasePath;
    }

    /*
     * USER for storing user details and MY_NOTIFICATION for storing
     * notification details MY_BATCHES for storing batch detail
     * MY_ACADEMIC_PATTERNS for storing academic pattern ADDITIONAL_FACULTY
     * for storing additional faculty details
     */
    private void createTables(SQLiteDatabase database) {
        try {

            // USER has no primary key, so nothing in the schema stops duplicate user rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS USER ("
                    + "auth_token INTEGER NOT NULL , "
                    + "user_ref_id INTEGER, "
                    + "fname TEXT, " + "lname TEXT, " + "email TEXT, "
                    + "profile_pic TEXT, " + "user_type TEXT, "
                    + "campus_id TEXT, " + "userName TEXT )");

            // rowID is generated here by AUTOINCREMENT, and every other column must be supplied on
            // insert because none has a default.
            database.execSQL("CREATE TABLE IF NOT EXISTS OFFLINE_ATTENDANCE "
                    + "(rowID INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "
                    + "facultyID TEXT NOT NULL , "
                    + "sectionID TEXT NOT NULL , "
                    + "sessionID TEXT NOT NULL , "
                    + "pic_url TEXT NOT NULL , " + "batchID TEXT NOT NULL , "
                    + "slotID TEXT NOT NULL , " + "Atn_Date TEXT NOT NULL , "
                    + "semesterID TEXT NOT NULL , "
                    + "classRoomNo TEXT NOT NULL, "
                    + "fileName TEXT NOT NULL, " + "isAttendanceSync TEXT NOT NULL, "
                    + "filePath TEXT NOT NULL )");

            // rowID here is a plain NOT NULL column, not a key, so many student rows may carry the
            // same value.
            database.execSQL("CREATE TABLE IF NOT EXISTS OFFLINE_STUDENT_LIST " +
                    "(rowID INTEGER NOT NULL , " +
                    "studentID TEXT NOT NULL , " +
                    "attendanceStatus TEXT NOT NULL , " +
                    "reason TEXT, " +
                    "lateBy TEXT)");

            // creating MY_BATCHES table
            database.execSQL("CREATE TABLE IF NOT EXISTS MY_BATCHES "
                    + "(batchID INTEGER PRIMARY KEY  NOT NULL , "
                    + "batch TEXT NOT NULL , " + "startDate TEXT NOT NULL , "
                    + "endDate TEXT NOT NULL )");
            // Same columns as MY_ACADEMIC_PATTERNS except isCurrentPattern.
            database.execSQL("CREATE TABLE IF NOT EXISTS FACULTY_BATCH_PATTERNS "
                    + "(patternID INTEGER PRIMARY KEY  NOT NULL , "
                    + "batchID INTEGER NOT NULL , "
                    + "patternName TEXT NOT NULL , "
                    + "startDate TEXT NOT NULL , "
                    + "endDate TEXT NOT NULL)");

            // creating MY_ACADEMIC_PATTERNS table
            database.execSQL("CREATE TABLE IF NOT EXISTS MY_ACADEMIC_PATTERNS "
                    + "(patternID INTEGER PRIMARY KEY  NOT NULL , "
                    + "batchID INTEGER NOT NULL , "
                    + "patternName TEXT NOT NULL , "
                    + "startDate TEXT NOT NULL , " + "endDate TEXT NOT NULL, "
                    + "isCurrentPattern TEXT NOT NULL)");

            // creating MY_NOTIFICATION table
            database.execSQL("CREATE TABLE IF NOT EXISTS MY_NOTIFICATION "
                    + "(notification_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "
                    + "notification_message TEXT NOT NULL , "
                    + "notification_date TEXT NOT NULL , "
                    + "notification_time TEXT NOT NULL, "
                    + "notification_isread INTEGER NOT NULL DEFAULT 0, "
                    + "notification_server_id INTEGER NOT NULL, "
                    + "notification_type_id INTEGER NOT NULL DEFAULT 0, "
                    + "notification_sender_id INTEGER NOT NULL, "
                    + "notification_type TEXT, "
                    + "notification_lp_id INTEGER NOT NULL DEFAULT 0, "
                    + "notification_lp_type TEXT " + ")");

            // additional faculty
            database.execSQL("CREATE TABLE IF NOT EXISTS ADDITIONAL_FACULTY "
                    + "(rowID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "
                    + "facultyID TEXT NOT NULL , "
                    + "facultyName TEXT NOT NULL)");

            // creating MY_SUBJECTS table
            database.execSQL("CREATE TABLE IF NOT EXISTS MY_SUBJECTS "
                    + "(rowID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "
                    + "subjectId TEXT NOT NULL , "
                    + "subjectName TEXT NOT NULL, "
                    + "batchID TEXT NOT NULL, "
                    + "patternID TEXT NOT NULL)");

            // creating TABLE_SECTION table
            database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_SECTION "
                    + "(rowID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "
                    + "sectionID TEXT NOT NULL , "
                    + "sectionName TEXT NOT NULL , "
                    + "subjectId INTEGER NOT NULL )");

            // creating STUDENT_LIST table
            database.execSQL("CREATE TABLE IF NOT EXISTS STUDENT_LIST ("
                    + " rowID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "rollNo TEXT NOT NULL, "
                    + "userID TEXT NOT NULL, "
                    + "studentID TEXT NOT NULL, "
                    + "fullName TEXT NOT NULL, "
                    + "subjectId TEXT NOT NULL, "
                    + "sectionID TEXT NOT NULL, "
                    + "profile_pic TEXT NOT NULL, "
                    + "isAllocated INTEGER NOT NULL DEFAULT 0 "
                    + ")");

            // creating TOPICS_LIST table
            database.execSQL("CREATE TABLE IF NOT EXISTS TOPICS_LIST "
                    + "( id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "topic_id TEXT NOT NULL, "
                    + "topic TEXT NOT NULL, "
                    + "completion_time TEXT NOT NULL, "
                    + "session_type TEXT NOT NULL, "
                    + "faculty_reference_file TEXT NOT NULL, "
                    + "student_reference_file TEXT NOT NULL, "
                    + "subjectId TEXT NOT NULL)");

            // leave_type may be NULL, and selection_type and is_last_updated default to 0 when not
            // given.
            database.execSQL("CREATE TABLE IF NOT EXISTS CALENDAR" +
                    "(date_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "dates_to_select TEXT NOT NULL, " +
                    " selection INTEGER NOT NULL, " +
                    " selection_type INTEGER NOT NULL DEFAULT 0, " +
                    "day_position INTEGER NOT NULL, " +
                    "month_index INTEGER NOT NULL , " +
                    "leave_type TEXT DEFAULT NULL, " +
                    " is_last_updated INTEGER NOT NULL DEFAULT 0)"
            );

            // No primary key; the numeric columns mostly default to 0, but every TEXT column is
            // NOT NULL with no default, so an insert that omits one fails.
            database.execSQL("CREATE TABLE IF NOT EXISTS OFFLINE_TIME_TABLE " +
                    "(BatchName TEXT NOT NULL, " +
                    "FacultyName TEXT NOT NULL, " +
                    "IsAttendanceTaken INTEGER NOT NULL DEFAULT 0, " +
                    "SectionName TEXT NOT NULL, " +
                    "SemesterName TEXT NOT NULL, " +
                    "SubjectCode TEXT NOT NULL, " +
                    "assistant_faculty TEXT NOT NULL, " +
                    "attendance_pic TEXT NOT NULL, " +
                    "batch_id INTEGER NOT NULL DEFAULT 0, " +
                    "classrooom_no TEXT NOT NULL, " +
                    "time_table_date TEXT NOT NULL, " +
                    "end_time TEXT NOT NULL, " +
                    "isClassParticipantTaken INTEGER NOT NULL DEFAULT 0, " +
                    "no_of_students INTEGER NOT NULL DEFAULT 0, " +
                    "section_id INTEGER NOT NULL DEFAULT 0, " +
                    "semester_id INTEGER NOT NULL DEFAULT 0, " +
                    "session_id INTEGER NOT NULL DEFAULT 0, " +
                    "slot_id INTEGER NOT NULL DEFAULT 0, " +
                    "start_time TEXT NOT NULL, " +
                    "subject_id INTEGER NOT NULL DEFAULT 0, " +
                    "topic TEXT NOT NULL , topic_id INTEGER NOT NULL DEFAULT 0, " +
                    "session_no INTEGER NOT NULL DEFAULT 0, " +
                    "SubjectName TEXT NOT NULL, " +
                    "isAttendanceSync INTEGER NOT NULL, " +
                    "isGroup TEXT NOT NULL, " +
                    "ValidCode TEXT NOT NULL)");

            // isSessionAttended defaults to 'NA' and student_valid_code defaults to 0 when not
            // supplied.
            database.execSQL("CREATE TABLE IF NOT EXISTS TIME_TABLE_STUDENT_LIST " +
                    "(rollNo TEXT NOT NULL," +
                    "fullName TEXT NOT NULL," +
                    "userID TEXT NOT NULL," +
                    "sectionID TEXT NOT NULL," +
                    "studentID TEXT NOT NULL," +
                    "profile_pic TEXT NOT NULL," +
                    "student_valid_code TEXT NOT NULL DEFAULT 0," +
                    "isSessionAttended TEXT NOT NULL DEFAULT 'NA')");

            // Neither column is a key, so the same exemption_id can be stored more than once.
            database.execSQL("CREATE TABLE IF NOT EXISTS OFFLINE_EXEMPTIONS " +
                    "(exemption_id TEXT NOT NULL," +
                    "ExemptionReason TEXT NOT NULL)");

            // The session counts are stored as TEXT, so any numeric work on them needs conversion
            // when read.
            database.execSQL("CREATE TABLE IF NOT EXISTS STUDENT_SUBJECT_ATTENDANCE " +
                    "(subject_id TEXT NOT NULL," +
                    "userID TEXT NOT NULL," +
                    "attendedSession TEXT NOT NULL," +
                    "totalSession TEXT NOT NULL," +
                    "lateSession TEXT NOT NULL," +
                    "completedSession TEXT NOT NULL," +
                    "exemptedSession TEXT NOT NULL," +
                    "studentID TEXT NOT NULL)");

            // No primary key, so duplicate benchmark rows are possible.
            database.execSQL("CREATE TABLE IF NOT EXISTS OFFLINE_BENCHMARK " +
                    "(semesterID INTEGER NOT NULL," +
                    "benchmark_id INTEGER NOT NULL," +
                    "benchmark TEXT NOT NULL)");

        } catch (Exception e) {
            // One try covers every statement, so a failure stops the remaining tables from being
            // created; because the exception is swallowed, onCreate still returns normally.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * For example "/data/data/com.example.app/databases/" + "classRoomManager" gives the full file
     * path passed to openDatabase.
     */
    private String buildDatabaseFile(Context context) {
        String databaseFile = null;
        try {
            databaseFile = buildDatabasePath(context) + DB_NAME;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return databaseFile;
    }

    /*
     * Return Shared Database Instance
     */
    public SQLiteDatabase getDatabase() {

        try {
            // A connection is reopened when it has never been opened or when closeDatabase has
            // closed it, so callers may call this freely after a close.
            if ((sharedDatabase == null) || !sharedDatabase.isOpen()) {
                // The file must already exist; the constructor's getReadableDatabase call ensures
                // that on a normal start.
                sharedDatabase = SQLiteDatabase.openDatabase(buildDatabaseFile(context), null, SQLiteDatabase.OPEN_READWRITE);
            }

        } catch (Exception e) {
            // On failure the previous value is returned, which may be null or a closed connection.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return sharedDatabase;
    }

    public void clearAllTables() {
        try {
            SQLiteDatabase database = getDatabase();

            // If the first getDatabase call failed to leave an open connection, it tries once more
            // before deleting.
            if (!isDatabaseOpen()) {
                database = getDatabase();
            }

            // Deleting rows keeps every table's schema; SQLite does not reset the AUTOINCREMENT
            // counters this way, so new ids continue from the old highest value.
            database.delete("USER", null, null);
            database.delete("OFFLINE_ATTENDANCE", null, null);
            database.delete("OFFLINE_STUDENT_LIST", null, null);
            database.delete("MY_BATCHES", null, null);
            database.delete("MY_ACADEMIC_PATTERNS", null, null);
            database.delete("MY_NOTIFICATION", null, null);
            database.delete("ADDITIONAL_FACULTY", null, null);
            database.delete("MY_SUBJECTS", null, null);
            database.delete("TABLE_SECTION", null, null);
            database.delete("TOPICS_LIST", null, null);
            database.delete("FACULTY_BATCH_PATTERNS", null, null);
            database.delete("STUDENT_LIST", null, null);
            database.delete("CALENDAR", null, null);
            database.delete("OFFLINE_TIME_TABLE", null, null);
            database.delete("TIME_TABLE_STUDENT_LIST", null, null);
            database.delete("OFFLINE_EXEMPTIONS", null, null);
            database.delete("STUDENT_SUBJECT_ATTENDANCE", null, null);
            database.delete("OFFLINE_BENCHMARK", null, null);

            // Closing here means the next getDatabase call opens a fresh shared connection.
            this.closeDatabase();
        } catch (Exception e) {
            // A failure on any delete skips the remaining tables and the close.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Closes the shared static connection, then the helper's own connection opened through
     * getReadableDatabase.
     */
    public synchronized void closeDatabase() {
        if (sharedDatabase != null) {
            sharedDatabase.close();
        }
        super.close();
    }

    /**
     * Returns false when the shared connection was never opened as well as when it has been
     * closed.
     */
    public synchronized boolean isDatabaseOpen() {

        boolean databaseOpen = false;

        if (sharedDatabase != null) {
            databaseOpen = sharedDatabase.isOpen();
        }
        return databaseOpen;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // SQLiteOpenHelper calls this only when the file has no schema version yet, which is the
        // first run on a device.
        createTables(database);
    }

    private void dropAllTables(SQLiteDatabase database) {
        try {
            // If the connection handed in by the helper is closed, it falls back to the shared
            // connection.
            if (!database.isOpen()) {
                database = getDatabase();
            }
            // No table declares foreign keys, so the drop order carries no constraint.
            database.execSQL("DROP TABLE IF EXISTS USER");
            database.execSQL("DROP TABLE IF EXISTS OFFLINE_ATTENDANCE");
            database.execSQL("DROP TABLE IF EXISTS OFFLINE_STUDENT_LIST");
            database.execSQL("DROP TABLE IF EXISTS MY_BATCHES");
            database.execSQL("DROP TABLE IF EXISTS MY_ACADEMIC_PATTERNS");
            database.execSQL("DROP TABLE IF EXISTS MY_NOTIFICATION");
            database.execSQL("DROP TABLE IF EXISTS ADDITIONAL_FACULTY");
            database.execSQL("DROP TABLE IF EXISTS MY_SUBJECTS");
            database.execSQL("DROP TABLE IF EXISTS TABLE_SECTION");
            database.execSQL("DROP TABLE IF EXISTS TOPICS_LIST");
            database.execSQL("DROP TABLE IF EXISTS FACULTY_BATCH_PATTERNS");
            database.execSQL("DROP TABLE IF EXISTS STUDENT_LIST");
            database.execSQL("DROP TABLE IF EXISTS CALENDAR");
            database.execSQL("DROP TABLE IF EXISTS OFFLINE_TIME_TABLE");
            database.execSQL("DROP TABLE IF EXISTS TIME_TABLE_STUDENT_LIST");
            database.execSQL("DROP TABLE IF EXISTS OFFLINE_EXEMPTIONS");
            database.execSQL("DROP TABLE IF EXISTS STUDENT_SUBJECT_ATTENDANCE");
            database.execSQL("DROP TABLE IF EXISTS OFFLINE_BENCHMARK");
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
                          int newVersion) {

        // For example, moving from version 20 to 21 drops and recreates all eighteen tables empty,
        // so every locally stored row, including unsynced offline attendance, is lost.
        if (newVersion > oldVersion) {
            // Dropping first makes onCreate's CREATE TABLE IF NOT EXISTS statements build every
            // table with the current columns instead of skipping the old ones.
            dropAllTables(database);
            onCreate(database);

            // Reset stored preferences and device id, then send the user back to login
            new DeviceIdSyncTask().execute();

        }
    }

    /**
     * doInBackground runs off the main thread; onPostExecute then runs on the main thread and
     * opens the login screen.
     */
    private class DeviceIdSyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Preferences are cleared before the new instance ID is stored, so the fresh ID is
                // not wiped by this clear.
                AppPreferences.clearAppPreferences();

                // deleteInstanceId blocks while it talks to Firebase, which is why this runs in
                // doInBackground.
                FirebaseInstanceId.getInstance().deleteInstanceId();
                // getInstanceId completes asynchronously, so the listener may fire after
                // onPostExecute has already started the login screen.
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(
                                    Task<InstanceIdResult> task) {
                                // On failure DEVICE_INSTANCE_ID stays unset, because the
                                // preferences were just cleared.
                                if (!task.isSuccessful()) {
                                    AppLogger.logError("getInstanceId failed",
                                            task.getException());
                                    return;
                                }
                                // The new token is stored under DEVICE_INSTANCE_ID.
                                String deviceId = task.getResult().getToken();
                                AppPreferences.putString(
                                        "DEVICE_INSTANCE_ID",
                                        deviceId);
                            }
                        });
            } catch (Exception e) {
                // Any exception is logged and the task still returns, so the login screen is
                // opened in every case.
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // FLAG_ACTIVITY_NEW_TASK lets the stored context start an activity even when it is not
            // an Activity, and FLAG_ACTIVITY_CLEAR_TASK removes the existing screens so Back
            // cannot return to them.
            Intent loginIntent = new Intent(context, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(loginIntent);
        }
    }
}
