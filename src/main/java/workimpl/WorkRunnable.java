package workimpl;

import android.content.Context;

import java.util.concurrent.Callable;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import workmodel.WorkSpecRecord;

/**
 * One run of a spec: creates the worker class the spec names and calls doWork. Gives the
 * reschedule flag, false once the run is recorded.
 */
public final class WorkRunnable implements Callable<Boolean> {

    public final Context context;
    public final WorkDatabase workDatabase;
    public final WorkSpecRecord workSpec;

    public WorkRunnable(Context context, WorkDatabase workDatabase, WorkSpecRecord workSpec) {
        this.context = context;
        this.workDatabase = workDatabase;
        this.workSpec = workSpec;
    }

    @Override
    public Boolean call() throws Exception {
        Worker worker = (Worker) Class.forName((String) workSpec.workerClassName)
                .getConstructor(Context.class, WorkerParameters.class)
                .newInstance(context, new WorkerParameters(workSpec.id));
        // A failed run is recorded too, so periodic work still waits its period.
        try {
            worker.doWork();
        } finally {
            workDatabase.workSpecDao().recordRun(workSpec.id, System.currentTimeMillis());
        }
        return false;
    }
}
