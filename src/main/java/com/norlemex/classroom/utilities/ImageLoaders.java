package com.norlemex.classroom.utilities;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry points that return the app's {@link ImageRequestManager} for image loading.
 */
public final class ImageLoaders {


    /**
     * Returns the {@link ImageRequestManager} for the given context.
     *
     * @param context The context used to look up the request manager.
     * @return The app's ImageRequestManager.
     */

    public static ImageRequestManager get(Context context) {
        // Throws ClassCastException if the returned manager is not an ImageRequestManager.
        return (ImageRequestManager) Glide.with(context);
    }

    /**
     * Returns the {@link ImageRequestManager} for the given view.
     *
     * @param view The view used to look up the request manager.
     * @return The app's ImageRequestManager.
     */

    public static ImageRequestManager get(View view) {
        // Same cast rule as get(Context).
        return (ImageRequestManager) Glide.with(view);
    }

    /**
     * Returns the {@link ImageRequestManager} for the given activity.
     *
     * @param activity The activity to use.
     * @return The app's ImageRequestManager.
     */

    public static ImageRequestManager get(FragmentActivity activity) {
        // Same cast rule as get(Context).
        return (ImageRequestManager) Glide.with(activity);
    }

}
