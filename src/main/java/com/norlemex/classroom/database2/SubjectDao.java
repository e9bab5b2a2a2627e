/*
 * Keeps one table of subjects with their batch and pattern ids: clearSubjects and insertSubject
 * write it, and getBatchId and getPatternId read it back by subject id. Each lookup returns the
 * column from the first matching row, or null when there is no match or the query throws.
 * insertSubject does not check for an existing subjectId, so repeated inserts leave several rows,
 * and a lookup reads whichever of them the cursor yields first.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.utilities.AppLogger;

public class SubjectDao {
    private DatabaseHelper dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());

    public String getBatchId(String subjectId) {
        SQLiteDatabase db = dbHelper.getDatabase();
        Cursor cursor = db.query("MY_SUBJECTS", null, "subjectId" + " = ?",
                new String[]{subjectId}, null, null, null);
        try {
            // Returning from inside try still runs the finally block, so the cursor and the
            // database are closed before the value reaches the caller.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndex("batchID"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (!cursor.isClosed()) cursor.close();
            dbHelper.closeDatabase();
        }

        return null;
    }

    /**
     * Deletes every row; the database is closed only while it is still open, and an exception from
     * delete skips the close and reaches the caller.
     */
    public void clearSubjects () {
        SQLiteDatabase db = dbHelper.getDatabase();
        db.delete("MY_SUBJECTS", null, null);
        if (db.isOpen()) dbHelper.closeDatabase();
    }

    /**
     * Insert failures are logged rather than thrown, so a caller cannot tell a failed write from a
     * subject that was never sent.
     */
    public void insertSubject(String subjectId, String subjectName, String batchId, String patternId) {
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            ContentValues values = new ContentValues();
            values.put("subjectId", subjectId);
            values.put("subjectName", subjectName);
            values.put("batchID", batchId);
            values.put("patternID", patternId);

            if (!db.isOpen()) {
                db = dbHelper.getDatabase();
            }
            db.insert("MY_SUBJECTS", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
        }
    }

    public String getPatternId(String subjectId) {
        SQLiteDatabase db = dbHelper.getDatabase();
        Cursor cursor = db.query("MY_SUBJECTS", null, "subjectId" + " = ?",
                new String[]{subjectId}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndex("patternID"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (!cursor.isClosed()) cursor.close();
            dbHelper.closeDatabase();
        }
        return null;
    }
}
