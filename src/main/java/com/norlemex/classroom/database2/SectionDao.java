/*
 * Keeps section rows for subjects in the TABLE_SECTION table of the SQLite database reached
 * through a DatabaseHelper. saveSections inserts sections from a JSON array and calls
 * sectionExists first, so a section id already stored for the same subject is skipped. getSections
 * and getSectionMap read one subject's rows back into Attachment objects, with the section id in
 * the title and the section name in the url. getSubjectId finds the subject of a section, and
 * clearSections empties the table. Every method except sectionExists closes the database through
 * the helper when done, so sectionExists leaves the connection open for the insert that follows it
 * inside saveSections.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.Attachment;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SectionDao {

    /**
     * Each DAO owns its own helper, and each method gets the database from it and releases it
     * through it again.
     */
    private DatabaseHelper dbHelper;

    public SectionDao(){
        // The helper is built on the application controller instance, so a DAO can be created
        // anywhere without a context being passed in.
        dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());
    }

    /**
     * Returns all sectionList from db.
     */
    public ArrayList<Attachment> getSections(String subjectId) {
        // Get DB connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();
        // Created before the query so the caller gets an empty list, not null, when the subject
        // has no sections or reading the cursor fails.
        ArrayList<Attachment> sectionList = new ArrayList<>();

        // Query for sectionList.
        Cursor cursor = sqLiteDatabase.query("TABLE_SECTION", null, "subjectId = ?", new String[]{subjectId}, null, null, null);

        try {
            // Check result.
            if (cursor != null) {
                // With zero matching rows the loop is skipped and the empty list is returned.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    sectionList = new ArrayList<>();
                    cursor.getPosition();

                    // moveToNext after the last row moves the position to getCount, which ends the
                    // loop; with 3 rows the positions read are 0, 1 and 2, and 3 exits.
                    while (cursor.getPosition() < cursor.getCount()) {
                        Attachment section = new Attachment();
                        // Title carries the sectionID column and url carries sectionName;
                        // getSectionMap uses the same mapping, so callers read the id from
                        // getTitle and the name from getUrl.
                        section.setTitle(cursor.getString(cursor.getColumnIndex("sectionID")));
                        section.setUrl(cursor.getString(cursor.getColumnIndex("sectionName")));
                        sectionList.add(section);

                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            // Errors while reading are logged and swallowed, and whatever rows were already added
            // are still returned.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Close the results.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // Runs in finally so the database is released whether the loop finished or threw.
            dbHelper.closeDatabase();
        }

        return sectionList;
    }

    /**
     * Clears SubSectionList when need to flush the db.
     */
    public void clearSections() {
        // Get DB connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

        // Clears DB content.
        sqLiteDatabase.delete("TABLE_SECTION", null, null);

        // Close the DB connection.
        if (sqLiteDatabase.isOpen()) {
            // A delete with no where clause removes every row, for all subjects at once.
            dbHelper.closeDatabase();
        }
    }

    /**
     * @param jsonArray - json array containing sections.
     */
    public void saveSections(JSONArray jsonArray, String subjectId) {

        try {
            int index;

            // Get db connection.
            SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

            // Save data in db.
            if (jsonArray != null && jsonArray.length() > 0) {

                // Iterate over the sectionList.
                for (index = 0; index < jsonArray.length(); index++) {
                    // getJSONObject and getString throw JSONException on a missing index or key,
                    // which jumps to the catch and skips the rest of the array.
                    JSONObject jsonObject = jsonArray.getJSONObject(index);

                    // Check for existence of section.
                    boolean sectionFound = sectionExists(jsonObject.getString("section_id"), subjectId);
                    // Store only unknown sectionList.
                    if (!sectionFound) {
                        // Only reached for a section id not yet stored for this subject, so
                        // repeated saves of the same array add no duplicate rows.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("sectionID", jsonObject.getString("section_id"));
                        // The JSON keys differ in case, "section_id" and "SectionName"; a missing
                        // key aborts the remaining items, while rows already inserted stay because
                        // no transaction wraps the loop.
                        contentValues.put("sectionName", jsonObject.getString("SectionName"));
                        contentValues.put("subjectId", subjectId);

                        // Gets the database again from the helper if it is no longer open before
                        // the insert.
                        if (!sqLiteDatabase.isOpen()) {
                            sqLiteDatabase = dbHelper.getDatabase();
                        }
                        // Save data in table.
                        sqLiteDatabase.insert("TABLE_SECTION", null, contentValues);

                    }
                }
            }

        } catch (Exception e) {
            // Errors are logged and not rethrown, so the caller cannot tell a partial save from a
            // full one.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Release the db connection.
            dbHelper.closeDatabase();
        }
    }

    /**
     * Checks whether section is already present in db or not.
     */
    public boolean sectionExists(String secId, String subjectId) {
        // Get db connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

        // Query for section.
        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = dbHelper.getDatabase();
        }
        Cursor cursor = sqLiteDatabase.query("TABLE_SECTION", null,
                "sectionID = ? AND subjectId = ? ",
                new String[]{secId, subjectId}, null, null, null);

        // No closeDatabase call here, which keeps the connection usable for the caller;
        // saveSections calls this once per JSON item before inserting.
        try {
            // True when at least one row matches both ids; a null cursor counts as not found.
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }


    /**
     * Returns all sectionList from db.
     */
    public HashMap<String, Attachment> getSectionMap(String subjectId) {
        // Get DB connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();
        // Returned empty when the subject has no rows or reading fails.
        HashMap<String, Attachment> sectionList = new HashMap<String, Attachment>();

        // Query for sectionList.
        Cursor cursor = sqLiteDatabase.query("TABLE_SECTION", null, "subjectId = ?", new String[]{subjectId}, null, null, "rowID");

        try {
            // Check result.
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    sectionList = new HashMap<String, Attachment>();
                    cursor.getPosition();

                    // Same walk as getSections: position runs from 0 up to getCount minus one, and
                    // moveToNext past the last row ends the loop.
                    while (cursor.getPosition() < cursor.getCount()) {
                        Attachment section = new Attachment();
                        section.setTitle(cursor.getString(cursor.getColumnIndex("sectionID")));
                        section.setUrl(cursor.getString(cursor.getColumnIndex("sectionName")));
                        // Each section starts with the text "0%" in its size field.
                        section.setSize("0%");

                        // Keyed by sectionID, so if one subject holds the same section id twice,
                        // the row read last replaces the earlier one.
                        sectionList.put(section.getTitle(), section);
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Close the results.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            dbHelper.closeDatabase();
        }

        return sectionList;
    }



    /**
     * Returns the subjectId of the first row whose sectionID matches, or null when none matches or
     * reading fails.
     */
    public String getSubjectId(String sectionId){
        // Get DB connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

        // Query for sectionList.
        Cursor cursor = sqLiteDatabase.query("TABLE_SECTION", null, "sectionID = ?", new String[]{sectionId}, null, null, null);

        try {
            // Check result.
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // If the same section id is stored under several subjects, only the first row
                    // in cursor order is used; the finally block still closes the cursor and
                    // database before this value is returned.
                    return cursor.getString(cursor.getColumnIndex("subjectId"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Close the results.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            dbHelper.closeDatabase();
        }
        return null;
    }

}
