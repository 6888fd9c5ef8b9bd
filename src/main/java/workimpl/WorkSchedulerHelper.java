/*
 * Reads the enqueued work once and passes it to every scheduler; enqueue and updates both call it.
 */
package workimpl;

import java.util.List;

import androidx.work.impl.WorkDatabase;

import work.WorkConfiguration;
import workmodel.WorkSpecRecord;

public final class WorkSchedulerHelper {

    // Hands every enqueued spec to each scheduler.
    public static void schedule(WorkConfiguration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        // All schedulers share this one list.
        List<WorkSpecRecord> due = workDatabase.workSpecDao().getEnqueued();
        for (Scheduler scheduler : schedulers) {
            scheduler.schedule(due);
        }
    }
}
