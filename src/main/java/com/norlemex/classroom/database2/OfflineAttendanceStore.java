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

/**
 * Stores attendance taken offline in OFFLINE_ATTENDANCE, with one OFFLINE_STUDENT_LIST row per
 * student linked by rowID. Each public method closes the database through dbHelper before
 * returning, so a caller that calls another method must fetch the handle again afterwards.
 */
public class OfflineAttendanceStore {

    private DatabaseHelper dbHelper;

    public OfflineAttendanceStore() {
        this.dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());
    }

    /**
     * Reads the students stored under one attendance row into label, kind and duration. Returns an
     * empty list when none match and null when the query throws.
     */
    public ArrayList<ScheduleItem> loadStudents(String rowId) {
        ArrayList<ScheduleItem> sectionsList;
        try {
            sectionsList = new ArrayList<>();
            Cursor c =
                    dbHelper.getDatabase().query("OFFLINE_STUDENT_LIST", null, "rowID="
                            + rowId, null, null, null, null);

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    do {
                        ScheduleItem section = new ScheduleItem();
                        section.setId(c.getString(c.getColumnIndex("studentID")));
                        section.setLabel(c.getString(c.getColumnIndex("attendanceStatus")));
                        String reason = c.getString(c.getColumnIndex("reason"));
                        // A null reason becomes an empty string, so callers never see null here.
                        section.setKind(reason == null ? new String() : reason);
                        section.setDuration(c.getString(c.getColumnIndex("lateBy")));
                        sectionsList.add(section);
                    }
                    while (c.moveToNext());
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
     * True when at least one record still has isAttendanceSync 0. Also false when the query fails.
     */
    public boolean hasUnsyncedAttendance() {
        boolean result = false;
        try {
            final Cursor c = dbHelper.getDatabase().query("OFFLINE_ATTENDANCE", null,
                    "isAttendanceSync = ? ", new String[]{String.valueOf(0)}, null, null, null);
            if (c == null) {
                return result;
            }
            if (c.getCount() > 0) {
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
     * Stores one session and its students as unsynced. The Document fields carry the attendance
     * columns, and getAllAttendance and getFirstPendingAttendance read them back through the
     * matching setters. Returns true only when the attendance row is inserted and saveStudents
     * reports success.
     */
    public boolean saveAttendance(Document attendance) {
        boolean result = false;
        try {
            // Replace any record already stored for the same session
            if (attendanceExists(attendance.getPublisher())) {
                deleteAttendance(attendance.getPublisher());
            }
            // attendanceExists and deleteAttendance close the database, so the handle is taken
            // only after them.
            SQLiteDatabase db = dbHelper.getDatabase();

            ContentValues v = new ContentValues();
            v.put("facultyID", attendance.getTitle());
            v.put("sectionID", attendance.getAuthor());
            v.put("sessionID", attendance.getPublisher());
            v.put("pic_url", attendance.getIsbn());
            v.put("batchID", attendance.getEdition());
            v.put("classRoomNo", attendance.getLanguage());
            v.put("semesterID", attendance.getSummary());
            // Stored as yyyy-MM-dd so that text comparison of Atn_Date orders by year, then month,
            // then day.
            v.put("Atn_Date", TimeStamps.reformatDate(attendance.getUrl(), "MM-dd-yyyy", "yyyy-MM-dd"));
            v.put("slotID", attendance.getCoverUrl());
            v.put("fileName", attendance.getCategory());
            v.put("filePath", attendance.getKeywords());
            // New records start unsynced. markAttendanceSynced sets this to 2, the synced code
            // OfflineTimeTableStore.updateAttendanceSync also writes (1 there means in flight).
            v.put("isAttendanceSync", 0);
            // The new row id is the key that links the student rows to this record. insert returns
            // -1 on failure, which skips the students.
            long rowId = db.insert("OFFLINE_ATTENDANCE", null, v);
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
     * True when the student already has a row under this attendance row. Closes the database in
     * finally.
     */
    public boolean isStudentRecorded(String rowId, String studentId) {
        Cursor c = null;
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            if (!db.isOpen()) {
                db = dbHelper.getDatabase();
            }
            c = db.query("OFFLINE_STUDENT_LIST", null,
                    "rowID = ? AND studentID = ?",
                    new String[]{rowId, studentId}, null, null, null);
            if (c == null) {
                return false;
            }
            if (c.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return false;
    }

    /**
     * Inserts one row per student not yet recorded under rowId. Students already present are left
     * unchanged.
     */
    public boolean saveStudents(ArrayList<ScheduleItem> students, String rowId) {
        boolean result = false;
        SQLiteDatabase db;
        try {
            db = dbHelper.getDatabase();
            long id = 0;
            for (ScheduleItem student : students) {
                ContentValues v = new ContentValues();
                v.put("rowID", rowId);
                v.put("studentID", student.getId());
                v.put("reason", student.getKind());
                v.put("lateBy", student.getDurationText());
                // The checks run in order, so the first true flag wins. A student who is both
                // locked and archived is stored as P. With no flag set, the status is E.
                String status = "E";
                if (student.isLocked()) {
                    status = "P";
                } else if (student.isArchived()) {
                    status = "A";
                } else if (student.isDone()) {
                    status = "L";
                }
                v.put("attendanceStatus", status);

                if (!isStudentRecorded(rowId, student.getId())) {
                    // isStudentRecorded closes the database, so reopen it when needed
                    if (!db.isOpen()) {
                        db = dbHelper.getDatabase();
                    }
                    id = db.insert("OFFLINE_STUDENT_LIST", null, v);
                }
            }
            // id holds the result of the latest insert only. With an empty list, or when every
            // student is already recorded, it stays 0 and false is returned.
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
     * Returns every stored session, synced or not, with its students. Returns an empty list when
     * there are no rows or reading fails. Atn_Date comes back in its stored yyyy-MM-dd form.
     */
    public ArrayList<Document> getAllAttendance() {
        ArrayList<Document> list = new ArrayList<>();
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            Cursor c = db.query("OFFLINE_ATTENDANCE", null, null, null, null,
                    null, null);
            if (c.moveToFirst()) {
                do {
                    String rowId = c.getString(c.getColumnIndex("rowID"));
                    Document attendance = new Document();
                    attendance.setTitle(c.getString(c.getColumnIndex("facultyID")));
                    attendance.setAuthor(c.getString(c.getColumnIndex("sectionID")));
                    attendance.setPublisher(c.getString(c.getColumnIndex("sessionID")));
                    attendance.setEdition(c.getString(c.getColumnIndex("batchID")));
                    attendance.setCoverUrl(c.getString(c.getColumnIndex("slotID")));
                    attendance.setUrl(c.getString(c.getColumnIndex("Atn_Date")));
                    attendance.setSummary(c.getString(c.getColumnIndex("semesterID")));
                    attendance.setSections(loadStudents(rowId));
                    attendance.setCategory(c.getString(c.getColumnIndex("fileName")));
                    attendance.setKeywords(c.getString(c.getColumnIndex("filePath")));
                    list.add(attendance);
                }
                while (c.moveToNext());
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
     * Builds one JSON object per stored student of the session, adding roll number, name and
     * picture from TIME_TABLE_STUDENT_LIST. The inner join leaves out students with no matching
     * userID. Returns an empty array on failure.
     */
    public JSONArray getSessionAttendanceJson(String session, String section) {
        JSONArray attArray = new JSONArray();
        Cursor c = null;
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            String Qry = "SELECT * FROM OFFLINE_STUDENT_LIST A INNER JOIN TIME_TABLE_STUDENT_LIST"
                    + " B ON A.studentID = B.userID"
                    + " WHERE A.rowID= (SELECT"
                    + " rowID FROM OFFLINE_ATTENDANCE WHERE sessionID = ?)";
            AppLogger.logInfo("Query Att---- " + Qry);
            c = db.rawQuery(Qry, new String[]{session});
            if (c.moveToFirst()) {
                do {
                    JSONObject attObj = new JSONObject();
                    attObj.put("UserId", c.getString(c.getColumnIndex("userID")));
                    attObj.put("attendanceStatus", c.getString(c.getColumnIndex("attendanceStatus")));
                    attObj.put("RollNo", c.getString(c.getColumnIndex("rollNo")));
                    attObj.put("StudentName", c.getString(c.getColumnIndex("fullName")));
                    attObj.put("user_pic", c.getString(c.getColumnIndex("profile_pic")));
                    attObj.put("lateBy", c.getString(c.getColumnIndex("lateBy")));
                    attObj.put("IsSessionAttend", c.getString(c.getColumnIndex("isSessionAttended")));
                    String reason = c.getString(c.getColumnIndex("reason"));
                    attObj.put("ExemptionReason", reason == null ? new String() : reason);
                    attArray.put(attObj);
                }
                while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            dbHelper.closeDatabase();
        }
        return attArray;
    }

    /**
     * Marks every record with this session id as synced. This removes it from
     * hasUnsyncedAttendance and getFirstPendingAttendance, and lets deleteOldSyncedAttendance
     * remove it once its date is before today.
     */
    public void markAttendanceSynced(String sessionId) {
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            ContentValues v = new ContentValues();
            v.put("isAttendanceSync", 2);
            if (!db.isOpen()) {
                db = dbHelper.getDatabase();
            }
            db.update("OFFLINE_ATTENDANCE", v, "sessionID=?", new String[]{String.valueOf(sessionId)});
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
        Cursor c = null;
        db = dbHelper.getDatabase();
        if (!db.isOpen()) {
            db = dbHelper.getDatabase();
        }
        String Qry = "SELECT * FROM OFFLINE_ATTENDANCE WHERE isAttendanceSync = 0 ORDER BY sessionID LIMIT 1";
        AppLogger.logInfo("Qry ----- " + Qry);
        c = db.rawQuery(Qry, null);

        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    String rowId = c.getString(c.getColumnIndex("rowID"));
                    attendance.setTitle(c.getString(c.getColumnIndex("facultyID")));
                    attendance.setAuthor(c.getString(c.getColumnIndex("sectionID")));
                    attendance.setPublisher(c.getString(c.getColumnIndex("sessionID")));
                    attendance.setEdition(c.getString(c.getColumnIndex("batchID")));
                    attendance.setCoverUrl(c.getString(c.getColumnIndex("slotID")));
                    attendance.setUrl(c.getString(c.getColumnIndex("Atn_Date")));
                    attendance.setSummary(c.getString(c.getColumnIndex("semesterID")));
                    attendance.setSections(loadStudents(rowId));
                    attendance.setCategory(c.getString(c.getColumnIndex("fileName")));
                    attendance.setKeywords(c.getString(c.getColumnIndex("filePath")));
                    // The finally block still runs on this return and closes the cursor and the
                    // database.
                    return attendance;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (dbHelper.isDatabaseOpen()) {
                dbHelper.closeDatabase();
            }
        }
        return null;
    }

    /**
     * Deletes the session's student rows first, then its attendance row, both by rowID. Only the
     * first record found for the session is removed. Returns true only when one existed.
     */
    public boolean deleteAttendance(String sessionId) {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            Cursor c = db.query("OFFLINE_ATTENDANCE", null, "sessionID =? ",
                    new String[]{String.valueOf(sessionId)}, null, null, null);

            if (c != null) {
                if (c.getCount() > 0) {
                    // On a fresh cursor, moveToNext lands on the first row, the same as
                    // moveToFirst.
                    c.moveToNext();
                    int rowId = c.getInt(c.getColumnIndex("rowID"));
                    if (!c.isClosed()) {
                        c.close();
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
     * Deletes synced sessions dated before today, together with their students. Unsynced sessions
     * are kept whatever their date.
     */
    public void deleteOldSyncedAttendance() {
        Cursor c = null;
        SQLiteDatabase db = dbHelper.getDatabase();
        if (!db.isOpen()) {
            db = dbHelper.getDatabase();
        }
        String qry = "SELECT rowID FROM OFFLINE_ATTENDANCE WHERE isAttendanceSync = 2 AND Atn_Date < ?";
        // Today is converted to the stored yyyy-MM-dd form so the text comparison below orders by
        // date. In MM-dd-yyyy form the month would compare before the year.
        String today = TimeStamps.reformatDate(TimeStamps.today(), "MM-dd-yyyy", "yyyy-MM-dd");
        AppLogger.logInfo("Delete Qry ---- " + qry);
        c = db.rawQuery(qry, new String[]{today});
        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    // This positions the cursor on the first row, so the do-while covers every
                    // row, including the first.
                    c.moveToNext();
                    do {
                        int rowId = c.getInt(c.getColumnIndex("rowID"));
                        db.delete("OFFLINE_STUDENT_LIST", "rowID =? ", new String[]{String.valueOf(rowId)});
                        db.delete("OFFLINE_ATTENDANCE", "rowID =? ", new String[]{String.valueOf(rowId)});
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            dbHelper.closeDatabase();
        }
    }

    /**
     * True when any record holds this session id. False on failure. Closes the database.
     */
    public boolean attendanceExists(String sessionId) {
        Cursor c = null;
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            if (!db.isOpen()) {
                db = dbHelper.getDatabase();
            }
            c = db.query("OFFLINE_ATTENDANCE", null,
                    "sessionID = ?", new String[]{sessionId}, null, null, null);
            if (c == null) {
                return false;
            }
            if (c.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
            if (c != null && !c.isClosed()) {
                c.close();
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
        Cursor c = null;
        Document attendance = new Document();
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            if (!db.isOpen()) {
                db = dbHelper.getDatabase();
            }
            c = db.query("OFFLINE_ATTENDANCE", null,
                    "sessionID = ?", new String[]{sessionId}, null, null, null);
            String fileName = "";
            String filePath = "";
            String pictureUrl = "";
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                pictureUrl = c.getString(c.getColumnIndex("pic_url"));
                fileName = c.getString(c.getColumnIndex("fileName"));
                filePath = c.getString(c.getColumnIndex("filePath"));
            }
            attendance.setIsbn(pictureUrl);
            attendance.setCategory(fileName);
            attendance.setKeywords(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return attendance;
    }
}
