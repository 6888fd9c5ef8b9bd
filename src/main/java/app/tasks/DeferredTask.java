/*
 * Holds up to three untyped objects and, in run(), casts them to the types that the kind value
 * requires before acting on them. Kind 0 passes a user id string to the analytics object inside an
 * m3 and completes a TaskCompletionSource. Kind 1 finishes a work item: it reads the reschedule
 * flag from a future, removes the runnable from the WorkProcessor and notifies each listener. The
 * other kinds only forward the objects to calls on other classes.
 */
package app.tasks;

import workimpl.ExecutionListener;
import workimpl.WorkProcessor;
import workimpl.WorkRunnable;
import work.Logger;
import workmodel.WorkInfoId;
import workmodel.WorkerOperations;

import async.TaskCompletionSource;
import checks.Checks;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.measurement.A3;
import com.google.android.gms.internal.measurement.m3;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.internal.fe;
import com.startapp.sdk.internal.j0;
import com.startapp.sdk.internal.j7;
import com.startapp.sdk.internal.k0_2;
import com.startapp.sdk.internal.n7;
import com.startapp.sdk.internal.q1_2;
import com.startapp.sdk.internal.zc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class DeferredTask implements Runnable {

    // Selects which of the merged behaviors run() performs.
    public final int kind;
    /**
     * Meaning depends on kind; for kind 1 the order is processor, future, runnable. A wrong type
     * only shows up in run(), as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                String userId = (String) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                try {
                    FirebaseAnalytics firebaseAnalytics = analyticsManager.analytics;
                    // With analytics null, throwUninitialized runs and throw null follows, so the
                    // catch fails the completion source instead of run() throwing.
                    if (firebaseAnalytics != null) {
                        A3 a3 = firebaseAnalytics.a;
                        a3.getClass();
                        a3.a(new m3(a3, userId, 0));
                        taskCompletionSource.setResult(null);
                        return;
                    }
                    Checks.throwUninitialized("analytics");
                    throw null;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 1:
                WorkProcessor workProcessor = (WorkProcessor) this.first;
                Future future = (ListenableFuture) this.second;
                WorkRunnable workRunnable = (WorkRunnable) this.third;
                // Starts as true, so if get() is interrupted or the future failed, the listeners
                // are still told to reschedule.
                boolean reschedule = true;
                try {
                    reschedule = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException unused) {
                }
                // The lookup, removal and listener loop all run while holding the processor's
                // lock, so any other code that takes the same lock sees them as one step.
                synchronized (workProcessor.lock) {
                    WorkInfoId workInfoId = WorkerOperations.generationalIdOf(workRunnable.workSpec);
                    String workSpecId = workInfoId.workSpecId;
                    WorkRunnable runnable = workProcessor.findRunnable(workSpecId);
                    // Identity check: the entry is removed only if it is still this exact
                    // runnable, so a different runnable now stored under the same id stays in
                    // place.
                    if (runnable == workRunnable) {
                        workProcessor.removeRunnable(workSpecId);
                    }
                    Logger logger = Logger.get();
                    logger.debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    ArrayList listeners = workProcessor.listeners;
                    int size = listeners.size();
                    int i = 0;
                    // Listeners are walked by index up to the size read before the loop; each one
                    // receives the generational id and the reschedule flag.
                    while (i < size) {
                        Object listener = listeners.get(i);
                        i++;
                        ((ExecutionListener) listener).onExecuted(workInfoId, reschedule);
                    }
                }
                return;
            // Kinds 2 to 6 and the default only cast the stored objects and pass them on; a
            // mismatched type throws ClassCastException inside run().
            case 2:
                ((fe) this.first).b((k0_2) this.second, (j0) this.third);
                return;
            case 3:
                j7.b((j7) this.first, (List) this.second, (Map) this.third);
                return;
            case 4:
                n7.a((Context) this.first, (String) this.second, (Serializable) this.third);
                return;
            case 5:
                q1_2.a((Context) this.first, (BannerListener) this.second, (View) this.third);
                return;
            default:
                ((zc) this.first).a((String) this.second, (String) this.third, null);
                return;
        }
    }
}
