/*
 * Checks how ServerStatusWorker reacts to a local status server, under Robolectric. Each test
 * calls the worker's doWork() directly, then reads the notifications it posted and the
 * server_was_down preference. Before each test, startServer binds a fresh server and stores its
 * URL under status_url. After each test, stopServer closes it, so every test starts from its own
 * server state.
 */
package online.garlalia.garlalia_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkerParameters;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import statusserver.StatusServer;

@RunWith(RobolectricTestRunner.class)
public class ServerStatusWorkerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("garlalia", Context.MODE_PRIVATE);
    private StatusServer server;

    @Before
    public void startServer() throws Exception {
        server = new StatusServer();
        // With the latest code at 1, a ready server gives no update notice, as
        // newerVersionIsAnnouncedOnceAndAnEqualOneNever shows.
        server.latestVersionCode = 1;
        prefs.edit().putString("status_url", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // Runs the check and gives the notifications it posted.
    private List<Notification> check() {
        new ServerStatusWorker(app, new WorkerParameters("check")).doWork();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Cancelling after reading clears the shadow's list, so each check() returns only what
        // that one run posted.
        manager.cancelAll();
        return posted;
    }

    @Test
    public void recoveryIsNoticedOnlyAfterARecordedOutage() {
        // The server starts not ready, so the first run posts nothing but records the outage in
        // server_was_down.
        assertTrue(check().isEmpty());
        assertTrue(prefs.getBoolean("server_was_down", false));
        server.ready = true;
        List<Notification> posted = check();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.server_recovered_title), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // A third run with the server still up posts nothing, so the recovery notice shows up only
        // once here.
        assertTrue(check().isEmpty());
    }

    @Test
    public void unacceptedAnswerLeavesTheStoredFlag() {
        // The stored URL now points at a path that matches none of the server's contexts. Even
        // with ready set, the answer is not accepted: nothing is posted and the stored true flag
        // stays.
        prefs.edit().putBoolean("server_was_down", true).putString("status_url", server.url() + "/elsewhere").commit();
        server.ready = true;
        assertTrue(check().isEmpty());
        assertTrue(prefs.getBoolean("server_was_down", false));
    }

    @Test
    public void newerVersionIsAnnouncedOnceAndAnEqualOneNever() {
        server.ready = true;
        // Trace: a ready server with latest code 1 posts nothing. Raising it to 2 gives one notice
        // whose text carries the name 1.1. A repeat check with 2 unchanged posts nothing.
        assertTrue(check().isEmpty());
        server.latestVersionCode = 2;
        server.latestVersionName = "1.1";
        List<Notification> posted = check();
        assertEquals(1, posted.size());
        assertEquals("Version 1.1 is out.", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertTrue(check().isEmpty());
    }
}
