/*
 * Reads a semester's benchmark value from OFFLINE_BENCHMARK and returns 0 when no row exists for
 * that semesterID. The query runs before the try, so exceptions from it reach the caller.
 * Exceptions while reading are logged, and the cursor and database are closed before returning.
 */
package com.norlemex.classroom.database2;

import android.database.Cursor;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.utilities.AppLogger;

public final class OfflineBenchmarkStore {


    private DatabaseHelper dbHelper;

    public OfflineBenchmarkStore() {
        dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());
    }

    public Float getBenchmark(int semesterId) {
        Cursor cursor = dbHelper.getDatabase().query("OFFLINE_BENCHMARK", new String[]{
                        "benchmark"}, "semesterID =?",
                new String[]{Integer.toString(semesterId)}, null, null, null);
        Float benchmark = 0f;
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Only the first matching row is read when several rows share the semesterID.
                benchmark = cursor.getFloat(cursor.getColumnIndex("benchmark"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
            dbHelper.closeDatabase();
        }
        return benchmark;
    }
}
