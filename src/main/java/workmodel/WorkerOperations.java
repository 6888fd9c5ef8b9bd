package workmodel;

import java.util.List;
import java.util.Set;

import androidx.work.impl.WorkDatabase;

import work.WorkConfiguration;
import workimpl.Scheduler;
import workimpl.WorkProcessor;
import workimpl.WorkSchedulerHelper;

public final class WorkerOperations {

    public static WorkInfoId generationalIdOf(WorkSpecRecord spec) {
        return new WorkInfoId(spec.id);
    }

    // Stores updated under its existing id as the work's next generation, keeping its state and
    // run history. Running work is rescheduled by the processor's listener when it ends.
    public static void applyUpdate(WorkProcessor processor, WorkDatabase workDatabase, WorkConfiguration configuration, List<Scheduler> schedulers, WorkSpecRecord updated, Set<String> tags) {
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        WorkSpecRecord existing = workSpecDao.getWorkSpec(updated.id);
        updated.state = existing.state;
        updated.periodCount = existing.periodCount;
        updated.lastRunTime = existing.lastRunTime;
        updated.generation = existing.generation + 1;
        workSpecDao.update(updated, tags);
        if (processor.findRunnable(updated.id) == null) {
            for (Scheduler scheduler : schedulers) {
                scheduler.cancel(updated.id);
            }
            WorkSchedulerHelper.schedule(configuration, workDatabase, schedulers);
        }
    }
}
