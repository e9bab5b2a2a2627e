/*
 * Stores attendance taken offline in two SQLite tables: one OFFLINE_ATTENDANCE row per session,
 * and OFFLINE_STUDENT_LIST rows linked to it through rowID. saveAttendance writes the session row
 * first and then its students through saveStudents. getAllAttendance and getFirstPendingAttendance
 * rebuild Document objects and fill in their students with loadStudents, while
 * getSessionAttendanceJson joins the stored students with TIME_TABLE_STUDENT_LIST for sending.
 * isAttendanceSync is 0 on insert and becomes 2 in markAttendanceSynced, and
 * deleteOldSyncedAttendance removes synced sessions dated before today. Each public method closes
 * the database through the shared helper before returning, so a method that calls another one
 * fetches its handle again afterwards.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.Document;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineAttendanceStore {

    /**
     * Every method gets its SQLiteDatabase from this helper and closes it through the helper when
     * done.
     */
    private DatabaseHelper dbHelper;

    public OfflineAttendanceStore() {
        // Built on the application-wide instance from ClassRoomAppController, so the store can be
        // created without passing a Context.
        this.dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());
    }

    /**
     * Reads the student rows of one attendance row into ScheduleItem objects. The id holds
     * studentID, the label holds the stored status letter, the kind holds the reason and the
     * duration holds lateBy. Returns an empty list when no row matches and null when the query
     * throws. rowId is written straight into the selection text, so it must be the numeric rowID.
     */
    public ArrayList<ScheduleItem> loadStudents(String rowId) {
        ArrayList<ScheduleItem> sectionsList;
        try {
            sectionsList = new ArrayList<>();
            Cursor cursor =
                    dbHelper.getDatabase().query("OFFLINE_STUDENT_LIST", null, "rowID="
                            + rowId, null, null, null, null);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        ScheduleItem section = new ScheduleItem();
                        section.setId(cursor.getString(cursor.getColumnIndex("studentID")));
                        section.setLabel(cursor.getString(cursor.getColumnIndex("attendanceStatus")));
                        String reason = cursor.getString(cursor.getColumnIndex("reason"));
                        // A null reason becomes an empty string, so callers always get a non-null
                        // kind.
                        section.setKind(reason == null ? new String() : reason);
                        section.setDuration(cursor.getString(cursor.getColumnIndex("lateBy")));
                        sectionsList.add(section);
                    }
                    while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return null;
        } finally {
            dbHelper.closeDatabase();
        }
        return sectionsList;
    }

    /**
     * Returns true when at least one session row still has isAttendanceSync 0. Rows at 1 or 2 are
     * not counted, and false is returned when nothing is pending or the query throws.
     */
    public boolean hasUnsyncedAttendance() {
        boolean result = false;
        try {
            final Cursor cursor = dbHelper.getDatabase().query("OFFLINE_ATTENDANCE", null,
                    "isAttendanceSync = ? ", new String[]{String.valueOf(0)}, null, null, null);
            if (cursor == null) {
                return result;
            }
            if (cursor.getCount() > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
        }
        return result;
    }

    /**
     * Writes one session from a Document whose publisher holds the sessionID, so saving the same
     * session twice replaces the earlier record. The returned value is true only when the session
     * row is inserted and saveStudents reports an insert.
     */
    public boolean saveAttendance(Document attendance) {
        boolean result = false;
        try {
            // Replace any record already stored for the same session
            if (attendanceExists(attendance.getPublisher())) {
                deleteAttendance(attendance.getPublisher());
            }
            // attendanceExists and deleteAttendance both close the database, so the handle is
            // taken only after they run.
            SQLiteDatabase db = dbHelper.getDatabase();

            ContentValues values = new ContentValues();
            values.put("facultyID", attendance.getTitle());
            values.put("sectionID", attendance.getAuthor());
            values.put("sessionID", attendance.getPublisher());
            values.put("pic_url", attendance.getIsbn());
            values.put("batchID", attendance.getEdition());
            values.put("classRoomNo", attendance.getLanguage());
            values.put("semesterID", attendance.getSummary());
            // The date arrives as MM-dd-yyyy and is stored as yyyy-MM-dd, so plain text comparison
            // in deleteOldSyncedAttendance follows calendar order.
            values.put("Atn_Date", TimeStamps.reformatDate(attendance.getUrl(), "MM-dd-yyyy", "yyyy-MM-dd"));
            values.put("slotID", attendance.getCoverUrl());
            values.put("fileName", attendance.getCategory());
            values.put("filePath", attendance.getKeywords());
            // New records start unsynced. markAttendanceSynced sets this to 2, the synced code
            // OfflineTimeTableStore.updateAttendanceSync also writes (1 there means in flight).
            values.put("isAttendanceSync", 0);
            // insert returns -1 on failure. Otherwise the new row id becomes the rowID that every
            // student row of this session refers to.
            long rowId = db.insert("OFFLINE_ATTENDANCE", null, values);
            if (rowId > 0) {
                result = saveStudents(attendance.getSections(), String.valueOf(rowId));
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
        }
        return result;
    }

    /**
     * Returns true when OFFLINE_STUDENT_LIST already holds a row for this rowID and studentID
     * pair. It returns false when there is no match or the query throws, and it closes the
     * database in either case.
     */
    public boolean isStudentRecorded(String rowId, String studentId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            if (!db.isOpen()) {
                db = dbHelper.getDatabase();
            }
            cursor = db.query("OFFLINE_STUDENT_LIST", null,
                    "rowID = ? AND studentID = ?",
                    new String[]{rowId, studentId}, null, null, null);
            if (cursor == null) {
                return false;
            }
            if (cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Inserts one row per student not yet recorded under rowId. The result depends on id, which
     * holds the value of the most recent insert. For example, with three students where the first
     * two insert as ids 5 and 6 and the third is already recorded, id stays 6 and the result is
     * true. An empty list, or a list where every student is already recorded, leaves id at 0 and
     * gives false.
     */
    public boolean saveStudents(ArrayList<ScheduleItem> students, String rowId) {
        boolean result = false;
        SQLiteDatabase db;
        try {
            db = dbHelper.getDatabase();
            long id = 0;
            for (ScheduleItem student : students) {
                ContentValues values = new ContentValues();
                values.put("rowID", rowId);
                values.put("studentID", student.getId());
                values.put("reason", student.getKind());
                values.put("lateBy", student.getDurationText());
                // Precedence goes locked, then archived, then done: a student who is both locked
                // and archived is stored as P, and one with none of the three flags keeps E.
                String status = "E";
                if (student.isLocked()) {
                    status = "P";
                } else if (student.isArchived()) {
                    status = "A";
                } else if (student.isDone()) {
                    status = "L";
                }
                values.put("attendanceStatus", status);

                // Skipping pairs that are already recorded keeps a single row per student per
                // session, even when the same list is saved twice.
                if (!isStudentRecorded(rowId, student.getId())) {
                    // isStudentRecorded closes the database, so reopen it when needed
                    if (!db.isOpen()) {
                        db = dbHelper.getDatabase();
                    }
                    id = db.insert("OFFLINE_STUDENT_LIST", null, values);
                }
            }
            if (id > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
        }
        return result;
    }

    /**
     * Rebuilds every stored session, synced or not, with the same field mapping saveAttendance
     * uses. pic_url and classRoomNo are not read, and the date is returned in its stored
     * yyyy-MM-dd form. If anything throws, the sessions collected so far are returned.
     */
    public ArrayList<Document> getAllAttendance() {
        ArrayList<Document> list = new ArrayList<>();
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            Cursor cursor = db.query("OFFLINE_ATTENDANCE", null, null, null, null,
                    null, null);
            if (cursor.moveToFirst()) {
                do {
                    String rowId = cursor.getString(cursor.getColumnIndex("rowID"));
                    Document attendance = new Document();
                    attendance.setTitle(cursor.getString(cursor.getColumnIndex("facultyID")));
                    attendance.setAuthor(cursor.getString(cursor.getColumnIndex("sectionID")));
                    attendance.setPublisher(cursor.getString(cursor.getColumnIndex("sessionID")));
                    attendance.setEdition(cursor.getString(cursor.getColumnIndex("batchID")));
                    attendance.setCoverUrl(cursor.getString(cursor.getColumnIndex("slotID")));
                    attendance.setUrl(cursor.getString(cursor.getColumnIndex("Atn_Date")));
                    attendance.setSummary(cursor.getString(cursor.getColumnIndex("semesterID")));
                    // Students come from loadStudents, so sections is null for a session whose
                    // student query throws.
                    attendance.setSections(loadStudents(rowId));
                    attendance.setCategory(cursor.getString(cursor.getColumnIndex("fileName")));
                    attendance.setKeywords(cursor.getString(cursor.getColumnIndex("filePath")));
                    list.add(attendance);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
        }
        return list;
    }

    /**
     * Builds one JSON object per stored student of the session. Each object joins the saved
     * status, lateBy and reason with userID, rollNo, fullName, profile_pic and isSessionAttended
     * from TIME_TABLE_STUDENT_LIST. Students with no matching userID are dropped by the inner
     * join, and an empty array comes back when the session is not stored or the query throws.
     */
    public JSONArray getSessionAttendanceJson(String session, String section) {
        JSONArray attArray = new JSONArray();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            // The scalar subquery supplies one rowID for the session. saveAttendance removes an
            // existing row for the same sessionID before inserting, which keeps this lookup to a
            // single session row.
            String Qry = "SELECT * FROM OFFLINE_STUDENT_LIST A INNER JOIN TIME_TABLE_STUDENT_LIST"
                    + " B ON A.studentID = B.userID"
                    + " WHERE A.rowID= (SELECT"
                    + " rowID FROM OFFLINE_ATTENDANCE WHERE sessionID = ?)";
            AppLogger.logInfo("Query Att---- " + Qry);
            cursor = db.rawQuery(Qry, new String[]{session});
            if (cursor.moveToFirst()) {
                do {
                    JSONObject attObj = new JSONObject();
                    attObj.put("UserId", cursor.getString(cursor.getColumnIndex("userID")));
                    attObj.put("attendanceStatus", cursor.getString(cursor.getColumnIndex("attendanceStatus")));
                    attObj.put("RollNo", cursor.getString(cursor.getColumnIndex("rollNo")));
                    attObj.put("StudentName", cursor.getString(cursor.getColumnIndex("fullName")));
                    attObj.put("user_pic", cursor.getString(cursor.getColumnIndex("profile_pic")));
                    attObj.put("lateBy", cursor.getString(cursor.getColumnIndex("lateBy")));
                    attObj.put("IsSessionAttend", cursor.getString(cursor.getColumnIndex("isSessionAttended")));
                    String reason = cursor.getString(cursor.getColumnIndex("reason"));
                    // A missing reason is sent as an empty string rather than JSON null.
                    attObj.put("ExemptionReason", reason == null ? new String() : reason);
                    attArray.put(attObj);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            dbHelper.closeDatabase();
        }
        return attArray;
    }

    /**
     * Sets isAttendanceSync to 2 on every row with this sessionID. Failures are only logged, and
     * nothing tells the caller whether a row changed.
     */
    public void markAttendanceSynced(String sessionId) {
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            ContentValues values = new ContentValues();
            values.put("isAttendanceSync", 2);
            if (!db.isOpen()) {
                db = dbHelper.getDatabase();
            }
            db.update("OFFLINE_ATTENDANCE", values, "sessionID=?", new String[]{String.valueOf(sessionId)});
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (dbHelper.isDatabaseOpen()) {
                dbHelper.closeDatabase();
            }
        }
    }

    // Returns the unsynced record with the lowest session id, or null when none is pending
    public Document getFirstPendingAttendance() {
        SQLiteDatabase db;
        Document attendance = new Document();
        Cursor cursor = null;
        // The handle and the query are taken outside the try, so an exception from them reaches
        // the caller instead of being logged.
        db = dbHelper.getDatabase();
        if (!db.isOpen()) {
            db = dbHelper.getDatabase();
        }
        String Qry = "SELECT * FROM OFFLINE_ATTENDANCE WHERE isAttendanceSync = 0 ORDER BY sessionID LIMIT 1";
        AppLogger.logInfo("Qry ----- " + Qry);
        cursor = db.rawQuery(Qry, null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String rowId = cursor.getString(cursor.getColumnIndex("rowID"));
                    attendance.setTitle(cursor.getString(cursor.getColumnIndex("facultyID")));
                    attendance.setAuthor(cursor.getString(cursor.getColumnIndex("sectionID")));
                    attendance.setPublisher(cursor.getString(cursor.getColumnIndex("sessionID")));
                    attendance.setEdition(cursor.getString(cursor.getColumnIndex("batchID")));
                    attendance.setCoverUrl(cursor.getString(cursor.getColumnIndex("slotID")));
                    attendance.setUrl(cursor.getString(cursor.getColumnIndex("Atn_Date")));
                    attendance.setSummary(cursor.getString(cursor.getColumnIndex("semesterID")));
                    attendance.setSections(loadStudents(rowId));
                    attendance.setCategory(cursor.getString(cursor.getColumnIndex("fileName")));
                    attendance.setKeywords(cursor.getString(cursor.getColumnIndex("filePath")));
                    // Returning inside the try still runs the finally block, which closes the
                    // cursor and the database after the Document is built.
                    return attendance;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (dbHelper.isDatabaseOpen()) {
                dbHelper.closeDatabase();
            }
        }
        return null;
    }

    /**
     * Removes the first session row found for sessionId together with its students, and returns
     * true when such a row existed. Student rows are deleted before the session row, so no student
     * rows are left pointing at a removed session.
     */
    public boolean deleteAttendance(String sessionId) {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            Cursor cursor = db.query("OFFLINE_ATTENDANCE", null, "sessionID =? ",
                    new String[]{String.valueOf(sessionId)}, null, null, null);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // On a fresh cursor, moveToNext moves from before the first row onto the first
                    // row.
                    cursor.moveToNext();
                    int rowId = cursor.getInt(cursor.getColumnIndex("rowID"));
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                    db.delete("OFFLINE_STUDENT_LIST", "rowID =? ", new String[]{String.valueOf(rowId)});
                    db.delete("OFFLINE_ATTENDANCE", "rowID =? ", new String[]{String.valueOf(rowId)});
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
        }
        return result;
    }

    /**
     * Deletes sessions marked synced (code 2) whose stored date is earlier than today, along with
     * their student rows. Unsynced sessions and today's sessions are kept whatever their sync
     * code.
     */
    public void deleteOldSyncedAttendance() {
        Cursor cursor = null;
        SQLiteDatabase db = dbHelper.getDatabase();
        if (!db.isOpen()) {
            db = dbHelper.getDatabase();
        }
        String qry = "SELECT rowID FROM OFFLINE_ATTENDANCE WHERE isAttendanceSync = 2 AND Atn_Date < ?";
        // Today's date is converted to the same yyyy-MM-dd form as Atn_Date, because the "<" in
        // the query compares text and only year-month-day order makes that match date order.
        String today = TimeStamps.reformatDate(TimeStamps.today(), "MM-dd-yyyy", "yyyy-MM-dd");
        AppLogger.logInfo("Delete Qry ---- " + qry);
        cursor = db.rawQuery(qry, new String[]{today});
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // The first moveToNext lands on the first row, and the do-while then deletes
                    // each selected session and its students in turn.
                    cursor.moveToNext();
                    do {
                        int rowId = cursor.getInt(cursor.getColumnIndex("rowID"));
                        db.delete("OFFLINE_STUDENT_LIST", "rowID =? ", new String[]{String.valueOf(rowId)});
                        db.delete("OFFLINE_ATTENDANCE", "rowID =? ", new String[]{String.valueOf(rowId)});
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            dbHelper.closeDatabase();
        }
    }

    /**
     * Returns true when any session row has this sessionId. It returns false when none exists or
     * the query throws, and it closes the database either way.
     */
    public boolean attendanceExists(String sessionId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            if (!db.isOpen()) {
                db = dbHelper.getDatabase();
            }
            cursor = db.query("OFFLINE_ATTENDANCE", null,
                    "sessionID = ?", new String[]{sessionId}, null, null, null);
            if (cursor == null) {
                return false;
            }
            if (cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Returns a Document holding only pic_url in isbn, fileName in category and filePath in
     * keywords, taken from the first record of the session. All three are empty strings when no
     * record matches and stay unset when the query throws.
     */
    public Document getAttendancePicture(String sessionId) {
        Cursor cursor = null;
        Document attendance = new Document();
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            if (!db.isOpen()) {
                db = dbHelper.getDatabase();
            }
            cursor = db.query("OFFLINE_ATTENDANCE", null,
                    "sessionID = ?", new String[]{sessionId}, null, null, null);
            String fileName = "";
            String filePath = "";
            String pictureUrl = "";
            // When several rows share the session, only the first row the query returns is read.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                pictureUrl = cursor.getString(cursor.getColumnIndex("pic_url"));
                fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                filePath = cursor.getString(cursor.getColumnIndex("filePath"));
            }
            attendance.setIsbn(pictureUrl);
            attendance.setCategory(fileName);
            attendance.setKeywords(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return attendance;
    }
}
