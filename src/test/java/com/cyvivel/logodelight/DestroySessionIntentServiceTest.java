/*
 * Checks the session-clearing service against a TestLogoServer: with two stored ids, successful
 * answers send one clear_tmp_files request per id in stored order and empty the list, while a
 * dropped connection leaves both ids stored and sends no request for the second.
 */
package com.cyvivel.logodelight;

import static com.cyvivel.logodelight.TestLogoServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.cyvivel.logodelight.og.PreferenceManager;
import com.cyvivel.logodelight.service.DestroySessionIntentService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class DestroySessionIntentServiceTest {
    @Rule
    public final TestLogoServer server = new TestLogoServer();
    private PreferenceManager preferences;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getInstance(app);
        // Stored in this order, which the first test expects the requests to follow.
        preferences.saveSessionId("a");
        preferences.saveSessionId("b");
    }

    /** Starts the service as the app does and runs it. */
    private void runService() {
        Application app = RuntimeEnvironment.getApplication();
        DestroySessionIntentService.startActionDestroySession(app);
        // Replays the intent the helper queued, and handleIntent runs the service's work on this
        // thread.
        Robolectric.buildIntentService(DestroySessionIntentService.class, shadowOf(app).getNextStartedService())
                .create().handleIntent();
    }

    @Test
    public void eachStoredSessionIsClearedInTurn() throws Exception {
        server.answer("/clear_tmp_files", 200, "{}");
        runService();
        // Requests may finish after handleIntent returns, so the test waits until the list is
        // empty.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return preferences.getSessionIds().isEmpty();
            }
        });
        assertEquals(Arrays.asList("{\"session_id\":\"a\"}", "{\"session_id\":\"b\"}"), server.bodies("/clear_tmp_files"));
    }

    @Test
    public void aFailedCallKeepsTheIdsAndStops() throws Exception {
        // The server reads the request and then drops the connection, so the call fails with no
        // response.
        server.answer("/clear_tmp_files", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        runService();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A log line under the tag Tobin marks that the failure was handled.
                return !ShadowLog.getLogsForTag("Tobin").isEmpty();
            }
        });
        assertEquals(new ArrayList<>(Arrays.asList("a", "b")), preferences.getSessionIds());
        // Every request the server saw names a, so the service stopped before b.
        for (String body : server.bodies("/clear_tmp_files")) {
            assertEquals("{\"session_id\":\"a\"}", body);
        }
    }
}
