/*
 * Tracks running work by spec id in a map guarded by lock, so a second start for an id is refused
 * and others can find or drop a run. Each run is a WorkRunnable wrapped in a ListenableFutureTask
 * with a completion hook.
 */
package workimpl;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.MoreExecutors;

import app.tasks.DeferredTask;
import work.WorkConfiguration;
import workmodel.WorkSpecRecord;

/**
 * Runs work on the configuration's executor, one runnable per spec id, and tells its listeners
 * when each ends.
 */
public final class WorkProcessor {

    public static final String TAG = "Processor";

    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    public final Context context;
    public final WorkConfiguration configuration;
    public final WorkDatabase workDatabase;
    private final Map<String, WorkRunnable> runnables = new HashMap<>();

    public WorkProcessor(Context context, WorkConfiguration configuration, WorkDatabase workDatabase) {
        this.context = context;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    // Returns false when work under the spec's id is already running.
    public boolean startWork(WorkSpecRecord spec) {
        synchronized (lock) {
            // Keeps one run per id even if a reschedule arrives while the earlier run is still
            // mapped.
            if (runnables.containsKey(spec.id)) {
                return false;
            }
            WorkRunnable runnable = new WorkRunnable(context, workDatabase, spec);
            ListenableFutureTask<Boolean> future = ListenableFutureTask.create(runnable);
            // directExecutor runs the hook on whichever thread completes the future, with no extra
            // hand-off.
            future.addListener(new DeferredTask(this, future, runnable, 1), MoreExecutors.directExecutor());
            // The entry is in place before the run starts, so findRunnable reports the work as
            // running throughout.
            runnables.put(spec.id, runnable);
            configuration.executor.execute(future);
            return true;
        }
    }

    /**
     * Null when no run is mapped; WorkerOperations.applyUpdate reschedules at once only then.
     */
    public WorkRunnable findRunnable(String workSpecId) {
        synchronized (lock) {
            return runnables.get(workSpecId);
        }
    }

    public void removeRunnable(String workSpecId) {
        synchronized (lock) {
            runnables.remove(workSpecId);
        }
    }
}
