/*
 * Stores the app theme in preferences under "currentAppTheme" as "white" or "black", and applies
 * it to a context. switchTheme saves the choice and restarts the dashboard, so screens are built
 * again and pick it up through applyTheme. Like any setTheme call, applyTheme only affects views
 * inflated after it runs.
 */
package com.norlemex.classroom.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.database.AppPreferences;

public class ThemeUtils {

    private static void restartDashboard(final Activity activity) {
        final Intent intent = new Intent(activity, DashBoardActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing activities, so no screen keeps the
        // old theme.
        intent.setFlags(Intent
                .FLAG_ACTIVITY_NEW_TASK | Intent
                .FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void applyTheme(Context context) {
        // A null context falls back to the application context.
        if (context == null)
            context = ClassRoomAppController.appContext;

        // When no theme is stored, nothing is set and the context keeps its manifest theme.
        if (AppPreferences.getString("currentAppTheme") != null) {


            switch (AppPreferences.getString("currentAppTheme")) {
                case "white":
                    // While the "splashTheme" flag is set, the splash style wins for both light
                    // and dark.
                    if (AppPreferences.getBoolean("splashTheme")) {
                        context.setTheme(R.style.AppTheme_Splash);
                    } else context.setTheme(R.style.AppThemeLight);
                    break;
                case "black":
                    if (AppPreferences.getBoolean("splashTheme")) {
                        context.setTheme(R.style.AppTheme_Splash);
                    } else context.setTheme(R.style.AppThemeDark);
                    break;
                default:
                    // Any unknown stored value falls back to the light theme.
                    context.setTheme(R.style.AppThemeLight);
                    break;
            }
        }

    }

    public static void switchTheme(final String selectedTheme, final Activity activity) {
        // Values other than "white" and "black" save nothing and do not restart.
        if (selectedTheme.equals("white")) {
            AppPreferences.putString("currentAppTheme", "white");
            AppPreferences.putBoolean("DarkOrWhite", true);
            restartDashboard(activity);
        }
        if (selectedTheme.equals("black")) {
            AppPreferences.putString("currentAppTheme", "black");
            AppPreferences.putBoolean("DarkOrWhite", false);
            restartDashboard(activity);
        }
    }

    public static boolean isWhiteTheme(){
        // When no theme has been stored, white is assumed.
        if (AppPreferences.getString("currentAppTheme") != null) {
           return AppPreferences.getString("currentAppTheme").equals("white")?true:false;
        }
        return true;

    }
}
