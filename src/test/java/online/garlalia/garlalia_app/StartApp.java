/*
 * Drives the app once from start to finish under Robolectric and prints each step's outcome. It
 * starts a local status server that is down and builds MainActivity. It then advances the clock so
 * the enqueued status check runs once with the server down and once after it comes up. Next it
 * exercises the activity's AnalyticsManager through Outcome and queries four platform entries
 * through DispatchAdapter. Last, it runs the ad-related tasks and prints what the ad SDK objects
 * kept.
 */
package online.garlalia.garlalia_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.measurement.A3;
import com.startapp.sdk.ads.banner.BannerCreator;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.BannerRequest;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.internal.fe;
import com.startapp.sdk.internal.j0;
import com.startapp.sdk.internal.j7;
import com.startapp.sdk.internal.k0_2;
import com.startapp.sdk.internal.n7;
import com.startapp.sdk.internal.zc;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tasks.AnalyticsManager;
import app.tasks.DeferredTask;
import app.tasks.DispatchAdapter;
import app.tasks.Outcome;
import app.tasks.WorkerTask;
import components.ComponentRequest;
import platform.ResultEntry;
import statusserver.StatusServer;
import workimpl.WorkManagerImpl;

// README's start command: plays the host's part under Robolectric, printing a line a step.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("garlalia", Context.MODE_PRIVATE);

    @Test
    public void start() throws Exception {
        StatusServer server = new StatusServer();
        server.latestVersionCode = 2;
        server.latestVersionName = "1.1";
        // The URL is stored before MainActivity is built, so the check that the activity schedules
        // already targets this server.
        prefs.edit().putString("status_url", server.url()).commit();
        say("status server stand-in at " + server.url() + ": down, latest version 1.1 (code 2)");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks up to five seconds on the enqueue result and prints only its class name, such as
        // the SuccessResult or FailureResult that WorkEngineTest checks for.
        say("MainActivity enqueued the status check: " + activity.statusCheck.result.get(5, TimeUnit.SECONDS).getClass().getSimpleName());
        WorkManagerImpl engine = WorkManagerImpl.getInstance(app);
        // pass with zero minutes runs only what is already due on the looper, then waits for the
        // work that started.
        pass(engine, 0);
        say("first check: server_was_down = " + prefs.getBoolean("server_was_down", false) + "; notifications:" + notifications());
        server.ready = true;
        // Fifteen more minutes on the clock let the next periodic check run against the now-ready
        // server. The printed line shows the flag and any notice it posted.
        pass(engine, 15);
        say("check after 15 minutes, server up: server_was_down = " + prefs.getBoolean("server_was_down", false) + "; notifications:" + notifications());
        // Stopped here because nothing later in the run talks to the server.
        server.stop();

        AnalyticsManager analytics = activity.analyticsManager;
        // Each Outcome.of call blocks until the analytics manager answers through the listener, so
        // these steps finish in the order written.
        say("session id: " + Outcome.of(analytics::getSessionId));
        say("app instance id: " + Outcome.of(analytics::getAppInstanceId));
        Outcome.of(listener -> analytics.setUserId("user-1", listener));
        Outcome.of(listener -> analytics.setUserProperty("plan", "free", listener));
        Outcome.of(listener -> analytics.setSessionTimeoutDuration(600000, listener));
        // Reads the analytics state object straight from the manager's analytics field, to show
        // the three values just set.
        A3 state = analytics.analytics.a;
        say("set user id, user property and session timeout: " + state.userId + ", " + state.userProperties + ", " + state.sessionTimeout);
        Outcome.of(analytics::resetAnalyticsData);
        // Read again after the reset, so the printed id can be compared with the one printed
        // earlier.
        say("reset analytics data: app instance id now " + Outcome.of(analytics::getAppInstanceId));

        String[] names = {"target-sdk", "min-sdk", "device-type", "installer"};
        // names[i] goes with kinds[i], so both arrays must keep the same length.
        int[] kinds = {2, 3, 4, 0};
        for (int i = 0; i < names.length; i++) {
            // The lambda returns the application whatever type is asked for. The result is cast to
            // ResultEntry, so any other return type throws ClassCastException.
            ResultEntry entry = (ResultEntry) new DispatchAdapter(11, names[i], new ComponentRequest(kinds[i])).get(type -> app);
            say("platform info " + entry.name + " = \"" + entry.value + "\"");
        }

        // Each task below gets a listener or target whose effect shows up in the output, either
        // through say directly or through the fields read back on the last line.
        new DispatchAdapter(0, new BannerRequest(), (BannerRequest.Callback) (creator, message) -> say("banner request finished: " + message)).onFinished(new BannerCreator(), "ok");
        new DeferredTask(app, (BannerListener) banner -> say("banner received: " + banner), new View(app), 5).run();
        new WorkerTask(app, (AdEventListener) (ad, message) -> say("ad result: " + message), new Ad(), "loaded").run();
        // The fe, j7 and zc instances are held in locals so the final line can read back what the
        // runs stored in them, along with n7's static values map.
        fe sdk = new fe();
        new DeferredTask(sdk, new k0_2(), new j0(), 2).run();
        j7 slots = new j7();
        new DeferredTask(slots, Collections.singletonList("banner"), Collections.singletonMap("slot", "top"), 3).run();
        new DeferredTask(app, "shown", 1, 4).run();
        zc store = new zc();
        new DeferredTask(store, "consent", "granted", 6).run();
        say("ad SDK kept: " + sdk.request + ", " + slots.list + slots.map + ", shown=" + n7.values.get("shown") + ", " + store.key + "=" + store.value);
    }

    private static void say(String line) {
        System.out.println(line);
    }

    // Lets the minutes pass on the main looper, then waits for the work it started.
    private static void pass(WorkManagerImpl engine, long minutes) throws Exception {
        // idleFor moves the main looper's clock on by the span and runs every message that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        // The no-op task is queued on the engine's own executor. Waiting up to 30 seconds for it
        // gives work queued ahead of it time to finish; otherwise TimeoutException fails the run.
        FutureTask<Object> drained = new FutureTask<>(() -> null);
        engine.configuration.executor.execute(drained);
        drained.get(30, TimeUnit.SECONDS);
    }

    private String notifications() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        StringBuilder text = new StringBuilder();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            text.append(" [").append(notification.extras.getString(Notification.EXTRA_TITLE)).append(": ").append(notification.extras.getString(Notification.EXTRA_TEXT)).append("]");
        }
        // Cancelled after listing, so the next call reports only notifications posted since this
        // one.
        manager.cancelAll();
        // The leading space matches the " [title: text]" entries, since both follow
        // "notifications:" directly.
        return text.length() == 0 ? " none" : text.toString();
    }
}
