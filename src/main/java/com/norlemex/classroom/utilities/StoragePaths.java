/*
 * Holds storage-related constants fixed when the class loads: the app folder name from resources,
 * its path under external storage, and a suffix made of a fixed prefix plus the timestamp at load
 * time.
 */
package com.norlemex.classroom.utilities;

import android.os.Environment;

import com.norlemex.classroom.R;

import java.io.File;

public class StoragePaths {

    public static final String appFileName = ResourceUtils.getString(R.string.app_name_file);
    public static final String storageDirectoryPath = Environment.getExternalStorageDirectory() + File.separator + appFileName;
    public static final String versionSuffix       = "_5_6_9"+TimeStamps.currentTimestamp();
}
