/*
 * Static helpers for files in app storage, the app cache and content uris: they build camera and
 * picker intents, create uniquely named files, copy uri content to disk, convert files to and from
 * base64, and get names, extensions and MIME types from paths. unzipToCfList and unzipToFileList
 * extract archives and skip entries whose canonical path falls outside the target folder, as
 * decided by isInsideDir. The zip methods and the three non-static Compress tasks need a FileUtils
 * instance, and each task zips attachment lists on a worker thread and then broadcasts the
 * resulting paths under the caller's action name. ImageCopyTask reads its source uri and
 * destination file from the static fields of FileHandle, so both must be set before it runs and
 * must stay unchanged until its broadcast is sent.
 */
package com.norlemex.classroom.utilities;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.content.Publication;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.AttachmentFile;
import com.norlemex.classroom.model.FileHandle;
import com.norlemex.classroom.model.Group;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    private String emptyText = new String();

    /**
     * Builds an ACTION_IMAGE_CAPTURE intent that tells the camera app to write its picture to
     * filePath. The file itself is not created here.
     */
    public static Intent createImageCaptureIntent(@NonNull Context context, @NonNull String filePath) {
        final File imageFile = new File(filePath);
        final Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final String authority = ResourceUtils.getString(R.string.path_authority);
            imageUri = FileProvider.getUriForFile(context, authority, imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The read and write grants let the camera app open the content uri. setFlags replaces any
        // flags already set on the intent.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * Returns the documents folder in the app cache, creating it if missing.
     */
    public static File getDocumentsDir(@NonNull final Context context) {
        // The folder lives under getCacheDir, so the system may delete its contents when storage
        // runs low.
        final File file = new File(context.getCacheDir(), "documents");
        // The result of mkdirs is ignored, so the returned File may name a folder that could not
        // be created.
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        // Lists both the cache root and the documents folder, one entry per line, through
        // logDirectoryContents. This listing is not recursive.
        logDirectoryContents(context.getCacheDir());
        logDirectoryContents(file);
        return file;
    }

    /**
     * Method to create unique and available file
     */
    public static File createUniqueFile(String fileName, @NonNull File parentDir) {
        // A null name returns null before anything on disk is touched.
        if (fileName == null) {
            return null;
        }
        String name = fileName;
        File file = new File(parentDir, name);
        // Numbering starts only when the plain name is taken. For example, if "Report.PDF" exists,
        // the base becomes "Report" and the extension ".pdf", and the loop tries "Report(1).pdf",
        // "Report(2).pdf" and so on until a name is free. The lowercasing applies only to numbered
        // names.
        if (file.exists()) {
            String fileExt = "";
            final int extensionIndex = name.lastIndexOf('.');
            // The check needs a dot after position zero, so a name such as ".nomedia" has no
            // extension and is numbered as ".nomedia(1)".
            if (extensionIndex > 0) {
                fileExt = name.substring(extensionIndex);
                name = name.substring(0, extensionIndex);
                fileExt = fileExt.toLowerCase();
            }
            int count = 0;
            while (file.exists()) {
                count++;
                String numberedName = name + "(" + count + ")" + fileExt;
                file = new File(parentDir, numberedName);
            }
        }
        // createNewFile returns false if another caller created the same name after the exists
        // check. That case and an IOException both yield null, so callers get a File only when
        // this call created an empty file.
        try {
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException io) {
            AppLogger.logInfo(io.getMessage());
            return null;
        }
        logDirectoryContents(parentDir);
        return file;
    }

    /**
     * Method to create a new file from base64 encoded string data
     */
    public static File decodeBase64ToFile(String content, String directoryPath, String fileName) {
        AppLogger.logInfo("Decode Start");
        File myFile = null;
        try {
            // mkdir creates only the last folder level, so the parent of directoryPath must
            // already exist.
            File directory = new File(directoryPath);
            if (!directory.exists()) {
                directory.mkdir();
            }
            myFile = new File(directory + "/" + fileName);
            // With null content the File object is returned but nothing is written, so the file
            // may not exist on disk.
            if (content == null) {
                return myFile;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(myFile);
            // Base64.DEFAULT accepts encoded text that contains line breaks, such as the output of
            // encodeFileToBase64. Malformed input makes decode throw IllegalArgumentException,
            // which neither catch block handles.
            fileOutputStream.write(Base64.decode(content, Base64.DEFAULT));
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } catch (IOException e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            AppLogger.logInfo("Decode end");
        }
        // After an IOException the same File is still returned, and it may be missing or only
        // partly written.
        return myFile;
    }

    /**
     * Returns the display name of the content behind the given uri.
     */
    public static String getDisplayName(Context context, Uri uri) {
        String displayName = null;
        ContentResolver cr = context.getContentResolver();
        if (cr.getType(uri) == null && context != null) {
            String datapath = ClassRoomAppController.getRealPathFromUri(uri);
            if (datapath != null) {
                displayName = new File(datapath).getName();
            } else {
                displayName = FileUtils.getNameFromUrl(uri.toString());
            }
        } else {
            // Content uris are queried for OpenableColumns.DISPLAY_NAME, and the value is read
            // from the first row.
            Cursor metaCursor = context.getContentResolver().query(uri, null, null, null, null);
            if (metaCursor != null) {
                int nameIndex = metaCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // A negative index means the provider has no such column. That case and an empty
                // cursor both leave the result null.
                if (nameIndex >= 0 && metaCursor.moveToFirst()) {
                    displayName = metaCursor.getString(nameIndex);
                }
                metaCursor.close();
            }
        }
        return displayName;
    }

    /**
     * Makes sure the app storage folder exists and holds an empty ".nomedia" file, which tells the
     * Android media scanner to keep the folder's images out of galleries. mkdir creates only one
     * level.
     */
    public static void createNoMediaFile() {
        File folder = new File(StoragePaths.storageDirectoryPath);
        if (!folder.exists()) folder.mkdir();
        File noMedia = new File(StoragePaths.storageDirectoryPath + File.separator + ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
        }
    }

    /**
     * Method to copy/persist an uri data to a file
     */
    public static void copyUriToFile(final Context context, @NonNull Uri uri, File file) {
        try {
            // openInputStream can return null for some providers, and then the method returns
            // without creating the target file.
            InputStream is = context.getContentResolver().openInputStream(uri);
            if (is == null) return;
            FileOutputStream fos = new FileOutputStream(file);
            com.google.android.gms.common.util.IOUtils.copyStream(is, fos);
            is.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the uri's bytes to path in 1024-byte chunks. Passing false opens the target for
     * overwriting rather than appending, so any earlier contents are replaced.
     */
    public static void copyUriToPath(final Context context, @NonNull Uri uri, String path) {
        InputStream zin = null;
        BufferedOutputStream fos = null;
        try {
            zin = context.getContentResolver().openInputStream(uri);
            fos = new BufferedOutputStream(new FileOutputStream(path, false));
            byte[] data = new byte[1024];
            int len;
            while ((len = zin.read(data)) != -1) {
                fos.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases whichever streams were opened, even when the copy stops
            // partway through.
            try {
                if (zin != null) zin.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs the contents of a directory for debugging
     */
    private static void logDirectoryContents(@NonNull final File filesDir) {
        AppLogger.logInfo("Dir=" + filesDir);
        final File[] files = filesDir.listFiles();
        for (final File file : files) {
            AppLogger.logInfo("File=" + file.getPath());
        }
    }

    /**
     * Returns whether the given file resolves to a location inside the given directory
     */
    private static boolean isInsideDir(@NonNull File dir, @NonNull File file) throws IOException {
        // Canonical paths resolve ".." segments and symbolic links, so an entry name such as
        // "a/../../x" is compared by where it really points.
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Adding the separator keeps sibling folders from matching by prefix. For dir "/data/app",
        // the file "/data/apple/x" fails because it does not start with "/data/app/", while
        // "/data/app/x" passes.
        return filePath.equals(dirPath) || filePath.startsWith(dirPath + File.separator);
    }

    public static boolean isGoogleAppsUri(Uri uri) {
        // The uri must have an authority, because getAuthority returns null otherwise and
        // startsWith would then throw.
        return uri.getAuthority().startsWith("com.google.android.apps");
    }

    public static boolean isArchiveFile(String path) {
        boolean isValid = false;
        // The suffix checks are case-sensitive. "a.zip" matches but "a.ZIP" does not, and ".7Z"
        // matches only in upper case, so "a.7z" returns false.
        if (path.endsWith(".zip") || path.endsWith(".rar") || path.endsWith(".gz") || path.endsWith(".7Z")) {
            isValid = true;
            return isValid;
        }
        return isValid;
    }

    public static boolean fileExists(String path, String filename) {
        // exists is also true for a directory, so this returns true for a folder with that name.
        File file = new File(path + "/" + filename);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Ensures the app storage folder exists (one level, through mkdir) and returns a File for name
     * inside it, without creating that file.
     */
    public static File getAppFile(String name) {
        File dir = new File(StoragePaths.storageDirectoryPath);
        if (!dir.exists()) dir.mkdir();
        return new File(StoragePaths.storageDirectoryPath + File.separator + name);
    }

    public static File getExistingFile(String path, String name) {
        File file = new File(path + "/" + name);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * Walks the app storage tree depth first using a stack and deletes every entry whose extension
     * is "zip" in any letter case.
     */
    public static void cleanUpZipFiles() {
        try {
            File file = new File(StoragePaths.storageDirectoryPath);
            if (file.exists()) {
                Stack<File> dirlist = new Stack<File>();
                // listFiles returns null for an unreadable folder, and Arrays.asList then throws.
                // The catch below ends the whole walk, and entries not yet visited are kept.
                dirlist.addAll(Arrays.asList(file.listFiles()));
                while (dirlist.size() != 0) {
                    File f = dirlist.pop();
                    String absolutePath = f.getAbsolutePath();
                    if (f.isDirectory())
                        dirlist.addAll(Arrays.asList(f.listFiles()));
                    // With no dot in the path, lastIndexOf gives -1 and the substring starts at 0,
                    // so the whole path is compared with "zip". Folders that end in ".zip" are
                    // also passed to delete, which succeeds only if they are empty.
                    if (absolutePath.substring(absolutePath.lastIndexOf(".") + 1).equalsIgnoreCase("zip")) {
                        f.delete();
                    }
                }
            }
        } catch (Throwable e) {
            AppLogger.logInfoMessage("ClassRoom+ files cleanUpFiles error = " + e.getMessage());
        }
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        // Has the same precondition as isGoogleAppsUri: the uri must have an authority.
        return uri.getAuthority().startsWith("com.google.android.apps.photos.content");
    }

    public static String getUriLastSegment(Uri uri) {
        if (uri == null) {
            return null;
        }

        // For a path "/a/b.pdf" this returns "b.pdf", and for "/a/" it returns an empty string. A
        // path with no slash gives null.
        String path = uri.getPath();
        int slashIndex = path.lastIndexOf('/');
        return (slashIndex == -1) ? null : path.substring(slashIndex + 1);
    }

    /**
     * Function to get name after last slash
     */
    public static String getNameAfterLastSlash(@NonNull final String path) {
        // With no slash, lastIndexOf gives -1, so the substring starts at 0 and the whole string
        // is returned.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Writes some text content to a temp file
     *
     * @return file path
     */
    public static String writeTempFile(String prefix, String content) {
        // The app folder is created under external storage, but the temp file itself goes to the
        // platform's default temporary folder and not into that folder.
        File myFilePath = Environment.getExternalStorageDirectory();
        File folder = new File(myFilePath, StoragePaths.appFileName);
        if (!folder.exists()) folder.mkdir();
        try {
            // A null suffix gives the name the ".tmp" ending. Java requires a prefix of at least
            // three characters, and a shorter one throws IllegalArgumentException, which the
            // IOException catch does not handle.
            File myTempFile = File.createTempFile(prefix, null);
            FileWriter fr = new FileWriter(myTempFile);
            fr.write(content);
            fr.close();
            // Returns the absolute path on success and null after an IOException.
            return myTempFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns yes or no based on the state of the external storage
     */
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only reports false.
        return Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * @return External storage path
     */
    public static String getExternalFolderPath() {
        // Builds the path string only and does not create the folder.
        return Environment.getExternalStorageDirectory().toString() + "/" + StoragePaths.appFileName;
    }

    /**
     * Unzips the archive into a folder next to it and lists its entries
     */
    public static ArrayList<Attachment2> unzipToCfList(String _zipFile) {
        // Entries go into a folder named after the archive without its last extension. For
        // example, "/x/lesson.zip" extracts into "/x/lesson".
        ArrayList<Attachment2> attachmentArrayList = new ArrayList<>();
        try {
            FileInputStream fis = new FileInputStream(_zipFile);

            ZipInputStream zipinputstream = new ZipInputStream(
                    new BufferedInputStream(fis));

            ZipEntry zipentry;

            byte[] buf = new byte[1024];

            while ((zipentry = zipinputstream.getNextEntry()) != null) {
                Attachment2 attachment = new Attachment2();
                String OriginalentryName = zipentry.getName();
                String entryName = OriginalentryName;

                // drop the "_5_6_9" marker from the entry name, keeping the extension
                if (entryName.contains("_5_6_9")) {
                    // For example, "notes_5_6_9.pdf" becomes "notes" + ".pdf" = "notes.pdf". A
                    // name with no dot loses the marker and gets no extension.
                    String newEntryName = entryName.substring(0, entryName.lastIndexOf("_5_6_9"))
                            + (entryName.lastIndexOf(".") >= 0 ? entryName.substring(entryName.lastIndexOf(".")) : "");
                    entryName = newEntryName;
                }
                // Directory entries are checked against the folder that holds the archive, while
                // file entries are checked against the extraction folder. Directories are never
                // added to the returned list.
                if (zipentry.isDirectory()) {
                    File entryDir = new File(_zipFile.substring(0, _zipFile.lastIndexOf(".")) + "/" + entryName);
                    File zipParent = new File(_zipFile).getAbsoluteFile().getParentFile();
                    if (zipParent != null && !isInsideDir(zipParent, entryDir)) {
                        continue;
                    }
                    entryDir.mkdirs();
                } else {
                    int size;
                    String filePath = _zipFile.substring(0, _zipFile.lastIndexOf("."))  + "/" + entryName;
                    String fileDir = _zipFile.substring(0, _zipFile.lastIndexOf("."));
                    // An entry whose resolved path leaves the extraction folder, such as
                    // "../../x.txt", is logged and skipped, and it is not listed.
                    if (!isInsideDir(new File(fileDir), new File(filePath))) {
                        AppLogger.logInfo("Unzip Entry skipped: " + entryName);
                        continue;
                    }
                    File dir = new File(fileDir);
                    // The extraction folder's parent is the archive's own folder, so one-level
                    // mkdir is enough here.
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    AppLogger.logInfo("Unzip Entry: " + entryName);
                    AppLogger.logInfo("Unzip Entry Path: " + filePath);
                    // An existing file at the target path is left unchanged and its entry data is
                    // not read, but the entry is still listed.
                    if (!new File(filePath).exists()) {
                        new File(filePath).getParentFile().mkdirs();
                        FileOutputStream fileoutputstream = new FileOutputStream(filePath);

                        // ZipInputStream.read returns -1 at the end of the current entry, so this
                        // loop copies exactly one entry.
                        while ((size = zipinputstream.read(buf)) != -1) {
                            fileoutputstream.write(buf, 0, size);
                        }
                        fileoutputstream.close();
                        zipinputstream.closeEntry();
                    }
                    // The extracted file's path is stored in the mimeType field, and
                    // zipUploadFiles and CompressFilesTask later read it back from there as a file
                    // path.
                    attachment.setMimeType(filePath);
                    attachment.setName(entryName);
                    attachmentArrayList.add(attachment);
                }

            }
            zipinputstream.close();
            return attachmentArrayList;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return attachmentArrayList;
    }

    /**
     * Function to unzip the file and set file
     */
    public static ArrayList<File> unzipToFileList(String dir, String zipName) {
        ArrayList<File> files = new ArrayList<>();
        try {
            byte[] buffer = new byte[1024];
            // The archive dir/zipName is extracted straight into dir, not into a subfolder.
            FileInputStream fis = new FileInputStream(dir + "/" + zipName);
            ZipInputStream zis = new ZipInputStream(fis);
            ZipEntry ze = zis.getNextEntry();

            while (ze != null) {
                String fileName = ze.getName();
                // Unlike unzipToCfList, this check covers both directory and file entries. Entries
                // that leave dir are closed unread and skipped.
                if (!isInsideDir(new File(dir), new File(dir + File.separator + fileName))) {
                    zis.closeEntry();
                    ze = zis.getNextEntry();
                    continue;
                }
                if (ze.isDirectory()) {
                    new File(dir + "/" + fileName).mkdirs();
                } else {
                    File newFile = new File(dir + File.separator + fileName);
                    // An existing file is kept as it is, but it is still added to the result list.
                    if (!newFile.exists()) {
                        newFile.getParentFile().mkdirs();
                        FileOutputStream fos = new FileOutputStream(newFile);

                        int len;
                        while ((len = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }

                        fos.close();
                    }
                    files.add(newFile);
                    zis.closeEntry();
                }
                ze = zis.getNextEntry();
            }
            zis.closeEntry();
            zis.close();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * Constructs a new empty photo file and returns the path
     */
    public static String createPhotoFilePath() {
        String imageLocation;
        try {
            // The name is "CPM", then the compact timestamp, then the version suffix, then ".jpg".
            // It is placed in the external app folder.
            String fileName = "CPM" + TimeStamps.compactTimestamp() + StoragePaths.versionSuffix + ".jpg";
            imageLocation = FileUtils.getExternalFolderPath() + "/" + fileName;
            File file = new File(imageLocation);
            if (!file.exists()) {
                // This method does not create the folder. If it is missing, createNewFile throws
                // IOException, which is caught, and the method returns null.
                file.createNewFile();
            }
            return imageLocation;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Function to get extension from path
     */
    public static String getFileExtension(String path) {
        String questionMark = "?";
        if (path.contains(questionMark)) {
            int questionMarkIndex = path.indexOf(questionMark);
            path = path.substring(0, questionMarkIndex);
        }
        int extSymbolPosition = path.lastIndexOf(".");
        // A path with no dot returns null, not an empty string.
        if (extSymbolPosition == -1) {
            return null;
        }
        String extension = path.substring(extSymbolPosition + 1);
        if (extension.contains("%")) {
            int percentIndex = extension.indexOf("%");
            extension = extension.substring(0, percentIndex);
        }
        if (extension.contains("/")) {
            int slashIndex = extension.indexOf("/");
            extension = extension.substring(0, slashIndex);
        }
        extension = extension.toLowerCase();
        return extension;
    }

    /**
     * Checks whether two paths point to files with the same name and length
     */
    public static boolean isSameFile(String path1, String path2) {
        boolean isValid = false;
        try {
            File file1 = new File(path1);
            File file2 = new File(path2);
            // Only the name (ignoring case) and the length are compared, not the contents. Missing
            // files report a length of 0, so two missing files with the same name count as the
            // same.
            if (file1.getName().equalsIgnoreCase(file2.getName())
                    && file1.length() == file2.length()) {
                isValid = true;
            }
        } catch (Throwable e) {
            AppLogger.logInfo(e.getMessage());
        }
        return isValid;
    }

    /**
     * Returns an intent to pick content of any type
     */
    public static Intent createGetContentIntent() {
        Intent intent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        return intent;
    }

    /**
     * Function to get mime type from a given path
     */
    public static String getMimeType(String url) {
        // split takes a regex, so the dot is escaped. Trailing empty parts are dropped, so "name."
        // gives "name", and a url with no dot uses the whole string as its extension.
        String parts[] = url.split("\\.");
        String extension = parts[parts.length - 1];
        String type = null;
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // Unlike getFileExtension, query strings are not stripped. For example, "x.pdf?a=1"
            // looks up "pdf?a=1", and an unknown extension yields null.
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Encode file to adapt base64
     *
     * @throws IOException
     */
    public static String encodeFileToBase64(String path) throws IOException {
        File file = new File(path);
        InputStream inputStream = new FileInputStream(path);
        byte[] bytes;
        // The buffer is sized to the file length, with a minimum of 1 so an empty file still
        // reads, so most files are read in a single call. The whole file is held in memory.
        byte[] buffer = new byte[Math.max(1, (int) file.length())];
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int read = 0;
        while ((read = inputStream.read(buffer)) != -1) {
            os.write(buffer, 0, read);
        }
        bytes = os.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, and decodeBase64ToFile accepts that
        // format.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static float getFileSizeMb(final String filePath) {
        long fileSizeInKB = 0;
        try {
            File file = new File(filePath);
            // A missing file has length 0, so the result is 0.
            fileSizeInKB = file.length();
            // Integer division truncates to whole kilobytes before the float division. For
            // example, 1,572,864 bytes becomes 1536 KB and then 1.5 MB, while 1,500 bytes becomes
            // 1 KB and then about 0.00098 MB.
            fileSizeInKB = fileSizeInKB / 1024;
            return (float) fileSizeInKB / 1024;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return 0;
    }

    /**
     * Return file extension with "."
     */
    public static String getExtensionWithDot(final String fileName) {
        String ext = null;
        try {
            // "a.tar.gz" gives ".gz". A name with no dot makes substring(-1) throw, and a null
            // name also throws. Both are caught, and the method returns null.
            ext = fileName.substring(fileName.lastIndexOf("."));
            return ext;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return ext;
    }

    /**
     * Checks if the requested file is of a supported extension or not
     */
    public static boolean isSupportedExtension(final String extension) {
        // The test is whether the argument occurs within each literal, so both "pdf" and ".pdf"
        // match. The literals are lower case, so ".PDF" does not match.
        return ".txt".contains(extension) || ".pdf".contains(extension)
                || ".jpg".contains(extension) || ".jpeg".contains(extension)
                || ".png".contains(extension) || ".zip".contains(extension)
                || ".rar".contains(extension);
    }

    /**
     * Function to get the res of file based on name
     */
    public static int getFileIconRes(final String fileName) {
        // The first match wins, tested as a case-sensitive substring anywhere in the name. ".docx"
        // matches ".doc" and ".xlsx" matches ".xls", and images fall back to the same text icon as
        // unknown types.
        int res = R.drawable.ic_text_document;
        if (fileName.contains(".pdf")) {
            res = R.drawable.ic_pdf_document;
        } else if (fileName.contains(".zip") || fileName.contains(".rar")) {
            res = R.drawable.ic_zip_rar_file;
        } else if (fileName.contains(".xls") || fileName.contains(".ods")) {
            res = R.drawable.ic_excel_document;
        } else if (fileName.contains(".doc") || fileName.contains(".odt")) {
            res = R.drawable.ic_word_document;
        } else if (fileName.contains(".jpeg") || fileName.contains(".jpg")) {
            res = R.drawable.ic_text_document;
        } else if (fileName.contains(".png")) {
            res = R.drawable.ic_text_document;
        }
        return res;
    }

    /**
     * @param fileUrl
     * @return name from url
     */
    public static String getNameFromUrl(String fileUrl) {
        if (fileUrl == null)
            return null;
        return fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
    }

    /**
     * Lists all files below the given directory
     */
    public static ArrayList<File> listFilesRecursive(@NonNull String dir) {
        // Uses a stack to walk the tree depth first and collects only regular files, in no sorted
        // order.
        ArrayList<File> files = new ArrayList<>();
        try {
            File dirFile = new File(dir);
            Stack<File> dirlist = new Stack<File>();
            dirlist.addAll(Arrays.asList(dirFile.listFiles()));
            while (dirlist.size() != 0) {
                File f = dirlist.pop();
                if (f.isDirectory()) dirlist.addAll(Arrays.asList(f.listFiles()));
                else files.add(f);
            }
            dirFile.listFiles();
        } catch (Exception e) {
            AppLogger.logInfo(e.getMessage());
        }
        return files;
    }

    /**
     * Writes each attachment's file at getPath into a new archive at _zipFile under the entry name
     * getName, replacing any file already there. A repeated entry name makes putNextEntry throw
     * ZipException, and the catch then ends the whole archive.
     */
    public void zipAttachments(String _zipFile, ArrayList<AttachmentFile> _files){
        try  {
            AppLogger.logInfo("zipFilePath ---------- "+_zipFile);
            // create byte buffer
            byte[] buffer = new byte[2048];

            FileOutputStream fos = new FileOutputStream(_zipFile);

            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos));

            for (int i=0; i < _files.size(); i++) {
                AppLogger.logInfo("zipFile Name  ----------" + " "+_files.get(i).getName());

                FileInputStream fis = new FileInputStream(_files.get(i).getPath());

                BufferedInputStream bis = new BufferedInputStream(fis, 2048);
                zos.putNextEntry(new ZipEntry(_files.get(i).getName()));
                int bytesRead;
                while ((bytesRead = bis.read(buffer, 0, 2048)) != -1) {
                    zos.write(buffer,0, bytesRead);
                }
                bis.close();
            }
            // Closing the ZipOutputStream writes the archive's central directory and closes the
            // underlying file stream.
            zos.close();
        } catch (Exception e)  {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Works like zipAttachments, but reads each source path from getMimeType, which unzipToCfList
     * fills with the extracted file path.
     */
    public void zipUploadFiles(String _zipFile, ArrayList<Attachment2> _files){
        try  {
            AppLogger.logInfo("zipFilePath ---------- "+_zipFile);
            // create byte buffer
            byte[] buffer = new byte[2048];

            FileOutputStream fos = new FileOutputStream(_zipFile);

            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos));

            for (int i=0; i < _files.size(); i++) {
                AppLogger.logInfo("zipFile Name  ----------" + " "+_files.get(i).getName());

                FileInputStream fis = new FileInputStream(_files.get(i).getMimeType());

                BufferedInputStream bis = new BufferedInputStream(fis, 2048);
                zos.putNextEntry(new ZipEntry(_files.get(i).getName()));
                int bytesRead;
                while ((bytesRead = bis.read(buffer, 0, 2048)) != -1) {
                    zos.write(buffer,0, bytesRead);
                }
                bis.close();
            }
            zos.close();
        } catch (Exception e)  {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    /**
     * A non-static inner class, so it needs a FileUtils instance to call zipUploadFiles. Its task
     * parameters are not used.
     */
    public class CompressFilesTask extends AsyncTask{
        ArrayList<Attachment2> files;
        Context appContext;
        String actionName;

        public CompressFilesTask(ArrayList<Attachment2> attachments, Context context, String action){
            files = attachments;
            actionName = action;
            appContext = context;
        }


        /**
         * With more than one file, the files are zipped into a new archive in app storage named
         * "CPM", then the user id, then a timestamp, then ".zip". With exactly one file, its
         * stored path is returned without zipping, and an empty list gives null.
         */
        protected String compressInBackground(Void... params) {
            String zipFilePath = null;

            if(files != null && files.size()>1){ // Compress Multiple Files to Zip File
                // Get Zip File
                File zipFile = getAppFile("CPM"+new UserDao().getUser().getId()+
                        TimeStamps.compactTimestamp()+".zip");
                AppLogger.logInfo("Upload File Path ------ "+zipFile.getAbsolutePath());
                if(zipFile != null){
                    zipFilePath =  zipFile.getAbsolutePath();
                    zipUploadFiles(zipFilePath, files);
                }
            } else if(files.size() == 1){
                zipFilePath = files.get(0).getMimeType();
            }
            return zipFilePath;
        }

        protected void sendCompletionBroadcast(String zipFilePath){
            Log.d("COMPRESS_TASK", " COMPLETED");
            Intent downloadIntent = new Intent(actionName);
            // The path, which may be null, travels under the "section_id" extra to receivers
            // registered for actionName.
            downloadIntent.putExtra("section_id", zipFilePath);
            appContext.sendBroadcast(downloadIntent);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return compressInBackground((Void[])params);
        }

        /**
         * AsyncTask runs onPostExecute on the main thread after doInBackground, so the broadcast
         * is sent from there.
         */
        @Override
        protected void onPostExecute(Object result) {
            sendCompletionBroadcast((String)result);
        }
    }

    /**
     * Maps each Publication's position in the list to the path to upload: a new zip of its
     * attachments, its single attachment's path, or an empty string when it has none.
     */
    public class CompressSectionTask extends AsyncTask{
        private ArrayList<Publication> sections;
        private Context appContext;
        private String actionName;
        private HashMap<Integer,String> sectionResults = new HashMap<>();

        public CompressSectionTask(ArrayList<Publication> sections, Context appContext, String actionName){
            this.sections = sections;
            this.actionName = actionName;
            this.appContext = appContext;
        }

        protected String runCompressInBackground(Void... params) {
            String filePath = null;
            // A single publication with one attachment takes a shortcut: its path is mapped to key
            // 0 and returned without zipping.
            if(sections.size() == 1 && sections.get(0).getAttachments().size() == 1){
                String attachmentPath = sections.get(0).getAttachments().get(0).getPath();
                sectionResults.put(0, attachmentPath);
                return attachmentPath;
            } else if(sections != null){
                for(Publication publication : sections){
                    if(publication.getAttachments().size() > 1){
                        // Each publication with several attachments gets its own archive, named
                        // with the user id and the current time in milliseconds.
                        File uploadFile = getAppFile("CPM"+new UserDao().getUser().getId()+
                                Calendar.getInstance().getTimeInMillis()+".zip");
                        AppLogger.logInfo("Upload File Path ------ "+uploadFile.getAbsolutePath());
                        if(uploadFile != null){
                            filePath =  uploadFile.getAbsolutePath();
                            zipAttachments(filePath, publication.getAttachments());
                        }
                    } else if (publication.getAttachments().size() > 0){
                        String attachmentPath = publication.getAttachments().get(0).getPath();
                        filePath = attachmentPath;
                    } else {
                        filePath = "";
                    }
                    // The key comes from indexOf, which returns the first equal element. Duplicate
                    // publications therefore share one key, and the later result replaces the
                    // earlier one.
                    sectionResults.put(sections.indexOf(publication), filePath);
                }
            }
            // Returns only the last publication's path. The broadcast ignores this value and sends
            // the whole map.
            return filePath;
        }

        protected void sendCompletionBroadcast(String filePath){
            Log.d("COMPRESS_TASK", "COMPLETED");
            Intent downloadIntent = new Intent(actionName);
            // HashMap is Serializable, so the map is attached as a serializable extra under
            // "section_id".
            downloadIntent.putExtra("section_id", sectionResults);
            appContext.sendBroadcast(downloadIntent);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return runCompressInBackground();
        }

        @Override
        protected void onPostExecute(Object result) {
            sendCompletionBroadcast((String)result);
        }
    }

    /**
     * Follows the same steps as CompressSectionTask, but over each Group's getExtras list.
     */
    public class CompressAgSectionTask extends AsyncTask{
        private ArrayList<Group> sections;
        private Context appContext;
        private String actionName;
        private HashMap<Integer,String> sectionResults = new HashMap<>();

        public CompressAgSectionTask(ArrayList<Group> sections, Context appContext, String actionName){
            this.sections = sections;
            this.actionName = actionName;
            this.appContext = appContext;
        }

        protected String runCompressInBackground(Void... params) {
            String filePath = null;
            // A single group with one extra is mapped to key 0 and returned without zipping.
            if(sections.size() == 1 && sections.get(0).getExtras().size() == 1){
                String attachmentPath = sections.get(0).getExtras().get(0).getPath();
                sectionResults.put(0, attachmentPath);
                return attachmentPath;
            } else if(sections != null){
                for(Group agSection : sections){
                    if(agSection.getExtras().size() > 1){
                        File uploadFile = getAppFile("CPM"+new UserDao().getUser().getId()+
                                Calendar.getInstance().getTimeInMillis()+".zip");
                        AppLogger.logInfo("Upload File Path ------ "+uploadFile.getAbsolutePath());
                        if(uploadFile != null){
                            filePath =  uploadFile.getAbsolutePath();
                            zipAttachments(filePath, agSection.getExtras());
                        }
                    } else if (agSection.getExtras().size() > 0){
                        String attachmentPath = agSection.getExtras().get(0).getPath();
                        filePath = attachmentPath;
                    } else {
                        filePath = "";
                    }
                    // Duplicate groups share the key from indexOf, so a later result overwrites an
                    // earlier one.
                    sectionResults.put(sections.indexOf(agSection), filePath);
                }
            }
            return filePath;
        }

        protected void sendCompletionBroadcast(String filePath){
            Log.d("COMPRESS_TASK", "COMPLETED");
            Intent downloadIntent = new Intent(actionName);
            // The map from group position to path is sent under "section_id", and the return value
            // is ignored.
            downloadIntent.putExtra("section_id", sectionResults);
            appContext.sendBroadcast(downloadIntent);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return runCompressInBackground();
        }

        @Override
        protected void onPostExecute(Object result) {
            sendCompletionBroadcast((String)result);
        }

    }

    /**
     * Copies content from a uri into a file on a worker thread, then broadcasts whether the copy
     * succeeded. It is static, so it needs no FileUtils instance.
     */
    public static class ImageCopyTask extends AsyncTask {

        private String actionName;
        private Context appContext;

        public ImageCopyTask(Context context, String action){
            appContext = context;
            actionName = action;
        }

        protected Boolean copyImageInBackground(FileHandle... params) {
            try {
                // The source and destination come from the static fields of FileHandle and not
                // from params. A second copy started before this one finishes would change what
                // both tasks read.
                File destFile = FileHandle.file;
                Uri srcUri = FileHandle.uri;
                // The application context's resolver is used so the copy does not depend on the
                // lifetime of the context passed in.
                InputStream in = appContext.getApplicationContext().getContentResolver().openInputStream(srcUri);
                OutputStream out = new FileOutputStream(destFile);
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
                return false;
            }
            return true;
        }

        protected void sendResultBroadcast(Boolean res) {
            // AsyncTask's own onPostExecute does nothing, so this call has no effect on the
            // result.
            super.onPostExecute(res);
            Intent downloadIntent = new Intent(actionName);
            downloadIntent.putExtra("result", res);
            // imagePath is read from FileHandle.file when the broadcast is sent, so it reflects
            // that field's value at completion time.
            downloadIntent.putExtra("imagePath", FileHandle.file.getAbsolutePath());
            appContext.sendBroadcast(downloadIntent);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return copyImageInBackground((FileHandle[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            sendResultBroadcast((Boolean)result);

        }
    }

    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean result = intent.getBooleanExtra("result", false);
            if(result){
                String action = intent.getAction();
            }
        }
    };
}
