/*
 * Stores and edits a calendar of days in the CALENDAR table, one row per day keyed by an ordered
 * date_id, each with a selection code, a selection type, an optional leave_type and an
 * is_last_updated flag. insertDates builds the table. Range, single-day and bulk updates then
 * change selection codes, and most bulk resets leave codes 2, 3 and 4 untouched. The read methods
 * turn rows back into CalendarDay objects, counts, a leave-day total or runs of consecutive
 * selected days. Every method opens the database from the helper field and closes it in finally,
 * checking isDatabaseOpen first so a close already done in the try block is not repeated.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.CalendarDay;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

public class CalendarDao {
    private DatabaseHelper dbManager = new DatabaseHelper(ClassRoomAppController.getInstance());

    /**
     * Returns one month's rows in table order. It gives an empty list when nothing matches, and
     * the rows read so far if a later row throws.
     */
    public ArrayList<CalendarDay> getDatesByMonth(int monthIndex) {
        SQLiteDatabase database = dbManager.getDatabase();
        Cursor cursor = database.query("CALENDAR", null, "month_index=?", new String[]{String.valueOf(monthIndex)}, null, null, null);
        ArrayList<CalendarDay> dateDays = new ArrayList<CalendarDay>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (cursor.getPosition() < cursor.getCount()) {
                        CalendarDay dateDay = new CalendarDay();
                        dateDay.setDateId(cursor.getInt(cursor.getColumnIndex("date_id")));
                        dateDay.setDatesToSelect(cursor.getString(cursor.getColumnIndex("dates_to_select")));
                        String datesToSelect = dateDay.getDatesToSelect();
                        // The day of month is the second '-'-separated part of dates_to_select, so
                        // a value whose second part is "07" yields 7. Fewer than two parts or a
                        // non-numeric part throws, which ends the loop.
                        dateDay.setDayOfMonth(Integer.parseInt(datesToSelect.split("-")[1]));
                        dateDay.setSelection(cursor.getInt(cursor.getColumnIndex("selection")));
                        dateDay.setSelectionType(cursor.getInt(cursor.getColumnIndex("selection_type")));
                        dateDay.setDayPosition(cursor.getInt(cursor.getColumnIndex("day_position")));
                        dateDay.setMonthIndex(cursor.getInt(cursor.getColumnIndex("month_index")));
                        dateDay.setLeaveType(cursor.getString(cursor.getColumnIndex("leave_type")));
                        dateDays.add(dateDay);
                        cursor.moveToNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return dateDays;
    }

    /**
     * startDate and endDate are dates_to_select values. The subqueries turn them into date_ids,
     * and the inclusive BETWEEN updates every matching row between them. leave_type receives the
     * category, which is null when no category is given.
     */
    public void updateSelection(String startDate, String endDate, String category, int selection, int selectionType) {
        try {
            SQLiteDatabase database = dbManager.getDatabase();
            ContentValues values = new ContentValues();
            values.put("selection", selection);
            values.put("selection_type", selectionType);
            values.put("leave_type", category);
            String where = "selection = 0 AND date_id BETWEEN (SELECT date_id FROM CALENDAR WHERE dates_to_select= ?) " +
                    "AND (SELECT date_id FROM CALENDAR WHERE dates_to_select= ?)";
            // Without a category, days with selection 2 may be overwritten as well as free days
            // (selection 0). With a category, only free days change.
            if(category==null)
                where = "(selection = 0 OR selection = 2) AND date_id BETWEEN (SELECT date_id FROM CALENDAR WHERE dates_to_select= ?) " +
                        "AND (SELECT date_id FROM CALENDAR WHERE dates_to_select= ?)";
            // If either date string matches no row, its subquery yields NULL, BETWEEN matches
            // nothing and rowCount is 0.
            int rowCount = database.update("CALENDAR", values, where, new String[]{startDate, endDate});
            // After a write that changed rows the database is closed here, which is why finally
            // closes only if it is still open.
            if (rowCount > 0) {
                if (database.isOpen()) {
                    dbManager.closeDatabase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
    }



    /**
     * Clears the flag on every flagged row. It returns true whenever no exception is thrown, even
     * if no row was flagged.
     */
    public boolean clearLastUpdatedFlags() {
        try {
            SQLiteDatabase database = dbManager.getDatabase();
            ContentValues values = new ContentValues();
            values.put("is_last_updated", 0);
            database.update("CALENDAR", values, "is_last_updated=?", new String[]{String.valueOf(1)});
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return false;
        } finally {
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return true;
    }

    /**
     * Sets one day's selection and selection_type by date_id. It returns true even when the id
     * matches no row, and false only when an exception is thrown.
     */
    public boolean updateSelectionByDate(int dateId, int selectionType, int selection) {
        try {
            SQLiteDatabase database = dbManager.getDatabase();
            ContentValues values = new ContentValues();
            values.put("selection", selection);
            values.put("selection_type", selectionType);
            int rowCount = database.update("CALENDAR", values, "date_id=?", new String[]{String.valueOf(dateId)});
            if (rowCount > 0) {
                if (database.isOpen()) {
                    dbManager.closeDatabase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return false;
        } finally {
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return true;
    }

    /**
     * Updates the inclusive date_id range but skips days whose selection is 2, 3 or 4. For ids 10
     * to 14 where day 12 has selection 3, only days 10, 11, 13 and 14 change. A start above the
     * end matches nothing.
     */
    public boolean updateSelectionRange(int startDateId, int endDateId, int selectionType, int selection) {
        try {
            SQLiteDatabase database = dbManager.getDatabase();
            ContentValues values = new ContentValues();
            values.put("selection", selection);
            values.put("selection_type", selectionType);
            String where = "selection<>2 AND selection<>3 AND selection<>4 AND date_id BETWEEN ? AND ?";
            int rowCount = database.update("CALENDAR", values, where, new String[]{String.valueOf(startDateId), String.valueOf(endDateId)});
            if (rowCount > 0) {
                if (dbManager.isDatabaseOpen()) {
                    dbManager.closeDatabase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return false;
        } finally {
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return true;
    }

    /**
     * Replaces the whole table. The old rows are deleted inside the same transaction, so a later
     * failure keeps them. Each day's selection type is written into the selection
     * column, and selection_type and leave_type are not written.
     */
    public boolean insertDates(ArrayList<CalendarDay> daysOfMonths) {
        SQLiteDatabase database = null;
        try {
            database = dbManager.getDatabase();
            // A transaction already open on this connection is reused rather than a second one
            // being started.
            if (!database.inTransaction()) {
                database.beginTransaction();
            }
            database.delete("CALENDAR", null, null);
            ContentValues values;
            long rowCount = 0;
            for (CalendarDay dayOfMonth : daysOfMonths) {
                values = new ContentValues();
                values.put("dates_to_select", dayOfMonth.getDatesToSelect());
                values.put("selection", dayOfMonth.getSelectionType());
                values.put("day_position", dayOfMonth.getDayPosition());
                values.put("month_index", dayOfMonth.getMonthIndex());
                rowCount = database.insert("CALENDAR", null, values);
            }
            // Success depends on the last insert's row id. An empty list leaves rowCount at 0, and
            // a failed final insert gives -1. In both cases the transaction is not marked
            // successful, so the delete is undone and false is returned.
            if (rowCount > 0) {
                database.setTransactionSuccessful();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; otherwise it rolls back
            // both the delete and the inserts.
            if (database.isOpen()) {
                if (database.inTransaction()) {
                    database.endTransaction();
                }
            }
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return false;
    }

    /**
     * Frees every day except those with selection 2, 3 or 4, setting selection and selection_type
     * to 0.
     */
    public boolean clearSelections() {
        try {
            SQLiteDatabase database = dbManager.getDatabase();
            ContentValues values = new ContentValues();
            values.put("selection", 0);
            values.put("selection_type", 0);
            String where = "selection<>2 AND selection<>3 AND selection<>4";
            int rowCount = database.update("CALENDAR", values, where, null);
            if (rowCount > 0) {
                if (dbManager.isDatabaseOpen()) {
                    dbManager.closeDatabase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return false;
        } finally {
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return true;
    }

    /**
     * Moves the is_last_updated flag to dateId by clearing the old flag first and then flagging
     * the day. The two updates run without a transaction, so a failure in the second leaves no day
     * flagged. An unknown dateId also leaves no day flagged.
     */
    public boolean markUpdated(int dateId) {
        try {
            SQLiteDatabase database = dbManager.getDatabase();
            ContentValues values = new ContentValues();
            values.put("is_last_updated", 0);
            database.update("CALENDAR", values, "is_last_updated=?", new String[]{String.valueOf(1)});

            values = new ContentValues();
            values.put("is_last_updated", 1);
            int rowCount = database.update("CALENDAR", values, "date_id=?", new String[]{String.valueOf(dateId)});
            if (rowCount > 0) {
                if (database.isOpen()) {
                    dbManager.closeDatabase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return false;
        } finally {
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return true;
    }

    /**
     * Frees every day except selection 3 and 4, so unlike clearSelections, days with selection 2
     * are reset too.
     */
    public boolean resetSelections() {
        try {
            SQLiteDatabase database = dbManager.getDatabase();
            ContentValues values = new ContentValues();
            values.put("selection", 0);
            values.put("selection_type", 0);
            String where = "selection<>3 AND selection<>4";
            int rowCount = database.update("CALENDAR", values, where, null);
            if (rowCount > 0) {
                if (dbManager.isDatabaseOpen()) {
                    dbManager.closeDatabase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return false;
        } finally {
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return true;
    }

    /**
     * The month is appended to the WHERE text as an int literal, so monthPosition 3 gives "... AND
     * month_index=3". The same exemption for 2, 3 and 4 as clearSelections applies.
     */
    public boolean clearSelectionsForMonth(int monthPosition) {
        try {
            SQLiteDatabase database = dbManager.getDatabase();
            ContentValues values = new ContentValues();
            values.put("selection", 0);
            values.put("selection_type", 0);
            String where = "selection<>2 AND selection<>3 AND selection<>4 AND month_index=" + (monthPosition);
            int rowCount = database.update("CALENDAR", values, where, null);
            if (rowCount > 0) {
                if (dbManager.isDatabaseOpen()) {
                    dbManager.closeDatabase();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return false;
        } finally {
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return true;
    }

    /**
     * Sums the selected days that have no leave type.
     * Selection type 1 counts as a full day, types 2 and 3 count as half a day.
     *
     * @return float total of selected leave days
     */
    public float getTotalLeaveDays() {
        float totalLeaveDays = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = dbManager.getDatabase();
            if (!database.isOpen()) {
                database = dbManager.getDatabase();
            }
            String groupBy = "selection_type";
            // Groups selected days by selection_type and counts each group. Days with type 0 or
            // with a leave_type set are excluded, and the switch ignores any type other than 1, 2
            // and 3. With 3 rows of type 1 and 2 rows of type 3, the total is 3 + 2/2 = 4.0.
            cursor = database.query("CALENDAR", new String[]{groupBy, "count(*) AS count"}, "selection_type<>? AND leave_type IS NULL", new String[]{String.valueOf(0)}, groupBy, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (cursor.getPosition() < cursor.getCount()) {
                        int selectionType = cursor.getInt(cursor.getColumnIndex("selection_type"));
                        switch (selectionType) {
                            case 1:
                                totalLeaveDays += cursor.getFloat(cursor.getColumnIndex("count"));
                                break;
                            case 2:
                                totalLeaveDays += cursor.getFloat(cursor.getColumnIndex("count")) / 2;
                                break;
                            case 3:
                                totalLeaveDays += cursor.getFloat(cursor.getColumnIndex("count")) / 2;
                                break;
                        }
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return totalLeaveDays;
    }

    /**
     * Counts rows whose selection is exactly 1 by the cursor's row count; selection_type plays no
     * part.
     */
    public int countSelected() {
        SQLiteDatabase database = dbManager.getDatabase();
        if (!database.isOpen()) {
            database = dbManager.getDatabase();
        }
        Cursor cursor = database.query("CALENDAR", null, "selection=?", new String[]{String.valueOf(1)}, null, null, null);
        int count = 0;
        try {
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return count;
    }

    public int getLastUpdatedDateId() {
        SQLiteDatabase database = dbManager.getDatabase();
        if (!database.isOpen()) {
            database = dbManager.getDatabase();
        }
        String selection = "date_id";
        // Sorting by date_id descending means that if several rows are flagged, the highest id is
        // returned. If no row is flagged the result is 0.
        Cursor cursor = database.query("CALENDAR", new String[]{selection}, "is_last_updated=?", new String[]{String.valueOf(1)}, null, null, "date_id DESC");
        int dateId = 0;
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    dateId = cursor.getInt(cursor.getColumnIndex("date_id"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return dateId;
    }

    public ArrayList<CalendarDay> getSelectionRanges() {
        SQLiteDatabase database = dbManager.getDatabase();
        // Finds runs of consecutive days sharing a selection of 1 or a selection_type of 1, 2 or
        // 3. calendar_2 is the run's first day, calendar_1 is the day just before it, which must
        // lack the value, and calendar_3 is any later day without it. AND binds tighter than OR,
        // so each OR line is one test. With ids 4 to 6 selected and 3 and 7 not, calendar_1 is 3,
        // calendar_2 is 4 and MIN is 7, giving 4 and 6. A run is found only when a day precedes it
        // and a non-matching day follows it.
        String query = "SELECT (calendar_1.date_id) + 1, MIN(calendar_3.date_id )-1, calendar_2.selection_type," +
                " calendar_2.selection, calendar_2.dates_to_select AS start_date, calendar_3.dates_to_select AS end_date" +
                " FROM CALENDAR AS calendar_1" +
                " LEFT OUTER JOIN CALENDAR AS calendar_2 ON calendar_1.date_id = calendar_2.date_id- 1" +
                " LEFT OUTER JOIN CALENDAR AS calendar_3 ON calendar_1.date_id < calendar_3.date_id" +
                " WHERE calendar_2.selection = 1 AND calendar_3.selection <> 1 AND calendar_1.selection <> 1" +
                " OR calendar_2.selection_type = 1 AND calendar_3.selection_type <> 1 AND calendar_1.selection_type <> 1" +
                " OR calendar_2.selection_type = 2 AND calendar_3.selection_type <> 2 AND calendar_1.selection_type <> 2" +
                " OR calendar_2.selection_type = 3 AND calendar_3.selection_type <> 3 AND calendar_1.selection_type <> 3" +
                " GROUP BY calendar_1.date_id, calendar_2.date_id";
        AppLogger.logInfo("Selection Query: " + query);
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<CalendarDay> calendarDays = new ArrayList<CalendarDay>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (cursor.getPosition() < cursor.getCount()) {
                        int selection = cursor.getInt(cursor.getColumnIndex("selection"));
                        // Rows whose starting day has selection 2 are dropped, so those runs are
                        // left out of the result.
                        if (selection != 2) {
                            CalendarDay calendarDay = new CalendarDay();
                            calendarDay.setStartDate(cursor.getString(cursor.getColumnIndex("start_date")));
                            calendarDay.setEndDate(cursor.getString(cursor.getColumnIndex("end_date")));
                            calendarDay.setSelectionType(cursor.getInt(cursor.getColumnIndex("selection_type")));
                            calendarDays.add(calendarDay);
                        }
                        cursor.moveToNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
        return calendarDays;
    }

    /**
     * Empties the table and then passes VACUUM to rawQuery to compact the database file.
     */
    public void clearDates() {
        try {
            SQLiteDatabase database = dbManager.getDatabase();
            database.delete("CALENDAR", null, null);
            database.rawQuery("VACUUM", null);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if(dbManager.isDatabaseOpen())
                dbManager.closeDatabase();
        }
    }
}
