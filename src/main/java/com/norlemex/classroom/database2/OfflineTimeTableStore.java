/*
 * Keeps an offline copy of timetable sessions in the OFFLINE_TIME_TABLE SQLite table and turns its
 * rows back into ClassroomRecord objects for display. insertFromJson fills the table from a server
 * JSON array. findBySessionId and findByDate read rows back, reformatting stored HH:mm:ss times
 * into h:mma text. markAttendanceTaken and updateAttendanceSync change status flags, clearAll
 * empties the table, and getDateTimeSummary builds a one-line date and time. Every method takes
 * its database from the shared helper and closes it in a finally block, so each call opens and
 * closes its own connection; errors inside the try blocks are logged rather than thrown.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OfflineTimeTableStore {
    /**
     * The one helper shared by every method; each method calls getDatabase at its start and
     * closeDatabase in its finally block.
     */
    private DatabaseHelper dbManager;

    public OfflineTimeTableStore() {
        // Uses the application controller instance as the Context, so a store can be created from
        // any code path without passing an Activity.
        Context context = ClassRoomAppController.getInstance();

        dbManager = new DatabaseHelper(context);
    }

    /**
     * Fetches a time table using the sessionId
     *
     * @param sessionId the session id
     */
    public ClassroomRecord findBySessionId(final String sessionId) {
        // Reads the first row whose session_id equals the argument and copies its columns into a
        // new record.
        SQLiteDatabase sqLiteDatabase = dbManager.getDatabase();
        ClassroomRecord recordUpdate = null;
        // The record is created before the query, so callers get a non-null record even when no
        // row matches; in that case none of the setters below run.
        recordUpdate = new ClassroomRecord();
        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = dbManager.getDatabase();
        }
        // The query runs before the try block, so an exception thrown by the query itself is not
        // caught or logged here and goes to the caller.
        Cursor cursor = sqLiteDatabase.query("OFFLINE_TIME_TABLE", null, "session_id = ?", new String[]{sessionId}, null, null, null);

        try {
            // If several rows share the session id, only the first one the cursor returns is used.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                // Blank here, while findByDate puts a two-digit row serial in this field.
                recordUpdate.setDescription("");
                // Setter names do not match the columns they receive, for example setEndDate gets
                // FacultyName and setUrl gets SubjectCode, so code reading the record must use the
                // same pairing as this method and findByDate.
                recordUpdate.setLevel(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("BatchName"))));
                recordUpdate.setEndDate(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("FacultyName"))));
                // Only a stored value of exactly 1 gives true; 0 or any other number gives false.
                recordUpdate.setSelected(cursor.getInt(cursor.getColumnIndex("IsAttendanceTaken")) == 1);
                recordUpdate.setStartDate(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("SectionName"))));
                recordUpdate.setDuration(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("SemesterName"))));
                recordUpdate.setUrl(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("SubjectCode"))));
                recordUpdate.setLocation(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("assistant_faculty"))));
                recordUpdate.setToken(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("attendance_pic"))));
                recordUpdate.setNotes(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("batch_id"))));
                recordUpdate.setLocation(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("assistant_faculty"))));
                recordUpdate.setToken(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("attendance_pic"))));
                recordUpdate.setNotes(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("batch_id"))));
                recordUpdate.setInstructor(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("classrooom_no"))));
                recordUpdate.setEnrolled(cursor.getInt(cursor.getColumnIndex("isClassParticipantTaken")) == 1);
                recordUpdate.setRoom(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("no_of_students"))));
                recordUpdate.setCapacity(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("section_id"))));
                recordUpdate.setImageUrl(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("semester_id"))));
                recordUpdate.setVideoUrl(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("session_id"))));
                recordUpdate.setStatus(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("slot_id"))));
                recordUpdate.setThumbnailUrl(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("subject_id"))));
                recordUpdate.setLanguage(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("topic"))));
                recordUpdate.setCount(cursor.getInt(cursor.getColumnIndex("topic_id")));
                recordUpdate.setTitle(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("session_no"))));
                String subjectCode = AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("SubjectCode")));
                // A code of "NA" shows the subject name alone, otherwise the code is appended. For
                // example, "Physics" with code "PH101" gives "Physics (PH101)". SubjectName is
                // used as read, without valueOrNA.
                recordUpdate.setAuthor("NA".equals(subjectCode) ?
                        cursor.getString(cursor.getColumnIndex("SubjectName")) :
                        cursor.getString(cursor.getColumnIndex("SubjectName")) + " (" + subjectCode + ")");
                // Times are stored exactly as the server sent them and are expected in HH:mm:ss
                // form by the reformatting below.
                String startDate = AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("start_time")));
                String endDate = AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("end_time")));
                // For stored times "09:00:00" and "10:30:00" the result is "9:00AM", the localized
                // R.string.to text, then "10:30AM"; the AM/PM marker depends on the device locale.
                recordUpdate.setCategory(TimeStamps.reformatDate(startDate, "HH:mm:ss", "h:mma") + " " + ResourceUtils.getString(R.string.to) + " " + TimeStamps.reformatDate(endDate, "HH:mm:ss", "h:mma"));
                recordUpdate.setPhone(TimeStamps.reformatDate(startDate, "HH:mm:ss", "h:mma"));
                recordUpdate.setAddress(TimeStamps.reformatDate(endDate, "HH:mm:ss", "h:mma"));
                // insertFromJson stores 2 here when attendance was already taken and 0 otherwise,
                // and updateAttendanceSync can later write any int.
                recordUpdate.setOrder(cursor.getInt(cursor.getColumnIndex("isAttendanceSync")));
                recordUpdate.setCity(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("isGroup"))));
                // insertFromJson stores "0" here when the server gave no usable ValidCode.
                recordUpdate.setCountry(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("ValidCode"))));
            }
        } catch (Exception e) {
            // An exception partway through mapping leaves the record partly filled, and that
            // record is still returned below.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // The database is closed after each lookup, so the next call to any method opens it
            // again through getDatabase.
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                DatabaseHelper databaseHelper = dbManager;
                databaseHelper.closeDatabase();
            }
        }
        return recordUpdate;
    }

    /**
     * Returns one record per matching row in the order SQLite returns them, since the query passes
     * no ORDER BY; rows that fail the source check below are left out.
     */
    public ArrayList<ClassroomRecord> findByDate(final String selectedDate) {
        SQLiteDatabase sqLiteDatabase = dbManager.getDatabase();
        ClassroomRecord recordUpdate = null;
        ArrayList<ClassroomRecord> list = new ArrayList<>();
        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = dbManager.getDatabase();
        }
        // selectedDate must be in the yyyy-MM-dd form that insertFromJson writes to
        // time_table_date, or no rows match.
        Cursor cursor = sqLiteDatabase.query("OFFLINE_TIME_TABLE", null, "time_table_date = ?", new String[]{selectedDate}, null, null, null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int rowNumber = 1;
                // The getCount check above ensures at least one row, so the loop body runs once
                // before moveToNext is first tested.
                for (; ; ) {
                    // A fresh record for each row, so the entries in the list never share state.
                    recordUpdate = new ClassroomRecord();

                    // Two-digit serial for display: 1 gives "01", 9 gives "09", and 100 keeps all
                    // three digits. rowNumber counts every row read, not only the rows added to the list,
                    // so listed numbers can have gaps.
                    String counter = String.format("%02d", rowNumber);
                    recordUpdate.setDescription(counter);
                    recordUpdate.setLevel(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("BatchName"))));
                    recordUpdate.setEndDate(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("FacultyName"))));
                    // Same column-to-setter pairing as findBySessionId; changes to one method need
                    // the same change in the other.
                    recordUpdate.setSelected(cursor.getInt(cursor.getColumnIndex("IsAttendanceTaken")) == 1);
                    recordUpdate.setStartDate(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("SectionName"))));
                    recordUpdate.setDuration(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("SemesterName"))));
                    recordUpdate.setUrl(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("SubjectCode"))));
                    recordUpdate.setLocation(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("assistant_faculty"))));
                    recordUpdate.setToken(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("attendance_pic"))));
                    recordUpdate.setNotes(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("batch_id"))));
                    recordUpdate.setLocation(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("assistant_faculty"))));
                    recordUpdate.setToken(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("attendance_pic"))));
                    recordUpdate.setNotes(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("batch_id"))));
                    recordUpdate.setInstructor(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("classrooom_no"))));
                    recordUpdate.setEnrolled(cursor.getInt(cursor.getColumnIndex("isClassParticipantTaken")) == 1);
                    recordUpdate.setRoom(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("no_of_students"))));
                    recordUpdate.setCapacity(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("section_id"))));
                    recordUpdate.setImageUrl(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("semester_id"))));
                    recordUpdate.setVideoUrl(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("session_id"))));
                    recordUpdate.setStatus(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("slot_id"))));
                    recordUpdate.setThumbnailUrl(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("subject_id"))));
                    recordUpdate.setLanguage(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("topic"))));
                    recordUpdate.setCount(cursor.getInt(cursor.getColumnIndex("topic_id")));
                    recordUpdate.setTitle(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("session_no"))));
                    String subjectCode = AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("SubjectCode")));
                    recordUpdate.setAuthor("NA".equals(subjectCode) ?
                            cursor.getString(cursor.getColumnIndex("SubjectName")) :
                            cursor.getString(cursor.getColumnIndex("SubjectName")) + " (" + subjectCode + ")");
                    String startDate = AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("start_time")));
                    String endDate = AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("end_time")));

                    // For stored times "13:15:00" and "14:00:00" this gives "1:15PM", the
                    // R.string.to text, then "2:00PM".
                    recordUpdate.setCategory(TimeStamps.reformatDate(startDate, "HH:mm:ss", "h:mma") + " " + ResourceUtils.getString(R.string.to) + " " + TimeStamps.reformatDate(endDate, "HH:mm:ss", "h:mma"));
                    recordUpdate.setPhone(TimeStamps.reformatDate(startDate, "HH:mm:ss", "h:mma"));
                    recordUpdate.setAddress(TimeStamps.reformatDate(endDate, "HH:mm:ss", "h:mma"));
                    recordUpdate.setOrder(cursor.getInt(cursor.getColumnIndex("isAttendanceSync")));
                    recordUpdate.setCity(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("isGroup"))));
                    recordUpdate.setCountry(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("ValidCode"))));

                    // Only sessions that are not group sessions are listed
                    if ("NA".equals(recordUpdate.getSource()) ||
                            "N".equals(recordUpdate.getSource())) {
                        list.add(recordUpdate);
                    }

                    // Incremented for every row read, after the add check, so skipped rows still
                    // use up a serial number.
                    rowNumber += 1;
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // An exception midway leaves the list holding the records added so far, and that
            // partial list is still returned.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                DatabaseHelper databaseHelper = dbManager;
                databaseHelper.closeDatabase();
            }
        }
        return list;
    }

    /**
     * Sets IsAttendanceTaken to 1 on every row with this session id and returns true when at least
     * one row changed; isAttendanceSync is left as it is.
     */
    public boolean markAttendanceTaken(final String sessionId) {
        SQLiteDatabase sqLiteDatabase = dbManager.getDatabase();
        try {
            boolean flag;
            ContentValues values;

            values = new ContentValues();
            values.put("IsAttendanceTaken", 1);
            // The update count is greater than 0 only when a row matched, so an unknown session id
            // gives false without any exception.
            flag = sqLiteDatabase.update("OFFLINE_TIME_TABLE", values, "session_id=?", new String[]{sessionId}) > 0;

            // Returning here still runs the finally block, so the database is closed before the
            // caller sees the result.
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                DatabaseHelper databaseHelper = dbManager;
                databaseHelper.closeDatabase();
            }
        }
        // Reached only after an exception, which is logged and reported as false.
        return false;
    }

    /**
     * Clears the table
     */
    public void clearAll() {
        SQLiteDatabase sqLiteDatabase = dbManager.getDatabase();
        try {
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = dbManager.getDatabase();
            }
            // A null where clause deletes every row while keeping the table itself, so later
            // inserts still work.
            sqLiteDatabase.delete("OFFLINE_TIME_TABLE", null, null);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                dbManager.closeDatabase();
            }
        }

    }

    /**
     * Writes the same isAttendanceSync value for one session into two tables: OFFLINE_TIME_TABLE,
     * keyed by session_id, and OFFLINE_ATTENDANCE, keyed by sessionID.
     */
    public void updateAttendanceSync(final String sessionID, final int isAttendanceSync) {
        SQLiteDatabase sqLiteDatabase = dbManager.getDatabase();

        try {
            ContentValues values;

            // One ContentValues serves both updates because both tables use the column name
            // isAttendanceSync.
            values = new ContentValues();
            values.put("isAttendanceSync", isAttendanceSync);
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = dbManager.getDatabase();
            }
            // The two updates do not run inside a transaction, so if the second one throws, the
            // change to this table is kept.
            sqLiteDatabase.update("OFFLINE_TIME_TABLE", values, "session_id=?", new String[]{sessionID});
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = dbManager.getDatabase();
            }
            // No check is made on how many rows changed; a session with no attendance rows updates
            // nothing here and reports nothing.
            sqLiteDatabase.update("OFFLINE_ATTENDANCE", values, "sessionID=?", new String[]{sessionID});
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                dbManager.closeDatabase();
            }
        }
    }

    /**
     * Adds sessions from the server; isAttendanceSync is 2 when attendance was already taken, else 0.
     *
     * @param jsonArray the sessions received from the server
     */
    public void insertFromJson(JSONArray jsonArray) {
        // The database is opened before the length check, so an empty array still opens and closes
        // it while inserting nothing.
        SQLiteDatabase sqLiteDatabase = dbManager.getDatabase();
        try {
            if (jsonArray.length() > 0) {
                // i <= size - 1 covers the same indexes as i < size, from 0 to the last element.
                for (int i = 0, size = jsonArray.length(); i <= size - 1; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    // getString, getInt and getBoolean throw JSONException when a key is missing,
                    // which ends the whole loop; rows inserted before that element stay, and later
                    // elements are skipped.
                    values.put("BatchName", jsonObject.getString("BatchName"));
                    values.put("FacultyName", jsonObject.getString("FacultyName"));
                    values.put("IsAttendanceTaken", jsonObject.getBoolean("IsAttendanceTaken") ? 1 : 0);
                    values.put("SectionName", jsonObject.getString("SectionName"));
                    values.put("SemesterName", jsonObject.getString("SemesterName"));
                    values.put("SubjectCode", jsonObject.getString("SubjectCode"));
                    values.put("assistant_faculty", jsonObject.getString("assistant_faculty"));
                    values.put("attendance_pic", jsonObject.getString("attendance_pic"));
                    values.put("batch_id", jsonObject.getInt("batch_id"));
                    values.put("classrooom_no", jsonObject.getString("classrooom_no"));
                    // Keeps only the date part of a value like "yyyy-MM-ddTHH:mm:ss", giving the
                    // yyyy-MM-dd form that findByDate matches and getDateTimeSummary parses.
                    values.put("time_table_date", TimeStamps.reformatDate(jsonObject.getString("date"), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
                    values.put("end_time", jsonObject.getString("end_time"));
                    values.put("isClassParticipantTaken", jsonObject.getBoolean("isClassParticipantTaken") ? 1 : 0);
                    values.put("no_of_students", jsonObject.getInt("no_of_students"));
                    values.put("section_id", jsonObject.getInt("section_id"));
                    values.put("semester_id", jsonObject.getInt("semester_id"));
                    values.put("session_id", jsonObject.getInt("session_id"));
                    values.put("slot_id", jsonObject.getInt("slot_id"));
                    values.put("start_time", jsonObject.getString("start_time"));
                    // subject_id is optional: when the key is absent 0 is stored instead of
                    // throwing.
                    values.put("subject_id", jsonObject.has("subject_id") ? jsonObject.getInt("subject_id") : 0);
                    values.put("topic", jsonObject.getString("topic"));
                    values.put("topic_id", jsonObject.getInt("topic_id"));
                    values.put("session_no", jsonObject.getInt("session_no"));
                    values.put("SubjectName", jsonObject.getString("SubjectName"));
                    // Derived from the same server flag as IsAttendanceTaken: true stores 2 and
                    // false stores 0.
                    values.put("isAttendanceSync", jsonObject.getBoolean("IsAttendanceTaken") ? 2 : 0);
                    // A missing isGroup key stores "N"; a present key is passed through valueOrNA.
                    values.put("isGroup", jsonObject.has("isGroup") ? AppUtils.valueOrNA(jsonObject.getString("isGroup")) : "N");

                    // A missing ValidCode, or one that valueOrNA turns into "NA", is stored as
                    // "0", so readers never see "NA" in this column from this method.
                    String validCode = "0";
                    if(jsonObject.has("ValidCode")) {
                        validCode = AppUtils.valueOrNA(jsonObject.getString("ValidCode"));
                        if("NA".equals(validCode)) {
                            validCode = "0";
                        }
                    }
                    values.put("ValidCode", validCode);

                    // Checked inside the loop so each insert runs on an open database.
                    if (!sqLiteDatabase.isOpen()) {
                        sqLiteDatabase = dbManager.getDatabase();
                    }
                    // No check is made for an existing row with the same session_id, so a repeated
                    // call adds further rows unless the table schema prevents it; the insert
                    // result is ignored.
                    sqLiteDatabase.insert("OFFLINE_TIME_TABLE", null, values);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                dbManager.closeDatabase();
            }
        }
    }

    /**
     * Returns an empty string when no row has this session id or when reading fails.
     */
    public String getDateTimeSummary(final String sessionId) {
        String str = "";
        SQLiteDatabase sqLiteDatabase = dbManager.getDatabase();
        String selectAll = "SELECT time_table_date, end_time, start_time FROM " +
                "OFFLINE_TIME_TABLE" + " WHERE session_id = ?";

        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = dbManager.getDatabase();
        }
        // rawQuery runs before the try block, so an exception from the query itself reaches the
        // caller instead of being logged.
        Cursor cursor = sqLiteDatabase.rawQuery(selectAll, new String[]{sessionId});

        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                // Converts the stored yyyy-MM-dd date to day, short month name and year, as the dd
                // MMM yyyy pattern gives.
                String timeTableDate = TimeStamps.reformatDate(cursor.getString(cursor.getColumnIndex("time_table_date")), "yyyy-MM-dd", "dd MMM yyyy");
                String endTime = TimeStamps.reformatDate(cursor.getString(cursor.getColumnIndex("end_time")), "HH:mm:ss", "h:mma");
                String startTime = TimeStamps.reformatDate(cursor.getString(cursor.getColumnIndex("start_time")), "HH:mm:ss", "h:mma");

                // Parts are joined with single spaces and start time comes before end time, with
                // no R.string.to word between them, so a session from "09:00:00" to "10:30:00"
                // ends in "9:00AM 10:30AM".
                str = timeTableDate + " " + startTime + " " + endTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // The cursor is closed before the database so no open cursor is left on a closed
            // connection.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                dbManager.closeDatabase();
            }
        }
        return str;
    }
}
