/*
 * Keeps students of each section and subject in the STUDENT_LIST table, each row holding an
 * integer isAllocated status. saveStudents inserts JSON students for one section and subject, and
 * countUnallocated, countStudents and getStudents read them back. updateAllocation sets a status
 * for one student or for a whole section and mirrors it onto the same students' rows in other
 * sections, using 3 there when the section gets 2. clearStudentList empties the table. Each method
 * gets the database from its own DatabaseHelper and releases it through the helper at the end.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentListDao {

    private DatabaseHelper dbHelper;

    public StudentListDao(){
        // Uses the application controller instance as the helper's context.
        dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());
    }


    /**
     * Returns count of students who are unallocated.
     */
    public int countUnallocated(String sectionId) {
        // Get db connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();
        // Stays 0 when no row comes back or the query throws.
        int totalUnallocated = 0;
        Cursor cursor;
        try {
            // Check connection.
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = dbHelper.getDatabase();
            }

            // A null sectionId counts unallocated rows, those with isAllocated 0, across every
            // section; otherwise the count is limited to that section.
            if (sectionId == null) {
                // Query for students.
                cursor = sqLiteDatabase.query("STUDENT_LIST", new String[]{"COUNT(*)"}, "isAllocated = ? ",
                        new String[]{String.valueOf(0)}, null, null, null);
            } else {
                // Query for students.
                cursor = sqLiteDatabase.query("STUDENT_LIST", new String[]{"COUNT(*)"}, "isAllocated = ? and sectionID = ?",
                        new String[]{String.valueOf(0), sectionId}, null, null, null);
            }

            // Fetch data if present.
            if (cursor != null && (cursor.getCount() > 0)) {
                cursor.moveToFirst();
                // A COUNT(*) query returns a single row whose only column, index 0, holds the
                // count.
                totalUnallocated = cursor.getInt(0);
            }
            AppLogger.logInfo("Unallocated Count: " + totalUnallocated);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // The database is released even when the query throws, and the default 0 is then
            // returned.
            dbHelper.closeDatabase();
        }

        return totalUnallocated;
    }


    /**
     * Count students allocated/unallocated to a section.
     */
    public int countStudents(String sectionId, String subjectId) {
        // Get db connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

        // Check connection.
        if (!sqLiteDatabase.isOpen()) {
            // Gets the database again if the helper handed back a closed one.
            sqLiteDatabase = dbHelper.getDatabase();
        }
        // Fetch students.

        Cursor cursor = sqLiteDatabase.query("STUDENT_LIST",
                null,
                "sectionID = ? AND subjectId = ? ",
                new String[]{sectionId, subjectId}, null, null, null);

        try {
            // Fetch data if present.
            if (cursor != null && (cursor.getCount() > 0)) {
                cursor.moveToFirst();
                // The result is the number of rows matching both ids, so 25 matching rows return
                // 25; the finally block still closes the cursor and database first.
                return cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Close the cursor.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            dbHelper.closeDatabase();
        }
        // Reached when no row matches or an error is logged.
        return 0;
    }


    /**
     * Returns students for specific allocationStatus.
     */
    public ArrayList<ScheduleItem> getStudents(String sectionId, String subjectId, int allocationStatus) {
        // Get db connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

        // Check connection.
        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = dbHelper.getDatabase();
        }

        String selection;
        String[] selectionArgs;

        // A status of -1 selects by section and subject; any other value selects only by
        // isAllocated across the whole table and ignores both ids.
        if(allocationStatus==-1){
            selection = "sectionID = ? AND subjectId = ? ";
            selectionArgs = new String[]{sectionId, subjectId};
        }else {
            selection = "isAllocated = ? ";
            selectionArgs = new String[]{String.valueOf(allocationStatus)};
        }

        // Fetch students.
        Cursor cursor = sqLiteDatabase.query("STUDENT_LIST",
                null, selection, selectionArgs, null, null, null);

        // Returned empty when nothing matches or reading fails.
        ArrayList<ScheduleItem> studentList = new ArrayList<>();
        try {
            // Fetch data if present.
            if (cursor != null && (cursor.getCount() > 0)) {
                cursor.moveToFirst();
                cursor.getPosition();
                // Position advances by one per row until it equals getCount, so every matching row
                // is read once.
                while (cursor.getPosition() < cursor.getCount()) {

                    ScheduleItem item= new ScheduleItem();
                    // The ScheduleItem fields hold student data: subtitle is fullName, imageUrl is
                    // rollNo, id is studentID, name is sectionID, iconUrl is profile_pic and count
                    // is isAllocated.
                    item.setSubtitle(cursor.getString(cursor.getColumnIndex("fullName")));
                    item.setImageUrl(cursor.getString(cursor.getColumnIndex("rollNo")));
                    item.setId(cursor.getString(cursor.getColumnIndex("studentID")));
                    item.setName(cursor.getString(cursor.getColumnIndex("sectionID")));
                    item.setIconUrl(cursor.getString(cursor.getColumnIndex("profile_pic")));
                    item.setCount(cursor.getInt(cursor.getColumnIndex("isAllocated")));

                    studentList.add(item);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Close the cursor.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            dbHelper.closeDatabase();
        }

        return studentList;
    }

    /**
     * Clears the student table.
     */
    public void clearStudentList() {
        // Get database connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

        try {
            // Check connection.
            if (!sqLiteDatabase.isOpen()) {
                // Gets a fresh connection if the helper returned a closed one, before deleting
                // every row.
                sqLiteDatabase = dbHelper.getDatabase();
            }
            // Clear db table.
            sqLiteDatabase.delete("STUDENT_LIST", null, null);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Release DB connection.
            dbHelper.closeDatabase();
        }
    }

    /**
     * json array of student.
     */
    public void saveStudents(JSONArray jsonArray, String sectionId, String subjectId) {

        try {
            // Get db connection.
            SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

            // Save student data.
            if (jsonArray != null && jsonArray.length() > 0) {
                // Iterate over all content.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A missing index or any of the required keys below throws JSONException,
                    // which ends the loop; students inserted earlier stay in the table.
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Prepare query values.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("rollNo", jsonObject.getString("RollNo"));
                    contentValues.put("userID", jsonObject.getString("UserId"));
                    contentValues.put("studentID", jsonObject.getString("student_id"));
                    contentValues.put("fullName", jsonObject.getString("StudentName"));
                    // Section and subject come from the arguments, not from the JSON, so all items
                    // land in the same section and subject.
                    contentValues.put("sectionID", sectionId);
                    contentValues.put("subjectId", subjectId);

                    // A value that reads as the text "null", or an empty or blank value, is stored
                    // as "/no_image.jpg"; any other value is prefixed with the upload base URL, so
                    // "a.jpg" becomes that base followed by "a.jpg".
                    String userPic = jsonObject.getString("user_pic");
                    if (userPic.equals("null") || userPic.equals(null) || (userPic.trim().isEmpty()))
                        userPic = "/no_image.jpg";
                    else
                        userPic = "http://upload.media.example/" + userPic;
                    contentValues.put("profile_pic", userPic);
                    // The boolean is stored as 1 or 0; when the key is absent the column is left
                    // out of the insert.
                    if (jsonObject.has("isAllocated"))
                        contentValues.put("isAllocated", jsonObject.getBoolean("isAllocated") ? 1 : 0);
                    // Check connection.
                    if (!sqLiteDatabase.isOpen()) {
                        // Reopens through the helper if the connection was closed before this
                        // insert.
                        sqLiteDatabase = dbHelper.getDatabase();
                    }
                    // Save data in DB.
                    sqLiteDatabase.insert("STUDENT_LIST", null, contentValues);
                }
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so a partial save looks the same to the caller
            // as a full one.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Release the DB connection.
            dbHelper.closeDatabase();
        }
    }

    /**
     * Updates the allocation in database and returns number of affected rows.
     */
    public int updateAllocation(String studentId, String sectionId, int fromStatus) {
        // Get database connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();
        ContentValues contentValues;

        // Returned as 0 when an error is logged before any update finishes.
        int affectedRows = 0;

        try {

            contentValues = new ContentValues();
            // The status written to the target section's rows.
            contentValues.put("isAllocated", fromStatus);

            // Check connection.
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = dbHelper.getDatabase();
            }

            // A non-null studentId changes one student; a null one changes the section's students
            // in bulk.
            if (studentId != null) {
                //Single Student case
                affectedRows = sqLiteDatabase.update("STUDENT_LIST", contentValues,
                        "studentID = ? and sectionID = ?",
                        new String[]{studentId, sectionId});

                // After the student's row in this section gets 2, the same student's rows in every
                // other section get 3; for any other status all of the student's rows get the same
                // value. For example, status 2 for student S in section X sets S's row in X to 2
                // and S's rows in Y and Z to 3.
                if (fromStatus == 2) {
                    contentValues = new ContentValues();
                    contentValues.put("isAllocated", 3);
                }

                // Same student in the other sections.
                affectedRows += sqLiteDatabase.update("STUDENT_LIST", contentValues,
                        "studentID = ? and sectionID <> ?",
                        new String[]{studentId, sectionId});

            } else {
                //All students
                String isAllocatedValue = fromStatus == 2 ? "0" : "2";

                // Bulk change only touches rows in the matching prior state: with status 2, rows
                // at 0 become 2; with any other status, rows at 2 take that status.
                affectedRows = sqLiteDatabase.update("STUDENT_LIST", contentValues,
                        "isAllocated = ? and sectionID = ?",
                        new String[]{isAllocatedValue, sectionId});

                // For status 2 the mirrored update sets 3 on other-section rows still at 0;
                // otherwise it sets the given status on other-section rows at 3. For example,
                // status 0 turns section X rows at 2 into 0 and other-section rows of X's students
                // at 3 into 0.
                if (fromStatus == 2) {
                    contentValues = new ContentValues();
                    contentValues.put("isAllocated", 3);
                    // Reassigned because the raw statement below builds its SET value from
                    // fromStatus; being an int, it is concatenated as plain digits.
                    fromStatus = 3;
                } else {
                    isAllocatedValue = String.valueOf(3);
                }

                // Also updates the rows of this section's students in the other sections.
                String query = "UPDATE STUDENT_LIST SET isAllocated=" + fromStatus +
                        " WHERE isAllocated=? AND sectionID<>?" +
                        " AND studentID IN (SELECT studentID FROM STUDENT_LIST" +
                        " WHERE sectionID=?)";

                // The three placeholders take the prior status, the excluded section and the
                // section whose students are affected; the subquery limits the update to students
                // who also have a row in this section.
                SQLiteStatement statement = sqLiteDatabase.compileStatement(query);
                statement.bindString(1, isAllocatedValue);
                statement.bindString(2, sectionId);
                statement.bindString(3, sectionId);
                // The rows changed by this statement are not added to affectedRows, so the bulk
                // path returns only the count for the section's own rows.
                statement.executeUpdateDelete();

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
        }
        // In the single-student path this is the sum of both updates.
        return affectedRows;
    }

}
