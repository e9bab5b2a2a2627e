/*
 * Stores and reads the topic rows of one subject in the TOPICS_LIST table, carrying each row in a
 * Contact whose fields are reused for topic columns. saveTopics replaces all of a subject's rows
 * inside one transaction. getTopics reads them back with the same column-to-field pairing, and
 * isTopicAvailable checks whether a topic name already exists under any subject. Each call opens
 * the database through this instance's DatabaseHelper.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.Contact;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class TopicDao {

    /**
     * Created once per TopicDao; every method gets its database from this helper.
     */
    private DatabaseHelper dbHelper;

    public TopicDao() {
        dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());
    }

    /**
     * Returns an empty list when the subject has no rows or the read fails, and closes the cursor
     * and the database either way. The Contact field pairing here must match saveTopics: for
     * example, topic_id is carried in mobile and topic in email.
     */
    public ArrayList<Contact> getTopics(String id) {
        SQLiteDatabase database = dbHelper.getDatabase();
        if (!database.isOpen()) database = dbHelper.getDatabase();
        Cursor cursor = database.query("TOPICS_LIST", null,
                "subjectId=?", new String[]{id}, null, null, null);
        ArrayList<Contact> localTopics = new ArrayList<>();
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Walks positions 0 to count-1; moveToNext after the last row sets the position to
                // count, which ends the loop.
                for (; cursor.getPosition() < cursor.getCount(); cursor.moveToNext()) {
                    Contact item = new Contact();
                    item.setMobile(cursor.getString(cursor.getColumnIndex("topic_id")));
                    item.setEmail(cursor.getString(cursor.getColumnIndex("topic")));
                    item.setPhone(cursor.getString(cursor.getColumnIndex("completion_time")));
                    item.setPhoto(cursor.getString(cursor.getColumnIndex("session_type")));
                    item.setZip(cursor.getString(cursor.getColumnIndex("faculty_reference_file")));
                    item.setAddress(cursor.getString(cursor.getColumnIndex("student_reference_file")));
                    localTopics.add(item);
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
        return localTopics;
    }

    /**
     * Returns false when topics is empty. In that case flag stays 0, so the transaction is not
     * marked successful, endTransaction rolls back the delete, and the old rows stay in place.
     */
    public boolean saveTopics(ArrayList<Contact> topics, String subjectId) {
        boolean success = false;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getDatabase();
            db.beginTransaction();
            db.delete("TOPICS_LIST", "subjectId=?",
                    new String[]{subjectId});
            // Holds only the result of the last insert, so success is decided by that row alone;
            // insert returns -1 when a row fails.
            long flag = 0;
            for (Contact topic : topics) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("topic_id", topic.getMobile());
                contentValues.put("topic", topic.getEmail());
                contentValues.put("completion_time", topic.getPhone());
                contentValues.put("session_type", topic.getPhoto());
                contentValues.put("faculty_reference_file", topic.getZip());
                contentValues.put("student_reference_file", topic.getAddress());
                contentValues.put("subjectId", subjectId);
                flag = db.insert("TOPICS_LIST", null, contentValues);
            }
            if (flag > 0) {
                db.setTransactionSuccessful();
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            db.endTransaction();
            db.close();
        }
        return success;
    }

    /**
     * Returns true only when no row in any subject has exactly this topic text; if the query
     * throws, it reports false.
     */
    public boolean isTopicAvailable(String topicName) {
        boolean isAvailable = true;
        SQLiteDatabase database = dbHelper.getDatabase();
        try {
            if (!database.isOpen()) database = dbHelper.getDatabase();
            Cursor cursor = database.query("TOPICS_LIST", null,
                    "topic=?", new String[]{topicName}, null, null, null);
            if (cursor.getCount() > 0) {
                isAvailable = false;
            }
            cursor.close();
        } catch (Exception e) {
            isAvailable = false;
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return isAvailable;
    }
}
