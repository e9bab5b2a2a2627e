/*
 * Checks whether a runtime permission is granted, and asks the user for it only when it is
 * missing.
 */
package com.norlemex.classroom.utilities;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity,
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts the system
     * dialog and returns false, and the answer arrives later in the activity's permission callback
     * with this requestCode.
     */
    public static boolean requestPermissionIfNeeded(Activity activity, String permission,
                                                    int requestCode) {
        if (!hasPermission(activity, permission)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }
}
