/*
 * Sends requests through VolleyNetworkWrapper to ClassroomServer, which is started once for the
 * class in proxy mode. A Reply listener records the one callback each request gets. send sets up
 * NetworkWrapper before every request, then polls the main looper until the listener's code moves
 * off -1. The single test makes three requests in order, each depending on the one before: a
 * refused fetch with an empty authorization, a token request, and the same fetch after
 * setAuthorization.
 */
package com.norlemex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.network.codes.VolleyNetworkWrapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The Volley wrapper that the sync services use: the shared Authorization header set once reaches
// every later request, and an error reply comes back with its status text and the caller's code.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VolleyNetworkWrapperTest {

    /**
     * Fetched twice: refused before a token is set and answered after.
     */
    private static final String BATCHES = "http://portal.example/mobile/Prod/api/MobileAppService/GetBatch/2001";

    /** Records the one reply a request gets. */
    private static class Reply implements NetworkWrapper.ResponseListener {
        Object body;
        String message;
        /**
         * -1 means no reply yet. send polls until a callback stores the request code, so the codes
         * passed to send must never be -1.
         */
        int code = -1;
        /**
         * Stays false for a success reply, because only onError sets it.
         */
        boolean error;

        @Override
        public void onError(Object payload, String tag, int requestCode) {
            error = true;
            body = payload;
            message = tag;
            code = requestCode;
        }

        @Override
        public void onResponse(Object result, String tag, int requestCode) {
            body = result;
            message = tag;
            code = requestCode;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ClassroomServer.startAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        ClassroomServer.stop();
    }

    private static Reply send(int code, int method, String url, Object body) throws InterruptedException {
        // Set up before every request, so send does not depend on an earlier test having done it.
        NetworkWrapper.setup.init((Application) RuntimeEnvironment.getApplication());
        Reply reply = new Reply();
        new VolleyNetworkWrapper(code, reply).requestWithBody(method, url, body);
        // At most 400 rounds of 25 ms each, about 10 seconds, idling the main looper where Volley
        // delivers replies.
        for (int i = 0; i < 400 && reply.code == -1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Fails explicitly instead of returning a Reply whose fields were never filled.
        if (reply.code == -1) fail("no reply");
        return reply;
    }

    @Test
    public void authorizationSetOnceReachesLaterRequests() throws Exception {
        // An empty authorization makes the first request go out without a valid token, so the
        // server answers with an error.
        VolleyNetworkWrapper.Companion.setAuthorization("");
        Reply denied = send(7, 0, BATCHES, null);
        assertTrue(denied.error);
        assertEquals("Invalid Token", denied.message);
        // The error brings back the request code the caller passed, 7, not an HTTP status.
        assertEquals(7, denied.code);

        JSONObject credentials = new JSONObject().put("Email", "admin@example.example").put("Password", "PASSWORD_PLACEHOLDER");
        Reply token = send(1, 1, "http://portal.example/Idp/Dev/api/auth/token", credentials);
        // body.toString() gives the JSON text whether the wrapper hands back a String or a
        // JSONObject, so it is parsed again to read the token.
        String bearer = new JSONObject(token.body.toString()).getString("token");
        assertNotNull(bearer);

        // Set once here. The request below carries it without being given it.
        VolleyNetworkWrapper.Companion.setAuthorization(bearer);
        Reply batches = send(8, 0, BATCHES, null);
        // On success the tag argument carries the server's status text.
        assertEquals("Fetched Data Successfully", batches.message);
        assertTrue(new JSONArray(batches.body.toString()).length() > 0);
    }
}
