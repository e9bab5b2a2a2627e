/*
 * Reads and writes timetable students in TIME_TABLE_STUDENT_LIST, keyed by section and a student
 * valid code. saveTimeTableStudents inserts JSON rows with defaults for the valid code and the
 * session-attended flag, keeping the picture name as given. getStudentsWithAttendance builds
 * ScheduleItems either from offline attendance saved for a session, joined to the timetable rows,
 * or straight from the timetable rows for a section and valid code. It turns the picture name into
 * a URL and the attendance status into the item's flags. clearTimeTableStudents empties this table
 * and STUDENT_SUBJECT_ATTENDANCE. Each method closes the helper's database in finally only if it
 * is still open.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TimeTableStudentDao {

    private DatabaseHelper dbHelper;

    public TimeTableStudentDao(){
        // The helper's context is the application controller instance.
        dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());
    }

    public ArrayList<ScheduleItem> getStudentsWithAttendance(String sectionId, String sessionId, String subjectId, String validCode){
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();
        Cursor cursor = null;
        // Returned empty when no row matches or reading fails.
        ArrayList<ScheduleItem> arrayList = new ArrayList<>();
        // Check connection.
        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = dbHelper.getDatabase();
        }

        OfflineAttendanceStore offlineAttendanceStore = new OfflineAttendanceStore();
        // Offline attendance saved for this session takes priority over the timetable list.
        if(offlineAttendanceStore.attendanceExists(sessionId)){
            // Joins offline student rows to timetable rows on studentID equal to userID, keeping
            // only offline rows whose rowID equals the rowID of the session's OFFLINE_ATTENDANCE
            // entry; if several entries share the session, the scalar subquery uses the first one
            // SQLite returns.
            String query = "SELECT * FROM OFFLINE_STUDENT_LIST A " +
                    "INNER JOIN TIME_TABLE_STUDENT_LIST B ON A.studentID = B.userID " +
                    "WHERE A.rowID= (SELECT rowID FROM OFFLINE_ATTENDANCE" +
                    " WHERE sessionID = ?)";
            // Check connection.
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = dbHelper.getDatabase();
            }
            cursor = sqLiteDatabase.rawQuery(query, new String[]{sessionId});
        }else {
            // Check connection.
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = dbHelper.getDatabase();
            }
            // Without offline data, students are chosen by section and valid code;
            // saveTimeTableStudents stores "0" as the valid code when none was supplied.
            cursor = sqLiteDatabase.query("TIME_TABLE_STUDENT_LIST", null,
                    "sectionID = ? AND student_valid_code = ?", new String[]{sectionId, validCode}, null, null, null);
        }


        try {

            // Fetch data
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Reads until the cursor passes the last row, so each matching row gives one
                    // ScheduleItem.
                    while (!cursor.isAfterLast()) {
                        String userId = cursor.getString(cursor.getColumnIndex("userID"));
                        String studentId = cursor.getString(cursor.getColumnIndex("studentID"));
                        ScheduleItem scheduleItem = new ScheduleItem();
                        scheduleItem.setImageUrl(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("rollNo"))));
                        // Extra keeps the raw isSessionAttended value, which decides the locked
                        // flag in the timetable branch below.
                        scheduleItem.setExtra(cursor.getString(cursor.getColumnIndex("isSessionAttended")));
                        // Title gets studentID and id gets userID, so callers tell the two apart
                        // by field.
                        scheduleItem.setTitle(AppUtils.valueOrNA(studentId));
                        scheduleItem.setSubtitle(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("fullName"))));
                        scheduleItem.setId(AppUtils.valueOrNA(userId));
                        String imgURL = AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("profile_pic")));
                        // When valueOrNA yields "NA" the icon becomes "/no_image.jpg"; any other
                        // name is prefixed with the upload base URL.
                        scheduleItem.setIconUrl("NA".equals(imgURL) ? "/no_image.jpg" : "http://upload.media.example/" + imgURL);
                        scheduleItem.setName(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("sectionID"))));
                        // The same check as before the query is made again for each row to pick
                        // which columns to read; reason and attendanceStatus exist only in the
                        // offline join.
                        if(offlineAttendanceStore.attendanceExists(sessionId)){
                            scheduleItem.setKind(AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("reason"))));
                            String attStatus = AppUtils.valueOrNA(cursor.getString(cursor.getColumnIndex("attendanceStatus")));
                            // The label holds the status text as read, including "NA".
                            scheduleItem.setLabel(attStatus);
                            if(attStatus != null){
                                // P, A, L and E each set exactly one of locked, archived, done or starred.
                                // Any other status, such as "NA", leaves the ScheduleItem
                                // defaults.
                                switch (attStatus){
                                    case "P": scheduleItem.setLocked(true); scheduleItem.setArchived(false); scheduleItem.setStarred(false); break;
                                    case "A": scheduleItem.setLocked(false); scheduleItem.setArchived(true); scheduleItem.setStarred(false); break;
                                    case "L": scheduleItem.setLocked(false); scheduleItem.setArchived(false); scheduleItem.setStarred(false); scheduleItem.setDone(true); break;
                                    case "E": scheduleItem.setLocked(false); scheduleItem.setArchived(false); scheduleItem.setStarred(true); break;
                                }
                            }
                        }else{
                            // Timetable rows carry no offline reason, so kind is empty.
                            scheduleItem.setKind("");

                            // Only the exact value "N" leaves the item unlocked; any other value,
                            // including the "NA" default written by saveTimeTableStudents, locks
                            // it.
                            boolean locked = scheduleItem.getExtra().equals("N") ? false : true;
                            scheduleItem.setLocked(locked);
                            scheduleItem.setArchived(false);
                            scheduleItem.setStarred(false);

                        }
                        arrayList.add(scheduleItem);
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            // An error ends the loop, and items already added are still returned.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {

            // Close the cursor.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // Close the database.
            if (sqLiteDatabase.isOpen())
                dbHelper.closeDatabase();
        }

        return arrayList;
    }

    public void clearTimeTableStudents(){
        // Get the DB connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

        try {
            // Check connection.
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = dbHelper.getDatabase();
            }
            // Clear db table.
            sqLiteDatabase.delete("TIME_TABLE_STUDENT_LIST", null, null);
            // Clearing the timetable also empties STUDENT_SUBJECT_ATTENDANCE in the same call.
            sqLiteDatabase.delete("STUDENT_SUBJECT_ATTENDANCE", null, null);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Release DB connection.
            if (sqLiteDatabase.isOpen()) {
                // The database is closed only if it is still open.
                dbHelper.closeDatabase();
            }
        }
    }

    public void saveTimeTableStudents(JSONArray jsonArray){
        // Get the DB connection.
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

        // A null array throws from length() inside the try, so it is logged rather than passed to
        // the caller.
        try {
            // Check presence of data.
            if (jsonArray.length() > 0) {
                // Iterate over all content.
                int i = 0;
                // The loop covers indices 0 to lastIndex inclusive and exits after index lastIndex. A length of 3
                // gives indices 0, 1 and 2.
                int lastIndex = jsonArray.length() - 1;
                if (i <= lastIndex) {
                    while (true) {
                        // Get the object from each index.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Prepare query values.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("rollNo", jsonObject.getString("RollNo"));
                        contentValues.put("userID", jsonObject.getString("UserId"));
                        contentValues.put("studentID", jsonObject.getString("student_id"));
                        contentValues.put("fullName", jsonObject.getString("StudentName"));
                        contentValues.put("sectionID", jsonObject.getString("section_id"));
                        // The picture name is stored as received; getStudentsWithAttendance builds
                        // the URL or the no-image path when reading.
                        contentValues.put("profile_pic", jsonObject.getString("user_pic"));

                        // The valid code defaults to "0" when the key is missing or valueOrNA
                        // returns "NA", so such students match a query with valid code "0".
                        String validCode = "0";
                        if(jsonObject.has("ValidCode")){
                            validCode = AppUtils.valueOrNA(jsonObject.getString("ValidCode"));
                            if("NA".equals(validCode)){
                                validCode = "0";
                            }
                        }
                        contentValues.put("student_valid_code", validCode);

                        // "NA" is stored when the key is missing, which getStudentsWithAttendance
                        // treats as locked because it is not "N".
                        String isSessionAttended = "NA";
                        if(jsonObject.has("IsSessionAttend")){
                            isSessionAttended = AppUtils.valueOrNA(jsonObject.getString("IsSessionAttend"));
                        }
                        contentValues.put("isSessionAttended", isSessionAttended);

                        // Check connection.
                        if (!sqLiteDatabase.isOpen()) {
                            sqLiteDatabase = dbHelper.getDatabase();
                        }
                        // Save data in DB.
                        sqLiteDatabase.insert("TIME_TABLE_STUDENT_LIST", null, contentValues);

                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
            }
        } catch (Exception e) {
            // A missing required key or a failed read ends the loop; rows inserted earlier stay,
            // since no transaction wraps them.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Release DB connection.
            if (sqLiteDatabase.isOpen()) {
                dbHelper.closeDatabase();
            }
        }
    }
}
