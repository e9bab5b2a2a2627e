/*
 * Application subclass whose onCreate prepares the app process in a fixed order. It sets up crash
 * reporting, analytics, default preferences, remote config, the foreground tracker, the database,
 * Joda time, font scale, the job dispatcher and the network layer. It publishes the instance and
 * application context as statics for the rest of the program. getRealPathFromUri turns document,
 * content and file Uris into filesystem paths: it reads the _data column through getDataColumn
 * and, where no path comes back, copies the content into app storage. scheduleJob and cancelJob
 * wrap the job dispatcher, which exists only once onCreate has reached it.
 */
package com.norlemex.classroom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.crashlytics.android.Crashlytics;
import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.FileUtils;
import com.norlemex.classroom.utilities.StoragePaths;
import com.norlemex.network.NetworkWrapper;
import com.norlemex.network.codes.VolleyNetworkWrapper;

import java.io.File;
import java.io.IOException;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;
import io.fabric.sdk.android.Fabric;
import net.danlew.android.joda.JodaTimeAndroid;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ClassRoomAppController extends MultiDexApplication {
    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static ClassRoomAppController mInstance;
    private static FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Created near the end of onCreate. cancelJob uses it without a null check and would throw
     * before then; scheduleJob catches and logs that failure, and cancelAllJobs checks for null.
     */
    private static FirebaseJobDispatcher jobDispatcher;

    public static synchronized FirebaseAnalytics getAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * Queries only the _data column and reads the first matching row. The result is null when no
     * row comes back, when any exception occurs or when the value is not a plain path. The cursor
     * is closed in every case.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };


        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
                // only plain file paths are accepted
                if (value.startsWith("content://") || (!value.startsWith("/") && !value.startsWith("file://")))
                    return null;
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
             AppLogger.logError(e.getMessage(), e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    @SuppressLint("NewApi")
    public static String getRealPathFromUri(Uri contentUri) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(appContext, contentUri)) {

                if (isExternalStorageDocument(contentUri)) {
                    final String docId = DocumentsContract.getDocumentId(contentUri);
                    // A document id such as "primary:Download/a.pdf" splits into volume "primary"
                    // and relative path "Download/a.pdf", giving <external storage
                    // dir>/Download/a.pdf. Any other volume falls through to null, and an id
                    // without a colon throws on split[1], which is caught.
                    final String[] split = docId.split(":");
                    final String type = split[0];

                    if ("primary".equalsIgnoreCase(type)) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }

                } else if (isDownloadsDocument(contentUri)) {

                    String id = DocumentsContract.getDocumentId(contentUri);

                    // An id like "raw:/storage/emulated/0/Download/a.pdf" already holds the path;
                    // substring(4) drops the four-character "raw:" prefix.
                    if (id != null && id.startsWith("raw:")) {
                        return id.substring(4);
                    }

                    String[] contentUriPrefixesToTry = new String[]{
                            "content://downloads/public_downloads",
                            "content://downloads/my_downloads"
                    };
                    for (String contentUriPrefix : contentUriPrefixesToTry) {
                        try {
                            // Prefixes are tried in order. A failure with one prefix, or an id that
                            // is not a number such as "msf:12", is ignored and the next is tried.
                            Uri downloadUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(id));
                            String path = getDataColumn(getInstance(), downloadUri, null, null);
                            if (path != null) {
                                return path;
                            }
                        } catch (Exception e) {
                        }
                    }

                    // path could not be retrieved using ContentResolver, therefore copy the file to an accessible location
                    String fileName = FileUtils.getDisplayName(getInstance(), contentUri);
                    // The copy target is a unique file in the documents directory. If it is null
                    // or resolves outside that directory, for example through a name with "..",
                    // then destinationPath stays null and nothing is copied.
                    File cacheDir = FileUtils.getDocumentsDir(getInstance());
                    File file = FileUtils.createUniqueFile(fileName, cacheDir);
                    String destinationPath = null;
                    if (file != null && isWithinDirectory(file, cacheDir)) {
                        destinationPath = file.getAbsolutePath();
                        FileUtils.copyUriToPath(getInstance(), contentUri, destinationPath);
                    }

                    return destinationPath;
                } else if (isMediaDocument(contentUri)) {
                    final String docId = DocumentsContract.getDocumentId(contentUri);
                    final String[] split = docId.split(":");
                    final String type = split[0];

                    Uri mediaUri = null;

                    // A type other than image, video or audio leaves mediaUri null.
                    switch (type) {
                        case "image":
                            mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "video":
                            mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "audio":
                            mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            break;
                    }

                    // The part after the colon is the media row id, for example "image:42" selects
                    // _id = 42 in the images table.
                    final String selection = "_id=?";
                    final String[] selectionArgs = new String[]{
                            split[1]
                    };

                    return getDataColumn(appContext, mediaUri, selection, selectionArgs);
                }
            } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {

                // A content Uri that is not a document: the _data lookup is tried first, and the
                // content is copied into the storage directory only when that yields no path.
                String filePath;
                try {
                    filePath = getDataColumn(appContext, contentUri, null, null);

                    if (filePath != null) {
                        return filePath;
                    }
                }catch (Throwable t){
                    AppLogger.logInfo(t.getMessage());
                    t.printStackTrace();
                }
                // The Uri's last path segment becomes the file name; an empty or missing one gives
                // null without copying.
                String fileName = FileUtils.getUriLastSegment(contentUri);
                if (!TextUtils.isEmpty(fileName)) {
                    File file = new File(StoragePaths.storageDirectoryPath + File.separator + fileName);
                    // Rejects a name that resolves outside the storage directory; unlike the
                    // downloads branch, no unique name is made, so the name is used as it stands.
                    if (!isWithinDirectory(file, new File(StoragePaths.storageDirectoryPath + File.separator))) {
                        return null;
                    }
                    FileUtils.copyUriToFile(getInstance(), contentUri, file);
                    return file.getAbsolutePath();
                }
                return null;
            } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
                // File Uris give their path straight back, with no copy and no directory check.
                return contentUri.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
             AppLogger.logError(e.getMessage(), e);
        }
        return null;
    }

    /**
     * <p>
     * Function to configure the transition to be like forward transition
     * <p>
     * //Called to perform an activity transition to the next screen //To call such a transition
     * you need to call the function after startActivity(yourIntent).
     *
     * @param activity The current activity which we need to move from
     */

    public static void applyForwardTransition(Activity activity) {
        try {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } catch (Exception e) {
            e.printStackTrace();
             AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Cancels any job with the same tag, then schedules a one-off job run by className. It runs
     * between startSeconds and endSeconds from now, only when a network is available, kept across
     * reboots and retried with exponential backoff. Example: (SyncService.class, "sync", 0, 60)
     * runs once within the next minute. Because of the earlier cancel, setReplaceCurrent(false)
     * cannot collide with an older job of that tag. Failures, including mustSchedule rejecting the
     * job, are logged, not thrown.
     */
    public static void scheduleJob(Class className, String tag, int startSeconds, int endSeconds) {
        try {

            cancelJob(tag);

            Job job = jobDispatcher.newJobBuilder()
                    // the Service that will be used to execute the job
                    .setService(className)
                    // uniquely identifies the job
                    .setTag(tag)
                    // one-off job
                    .setRecurring(false)
                    .setTrigger(Trigger.executionWindow(startSeconds, endSeconds))
                    .setReplaceCurrent(false)
                    .setLifetime(Lifetime.FOREVER)
                    .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                    // constraints that need to be satisfied for the job to run
                    .setConstraints(new int[]{Constraint.ON_ANY_NETWORK})
                    .build();

            jobDispatcher.mustSchedule(job);
        } catch (Exception e) {
            e.printStackTrace();
             AppLogger.logError(e.getMessage(), e);
        }
    }

    public static void cancelJob(String tag) {
        jobDispatcher.cancel(tag);
    }


    /**
     * Application context assigned in onCreate; volatile so other threads see the assignment. The
     * tracker and the Uri helpers read it, so they need onCreate to have set it.
     */
    public static volatile Context appContext;

    public static synchronized ClassRoomAppController getInstance() {
        return mInstance;
    }

    /**
     * <p>
     * Function to configure the transition to be like backward transition
     * <p>
     * //Called to perform an activity transition to the next screen //To call such a transition
     * you need to call the function after startActivity(yourIntent).
     *
     * @param activity The current activity which we need to move from
     */
    public static void applyBackwardTransition(Activity activity) {
        try {
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        } catch (Exception e) {
            e.printStackTrace();
             AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Compares canonical paths, so ".", ".." and symbolic links are resolved before the prefix
     * test. The trailing separator keeps /data/docs from accepting /data/docs2/a, and the
     * directory itself also fails the test. getCanonicalPath may throw IOException, which the
     * callers' outer catch handles.
     */
    private static boolean isWithinDirectory(File file, File directory) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        if (!directoryPath.endsWith(File.separator)) {
            directoryPath += File.separator;
        }
        return file.getCanonicalPath().startsWith(directoryPath);
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static void cancelAllJobs() {

        if (jobDispatcher != null)
            jobDispatcher.cancelAll();
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Forces a font scale of 1.0 whatever the system setting, then recomputes scaledDensity as 1.0
     * × density (for example 2.75 for a density of 2.75), so sp-sized text renders like dp.
     */
    private void resetFontScale() {

        try {
            Configuration configuration = getResources().getConfiguration();
            configuration.fontScale = (float) 1.0;

            DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        } catch (Exception e) {
            e.printStackTrace();
             AppLogger.logError(e.getMessage(), e);
        }
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Fetches remote values with a 60-second cache expiry and activates them only when the fetch
     * succeeds. The fetch is asynchronous, so values read before completion are the previously
     * active ones. An IllegalStateException is logged.
     */
    private void fetchRemoteConfig() {
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.fetch(60L).addOnCompleteListener(
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {

                            if (task.isSuccessful()) {
                                remoteConfig.activateFetched();
                            }
                        }
                    });
        } catch (IllegalStateException e) {
            e.printStackTrace();
             AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting starts outside the guarded block, so an error here is not caught by it.
        Fabric.with(this, new Crashlytics());

        try {
            // Set before the rest of setup; until these run, getInstance and appContext are null.
            mInstance = this;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            appContext = getApplicationContext();
            // Missing keys are seeded with empty strings so later reads of them are non-null;
            // existing values are left as they are.
            if (AppPreferences.getString("AUTH_TOKEN") == null)
                AppPreferences.putString("AUTH_TOKEN", "");

            if (AppPreferences.getString("TOKEN_DATE_TIME") == null)
                AppPreferences.putString("TOKEN_DATE_TIME", "");

            if (AppPreferences.getString("DEVICE_INSTANCE_ID") == null)
                AppPreferences.putString("DEVICE_INSTANCE_ID", "");

            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            fetchRemoteConfig();

            // The tracker registers itself for lifecycle callbacks and is reachable through its
            // static instance, so the object needs no local reference.
            new AppForegroundTracker(this);

            new DatabaseHelper(this);

            JodaTimeAndroid.init(this);


            resetFontScale();

            if (AppPreferences.getString("currentAppTheme") == null)
                AppPreferences.putString("currentAppTheme", "white");

            // Set to true on every process start, whatever it held before.
            AppPreferences.putBoolean("splashTheme", true);


            // Built here; until this line, jobDispatcher is null for the job helpers above.
            jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(appContext));

            // The network wrapper is set up before the stored token is handed to the network layer
            // on the next line.
            NetworkWrapper.setup.init(this);

            VolleyNetworkWrapper.Companion.setAuthorization(AppPreferences.getString("AUTH_TOKEN"));
            FileUtils.createNoMediaFile();

        } catch (Exception e) {
            e.printStackTrace();
             AppLogger.logError(e.getMessage(), e);
        }
    }

}
