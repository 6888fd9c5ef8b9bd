/*
 * Carries one unique-name enqueue to the engine's executor, where enqueue stores the spec with its
 * name and tags, schedules all enqueued work, then reports success.
 */
package workimpl;

import work.PeriodicRequestSpec;
import work.SuccessResult;
import workmodel.OperationCompleter;

public final class WorkProcessorHandle {

    public final WorkManagerImpl manager;
    public final String name;
    public final PeriodicRequestSpec request;
    public final OperationCompleter completer;

    public WorkProcessorHandle(WorkManagerImpl manager, String name, PeriodicRequestSpec request, OperationCompleter completer) {
        this.manager = manager;
        this.name = name;
        this.request = request;
        this.completer = completer;
    }

    // Stores the request as new work under the unique name and schedules it.
    public void enqueue() {
        manager.workDatabase.workSpecDao().insert(request.workSpec, name, request.tags);
        WorkSchedulerHelper.schedule(manager.configuration, manager.workDatabase, manager.schedulers);
        // Set only after scheduling, so a caller waiting on the completer sees the work already
        // scheduled.
        completer.setState(SuccessResult.SUCCESS);
    }
}
