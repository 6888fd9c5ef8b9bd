/*
 * State, periodCount, generation and lastRunTime change in place as runs are recorded and updates
 * applied; the other fields are final. copy mixes a source's fields with given ones.
 */
package workmodel;

/**
 * One unit of work as the engine stores it. States are numbered 1 enqueued, 2 running,
 * 3 succeeded, 4 failed, 5 blocked, 6 cancelled.
 */
public final class WorkSpecRecord {

    public static final int ENQUEUED = 1;
    public static final int SUCCEEDED = 3;

    public final String id;
    public int state;
    /**
     * WorkRunnable casts this to String and loads that class by name.
     */
    public final Object workerClassName;
    public final Object input;
    public final int runAttemptCount;
    // 0 for one-time work.
    public final long intervalDuration;
    public int periodCount;
    public int generation;
    /**
     * 0 means never run, so HandlerScheduler starts it at once; otherwise it waits until
     * lastRunTime plus intervalDuration.
     */
    public long lastRunTime;
    public final int stopReason;

    public WorkSpecRecord(String id, int state, Object workerClassName, Object input, int runAttemptCount, long intervalDuration, int periodCount, int generation, long lastRunTime, int stopReason) {
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
        this.input = input;
        this.runAttemptCount = runAttemptCount;
        this.intervalDuration = intervalDuration;
        this.periodCount = periodCount;
        this.generation = generation;
        this.lastRunTime = lastRunTime;
        this.stopReason = stopReason;
    }

    /**
     * For example, 15 minutes from PeriodicRequestSpec gives 900000 here, so the work is periodic.
     */
    public boolean isPeriodic() {
        return intervalDuration != 0;
    }

    // Bit n of mask set keeps the source's value for the n-th parameter after source (id is bit 0).
    public static WorkSpecRecord copy(WorkSpecRecord source, String id, int state, Object workerClassName, Object input, int runAttemptCount, long intervalDuration, int periodCount, int generation, long lastRunTime, int stopReason, int mask) {
        // For example, mask 321 sets bits 0, 6 and 8, keeping the source's id, periodCount and
        // lastRunTime and taking the rest from the arguments.
        return new WorkSpecRecord(
                (mask & 1) != 0 ? source.id : id,
                (mask & 2) != 0 ? source.state : state,
                (mask & 4) != 0 ? source.workerClassName : workerClassName,
                (mask & 8) != 0 ? source.input : input,
                (mask & 16) != 0 ? source.runAttemptCount : runAttemptCount,
                (mask & 32) != 0 ? source.intervalDuration : intervalDuration,
                (mask & 64) != 0 ? source.periodCount : periodCount,
                (mask & 128) != 0 ? source.generation : generation,
                (mask & 256) != 0 ? source.lastRunTime : lastRunTime,
                (mask & 512) != 0 ? source.stopReason : stopReason);
    }
}
