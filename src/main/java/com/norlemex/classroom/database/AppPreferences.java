/*
 * Static helpers over Android SharedPreferences that read and write two private preference files:
 * a main file named by the app_name_file string resource, and a tutorial file whose name adds the
 * tutorial resource to that name. Every call finds its file again through
 * ClassRoomAppController.getInstance(), and each put opens a fresh editor and commits it
 * synchronously. Every method catches its own exceptions, prints and logs them, and falls back to
 * null, false or a skipped write instead of throwing. The main file can be wiped by
 * clearAppPreferences, while the tutorial flags live in their own file and are switched in bulk by
 * setAllTutorialsShown and resetAllTutorials.
 */
package com.norlemex.classroom.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;

/**
 * Holds no state of its own; each method reopens the file, so values written by one call are
 * visible to the next without any shared object.
 */
public class AppPreferences {

    /**
     * Wipes only the main file, so tutorial flags survive. The update flag and URL are read first
     * because the clear erases them. They are written back only when both are set: APP_UPDATE=true
     * with a stored URL is restored, while APP_UPDATE=false or a missing URL is dropped.
     */
    public static void clearAppPreferences() {
        try {
            boolean isAppUpdated = AppPreferences.getBoolean("APP_UPDATE");
            String appUpdateUrl = AppPreferences.getString("APP_UPDATE_URL");

            SharedPreferences.Editor editor = getEditor();
            // clear() only marks the editor; the commit removes every key from the main file
            // before the reads that follow.
            editor.clear();
            editor.commit();

            // This reads the file that was just cleared, so the key is normally missing and the
            // theme falls back to white.
            if (AppPreferences.getString("currentAppTheme") == null) {
                putString("currentAppTheme", "white");
            }

            // Keep the pending app update info across the clear.
            if (appUpdateUrl != null && isAppUpdated) {
                putString("APP_UPDATE_URL", appUpdateUrl);
                putBoolean("APP_UPDATE", isAppUpdated);
            }
        } catch (Exception e) {
            // If getEditor returned null, the call on it throws and lands here, so nothing is
            // wiped and the failure is only printed and logged.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Opens the main file in MODE_PRIVATE, which keeps it private to this app. Returns null when
     * the application instance or the resource lookup fails; getString and getBoolean absorb that
     * null through their own catch blocks.
     */
    public static SharedPreferences getPreferences() {
        try {
            return ClassRoomAppController.getInstance().getSharedPreferences(
                    ResourceUtils.getString(R.string.app_name_file), Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
            return null;
        }
    }

    /**
     * The file name is the two resource strings joined, so this is a separate file from the main
     * one and is not touched by clearAppPreferences.
     */
    public static SharedPreferences getTutorialPreferences() {
        try {
            return ClassRoomAppController.getInstance().getSharedPreferences(
                    ResourceUtils.getString(R.string.app_name_file) +
                            ResourceUtils.getString(R.string.tutorial), Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
            return null;
        }
    }

    /**
     * Each call returns a new editor whose changes stay pending until commit or apply, so a caller
     * must make its puts and its commit on the same editor.
     */
    public static SharedPreferences.Editor getEditor() {
        try {
            return ClassRoomAppController.getInstance().getSharedPreferences(
                    ResourceUtils.getString(R.string.app_name_file), Context.MODE_PRIVATE).edit();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
            return null;
        }
    }

    public static SharedPreferences.Editor getTutorialEditor() {
        try {
            return ClassRoomAppController.getInstance().getSharedPreferences(
                    ResourceUtils.getString(R.string.app_name_file) +
                            ResourceUtils.getString(R.string.tutorial), Context.MODE_PRIVATE).edit();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
            return null;
        }
    }

    /**
     * Each call opens its own editor and commits synchronously, so every put is one blocking disk
     * write. A null value removes the key, as SharedPreferences does for putString.
     */
    public static void putString(String key, String value) {
        try {
            SharedPreferences.Editor editor = getEditor();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Same open, put and commit pattern as putString, for a boolean in the main file.
     */
    public static void putBoolean(String key, boolean value) {
        try {
            SharedPreferences.Editor editor = getEditor();
            editor.putBoolean(key, value);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Same open, put and commit pattern as putString, for an int in the main file.
     */
    public static void putInt(String key, int value) {
        try {
            SharedPreferences.Editor editor = getEditor();
            editor.putInt(key, value);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Writes to the tutorial file, so the value must be read back with getTutorialBoolean, not
     * getBoolean.
     */
    public static void putTutorialBoolean(String key, boolean value) {
        try {
            SharedPreferences.Editor editor = getTutorialEditor();
            editor.putBoolean(key, value);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Returns null both for a missing key and for a failed read, so callers cannot tell the two
     * apart.
     */
    public static String getString(String key) {
        try {
            return getPreferences().getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
            return null;
        }
    }

    /**
     * Returns false for a stored false, a missing key or a failed read alike; the default starts
     * as false and is kept if the read throws.
     */
    public static boolean getBoolean(String key) {
        boolean value = false;
        try {
            value = getPreferences().getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
        return value;
    }

    /**
     * Same rule as getBoolean, applied to the tutorial file.
     */
    public static boolean getTutorialBoolean(String key) {
        boolean value = false;
        try {
            value = getTutorialPreferences().getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
        return value;
    }

    /**
     * Marks each tutorial key as shown, with one commit per key. putTutorialBoolean handles its
     * own failures, so one key failing does not stop the rest. The key list must match
     * resetAllTutorials exactly, or a tutorial will not follow the other one.
     */
    public static void setAllTutorialsShown() {
        try {
            putTutorialBoolean("HOME_TUTORIAL", true);
            putTutorialBoolean("TIME_TABLE_SUB_TITLE_TUTORIAL", true);
            putTutorialBoolean("TIME_TABLE_TAKE_ATTENDANCE_TUTORIAL", true);
            putTutorialBoolean("TIME_TABLE_CP_TUTORIAL", true);
            putTutorialBoolean("TAKE_ATTENDANCE_TOOL_BAR_OPTION_TUTORIAL", true);
            putTutorialBoolean("TAKE_ATTENDANCE_BACK_TUTORIAL", true);
            putTutorialBoolean("MY_SUBJECTS_TOOL_BAR_OPTION_TUTORIAL", true);
            putTutorialBoolean("MY_SUBJECTS_PERCENTAGE_TUTORIAL", true);
            putTutorialBoolean("FACULTY_SESSION_TUTORIAL", true);
            putTutorialBoolean("VIEW_ATTENDANCE_FILTER_TUTORIAL", true);
            putTutorialBoolean("DATE_WISE_ATTENDANCE_TOOL_BAR_OPTION_TUTORIAL", true);
            putTutorialBoolean("STUDENT_MY_ATTENDANCE_TUTORIAL", true);
            putTutorialBoolean("CHART_TUTORIAL", true);
            putTutorialBoolean("TOP_BOTTOM_SUBJECT_TUTORIAL", true);
            putTutorialBoolean("DATE_WISE_ATTENDANCE_HEADER_OPTION_SORT_TUTORIAL", true);
            putTutorialBoolean("KEY_DATE_WISE_ATTENDANCE_PERCENTAGE_TUTORIAL", true);
            putTutorialBoolean("KEY_STUDENTS_SUBJECT_CALENDAR_TUTORIAL", true);
            putTutorialBoolean("KEY_STUDENTS_SUBJECT_PERCENTAGE_TUTORIAL", true);
            putTutorialBoolean("KEY_STUDENTS_DATE_WISE_PERCENTAGE_TUTORIAL", true);
            putTutorialBoolean("KEY_STUDENTS_DATE_WISE_TUTORIAL", true);
            putTutorialBoolean("MY_MENTEES_BATCH_TUTORIAL", true);
            putTutorialBoolean("MY_MENTEES_COURSE_TUTORIAL", true);
            putTutorialBoolean("MY_MENTEES_HISTORY_TUTORIAL", true);
            putTutorialBoolean("STUDENT_MY_CLASS_PARTICIPANT_TUTORIAL", true);
            putTutorialBoolean("TOP_BOTTOM_SUBJECT_CLASS_PARTICIPANT_TUTORIAL", true);
            putTutorialBoolean("STUDENTS_SUBJECT_CALENDAR_CLASS_PARTICIPANT_TUTORIAL", true);
            putTutorialBoolean("STUDENTS_SUBJECT_PERCENTAGE_CLASS_PARTICIPANT_TUTORIAL", true);
            putTutorialBoolean("STUDENT_CLASS_PARTICIPANT_SESSION_TUTORIAL", true);
            putTutorialBoolean("STUDENTS_DATE_WISE_CLASS_PARTICIPANT_TUTORIAL", true);
            putTutorialBoolean("STUDENTS_SUBJECT_WISE_SESSION_DOWN_CLASS_PARTICIPANT_TUTORIAL", true);
            putTutorialBoolean("STUDENTS_SUBJECT_WISE_SESSION_PERCENTAGE_TUTORIAL", true);
            putTutorialBoolean("TIME_TABLE_DOWN_TUTORIAL", true);
            putTutorialBoolean("STUDENT_SESSION_TUTORIAL", true);
            putTutorialBoolean("STUDENT_MY_CLASS_SUBMISSION_TUTORIAL", true);
            putTutorialBoolean("BAR_CHART_TUTORIAL", true);
            putTutorialBoolean("PIE_CHART_TUTORIAL", true);
            putTutorialBoolean("ASSIGNMENT_TUTORIAL", true);
            putTutorialBoolean("LPS_TUTORIAL", true);
            putTutorialBoolean("LPS_DATE_TUTORIAL", true);
            putTutorialBoolean("LPS_SORT_TUTORIAL", true);
            putTutorialBoolean("LPS_FILTER_TUTORIAL", true);
            putTutorialBoolean("LPS_DATES_TUTORIAL", true);
            putTutorialBoolean("TOP_LAST_TUTORIAL", true);
            putTutorialBoolean("KEY_LPS_EXPAND_ICON", true);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }

    /**
     * Sets the same keys as setAllTutorialsShown back to false so each tutorial shows again. A new
     * tutorial key has to be added to both lists.
     */
    public static void resetAllTutorials() {
        try {
            putTutorialBoolean("HOME_TUTORIAL", false);
            putTutorialBoolean("TIME_TABLE_SUB_TITLE_TUTORIAL", false);
            putTutorialBoolean("TIME_TABLE_TAKE_ATTENDANCE_TUTORIAL", false);
            putTutorialBoolean("TIME_TABLE_CP_TUTORIAL", false);
            putTutorialBoolean("TAKE_ATTENDANCE_TOOL_BAR_OPTION_TUTORIAL", false);
            putTutorialBoolean("TAKE_ATTENDANCE_BACK_TUTORIAL", false);
            putTutorialBoolean("MY_SUBJECTS_TOOL_BAR_OPTION_TUTORIAL", false);
            putTutorialBoolean("MY_SUBJECTS_PERCENTAGE_TUTORIAL", false);
            putTutorialBoolean("FACULTY_SESSION_TUTORIAL", false);
            putTutorialBoolean("VIEW_ATTENDANCE_FILTER_TUTORIAL", false);
            putTutorialBoolean("DATE_WISE_ATTENDANCE_TOOL_BAR_OPTION_TUTORIAL", false);
            putTutorialBoolean("STUDENT_MY_ATTENDANCE_TUTORIAL", false);
            putTutorialBoolean("CHART_TUTORIAL", false);
            putTutorialBoolean("TOP_BOTTOM_SUBJECT_TUTORIAL", false);
            putTutorialBoolean("DATE_WISE_ATTENDANCE_HEADER_OPTION_SORT_TUTORIAL", false);
            putTutorialBoolean("KEY_DATE_WISE_ATTENDANCE_PERCENTAGE_TUTORIAL", false);
            putTutorialBoolean("KEY_STUDENTS_SUBJECT_CALENDAR_TUTORIAL", false);
            putTutorialBoolean("KEY_STUDENTS_SUBJECT_PERCENTAGE_TUTORIAL", false);
            putTutorialBoolean("KEY_STUDENTS_DATE_WISE_PERCENTAGE_TUTORIAL", false);
            putTutorialBoolean("KEY_STUDENTS_DATE_WISE_TUTORIAL", false);
            putTutorialBoolean("MY_MENTEES_BATCH_TUTORIAL", false);
            putTutorialBoolean("MY_MENTEES_COURSE_TUTORIAL", false);
            putTutorialBoolean("MY_MENTEES_HISTORY_TUTORIAL", false);
            putTutorialBoolean("STUDENT_MY_CLASS_PARTICIPANT_TUTORIAL", false);
            putTutorialBoolean("TOP_BOTTOM_SUBJECT_CLASS_PARTICIPANT_TUTORIAL", false);
            putTutorialBoolean("STUDENTS_SUBJECT_CALENDAR_CLASS_PARTICIPANT_TUTORIAL", false);
            putTutorialBoolean("STUDENTS_SUBJECT_PERCENTAGE_CLASS_PARTICIPANT_TUTORIAL", false);
            putTutorialBoolean("STUDENT_CLASS_PARTICIPANT_SESSION_TUTORIAL", false);
            putTutorialBoolean("STUDENTS_DATE_WISE_CLASS_PARTICIPANT_TUTORIAL", false);
            putTutorialBoolean("STUDENTS_SUBJECT_WISE_SESSION_DOWN_CLASS_PARTICIPANT_TUTORIAL", false);
            putTutorialBoolean("STUDENTS_SUBJECT_WISE_SESSION_PERCENTAGE_TUTORIAL", false);
            putTutorialBoolean("TIME_TABLE_DOWN_TUTORIAL", false);
            putTutorialBoolean("STUDENT_SESSION_TUTORIAL", false);
            putTutorialBoolean("STUDENT_MY_CLASS_SUBMISSION_TUTORIAL", false);
            putTutorialBoolean("BAR_CHART_TUTORIAL", false);
            putTutorialBoolean("PIE_CHART_TUTORIAL", false);
            putTutorialBoolean("ASSIGNMENT_TUTORIAL", false);
            putTutorialBoolean("LPS_TUTORIAL", false);
            putTutorialBoolean("LPS_DATE_TUTORIAL", false);
            putTutorialBoolean("LPS_SORT_TUTORIAL", false);
            putTutorialBoolean("LPS_FILTER_TUTORIAL", false);
            putTutorialBoolean("LPS_DATES_TUTORIAL", false);
            putTutorialBoolean("TOP_LAST_TUTORIAL", false);
            putTutorialBoolean("KEY_LPS_EXPAND_ICON", false);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(),e);
        }
    }
}
