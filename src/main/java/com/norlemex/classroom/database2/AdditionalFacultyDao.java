/*
 * Keeps a local ADDITIONAL_FACULTY table in step with a JSON list and reads it back as Member
 * objects. replaceFaculties empties the table and inserts one row per JSON entry, and
 * getAdditionalFaculties reads every row back. Both methods open the database through the shared
 * helper field and close it in their finally block, so the connection does not stay open after a
 * call.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdditionalFacultyDao {

    private DatabaseHelper dbManager = new DatabaseHelper(ClassRoomAppController.getInstance());

    /**
     * Reads every row in table order into a new Member. An empty table gives an empty list, and an
     * exception part way through returns the members read so far.
     */
    public ArrayList<Member> getAdditionalFaculties() {
        SQLiteDatabase database = dbManager.getDatabase();
        Cursor cursor = database.query("ADDITIONAL_FACULTY", null, null, null, null, null, null);
        ArrayList<Member> facultyList = new ArrayList<Member>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    facultyList = new ArrayList<Member>();
                    while (cursor.getPosition() < cursor.getCount()) {
                        Member faculty = new Member();
                        faculty.setFullName(cursor.getString(cursor.getColumnIndex("facultyName")));
                        // The facultyID column is carried in the Member's title field; there is no
                        // separate id field in this mapping.
                        faculty.setTitle(cursor.getString(cursor.getColumnIndex("facultyID")));
                        facultyList.add(faculty);
                        cursor.moveToNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (!cursor.isClosed())
                cursor.close();
            dbManager.closeDatabase();
        }
        return facultyList;
    }


    public void replaceFaculties(JSONArray additionalFaculties) {
        try {
            SQLiteDatabase database = dbManager.getDatabase();
            // Rows are deleted before any parsing and without a transaction. A null or empty array
            // leaves the table empty. An entry missing UserId or UserName makes getString throw,
            // which ends the loop with only the earlier entries inserted.
            database.delete("ADDITIONAL_FACULTY", null, null);
            if (additionalFaculties != null && additionalFaculties.length() > 0) {
                ContentValues values;
                JSONObject jsonObject;
                for (int i = 0; i < additionalFaculties.length(); i++) {
                    jsonObject = additionalFaculties.getJSONObject(i);
                    values = new ContentValues();
                    values.put("facultyID", jsonObject.getString("UserId"));
                    values.put("facultyName", jsonObject.getString("UserName"));
                    // The connection is opened again if it was closed before an insert, so each
                    // row is written on an open database.
                    if (!database.isOpen()) {
                        database = dbManager.getDatabase();
                    }
                    database.insert("ADDITIONAL_FACULTY", null, values);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbManager.closeDatabase();
        }
    }
}
