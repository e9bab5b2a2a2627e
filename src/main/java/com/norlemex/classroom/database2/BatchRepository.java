/*
 * Mirrors a batch list into two local SQLite tables and answers lookups on them. MY_BATCHES holds
 * one row per batch, and FACULTY_BATCH_PATTERNS holds the patterns (semesters) of each batch,
 * keyed by batchID. saveBatches replaces both tables and hands each batch's pattern array to
 * savePatterns, while every reader queries one table, maps the first or all rows, and returns
 * null, false or an empty list when nothing matches. All methods share one DatabaseHelper, fetch a
 * database from it at the start and call closeDatabase in a finally block, so no method needs
 * another to have run first. Dates are stored as yyyy-MM-dd text, which makes plain string
 * ordering chronological.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.Counter;
import com.norlemex.classroom.model.NameValue;
import com.norlemex.classroom.model.ProfileInfo;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class BatchRepository {
	/**
	 * Built once in the constructor from the application-wide controller instance; every method
	 * fetches its database through it and closes through it, so one repository serves many calls.
	 */
	private DatabaseHelper dbHelper;

	public BatchRepository() {
		dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());
	}

	/**
	 * Replaces all stored batches and patterns with the given array; a null or empty array just
	 * empties both tables. Each element needs batch_id, start_date, end_date and batchPatternList,
	 * while a missing BatchName falls back to the literal text "BatchName". No transaction wraps
	 * the work, so a JSON error is logged and leaves the rows inserted before it in place.
	 */
	public void saveBatches(JSONArray list) {

		try {

			SQLiteDatabase db = dbHelper.getDatabase();
			if (!db.isOpen())
				db = dbHelper.getDatabase();
			// Both tables are cleared before any insert, so patterns of batches absent from the
			// new list do not survive.
			db.delete("MY_BATCHES", null, null);
			db.delete("FACULTY_BATCH_PATTERNS", null, null);

			if (list != null && list.length() > 0) {
				for (int index = 0; index < list.length(); index++) {
					JSONObject batchObject = list.getJSONObject(index);
					ContentValues values = new ContentValues();
					String batchId = batchObject.getString("batch_id");
					values.put("batchID", batchId);
					values.put("batch", batchObject.has("BatchName") ? batchObject.getString("BatchName") : "BatchName");
					// The time part of the incoming timestamp is dropped, keeping only year, month
					// and day.
					AppLogger.logInfo("Start__Date" + TimeStamps.reformatDate(batchObject.getString("start_date"),
							"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
					values.put("startDate",
							TimeStamps.reformatDate(batchObject.getString("start_date"), "yyyy-MM-dd'T'HH:mm:ss",
									"yyyy-MM-dd"));
					values.put("endDate", TimeStamps.reformatDate(batchObject.getString("end_date"),
							"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
					// savePatterns runs closeDatabase in its finally block during the previous
					// iteration, so db may be closed here; this check fetches a database again
					// before inserting.
					if (!db.isOpen())
						db = dbHelper.getDatabase();
					db.insert("MY_BATCHES", null, values);

					// getJSONArray throws when the key is absent, which ends the whole loop
					// through the catch below; an empty array simply skips savePatterns.
					JSONArray patternsList = batchObject.getJSONArray("batchPatternList");
					if (patternsList.length() > 0) {
						savePatterns(patternsList, batchId);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);

		} finally {
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
	}

	/**
	 * This method saves the patterns of a batch
	 * @param list {@link JSONArray} patterns
	 * @param batchId {@link String} batchId for patterns
	 */
	public void savePatterns(JSONArray list, String batchId) {
		// Rows are only inserted here; clearing the table first is left to saveBatches.
		try {
			SQLiteDatabase db = dbHelper.getDatabase();

			if (list != null && list.length() > 0) {
				for (int index = 0; index < list.length(); index++) {
					JSONObject patternObject = list.getJSONObject(index);
					ContentValues values = new ContentValues();
					values.put("batchID", batchId);
					// semester_id and SemesterName from the server become patternID and
					// patternName, each row tagged with the owning batchId.
					values.put("patternID", patternObject.getString("semester_id"));
					values.put("patternName", patternObject.getString("SemesterName"));
					values.put("startDate",
							TimeStamps.reformatDate(patternObject.getString("start_date"),
									"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
					values.put("endDate", TimeStamps.reformatDate(patternObject.getString("end_date"),
							"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
					if (!db.isOpen())
						db = dbHelper.getDatabase();
					db.insert("FACULTY_BATCH_PATTERNS", null, values);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);

		} finally {
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
	}

	/**
	 * Returns every stored batch as a NameValue whose name is batchID and whose value is the batch
	 * name, in the order the unsorted query yields them; an empty table gives an empty list.
	 */
	public ArrayList<NameValue> getAllBatches() {

		ArrayList<NameValue> batches = new ArrayList<NameValue>();
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		if (!db.isOpen())
			db = dbHelper.getDatabase();
		dbCursor = db.query("MY_BATCHES", new String[] { "batchID", "batch" }, null, null, null, null, null);

		try {

			if (dbCursor != null && dbCursor.getCount() > 0) {
				dbCursor.moveToFirst();

				batches = new ArrayList<NameValue>();
				// ptr starts at 0 after moveToFirst and only counts rows, while moveToNext keeps
				// the cursor in step; three rows give ptr 0, 1, 2.
				for (int ptr = dbCursor.getPosition(); ptr < dbCursor.getCount(); ptr++) {
					NameValue batch = new NameValue();
					batch.setName(dbCursor.getString(dbCursor.getColumnIndex("batchID")));
					batch.setValue(dbCursor.getString(dbCursor.getColumnIndex("batch")));
					batches.add(batch);
					dbCursor.moveToNext();
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);

		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return batches;
	}

	/**
	 * True when MY_BATCHES has at least one row; all columns are loaded only to read the count.
	 */
	public boolean hasBatches() {

		boolean hasBatch = false;
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		if (!db.isOpen())
			db = dbHelper.getDatabase();
		dbCursor = db.query("MY_BATCHES", null, null, null, null, null, null);

		try {

			if (dbCursor != null) {
				if (dbCursor.getCount() > 0)
					hasBatch = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);

		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return hasBatch;

	}

	/**
	 * Builds one Counter per batch row, its count being batchID read through getInt and its label
	 * the batch name; no rows gives an empty list.
	 */
	public ArrayList<Counter> getBatchSummaries() {

		ArrayList<Counter> counters = new ArrayList<Counter>();
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		if (!db.isOpen())
			db = dbHelper.getDatabase();
		dbCursor = db.query("MY_BATCHES", null, null, null, null, null, null);

		try {

			if (dbCursor != null && dbCursor.getCount() > 0) {

				dbCursor.moveToFirst();

				counters = new ArrayList<Counter>();
				for (int ptr = dbCursor.getPosition(); ptr < dbCursor.getCount(); ptr++) {
					Counter counter = new Counter();
					counter.setCount(dbCursor.getInt(dbCursor.getColumnIndex("batchID")));
					counter.setLabel(dbCursor.getString(dbCursor.getColumnIndex("batch")));
					counters.add(counter);
					dbCursor.moveToNext();
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return counters;
	}

	/**
	 * Lists the patterns of one batch as ProfileInfo objects whose name holds patternID and whose
	 * phone holds patternName; an unknown batchId gives an empty list.
	 */
	public ArrayList<ProfileInfo> getPatternsForBatch(String batchId) {
		ArrayList<ProfileInfo> patterns = new ArrayList<ProfileInfo>();
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		if (!db.isOpen())
			db = dbHelper.getDatabase();
		dbCursor = db.query("FACULTY_BATCH_PATTERNS", new String[] { "patternID", "patternName" }, "batchID = ?",
				new String[] { batchId }, null, null, null);

		try {

			if (dbCursor != null && dbCursor.getCount() > 0) {
				dbCursor.moveToFirst();

				patterns = new ArrayList<ProfileInfo>();
				for (int ptr = dbCursor.getPosition(); ptr < dbCursor.getCount(); ptr++) {
					ProfileInfo pattern = new ProfileInfo();
					pattern.setName(dbCursor.getString(dbCursor.getColumnIndex("patternID")));
					pattern.setPhone(dbCursor.getString(dbCursor.getColumnIndex("patternName")));
					patterns.add(pattern);
					dbCursor.moveToNext();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return patterns;
	}

	/**
	 * This method returns the batch name for the given batchId
	 * @param batchId {@link String} batch id
	 * @return {@link String} batch name
	 */
	public String getBatchName(String batchId) {
		String batchName = null;
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		if (!db.isOpen())
			db = dbHelper.getDatabase();
		dbCursor = db.query("MY_BATCHES", new String[] { "batch" }, "batchID = ?", new String[] { batchId }, null,
				null, null);

		try {

			// Only the first matching row is read; null is returned when batchId is not stored.
			if (dbCursor != null && dbCursor.getCount() > 0) {
				dbCursor.moveToFirst();
				batchName = dbCursor.getString(dbCursor.getColumnIndex("batch"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return batchName;
	}

	/**
	 * This method gets the Pattern name for a particular patternId
	 * @param patternId {@link String} pattern id
	 * @return {@link String}Pattern Name
	 */
	public String getPatternName(String patternId) {
		String patterName = null;
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		if (!db.isOpen())
			db = dbHelper.getDatabase();
		// patternID alone is matched across all batches, so when several batches share a patternID
		// the name comes from whichever row the query yields first.
		dbCursor = db.query("FACULTY_BATCH_PATTERNS", new String[] { "patternName" }, "patternID = ?",
				new String[] { patternId }, null, null, null);

		try {
			if (dbCursor != null && dbCursor.getCount() > 0) {
				dbCursor.moveToFirst();
				patterName = dbCursor.getString(dbCursor.getColumnIndex("patternName"));
			}

		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return patterName;

	}

	/**
	 *This method gets the latest end date for all batches
	 * @return {@link String}
	 */
	public String getLastEndDate() {

		String endDate = null;
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		if (!db.isOpen())
			db = dbHelper.getDatabase();
		// Sorting the yyyy-MM-dd text descending with a limit of 1 yields the latest end date; an
		// empty table gives null.
		dbCursor = db.query("MY_BATCHES", new String[] { "endDate" }, null, null, null, null, "endDate DESC", "1");

		try {

			if (dbCursor != null && dbCursor.getCount() > 0) {
				dbCursor.moveToFirst();
				endDate = dbCursor.getString(dbCursor.getColumnIndex("endDate"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return endDate;

	}

	/**
	 *This method gets the earliest start date for all batches
	 * @return {@link String}
	 */
	public String getFirstStartDate() {

		String startDate = null;
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		if (!db.isOpen())
			db = dbHelper.getDatabase();
		// An ascending sort on the same text form yields the earliest start date.
		dbCursor = db.query("MY_BATCHES", new String[] { "startDate" }, null, null, null, null, "startDate", "1");

		try {

			if (dbCursor != null && dbCursor.getCount() > 0) {
				dbCursor.moveToFirst();
				startDate = dbCursor.getString(dbCursor.getColumnIndex("startDate"));
			}

		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return startDate;
	}

	/**
	 * This method gets the pattern endDate for the given patternId &amp; batchId.
	 * @param patternId {@link String} pattern id
	 * @param batchId {@link String} batch id
	 * @return {@link String} pattern endDate
	 */
	public String getPatternEndDate(String patternId, String batchId) {

		String endDate = null;
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		dbCursor = db.query("FACULTY_BATCH_PATTERNS", null, "patternID = ? AND batchID = ?",
				new String[] { patternId, batchId }, null, null, null);

		try {

			// Returns the end date of the first row matching both ids, or null.
			if (dbCursor != null && dbCursor.getCount() > 0) {
				dbCursor.moveToFirst();
				endDate = dbCursor.getString(dbCursor.getColumnIndex("endDate"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return endDate;
	}

	/**
	 * This method gets the end Date of a pattern as the date just before the start date of next pattern.
	 * If the pattern is the last one, the end date is returned as stored
	 * @param patternId {@link String} pattern id
	 * @param batchId {@link String} batch id
	 * @return {@link String} pattern endDate
	 */
	public String getPatternEndBeforeNext(String patternId, String batchId) {

		String endDate = null;
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		// Looks for a pattern of the same batch whose patternID compares greater than the given
		// one; with no ORDER BY clause the single row kept is the first one the query yields.
		dbCursor = db
				.rawQuery(
						"SELECT startDate FROM FACULTY_BATCH_PATTERNS WHERE patternID > ? AND batchID = ? LIMIT 1",
				new String[] { String.valueOf(patternId), String.valueOf(batchId) });

		try {
			if (dbCursor != null && dbCursor.getCount() > 0) {
				// With LIMIT 1 the last row is also the only row.
				dbCursor.moveToLast();
				Calendar nextStartDate = TimeStamps
						.parseDateToCalendar(dbCursor.getString(dbCursor.getColumnIndex("startDate")));
				// Stepping back one day turns the next pattern's start into this pattern's end; a
				// next start on the first of a month gives the last day of the month before, with
				// Calendar handling month and year rollover.
				nextStartDate.add(Calendar.DATE, -1);
				// Locale.US keeps the digits in ASCII form, matching the stored yyyy-MM-dd text.
				endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
						.format(new Date(nextStartDate.getTimeInMillis()));
			} else {
				// No later pattern exists, so the first cursor is closed before the variable is
				// reused and this pattern's stored endDate is returned, or null if the pattern
				// itself is absent.
				if (dbCursor != null && !dbCursor.isClosed())
					dbCursor.close();
				dbCursor = db.query("FACULTY_BATCH_PATTERNS", null, "patternID = ? AND batchID = ?",
						new String[] { patternId, batchId }, null, null, null);
				if (dbCursor != null && dbCursor.getCount() > 0) {
					dbCursor.moveToFirst();
					endDate = dbCursor.getString(dbCursor.getColumnIndex("endDate"));
				}
			}
		} catch (Exception e) {
			// Any failure while reading or parsing makes the method return null.
			endDate = null;
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return endDate;

	}

	/**
	 * This method gets the start Date of a pattern
	 * @param patternId {@link String} pattern id
	 * @param batchId {@link String} batch id
	 * @return {@link String} pattern startDate
	 */
	public String getPatternStartDate(String patternId, String batchId) {

		String startDate = null;
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		dbCursor = db.query("FACULTY_BATCH_PATTERNS", null, "patternID = ? AND batchID = ?",
				new String[] { patternId, batchId }, null, null, null);

		try {

			if (dbCursor != null && dbCursor.getCount() > 0) {
				dbCursor.moveToFirst();
				// The first row matching both ids supplies the start date; null when none does.
				startDate = dbCursor.getString(dbCursor.getColumnIndex("startDate"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return startDate;

	}

	/**
	 * This method gets the start date of batch by batchId.
	 * @param batchId {@link String} batchId
	 * @return {@link String} start date of batch
	 */
	public String getStartDateByBatchId(String batchId) {
		String startDate = null;
		Cursor dbCursor = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		if (!db.isOpen())
			db = dbHelper.getDatabase();
		// batchID is bound as a selection argument and matched exactly; the batch's yyyy-MM-dd
		// start is returned, or null when the id is not stored.
		dbCursor = db.query("MY_BATCHES", new String[] { "startDate" }, "batchID = ?", new String[] { batchId },
				null, null, null);

		try {

			if (dbCursor != null && dbCursor.getCount() > 0) {
				dbCursor.moveToFirst();
				startDate = dbCursor.getString(dbCursor.getColumnIndex("startDate"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if (dbCursor != null && !dbCursor.isClosed()) {
				dbCursor.close();
			}
			if (dbHelper != null)
				dbHelper.closeDatabase();
		}
		return startDate;
	}
	
}
