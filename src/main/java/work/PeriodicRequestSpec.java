package work;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import workmodel.WorkSpecRecord;

public final class PeriodicRequestSpec extends WorkRequestSpec {

    // New enqueued work under a new id, tagged with its worker's class name.
    public PeriodicRequestSpec(Class<?> workerClass, long interval, TimeUnit unit) {
        super(new WorkSpecRecord(UUID.randomUUID().toString(), WorkSpecRecord.ENQUEUED, workerClass.getName(), null, 0, unit.toMillis(interval), 0, 0, 0L, 0),
                Collections.singleton(workerClass.getName()));
    }
}
