/*
 * Runs one of four jobs on whatever thread executes it, chosen by kind and fed by four untyped
 * fields. Kind 0 hands a name/value pair to the analytics object inside a j3 and completes a
 * TaskCompletionSource. Kind 1 cancels a work id on each scheduler and then schedules again. Kind
 * 2 applies an update policy to the unique periodic work named "garlalia-server-status", ending in
 * an enqueue, an in-place update or a FailureResult on the OperationCompleter. Other kinds forward
 * their fields to b0_2.a.
 */
package app.tasks;

import work.WorkConfiguration;
import work.FailureResult;
import work.SuccessResult;
import work.WorkRequestSpec;
import work.PeriodicRequestSpec;

import workimpl.Scheduler;
import workimpl.WorkManagerImpl;
import workimpl.WorkProcessor;
import workimpl.WorkProcessorHandle;
import workimpl.WorkSchedulerHelper;

import workmodel.OperationCompleter;
import workmodel.WorkInfoId;
import workmodel.WorkSpecDao;
import workmodel.WorkSpecRecord;
import workmodel.WorkSpecRef;
import workmodel.WorkerOperations;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.A3;
import com.google.android.gms.internal.measurement.j3;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.internal.b0_2;

import java.util.List;

import async.TaskCompletionSource;
import checks.Checks;
import text.StringFormatter;
import collect.ListUtils;

public final class WorkerTask implements Runnable {

    // Selects which of the merged behaviors run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fields are stored in argument order, so callers must pass them in the order the chosen
     * branch casts them.
     */
    public WorkerTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Sets kind 3, which the default branch handles. The string goes into second and the listener
     * into third, matching the order that branch reads them.
     */
    public WorkerTask(Context context, AdEventListener adEventListener, Ad ad, String str) {
        this.kind = 3;
        this.first = context;
        this.third = adEventListener;
        this.fourth = ad;
        this.second = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnalyticsManager analyticsManager = (AnalyticsManager) this.first;
                String name = (String) this.second;
                String value = (String) this.third;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.fourth;
                try {
                    FirebaseAnalytics firebaseAnalytics = analyticsManager.analytics;
                    // When analytics is null, throwUninitialized and then throw null reach the
                    // catch, failing the source instead of escaping run().
                    if (firebaseAnalytics != null) {
                        A3 a3 = firebaseAnalytics.a;
                        a3.getClass();
                        a3.a(new j3(a3, name, value, 0));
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
                List list = (List) this.first;
                WorkInfoId workInfoId = (WorkInfoId) this.second;
                WorkConfiguration workConfiguration = (WorkConfiguration) this.third;
                WorkDatabase workDatabase = (WorkDatabase) this.fourth;
                // Every scheduler drops this id before WorkSchedulerHelper.schedule receives the
                // same list, so cancellation always comes first.
                for (Scheduler scheduler : (List<Scheduler>) list) {
                    scheduler.cancel(workInfoId.workSpecId);
                }
                WorkSchedulerHelper.schedule(workConfiguration, workDatabase, list);
                return;
            case 2:
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) this.first;
                OperationCompleter operationCompleter = (OperationCompleter) this.second;
                WorkProcessorHandle workProcessorHandle = (WorkProcessorHandle) this.third;
                WorkRequestSpec workRequestSpec = (PeriodicRequestSpec) this.fourth;
                WorkDatabase workDatabase2 = workManagerImpl.workDatabase;
                WorkSpecDao workSpecDao = workDatabase2.workSpecDao();
                // Finds all work stored under the unique name. The branches below turn the match
                // count into an outcome: two or more fail, none enqueues the request, and exactly
                // one is checked and updated.
                List matches = workSpecDao.getIdsAndStatesForName("garlalia-server-status");
                if (matches.size() > 1) {
                    operationCompleter.setState(new FailureResult(new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")));
                    return;
                }
                // matches holds at most one entry here, so a null result means nothing is stored
                // and the request is enqueued as new work.
                WorkSpecRef workSpecRef = (WorkSpecRef) ListUtils.firstOrNull(matches);
                if (workSpecRef == null) {
                    workProcessorHandle.enqueue();
                    return;
                }
                String workSpecId = workSpecRef.id;
                WorkSpecRecord existing = workSpecDao.getWorkSpec(workSpecId);
                // An id with no stored spec fails, with a message that names the id.
                if (existing == null) {
                    operationCompleter.setState(new FailureResult(new IllegalStateException(StringFormatter.concat("WorkSpec with ", workSpecId, ", that matches a name \"garlalia-server-status\", wasn't found"))));
                    return;
                } else if (!existing.isPeriodic()) {
                    operationCompleter.setState(new FailureResult(new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")));
                    return;
                } else if (workSpecRef.state == 6) {
                    workSpecDao.delete(workSpecId);
                    workProcessorHandle.enqueue();
                    return;
                } else {
                    // The new request's spec is copied under the existing id, so the update
                    // applies to the work already stored under that name.
                    WorkSpecRecord updated = WorkSpecRecord.copy(workRequestSpec.workSpec, workSpecRef.id, 0, null, null, 0, 0L, 0, 0, 0L, 0, 8388606);
                    // Catching Throwable turns a failed requireValue check, or any error from
                    // applyUpdate, into a FailureResult instead of letting it escape run().
                    // SUCCESS is set only after applyUpdate returns.
                    try {
                        WorkProcessor workProcessor = workManagerImpl.processor;
                        Checks.requireValue("processor", workProcessor);
                        WorkConfiguration workConfiguration2 = workManagerImpl.configuration;
                        Checks.requireValue("configuration", workConfiguration2);
                        List list2 = workManagerImpl.schedulers;
                        Checks.requireValue("schedulers", list2);
                        WorkerOperations.applyUpdate(workProcessor, workDatabase2, workConfiguration2, list2, updated, workRequestSpec.tags);
                        operationCompleter.setState(SuccessResult.SUCCESS);
                        return;
                    } catch (Throwable th) {
                        operationCompleter.setState(new FailureResult(th));
                        return;
                    }
                }
            default:
                b0_2.a((Context) this.first, (AdEventListener) this.third, (Ad) this.fourth, (String) this.second);
                return;
        }
    }
}
