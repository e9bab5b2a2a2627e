/*
 * Runs the app's token, login, batch, attendance and device-id requests against ClassroomServer,
 * which is started once for the whole class in proxy mode. All tests therefore share its state, so
 * data one test posts stays there for the tests after it. Replies are delivered on the Robolectric
 * main looper, so each test idles that looper in a polling loop until a shared AtomicReference or
 * preference is filled. Most tests call fetchToken first, because a request made with a stale
 * AUTH_TOKEN comes back with the error flag set.
 */
package com.norlemex.classroom.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.network.NetworkWrapper;
import com.norlemex.network.codes.VolleyNetworkWrapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

// The app's request code (AuthManager, WebServiceCaller, VolleyNetworkWrapper) against the
// stand-in server, reached through the JVM proxy settings as the app reaches its real server.
@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ClassroomServer.startAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        ClassroomServer.stop();
    }

    /** Idles the main looper (where Volley delivers) until the reply has arrived. */
    private static <T> T await(AtomicReference<T> reply) throws InterruptedException {
        // Gives up after 15 seconds, so the assertNotNull below fails the test instead of letting
        // it hang.
        long end = System.currentTimeMillis() + 15000;
        while (reply.get() == null && System.currentTimeMillis() < end) {
            // Robolectric runs main-looper tasks only when the looper is idled. Without this call
            // the posted reply would never reach the callback, and the reference would stay null.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives Volley's network threads time to receive the reply before the
            // next idle.
            Thread.sleep(20);
        }
        assertNotNull("no reply from the server", reply.get());
        return reply.get();
    }

    private static FlaggedCallback into(AtomicReference<Object[]> reply) {
        // Stores [error, data], so tests read result[0] as the error flag and result[1] as the
        // parsed JSON. The code argument is not kept.
        return (error, data, code) -> reply.set(new Object[]{error, data});
    }

    private static void fetchToken() throws InterruptedException {
        // Emptied first so that the loop below can tell a newly stored token from one left behind
        // by an earlier test.
        AppPreferences.putString("AUTH_TOKEN", "");
        AuthManager.Companion.requestToken("server_test_token");
        long end = System.currentTimeMillis() + 15000;
        // Polls the preference the same way await polls a reference, for at most 15 seconds.
        while (AppPreferences.getString("AUTH_TOKEN").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("AuthManager got no token", AppPreferences.getString("AUTH_TOKEN").isEmpty());
    }

    @Test
    public void tokenThenLoginReturnsTheStoredUser() throws Exception {
        fetchToken();
        // requestToken also stores when it got the token, not only the token itself.
        assertFalse(AppPreferences.getString("TOKEN_DATE_TIME").isEmpty());

        AtomicReference<Object[]> reply = new AtomicReference<>();
        new WebServiceCaller(0, into(reply)).getJson(0,
                LeaveImageMapper.MobileApiUrls.loginUrl("prof.iyer@school.example", "YOUR_DEVICE_PUSH_TOKEN", "iyer123"));
        Object[] result = await(reply);
        // false in slot 0 means the callback reported no error.
        assertEquals(false, result[0]);
        JSONObject user = (JSONObject) result[1];
        assertEquals("2001", user.getString("Authtoken"));
        assertEquals("FTL", user.getString("UserType"));

        // Cleared so that await waits for the second reply instead of returning the first one at
        // once.
        reply.set(null);
        new WebServiceCaller(0, into(reply)).getJson(0,
                LeaveImageMapper.MobileApiUrls.loginUrl("prof.iyer@school.example", "YOUR_DEVICE_PUSH_TOKEN", "wrong"));
        // The wrong password is checked through an empty Authtoken in the returned user, not
        // through the error flag.
        assertEquals("", ((JSONObject) await(reply)[1]).getString("Authtoken"));
    }

    @Test
    public void requestWithoutTokenIsRefused() throws Exception {
        // The server never issued this token, and fetchToken is not called here, so the request
        // goes out with it and must come back as an error.
        AppPreferences.putString("AUTH_TOKEN", "stale");
        AtomicReference<Object[]> reply = new AtomicReference<>();
        new WebServiceCaller(0, into(reply)).getJsonArray(0, LeaveImageMapper.MobileApiUrls.batchUrl("2001"));
        assertEquals(true, await(reply)[0]);
    }

    @Test
    public void facultyBatchListComesWithItsSemesters() throws Exception {
        fetchToken();
        AtomicReference<Object[]> reply = new AtomicReference<>();
        new WebServiceCaller(20, into(reply)).getJsonArray(0, LeaveImageMapper.MobileApiUrls.batchUrl("2001"));
        JSONArray batches = (JSONArray) await(reply)[1];
        assertEquals(1, batches.length());
        assertEquals("11", batches.getJSONObject(0).getString("batch_id"));
        assertEquals(2, batches.getJSONObject(0).getJSONArray("batchPatternList").length());
    }

    @Test
    public void postedAttendanceShowsInTheLaterTimetable() throws Exception {
        fetchToken();
        // Month first, matching the format the timetable URL takes. Locale.US keeps the digits
        // independent of the machine's locale.
        String today = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(new Date());
        JSONObject mark = new JSONObject().put("student_id", "1001").put("session_id", "605").put("attendanceStatus", "P");
        // Lead holds a list of lists of marks, and the session id appears both in each mark and
        // once at the top level.
        JSONObject body = new JSONObject().put("Lead", new JSONArray().put(new JSONArray().put(mark))).put("session_id", "605");
        AtomicReference<Object[]> reply = new AtomicReference<>();
        new WebServiceCaller(5, into(reply)).postJsonVerbose(1, LeaveImageMapper.MobileApiUrls.insertAttendanceUrl, body);
        // The server answers with the session id, 605, as lastInsertedId.
        assertEquals(605, ((JSONObject) await(reply)[1]).getInt("lastInsertedId"));

        reply.set(null);
        // Today's timetable for 2001 must now show session 605 as taken. If 605 is missing from
        // it, taken stays false and the test fails.
        new WebServiceCaller(2, into(reply)).getJsonArray(0, LeaveImageMapper.MobileApiUrls.timeTableUrl("2001", today));
        JSONArray sessions = (JSONArray) await(reply)[1];
        boolean taken = false;
        for (int i = 0; i < sessions.length(); i++) {
            // If session 605 appears more than once, the last entry decides the result.
            if (sessions.getJSONObject(i).getInt("session_id") == 605) taken = sessions.getJSONObject(i).getBoolean("IsAttendanceTaken");
        }
        assertTrue(taken);
    }

    @Test
    public void deviceTokenGoesThroughTheVolleyWrapper() throws Exception {
        fetchToken();
        // The token fetched into AppPreferences is handed to the wrapper's shared authorization,
        // which then holds for later wrapper requests in this process.
        VolleyNetworkWrapper.Companion.setAuthorization(AppPreferences.getString("AUTH_TOKEN"));
        AtomicReference<Object[]> reply = new AtomicReference<>();
        new VolleyNetworkWrapper(251, new NetworkWrapper.ResponseListener() {
            @Override
            public void onError(Object payload, String tag, int requestCode) {
                reply.set(new Object[]{true, payload});
            }

            @Override
            public void onResponse(Object result, String tag, int requestCode) {
                reply.set(new Object[]{false, result});
            }
        }).requestWithBody(2, LeaveImageMapper.MobileApiUrls.updateDeviceIdUrl,
                new JSONObject().put("UserId", "1001").put("deviceId", "device-1"));
        Object[] result = await(reply);
        assertEquals(false, result[0]);
        // Reads user 1001 straight from the server's store, so the test proves the write arrived
        // and not just that a success reply came back.
        assertEquals("device-1", com.norlemex.classroom.server.Store.s(ClassroomServer.store().user("1001"), "deviceId"));
    }
}
