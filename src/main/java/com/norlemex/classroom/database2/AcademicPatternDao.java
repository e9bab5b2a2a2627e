/*
 * Stores academic patterns in the MY_ACADEMIC_PATTERNS table of the app's SQLite database and
 * reads them back. The two replace methods empty the table and refill it from a JSON array,
 * turning each row's dates into yyyy-MM-dd text. The getters then find rows by pattern ID, by
 * batch ID or by the isCurrentPattern flag 'Y', and return null when nothing matches or an
 * exception is caught. Each query or replace method opens the database through the shared helper
 * and closes it in its finally block, so calls need no outside open/close order. Pattern rows come
 * back as ProfileInfo objects whose fields are reused to hold pattern columns.
 */
package com.norlemex.classroom.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.database.DatabaseHelper;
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

public class AcademicPatternDao {

	/**
	 * Shared by all methods; each call takes a database from it with getDatabase and hands it back
	 * with closeDatabase in its finally block.
	 */
	private DatabaseHelper dbHelper;

	public AcademicPatternDao() {
		// Built on the application-wide instance from ClassRoomAppController, so callers need not
		// pass a Context.
		dbHelper = new DatabaseHelper(ClassRoomAppController.getInstance());
	}

	// Get start date of the given pattern
	
	public String getStartDate(String patternID) {

		String startDate = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		String where = "patternID = ?";
		// If several rows share the ID, only the first returned row is read; no match leaves
		// startDate null.
		Cursor cur = db.query("MY_ACADEMIC_PATTERNS", null, where,
				new String[] { patternID }, null, null, null);
		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					cur.moveToFirst();
					startDate = cur.getString(cur
							.getColumnIndex("startDate"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if(!cur.isClosed()) {
				cur.close();
			}
			dbHelper.closeDatabase();
		}

		return startDate;
	}

	// Get patterns up to and including the current one
	
	public ArrayList<ProfileInfo> getAllPatterns() {

		ArrayList<ProfileInfo> list = null;

		SQLiteDatabase db = dbHelper.getDatabase();
		// No ORDER BY is given, so rows come back in SQLite's own order.
		Cursor cur = db.query("MY_ACADEMIC_PATTERNS", null, null, null, null,
				null, null);
		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					list = new ArrayList<ProfileInfo>();
					cur.moveToFirst();
					cur.getPosition();

					// Stops after adding the first row flagged current, so the list holds the
					// patterns before it plus the current one. Example: rows P1 'N', P2 'Y', P3
					// 'N' give [P1, P2]; with no row flagged, every row is returned.
					while (cur.getPosition() < cur.getCount()) {

						ProfileInfo patternInfo = new ProfileInfo();

						// Column mapping: name holds patternID, email holds batchID, phone holds
						// patternName, address holds startDate and remark holds endDate.
						patternInfo.setName(cur.getString(cur
								.getColumnIndex("patternID")));

						patternInfo.setEmail(cur.getString(cur
								.getColumnIndex("batchID")));

						patternInfo.setPhone(cur.getString(cur
								.getColumnIndex("patternName")));

						// Short label of the first three and last two characters of the pattern
						// name, so "Semester 01" becomes "Sem 01". A name under three characters
						// throws, which the catch turns into a null result.
						patternInfo.setAvatar(patternInfo.getPhone()
								.substring(0, 3)
								+ " "
								+ patternInfo.getPhone().substring(
										patternInfo.getPhone().length() - 2,
										patternInfo.getPhone().length()));

						patternInfo.setAddress(cur.getString(cur
								.getColumnIndex("startDate")));

						patternInfo.setRemark(cur.getString(cur
								.getColumnIndex("endDate")));

						// Only 'Y' in any case counts as current; any other value means not
						// current.
						if (cur.getString(
								cur.getColumnIndex("isCurrentPattern"))
								.equalsIgnoreCase("Y"))
							patternInfo.setVerified(true);
						else
							patternInfo.setVerified(false);

						list.add(patternInfo);

						if (patternInfo.isVerified())
							break;

						cur.moveToNext();

					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
			// Any failure drops the partly built list, so callers get null both on error and on an
			// empty table.
			list = null;
		} finally {
			if(!cur.isClosed()) {
				cur.close();
			}
			dbHelper.closeDatabase();
		}
		return list;

	}

	// Replace Academic Patterns
	
	public void replacePatterns(JSONArray jsonArray) {

		JSONObject jsonObject;

		SQLiteDatabase db = dbHelper.getDatabase();
		try {
			if (!db.isOpen()) {
				db = dbHelper.getDatabase();
			}
			// All rows are deleted before the input is checked, so a null or empty array leaves
			// the table empty.
			db.delete("MY_ACADEMIC_PATTERNS", null, null);

			// Inserts run one by one without a transaction; if a required key is missing,
			// getString throws and rows already inserted stay in the table.
			if (!(jsonArray == null) && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject = jsonArray.getJSONObject(i);
					ContentValues values = new ContentValues();
					values.put("patternID", jsonObject
							.getString("pattern_id"));
					// A missing batch_id is stored as an empty string.
					values.put("batchID",
							jsonObject.has("batch_id") ? jsonObject
									.getString("batch_id")
									: "");
					values.put("patternName", jsonObject
							.getString("PatternName"));
					// Incoming dates carry a time part in yyyy-MM-dd'T'HH:mm:ss form; only the day
					// part is kept, as yyyy-MM-dd.
					values.put("startDate", TimeStamps.reformatDate(jsonObject.getString("start_date"), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
					values.put("endDate", TimeStamps.reformatDate(jsonObject.getString("end_date"), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
					values.put("isCurrentPattern", jsonObject
							.getString("isCurrent"));
					// Reopens the database if it was closed while the loop was running, before
					// each insert.
					if(!db.isOpen()){
						db = dbHelper.getDatabase();
					}
					db.insert("MY_ACADEMIC_PATTERNS", null, values);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			dbHelper.closeDatabase();
		}
	}
	
	// Replace Academic Patterns, using the given batch ID where none is sent
	
	public void replacePatternsWithBatch(JSONArray jsonArray, String batchID) {

		JSONObject jsonObject;

		SQLiteDatabase db = dbHelper.getDatabase();
		try {
			if (!db.isOpen()) {
				db = dbHelper.getDatabase();
			}
			db.delete("MY_ACADEMIC_PATTERNS", null, null);

			if (!(jsonArray == null) && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject = jsonArray.getJSONObject(i);
					ContentValues values = new ContentValues();
					values.put("patternID", jsonObject
							.getString("pattern_id"));
					// Unlike replacePatterns, a missing batch_id falls back to the batchID
					// argument.
					values.put("batchID",
							jsonObject.has("batch_id") ? jsonObject
									.getString("batch_id") : batchID);
					values.put("patternName", jsonObject
							.getString("PatternName"));
					// This feed sends dates as MM-dd-yyyy; they are stored as yyyy-MM-dd, the same
					// form the other replace method writes.
					values.put("startDate", TimeStamps.reformatDate(jsonObject.getString("start_date"), "MM-dd-yyyy", "yyyy-MM-dd"));
					values.put("endDate", TimeStamps.reformatDate(jsonObject.getString("end_date"), "MM-dd-yyyy", "yyyy-MM-dd"));
					values.put("isCurrentPattern", jsonObject
							.getString("isCurrent"));
					if(!db.isOpen()){
						db = dbHelper.getDatabase();
					}
					db.insert("MY_ACADEMIC_PATTERNS", null, values);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			dbHelper.closeDatabase();
		}
	}

	// Get start date of the first pattern
	
	public String getFirstStartDate() {

		String startDate = null;

		SQLiteDatabase db = dbHelper.getDatabase();
		// With no ORDER BY, "first" means the row SQLite returns first.
		Cursor cur = db.query("MY_ACADEMIC_PATTERNS", null, null, null, null,null, null);

		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					cur.moveToFirst();
					startDate = cur.getString(cur
							.getColumnIndex("startDate"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if(!cur.isClosed()) {
				cur.close();
			}
			dbHelper.closeDatabase();
		}

		return startDate;
	}
	
	// Get end date of the given pattern: the day before the next pattern starts, else its own end date
	
	public String getEffectiveEndDate(String pID) {

		String endDate = null;

		SQLiteDatabase db = dbHelper.getDatabase();
		
		// Finds one row whose patternID is greater than the given one. LIMIT 1 without ORDER BY
		// picks whichever matching row SQLite returns first.
		String rawQuery = "SELECT startDate FROM MY_ACADEMIC_PATTERNS WHERE patternID > ? LIMIT 1";
		Cursor cur = db.rawQuery(rawQuery, new String[] { pID });

		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					// The cursor holds at most one row, so moving to the last row reads that row.
					cur.moveToLast();
					Calendar calendar = TimeStamps.parseDateToCalendar(cur
							.getString(cur
									.getColumnIndex("startDate")));					
					// The end date is the day before the next pattern starts: a next start on the
					// 10th gives an end on the 9th.
					calendar.add(Calendar.DATE, -1);
					Date modifiedDate = new Date(calendar.getTimeInMillis());
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					endDate = formatter.format(modifiedDate);
					// Returning here still runs the finally block.
					return endDate;
				}
			}
			
			String where = "patternID = ?";
			// Reached only when no later pattern exists; falls back to this pattern's stored
			// endDate, or null if the ID is unknown.
			cur = db.query("MY_ACADEMIC_PATTERNS", null, where, 
					new String[] {pID}, null, null, null);
			
			if (cur != null) {
				if (cur.getCount() > 0) {
					cur.moveToFirst();
					endDate = cur.getString(cur
							.getColumnIndex("endDate"));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if(!cur.isClosed()) {
				cur.close();
			}
			dbHelper.closeDatabase();
		}

		return endDate;
	}
	
	// Get current start date
	
	public String getCurrentStartDate() {

		String startDate = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		String where = "isCurrentPattern = ?";
		Cursor cur = db.query("MY_ACADEMIC_PATTERNS", null, where,
				new String[] { "Y" }, null, null, null);
		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					// If several rows are flagged 'Y', the last one is read, while
					// getCurrentBatchId and getCurrentPatternId read the first.
					cur.moveToLast();
					startDate = cur.getString(cur
							.getColumnIndex("startDate"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if(!cur.isClosed()) {
				cur.close();
			}
			dbHelper.closeDatabase();
		}

		return startDate;
	}
	
	// Get end date
	
	public String getEndDate(String pID) {

		String endDate = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		// Opens the database again if the helper returned one that is already closed.
		if(!db.isOpen()){
			db = dbHelper.getDatabase();
		}
		
		String where = "patternID = ?";
		Cursor cur = db.query("MY_ACADEMIC_PATTERNS", null, where,
				new String[] { pID }, null, null, null);
		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					cur.moveToFirst();
					endDate = cur.getString(cur
							.getColumnIndex("endDate"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if(!cur.isClosed()) {
				cur.close();
			}
			dbHelper.closeDatabase();
		}

		return endDate;
	}
	
	// Get current end date: the day before the next pattern starts, else the current pattern's own end date
	
	public String getCurrentEffectiveEndDate() {

		String endDate = null;

		SQLiteDatabase db = dbHelper.getDatabase();
		
		// The subquery gets the current patternID. With no current row it yields NULL, the
		// comparison matches nothing, and control falls through to the fallback query.
		String rawQuery = "SELECT startDate FROM MY_ACADEMIC_PATTERNS WHERE patternID"+
				" > (SELECT patternID FROM  MY_ACADEMIC_PATTERNS WHERE isCurrentPattern = 'Y') LIMIT 1";
		Cursor cur = db.rawQuery(rawQuery, null);

		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					cur.moveToLast();
					Calendar calendar = TimeStamps.parseDateToCalendar(cur
							.getString(cur
									.getColumnIndex("startDate")));					
					calendar.add(Calendar.DATE, -1);
					Date modifiedDate = new Date(calendar.getTimeInMillis());
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					endDate = formatter.format(modifiedDate);
					return endDate;
				}
			}
			
			String where = "isCurrentPattern = ?";
			cur = db.query("MY_ACADEMIC_PATTERNS", null, where, 
					new String[] {"Y"}, null, null, null);
			
			if (cur != null) {
				if (cur.getCount() > 0) {
					// Fallback when no later pattern exists: the current pattern's stored endDate,
					// or null when no row is flagged current.
					cur.moveToLast();
					endDate = cur.getString(cur
							.getColumnIndex("endDate"));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if(!cur.isClosed()) {
				cur.close();
			}
			dbHelper.closeDatabase();
		}

		return endDate;
	}
	
	// Get all patterns of the given batch
	
	public ArrayList<ProfileInfo> getPatternsByBatch(String batchID) {

		ArrayList<ProfileInfo> list = null;

		SQLiteDatabase db = dbHelper.getDatabase();
		String where = "batchID = ?";
		Cursor cur = db.query("MY_ACADEMIC_PATTERNS", null, where,
				new String[] { batchID }, null, null, null);
		try {
			if (cur != null && cur.getCount() > 0) {
				list = new ArrayList<ProfileInfo>();
				cur.moveToFirst();

				cur.getPosition();

				// Uses the same field mapping as getAllPatterns, but builds no label, marks every
				// item not verified and does not stop early.
				while (cur.getPosition() < cur.getCount()) {

					ProfileInfo patternInfo = new ProfileInfo();

					patternInfo.setEmail(cur.getString(cur
							.getColumnIndex("batchID")));
					
					patternInfo.setName(cur.getString(cur
							.getColumnIndex("patternID")));
					
					patternInfo.setPhone(cur.getString(cur
							.getColumnIndex("patternName")));
					
					patternInfo.setAddress(cur.getString(cur
							.getColumnIndex("startDate")));
					
					patternInfo.setRemark(cur.getString(cur
							.getColumnIndex("endDate")));
					
					patternInfo.setVerified(false);
					
					list.add(patternInfo);
					
					cur.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
			// On error, the partial list is dropped, so callers cannot tell an error from a batch
			// with no patterns.
			list = null;
		} finally {
			if(!cur.isClosed()) {
				cur.close();
			}
			dbHelper.closeDatabase();
		}
		return list;

	}
	
	// Get current end date
	
	public String getCurrentEndDate() {

		String endDate = null;
		SQLiteDatabase db = dbHelper.getDatabase();
		if(!db.isOpen()){
			db = dbHelper.getDatabase();
		}
	
		String where = "isCurrentPattern = ?";
		Cursor cur = db.query("MY_ACADEMIC_PATTERNS", null, where,
				new String[] { "Y" }, null, null, null);
		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					cur.moveToFirst();
					endDate = cur.getString(cur
							.getColumnIndex("endDate"));
					// Returns as soon as a flagged row is found; the finally block still closes
					// the cursor and the database.
					return endDate;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if(!cur.isClosed()) {
				cur.close();
			}
			dbHelper.closeDatabase();
		}
		dbHelper.closeDatabase();
		return endDate;
	}

	// Get current batch ID
	
	public String getCurrentBatchId() {

		String batchId = null;

		SQLiteDatabase db = dbHelper.getDatabase();
		String where = "isCurrentPattern = ?";
		Cursor cur = db.query("MY_ACADEMIC_PATTERNS", null, where,
				new String[] { "Y" }, null, null, null);
		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					// Reads the first row flagged 'Y'; null when no pattern is current.
					cur.moveToFirst();
					batchId = cur.getString(cur
							.getColumnIndex("batchID"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if(!cur.isClosed()) {
				cur.close();
			}
			dbHelper.closeDatabase();
		}

		return batchId;
	}

	// Get current pattern ID
	public String getCurrentPatternId() {
		String pId = null;
	
		SQLiteDatabase db = dbHelper.getDatabase();
		String where = "isCurrentPattern = ?";
		Cursor cur = db.query("MY_ACADEMIC_PATTERNS", null, where,
				new String[] { "Y" }, null, null, null);
		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					cur.moveToFirst();
					// Reads the first row flagged 'Y'; getCurrentStartDate reads the last flagged
					// row instead.
					pId = cur.getString(cur
							.getColumnIndex("patternID"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLogger.logError(e.getMessage(), e);
		} finally {
			if(!cur.isClosed()) {
				cur.close();
			}
			dbHelper.closeDatabase();
		}

		return pId;
	}

}
