package workimpl;

import java.util.List;

import workmodel.WorkSpecRecord;

public interface Scheduler {

    // Holds each spec until it is due, then starts it.
    void schedule(List<WorkSpecRecord> specs);

    void cancel(String workSpecId);
}
