package com.norlemex.classroom.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.norlemex.classroom.ClassRoomAppController;

public class ResourceUtils {
    public static int getThemeColor(Context context, int id) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{id});
        // An unresolved attribute returns transparent. The value returned is a color, not a
        // resource id.
        int attributeResourceId = typedArray.getColor(0, getColor(android.R.color.transparent));
        // Recycling is required before the typed array can be reused.
        typedArray.recycle();
        return attributeResourceId;
    }

    /**
     * Returns a String of resource ID.
     */
    public static String getString(final int resId) {
        // Uses the application's resources, so the text ignores any activity theme. It needs the
        // app instance to exist.
        return ClassRoomAppController.getInstance().getResources().getString(resId);
    }

    /**
     * Returns a array of strings.
     */
    public static String[] getStringArray(final int resId) {
        return ClassRoomAppController.getInstance().getResources().getStringArray(resId);
    }

    /**
     * Returns a array of integers.
     */
    public static int[] getIntArray(final int resId) {
        return ClassRoomAppController.getInstance().getResources().getIntArray(resId);

    }

    /**
     * Returns a color of resource ID.
     */
    public static int getColor(final int resId) {
        return ContextCompat.getColor(ClassRoomAppController.getInstance(), resId);

    }

    /**
     * Returns a Drawable of resource ID.
     */
    public static Drawable getDrawable(final int resId) {
        return ContextCompat.getDrawable(ClassRoomAppController.getInstance(), resId);

    }

    /**
     * Returns a float of resource ID.
     */
    public static float getDimension(final int resId) {
        // getDimension returns pixels as a float, scaled for the device density.
        return ClassRoomAppController.getInstance().getApplicationContext().getResources().getDimension(resId);
    }
}
