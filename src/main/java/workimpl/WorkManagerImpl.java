package workimpl;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import androidx.work.impl.WorkDatabase;

import app.tasks.WorkerTask;
import work.PeriodicRequestSpec;
import work.WorkConfiguration;
import workmodel.OperationCompleter;

/**
 * The background-work engine, one per process for the app's context.
 */
public final class WorkManagerImpl {

    private static WorkManagerImpl instance;

    public final Context context;
    public final WorkDatabase workDatabase = new WorkDatabase();
    public final WorkConfiguration configuration = new WorkConfiguration(Executors.newSingleThreadExecutor());
    public final WorkProcessor processor;
    public final List<Scheduler> schedulers;

    private WorkManagerImpl(Context context) {
        this.context = context;
        processor = new WorkProcessor(context, configuration, workDatabase);
        schedulers = Collections.singletonList(new HandlerScheduler(processor));
        // Each time work ends, the schedulers drop it and take the due work again.
        processor.listeners.add((id, reschedule) -> new WorkerTask(schedulers, id, configuration, workDatabase, 1).run());
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new WorkManagerImpl(appContext);
        }
        return instance;
    }

    // Enqueues the periodic work under name, or updates the work already there; the completer
    // gets the outcome.
    public OperationCompleter enqueueUniquePeriodicWork(String name, PeriodicRequestSpec request) {
        OperationCompleter completer = new OperationCompleter();
        WorkProcessorHandle handle = new WorkProcessorHandle(this, name, request, completer);
        configuration.executor.execute(new WorkerTask(this, completer, handle, request, 2));
        return completer;
    }
}
