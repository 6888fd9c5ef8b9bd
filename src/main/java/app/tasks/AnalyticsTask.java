/*
 * Runs one analytics call on whatever thread executes it and reports the outcome through a
 * TaskCompletionSource, so a caller can wait on that source's task. The kind value picks the call.
 * Kinds 0 and 1 each hand a SessionIdSupplier (built with argument 1 or 0) to Tasks.call on
 * firebaseAnalytics.b() and pass on the awaited result. Any other kind hands an o3 to the
 * analytics object's a field and completes with null. In every branch, an Exception thrown inside
 * the try goes to setException instead of leaving run().
 */
package app.tasks;

import com.google.android.gms.internal.measurement.A3;
import com.google.android.gms.internal.measurement.j3;
import com.google.android.gms.internal.measurement.o3;
import com.google.firebase.analytics.FirebaseAnalytics;

import async.PendingTask;
import async.TaskCompletionSource;
import analytics.SessionIdSupplier;
import checks.Checks;
import taskutil.Tasks;

public final class AnalyticsTask implements Runnable {

    // Selects which analytics operation run() performs.
    public final int kind;
    /**
     * Completed by run() with the awaited value for kinds 0 and 1, with null for other kinds, or
     * with the caught exception.
     */
    public final TaskCompletionSource completionSource;
    /**
     * Its analytics field is read when run() executes, not at construction, so it may be set after
     * this task is built; if it is still null, run() fails the completion source.
     */
    public final AnalyticsManager manager;

    /**
     * General constructor: kind 0 or 1 selects one of the two lookups, and any other value selects
     * the o3 branch.
     */
    public AnalyticsTask(TaskCompletionSource taskCompletionSource, AnalyticsManager analyticsManager, int i) {
        this.kind = i;
        this.completionSource = taskCompletionSource;
        this.manager = analyticsManager;
    }

    /**
     * Fixes kind to 2, which run() handles in its default branch.
     */
    public AnalyticsTask(AnalyticsManager analyticsManager, TaskCompletionSource taskCompletionSource) {
        this.kind = 2;
        this.manager = analyticsManager;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskCompletionSource taskCompletionSource = this.completionSource;
                AnalyticsManager analyticsManager = this.manager;
                try {
                    FirebaseAnalytics firebaseAnalytics = analyticsManager.analytics;
                    // A null analytics field goes to throwUninitialized; if that call returns,
                    // throw null still raises a NullPointerException, so either way the catch
                    // below fails the completion source.
                    if (firebaseAnalytics == null) {
                        Checks.throwUninitialized("analytics");
                        throw null;
                    }
                    PendingTask pendingTask;
                    try {
                        // Tasks.call runs the supplier on the executor returned by b(); if handing
                        // it over throws a RuntimeException, the block below still produces a
                        // PendingTask.
                        pendingTask = Tasks.call(firebaseAnalytics.b(), new SessionIdSupplier(firebaseAnalytics, 1));
                    } catch (RuntimeException e) {
                        // Passes a j3 carrying the getSessionId failure message to a3.a, then
                        // stores the exception in a fresh PendingTask, so the await below reports
                        // it on the same path as any other failure.
                        A3 a3 = firebaseAnalytics.a;
                        a3.getClass();
                        a3.a(new j3(a3, "Failed to schedule task for getSessionId", null, 1));
                        pendingTask = new PendingTask();
                        pendingTask.setException(e);
                    }
                    // The value returned by Tasks.await becomes the result; an Exception thrown by
                    // await is caught below instead.
                    taskCompletionSource.setResult(Tasks.await(pendingTask));
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    return;
                }
            case 1:
                TaskCompletionSource taskCompletionSource2 = this.completionSource;
                AnalyticsManager analyticsManager2 = this.manager;
                try {
                    FirebaseAnalytics firebaseAnalytics2 = analyticsManager2.analytics;
                    if (firebaseAnalytics2 == null) {
                        Checks.throwUninitialized("analytics");
                        throw null;
                    }
                    PendingTask pendingTask2;
                    try {
                        // Same flow as kind 0, except that the supplier gets argument 0 and the
                        // failure message names getAppInstanceId.
                        pendingTask2 = Tasks.call(firebaseAnalytics2.b(), new SessionIdSupplier(firebaseAnalytics2, 0));
                    } catch (RuntimeException e3) {
                        A3 a32 = firebaseAnalytics2.a;
                        a32.getClass();
                        a32.a(new j3(a32, "Failed to schedule task for getAppInstanceId", null, 1));
                        pendingTask2 = new PendingTask();
                        pendingTask2.setException(e3);
                    }
                    taskCompletionSource2.setResult(Tasks.await(pendingTask2));
                    return;
                } catch (Exception e4) {
                    taskCompletionSource2.setException(e4);
                    return;
                }
            default:
                AnalyticsManager analyticsManager3 = this.manager;
                TaskCompletionSource taskCompletionSource3 = this.completionSource;
                try {
                    FirebaseAnalytics firebaseAnalytics3 = analyticsManager3.analytics;
                    if (firebaseAnalytics3 == null) {
                        Checks.throwUninitialized("analytics");
                        throw null;
                    }
                    A3 a33 = firebaseAnalytics3.a;
                    a33.getClass();
                    // Nothing is awaited here: once a33.a returns without throwing, the task
                    // completes with null.
                    a33.a(new o3(a33));
                    taskCompletionSource3.setResult(null);
                    return;
                } catch (Exception e5) {
                    taskCompletionSource3.setException(e5);
                    return;
                }
        }
    }
}
