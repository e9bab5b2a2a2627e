/*
 * Runs the app's core jobs under Robolectric against ClassroomServer. The server is started once
 * before all tests and stopped after them, and each test first closes and drops the static
 * database handle. waitFor repeatedly drains the main looper until a condition holds, which is how
 * tests wait for network replies delivered there. signInFaculty and fetchToken prepare a signed-in
 * faculty with a stored token. The tests cover app start defaults, fetching and expiring the auth
 * token, the batch sync, storing a push message, sending a new device token, and copying a picked
 * Downloads document to a file.
 */
package com.norlemex.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.NotificationDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.firebase.FirebaseMessageService;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;
import com.norlemex.classroom.services.FetchBatchService;
import com.norlemex.classroom.services.UpdateDeviceToken;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** The core jobs, through the app's own classes against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ClassroomServer.startAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        ClassroomServer.stop();
    }

    @Before
    public void freshDatabaseHandle() {
        // the shared handle is static: drop the one a previous test opened on its own files
        if (DatabaseHelper.sharedDatabase != null) DatabaseHelper.sharedDatabase.close();
        // Cleared after closing, so the next test does not reuse a handle that is already closed.
        DatabaseHelper.sharedDatabase = null;
    }

    /**
     * Waits at most 400 rounds of 25 ms sleep, about 10 s plus idling time. Each round first runs
     * the main looper's pending tasks, so callbacks posted by network replies run before the
     * check.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        fail("condition not reached");
    }

    /** Faculty 2001 of the seed data, signed in as LoginActivity stores a user. */
    private static void signInFaculty() {
        Store store = ClassroomServer.store();
        // Seed user "2001" is read from the server store, so the saved Member carries the server's
        // refId, email and campusId.
        com.google.gson.JsonObject user = store.byId("users", "2001");
        new UserDao().saveUser(new Member("2001", Store.s(user, "refId"), "A", "B", Store.s(user, "email"),
                "", "FTL", Store.s(user, "campusId"), Store.s(user, "email")));
        // The user type is also stored in preferences, next to the saved Member.
        AppPreferences.putString("user_type", "FTL");
    }

    private static void fetchToken() throws InterruptedException {
        // "test_token" is the broadcast action the request answers with; tokenIsFetchedAndStored
        // looks for it.
        AuthManager.Companion.requestToken("test_token");
        // The wait ends once any non-empty token is stored.
        waitFor(() -> !AppPreferences.getString("AUTH_TOKEN").isEmpty());
    }

    @Test
    public void appClassInitialises() {
        assertNotNull(ClassRoomAppController.getInstance());
        // A fresh install starts with the "white" theme, the splash theme on, and no token.
        assertEquals("white", AppPreferences.getString("currentAppTheme"));
        assertTrue(AppPreferences.getBoolean("splashTheme"));
        assertEquals("", AppPreferences.getString("AUTH_TOKEN"));
        // Starting the app creates the "classRoomManager" database file.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("classRoomManager").exists());
    }

    @Test
    public void tokenIsFetchedAndStored() throws Exception {
        // With no token stored, isTokenValid() reports true, the state in which
        // ClassroomDetailFragment requests a token before loading.
        assertTrue(AuthManager.Companion.isTokenValid());
        fetchToken();
        assertFalse(AppPreferences.getString("TOKEN_DATE_TIME").isEmpty());
        // a fresh token needs no new fetch
        assertFalse(AuthManager.Companion.isTokenValid());
        // The token request broadcasts its tag as the action with a true "result" extra, which is
        // what ClassroomDetailFragment's tokenReceiver reads before reloading.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "test_token".equals(i.getAction())).findFirst().orElse(null);
        assertNotNull(sent);
        assertTrue(sent.getBooleanExtra("result", false));
    }

    @Test
    public void tokenExpiringTomorrowIsKept_expiredOneIsRenewed() {
        // stored as the server sends it: UTC
        String format = "yyyy-MM-dd'T'HH:mm:ss";
        AppPreferences.putString("AUTH_TOKEN", "abc");
        // An expiry 26 hours ahead keeps the stored token, so isTokenValid() is false.
        AppPreferences.putString("TOKEN_DATE_TIME", DateTime.now(DateTimeZone.UTC).plusDays(1).plusHours(2).toString(DateTimeFormat.forPattern(format)));
        assertFalse(AuthManager.Companion.isTokenValid());
        // An expiry 3 hours in the past makes isTokenValid() true, so a new token is fetched.
        AppPreferences.putString("TOKEN_DATE_TIME", DateTime.now(DateTimeZone.UTC).minusHours(3).toString(DateTimeFormat.forPattern(format)));
        assertTrue(AuthManager.Companion.isTokenValid());
    }

    @Test
    public void facultyBatchSyncFillsItsTable() throws Exception {
        signInFaculty();
        fetchToken();
        // The batch table starts empty, so the later check proves the service filled it.
        assertFalse(new BatchRepository().hasBatches());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FetchBatchService.class);
        // handleIntent runs the service's work on the test thread. Its requests answer later on
        // the main looper, which is why the test then waits.
        Robolectric.buildIntentService(FetchBatchService.class, intent).create().handleIntent();
        waitFor(() -> new BatchRepository().hasBatches());
        assertFalse(new BatchRepository().getAllBatches().isEmpty());
    }

    @Test
    public void pushMessageIsStoredInMyNotification() {
        // Carries the same extras a data message would, and is delivered through startCommand
        // below.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("message", "Attendance marked for Physics")
                .putExtra("date", "03-14-2024")
                .putExtra("time", "10:30AM")
                .putExtra("last_notification_id", "77");
        Robolectric.buildService(FirebaseMessageService.class, push).create().startCommand(0, 1);
        assertEquals(1, new NotificationDao().getUnreadCount());
        // The string "77" is stored as the last server id, an int.
        assertEquals(77, new NotificationDao().getLastServerId());
    }

    @Test
    public void deviceTokenReachesUpdateDeviceId() throws Exception {
        signInFaculty();
        fetchToken();
        Intent newToken = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("com.google.firebase.messaging.NEW_TOKEN", "device-token-42");
        Robolectric.buildService(FirebaseMessageService.class, newToken).create().startCommand(0, 1);
        // the last service started is the one for this token (app start may have sent its own)
        Intent update = null;
        // Drains every started service and keeps the last, since app start may have queued its own
        // start of the same service.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            update = next;
        }
        assertEquals(UpdateDeviceToken.class.getName(), update.getComponent().getClassName());
        assertEquals("device-token-42", update.getStringExtra("updated_device_token"));
        // The captured intent is run through UpdateDeviceToken itself; the test then waits for its
        // stored flag before checking the server's copy of user 2001.
        Robolectric.buildIntentService(UpdateDeviceToken.class, update).create().handleIntent();
        waitFor(() -> AppPreferences.getBoolean("KEY_IS_NEW_TOKEN_UPDATED"));
        assertEquals("device-token-42", Store.s(ClassroomServer.store().byId("users", "2001"), "deviceId"));
    }

    @Test
    public void downloadsFileWithANonNumericIdIsCopiedToTheCache() throws Exception {
        // the Downloads provider of newer Android names a picked file "msf:12"
        String authority = "com.android.providers.downloads.documents";
        // Registers a provider for the Downloads authority that answers the documents-provider
        // intent, so DocumentsContract treats URIs of this authority as document URIs.
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = authority;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        ShadowContentResolver.registerProviderInternal(authority, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return "application/pdf"; }
            // Each query returns one row holding only the display name; the copied file must take
            // this name.
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor name = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
                name.addRow(new Object[]{"leave-note.pdf"});
                return name;
            }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        Uri picked = DocumentsContract.buildDocumentUri(authority, "msf:12");
        // The file's bytes are served by the shadow resolver for this exact URI, not by the
        // provider.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream("%PDF-1.4 note".getBytes()));

        String path = ClassRoomAppController.getRealPathFromUri(picked);
        assertNotNull(path);
        assertTrue(path, path.endsWith("leave-note.pdf"));
        // The copy must hold the same bytes that were registered for the picked URI.
        assertEquals("%PDF-1.4 note", new String(Files.readAllBytes(Paths.get(path))));
    }
}
