/*
 * Keeps a local copy of exemption reasons in OFFLINE_EXEMPTIONS. saveExemptions replaces the whole
 * table with the entries of a JSON array, hasExemptions reports whether any rows are stored, and
 * getExemptions reads them back as Exemption objects. Each method closes the database through the
 * shared helper, so saveExemptions checks whether its handle is still open after calling
 * hasExemptions and before each insert.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.Exemption;
import com.norlemex.classroom.utilities.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OfflineExemptionStore {


    private DatabaseHelper dbHelper;

    public OfflineExemptionStore() {
        dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());
    }

    /**
     * Old rows are deleted only when the array is non-empty, so an empty array leaves the stored
     * list unchanged. Each element needs string values for exemption_id and ExemptionReason.
     * getString throws on a missing key, which ends the loop with earlier entries written and the
     * old rows already gone.
     */
    public void saveExemptions(JSONArray jsonArray) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();
        try {
            if (jsonArray.length() > 0) {
                // Replace the previously stored exemptions; hasExemptions closes the database
                if (hasExemptions()) {
                    if (!sqLiteDatabase.isOpen()) {
                        sqLiteDatabase = dbHelper.getDatabase();
                    }
                    sqLiteDatabase.delete("OFFLINE_EXEMPTIONS", null, null);
                }
                int i = 0;
                // size is the last index, and the loop runs from 0 up to it inclusive. For
                // example, three elements give size 2, so inserts happen at i 0, 1 and 2, with the
                // break after 2.
                int size = jsonArray.length() - 1;

                if (i <= size) {
                    do {
                        JSONObject exemptionObj = jsonArray.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        values.put("exemption_id", exemptionObj.getString("exemption_id"));
                        values.put("ExemptionReason", exemptionObj.getString("ExemptionReason"));

                        // The handle may have been closed by hasExemptions, so it is fetched again
                        // before inserting.
                        if (!sqLiteDatabase.isOpen()) {
                            sqLiteDatabase = dbHelper.getDatabase();
                        }
                        sqLiteDatabase.insert("OFFLINE_EXEMPTIONS", null, values);
                        if (i == size) {
                            break;
                        }

                        i += 1;
                    } while (true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);

        } finally {
            if (sqLiteDatabase.isOpen()) {
                dbHelper.closeDatabase();
            }
        }
    }


    /**
     * Returns true when the table holds at least one row. The query runs before the try, so
     * exceptions from it reach the caller.
     */
    public boolean hasExemptions() {
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = dbHelper.getDatabase();
        }

        cursor = sqLiteDatabase.query("OFFLINE_EXEMPTIONS", null, null, null, null, null, null);
        boolean result = false;
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    result = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
            if (sqLiteDatabase.isOpen()) {
                dbHelper.closeDatabase();
            }
        }
        return result;
    }

    /**
     * Reads every stored exemption in query order and returns an empty list when the table is
     * empty.
     */
    public ArrayList<Exemption> getExemptions() {
        Cursor cursor;
        SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

        ArrayList<Exemption> exemptions = new ArrayList<>();

        if (!sqLiteDatabase.isOpen()) {
            sqLiteDatabase = dbHelper.getDatabase();
        }
        cursor = sqLiteDatabase.query("OFFLINE_EXEMPTIONS", null, null, null, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        Exemption exemption = new Exemption();
                        exemption.setExemptionId(cursor.getString(cursor.getColumnIndex("exemption_id")));
                        exemption.setExemptionReason(cursor.getString(cursor.getColumnIndex("ExemptionReason")));
                        exemptions.add(exemption);
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
            if (sqLiteDatabase.isOpen()) {
                dbHelper.closeDatabase();
            }
        }
        return exemptions;
    }

}
