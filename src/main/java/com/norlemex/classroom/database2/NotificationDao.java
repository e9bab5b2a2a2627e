/*
 * Reads and writes the MY_NOTIFICATION table for the notification screens. saveNotification turns
 * an ItemDetail into a row and converts its MM-dd-yyyy date to the stored yyyy-MM-dd form. The
 * readers turn rows back into ItemDetail objects or plain date strings, converting dates back for
 * display. getLastServerId and getNotificationsAfterServerId both work by server id, while
 * getUnreadCount and markAllRead work on the notification_isread flag. Every method takes the
 * database from the shared helper and calls closeDatabase in a finally block, so a failed query
 * still reaches that call.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.ItemDetail;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;

import java.util.ArrayList;

public class NotificationDao {
    /**
     * Built from the application singleton, so the DAO can be created anywhere without a Context
     * being passed in; every method of one instance shares this helper.
     */
    private DatabaseHelper dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());

    /**
     * Both ends of the range are inclusive under BETWEEN, so today and the day fifteen days back
     * both count.
     */
    public ArrayList<String> getNotificationDates() {
        ArrayList<String> dates = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getDatabase();
        // distinct notification dates of the last 15 days, newest first
        String fromDate = TimeStamps.reformatDate(TimeStamps.dateOffset(-15, false), "MM-dd-yyyy", "yyyy-MM-dd");
        // Stored dates are yyyy-MM-dd, so a plain string BETWEEN compares them in calendar order.
        // The MM-dd-yyyy values from TimeStamps are reordered to match before building the range.
        String toDate = TimeStamps.reformatDate(TimeStamps.today(),"MM-dd-yyyy", "yyyy-MM-dd");
        String Query = "notification_date" +" BETWEEN '" + fromDate + "' AND '" + toDate + "'";
        // Grouping on notification_date collapses all notifications of one day into a single
        // entry; the strings come back in the stored yyyy-MM-dd form, and the list stays empty
        // when nothing falls in range or the query throws.
        Cursor cursor = db.query("MY_NOTIFICATION", new String[]{"notification_date"},
                Query , null, "notification_date", null, "notification_date" + " DESC");
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                dates = new ArrayList<>();
                cursor.getPosition();

                // Walks the rows until moveToNext leaves the cursor one past the last row, where
                // getPosition equals getCount.
                while (cursor.getPosition() < cursor.getCount()) {
                    String id = cursor.getString(cursor.getColumnIndex("notification_date"));
                    dates.add(id);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally{
            if (!cursor.isClosed()) cursor.close();
            dbHelper.closeDatabase();
        }

        return dates;
    }

    /**
     * Returns rows whose server id is strictly greater than notificationId, in whatever order
     * SQLite yields, since no ordering is given; an argument of 0, as getLastServerId returns on
     * an empty table, selects every row with a positive server id.
     */
    public ArrayList<ItemDetail>  getNotificationsAfterServerId(int notificationId) {
        SQLiteDatabase db = dbHelper.getDatabase();
        ArrayList<ItemDetail> items = new ArrayList<>();
        String Query = "notification_server_id" +"> ?";
        // A null column array selects every column, so all the notification_* fields read below
        // are available.
        Cursor cursor = db.query("MY_NOTIFICATION", null,
                Query, new String[]{String.valueOf(notificationId)}, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                cursor.getPosition();

                while (cursor.getPosition() < cursor.getCount()) {

                    ItemDetail item = new ItemDetail();

                    String notificationDate = cursor.getString(cursor.getColumnIndex("notification_date"));
                    String notificationTime = cursor.getString(cursor.getColumnIndex("notification_time"));
                    String message = cursor.getString(cursor.getColumnIndex("notification_message"));
                    int serverId = cursor.getInt(cursor.getColumnIndex("notification_server_id"));
                    String type = cursor.getString(cursor.getColumnIndex("notification_type"));
                    String typeId = cursor.getString(cursor.getColumnIndex("notification_type_id"));
                    String senderId = cursor.getString(cursor.getColumnIndex("notification_sender_id"));

                    String date;
                    // The stored yyyy-MM-dd date is reordered to MM-dd-yyyy before it goes to
                    // daysFromToday; a result of 0 marks a notification from today.
                    int days = TimeStamps.daysFromToday(TimeStamps.reformatDate(notificationDate,
                            "yyyy-MM-dd", "MM-dd-yyyy"));
                    // Same-day notifications get a relative label from timeAgo; older ones get the
                    // date as dd MMM yyyy followed by a space and the stored time, so a row stored
                    // at 9:05AM gets a label ending in " 9:05AM".
                    if (days == 0) {
                        date = (TimeStamps.timeAgo(notificationTime));
                    } else {
                        date = (TimeStamps.reformatDate(notificationDate, "yyyy-MM-dd", "dd MMM yyyy") + " " + notificationTime);
                    }

                    item.setImageUrl(date);
                    // The title carries the date back in MM-dd-yyyy, the form saveNotification
                    // reads from getTitle, and the level carries the server id that
                    // saveNotification reads from getLevel.
                    item.setTitle(TimeStamps.reformatDate(notificationDate, "yyyy-MM-dd", "MM-dd-yyyy"));
                    item.setImageUrl(notificationTime);
                    item.setCode(message);
                    item.setLevel(serverId);
                    // Any non-zero isread value counts as read.
                    item.setEnabled(cursor.getInt(cursor.getColumnIndex("notification_isread")) != 0);
                    item.setKind(type);
                    item.setStatus(typeId);
                    item.setColor(senderId);

                    items.add(item);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally{
            if (!cursor.isClosed()) cursor.close();
            dbHelper.closeDatabase();
        }
        return items;
    }

    /**
     * Matches the date string exactly, so fromDate must be in the stored yyyy-MM-dd form; rows
     * come back highest notification_id first. Returns null, not an empty list, when no row
     * matches or the query throws.
     */
    public ArrayList<ItemDetail> getNotificationsByDate(String fromDate) {
        SQLiteDatabase db = dbHelper.getDatabase();
        Cursor cursor = db.query("MY_NOTIFICATION", null,
                "notification_date" + " = ?", new String[]{fromDate}, null, null, "notification_id" + " DESC");
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                ArrayList<ItemDetail> items = new ArrayList<>();
                cursor.getPosition();

                while (cursor.getPosition() < cursor.getCount()) {
                    ItemDetail item = new ItemDetail();
                    String message = cursor.getString(cursor.getColumnIndex("notification_message"));
                    String notificationDate = cursor.getString(cursor.getColumnIndex("notification_date"));
                    String notificationTime = cursor.getString(cursor.getColumnIndex("notification_time"));
                    String type = cursor.getString(cursor.getColumnIndex("notification_type"));
                    String typeId = cursor.getString(cursor.getColumnIndex("notification_type_id"));
                    String senderId = cursor.getString(cursor.getColumnIndex("notification_sender_id"));
                    String lPId = cursor.getString(cursor.getColumnIndex("notification_lp_id"));
                    String lPType = cursor.getString(cursor.getColumnIndex("notification_lp_type"));

                    String date;
                    int days = TimeStamps.daysFromToday(TimeStamps.reformatDate(notificationDate,
                            "yyyy-MM-dd", "MM-dd-yyyy"));
                    if (days == 0) {
                        date = (TimeStamps.timeAgo(notificationTime));
                    } else {
                        date = (TimeStamps.reformatDate(notificationDate, "yyyy-MM-dd", "dd MMM yyyy") + " " + notificationTime);
                    }

                    item.setCode(message);

                    item.setImageUrl(date);
                    item.setEnabled(cursor.getInt(cursor.getColumnIndex("notification_isread")) != 0);
                    item.setKind(type);
                    item.setStatus(typeId);
                    item.setColor(senderId);

                    // Only this reader fills description and footer, from the lp id and lp type
                    // columns that saveNotification writes from those same fields.
                    item.setDescription(lPId);
                    item.setFooter(lPType);

                    items.add(item);
                    cursor.moveToNext();
                }
                // Returning inside try still runs the finally block, so the cursor and the
                // database are closed before the caller gets the list.
                return items;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally{
            if (!cursor.isClosed()) cursor.close();
            dbHelper.closeDatabase();
        }
        return null;
    }

    /**
     * Writes one row, reading the date from getTitle as MM-dd-yyyy and the time from getImageUrl
     * as hh:mma; failures are logged and swallowed, so the caller gets no sign that nothing was
     * saved.
     */
    public void saveNotification(ItemDetail item) {
        try {
            SQLiteDatabase db = dbHelper.getDatabase();
            ContentValues values = new ContentValues();
            values.put("notification_message", item.getCode());
            values.put("notification_date", TimeStamps.reformatDate(item.getTitle(), "MM-dd-yyyy", "yyyy-MM-dd"));
            // Reparsing hh:mma as h:mma drops the leading zero of the hour, so 09:05AM is stored
            // as 9:05AM.
            values.put("notification_time", TimeStamps.reformatDate(item.getImageUrl(), "hh:mma", "h:mma"));
            values.put("notification_server_id", item.getLevel());
            values.put("notification_type", item.getKind());
            values.put("notification_type_id", item.getStatus());
            values.put("notification_sender_id", item.getColor());
            values.put("notification_lp_id", item.getDescription());
            values.put("notification_lp_type", item.getFooter());

            // Takes a fresh handle if the one obtained at the top is no longer open, before the
            // duplicate check and the insert use it.
            if (!db.isOpen()) {
                db = dbHelper.getDatabase();
            }
            // A pushed item is saved by NotificationHelper and again by the open list; one row
            // per server id keeps it from being listed twice.
            if (DatabaseUtils.queryNumEntries(db, "MY_NOTIFICATION", "notification_server_id=?",
                    new String[]{String.valueOf(item.getLevel())}) > 0) return;
            db.insert("MY_NOTIFICATION", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
        }
    }

    /**
     * Counts rows whose isread flag is exactly 0, and the ordering has no effect on that count.
     * Returns 0 if reading the count throws.
     */
    public int getUnreadCount () {
        SQLiteDatabase db = dbHelper.getDatabase();
        String Query = "notification_isread" +"=0";
        Cursor cursor = db.query("MY_NOTIFICATION", new String[]{"notification_isread"},
                Query, null, null, null, "notification_id" + " DESC");
        try {
           return cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (!cursor.isClosed()) cursor.close();
            dbHelper.closeDatabase();
        }

        return 0;
    }

    /**
     * Sets the flag to 1 only on rows still at 0, and getUnreadCount stops counting those rows
     * afterwards.
     */
    public void markAllRead() {
        SQLiteDatabase db = dbHelper.getDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("notification_isread", 1);
            db.update("MY_NOTIFICATION", values, "notification_isread" + "=0", null);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            dbHelper.closeDatabase();
        }
    }

    /**
     * Sorting server ids in descending order with a limit of "1" yields the highest id, so the
     * loop runs at most once; with no rows the result stays 0.
     */
    public int getLastServerId() {
        SQLiteDatabase db = dbHelper.getDatabase();
        Cursor cursor = db.query("MY_NOTIFICATION", new String[]{"notification_server_id"}, null , null, null, null,
                "notification_server_id" + " DESC", "1");
        int serverId = 0;
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                cursor.getPosition();

                while (cursor.getPosition() < cursor.getCount()) {
                    serverId = cursor.getInt(cursor.getColumnIndex("notification_server_id"));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally{
            if (!cursor.isClosed()) cursor.close();
            dbHelper.closeDatabase();
        }
        return serverId;
    }
}
