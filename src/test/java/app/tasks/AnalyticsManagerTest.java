/*
 * Robolectric tests that pass each listener-taking AnalyticsManager call to Outcome.of and check
 * the value it returns or the ExecutionException it throws.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.A3;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own manager and executor.
     */
    private final AnalyticsManager manager = new AnalyticsManager(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()));

    @Test
    public void settersReachTheAnalyticsState() throws Exception {
        // setUserId only completes, so its outcome is null.
        assertNull(Outcome.of(listener -> manager.setUserId("user-1", listener)));
        Outcome.of(listener -> manager.setUserProperty("plan", "free", listener));
        Outcome.of(listener -> manager.setSessionTimeoutDuration(60000, listener));
        A3 state = manager.analytics.a;
        // Outcome.of has returned for each setter above, so its value is in place before being
        // read back.
        assertEquals("user-1", state.userId);
        assertEquals("free", state.userProperties.get("plan"));
        assertEquals(60000, state.sessionTimeout);
    }

    @Test
    public void idsAreReadAndResetMakesANewInstanceId() throws Exception {
        // The session id comes back as a positive Long.
        assertTrue((Long) Outcome.of(manager::getSessionId) > 0);
        String instanceId = (String) Outcome.of(manager::getAppInstanceId);
        assertFalse(instanceId.isEmpty());
        Outcome.of(manager::resetAnalyticsData);
        // After the reset the app instance id must differ from the one read before.
        assertNotEquals(instanceId, Outcome.of(manager::getAppInstanceId));
    }

    @Test
    public void missingAnalyticsReachesTheListenerAsAnError() {
        // No analytics object, so both a read and a setter must fail.
        AnalyticsManager unset = new AnalyticsManager(null);
        ExecutionException read = assertThrows(ExecutionException.class, () -> Outcome.of(unset::getSessionId));
        // The listener's error surfaces as the ExecutionException's cause.
        assertTrue(read.getCause() instanceof IllegalStateException);
        ExecutionException set = assertThrows(ExecutionException.class, () -> Outcome.of(listener -> unset.setUserId("user-1", listener)));
        assertTrue(set.getCause() instanceof IllegalStateException);
    }
}
