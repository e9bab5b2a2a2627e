/*
 * Keeps the signed-in user's profile in the USER table, mapping columns to and from a Member.
 * saveUser inserts a row, and getUser rebuilds a Member from the first row the query returns.
 * getUserType reads just the user_type column of that first row, and updateProfilePic rewrites
 * profile_pic where auth_token equals the member's id. Each method closes the database through the
 * helper before returning.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.utilities.AppLogger;

public class UserDao {

    private DatabaseHelper dbHelper;

    public UserDao() {
        dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());
    }

    /**
     * Returns null when the table is empty or the read fails. The constructor arguments come in
     * the column order auth_token, user_ref_id, fname, lname, email, profile_pic, user_type,
     * campus_id, userName; saveUser fills those columns from getId, getTitle, getFirstName,
     * getLastName, getPhone, getDepartment, getRole, getAvatarUrl and getEmail.
     */
    public Member getUser() {
        Member user = null;
        SQLiteDatabase database = dbHelper.getDatabase();
        if (!database.isOpen()) database = dbHelper.getDatabase();
        Cursor cursor = database.query("USER",
                null, null, null, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                user = new Member(cursor.getString(cursor.getColumnIndex("auth_token")),
                        cursor.getString(cursor.getColumnIndex("user_ref_id")),
                        cursor.getString(cursor.getColumnIndex("fname")),
                        cursor.getString(cursor.getColumnIndex("lname")),
                        cursor.getString(cursor.getColumnIndex("email")),
                        cursor.getString(cursor.getColumnIndex("profile_pic")),
                        cursor.getString(cursor.getColumnIndex("user_type")),
                        cursor.getString(cursor.getColumnIndex("campus_id")),
                        cursor.getString(cursor.getColumnIndex("userName")));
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
        return user;
    }

    /**
     * Appends a row without removing earlier ones, while getUser and getUserType read only the
     * first row returned. A failure is logged, and the database is closed in every case.
     */
    public void saveUser(Member user) {
        try {
            SQLiteDatabase database = dbHelper.getDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("fname", user.getFirstName());
            contentValues.put("lname", user.getLastName());
            contentValues.put("auth_token", user.getId());
            contentValues.put("user_ref_id", user.getTitle());
            contentValues.put("profile_pic", user.getDepartment());
            contentValues.put("email", user.getPhone());
            contentValues.put("user_type", user.getRole());
            contentValues.put("campus_id", user.getAvatarUrl());
            contentValues.put("userName", user.getEmail());
            // The content values are built before this check, so reopening here only affects which
            // handle runs the insert.
            if (!database.isOpen()) database = dbHelper.getDatabase();
            database.insert("USER", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        finally {
            dbHelper.closeDatabase();
        }
    }

    /**
     * Returns null when no row exists or the read fails.
     */
    public String getUserType() {
        String userType = null;
        SQLiteDatabase database = dbHelper.getDatabase();
        if (!database.isOpen()) database = dbHelper.getDatabase();
        Cursor cursor = database.query("USER",
                new String[]{"user_type"}, null, null, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                userType = cursor.getString(cursor.getColumnIndex("user_type"));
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
        return userType;
    }

    /**
     * Returns true whenever update does not throw, including when no row has the member's id as
     * auth_token; it returns false only after an exception.
     */
    public boolean updateProfilePic(Member user) {
        boolean status = false;

        SQLiteDatabase database = null;
        try {
            database = dbHelper.getDatabase();
            ContentValues values = new ContentValues();
            values.put("profile_pic", user.getDepartment());
            int rows = database.update("USER", values,
                    "auth_token=?", new String[]{String.valueOf(user.getId())});
            // Closes early when a row changed; the finally block checks isDatabaseOpen, so the
            // database is not closed a second time.
            if (rows > 0) {
                if (database.isOpen()) {
                    dbHelper.closeDatabase();
                }
            }
            status = true;
        } catch (Exception e) {
            status = false;
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (dbHelper.isDatabaseOpen()) {
                dbHelper.closeDatabase();
            }
        }
        return status;
    }
}
