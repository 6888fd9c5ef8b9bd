/*
 * Passes the stored duration to the analytics object's a field inside a p3 and completes the
 * TaskCompletionSource with null. If analytics is not set or the call throws an Exception, the
 * source is completed with that exception instead.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.A3;
import com.google.android.gms.internal.measurement.p3;
import com.google.firebase.analytics.FirebaseAnalytics;

import async.TaskCompletionSource;
import checks.Checks;

public final class SessionTimeoutTask implements Runnable {

    public final AnalyticsManager manager;
    /**
     * Passed to p3 unchanged; run() neither checks nor converts it, so zero or negative values
     * reach p3 as given.
     */
    public final long duration;
    public final TaskCompletionSource completionSource;

    public SessionTimeoutTask(AnalyticsManager analyticsManager, long duration, TaskCompletionSource taskCompletionSource) {
        this.manager = analyticsManager;
        this.duration = duration;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        AnalyticsManager analyticsManager = this.manager;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        try {
            FirebaseAnalytics firebaseAnalytics = analyticsManager.analytics;
            if (firebaseAnalytics == null) {
                Checks.throwUninitialized("analytics");
                throw null;
            }
            A3 a3 = firebaseAnalytics.a;
            a3.getClass();
            a3.a(new p3(a3, this.duration));
            taskCompletionSource.setResult(null);
        } catch (Exception e) {
            taskCompletionSource.setException(e);
        }
    }
}
