package workmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The work specs in memory, with the unique name and the tags of each.
 */
public final class WorkSpecDao {

    private final Map<String, WorkSpecRecord> specs = new LinkedHashMap<>();
    private final Map<String, String> names = new HashMap<>();
    private final Map<String, Set<String>> tags = new HashMap<>();

    public synchronized void insert(WorkSpecRecord spec, String name, Set<String> specTags) {
        specs.put(spec.id, spec);
        names.put(spec.id, name);
        tags.put(spec.id, specTags);
    }

    // Replaces the spec stored under the same id; its name stays.
    public synchronized void update(WorkSpecRecord spec, Set<String> specTags) {
        specs.put(spec.id, spec);
        tags.put(spec.id, specTags);
    }

    public synchronized List<WorkSpecRef> getIdsAndStatesForName(String name) {
        List<WorkSpecRef> refs = new ArrayList<>();
        for (WorkSpecRecord spec : specs.values()) {
            if (name.equals(names.get(spec.id))) {
                refs.add(new WorkSpecRef(spec.id, spec.state));
            }
        }
        return refs;
    }

    public synchronized WorkSpecRecord getWorkSpec(String id) {
        return specs.get(id);
    }

    public synchronized List<WorkSpecRecord> getEnqueued() {
        List<WorkSpecRecord> enqueued = new ArrayList<>();
        for (WorkSpecRecord spec : specs.values()) {
            if (spec.state == WorkSpecRecord.ENQUEUED) {
                enqueued.add(spec);
            }
        }
        return enqueued;
    }

    public synchronized void delete(String id) {
        specs.remove(id);
        names.remove(id);
        tags.remove(id);
    }

    // Periodic work goes back to enqueued with its last-run time; other work ends. Work deleted
    // while it ran stays deleted.
    public synchronized void recordRun(String id, long time) {
        WorkSpecRecord spec = specs.get(id);
        if (spec == null) {
            return;
        }
        if (spec.isPeriodic()) {
            spec.state = WorkSpecRecord.ENQUEUED;
            spec.lastRunTime = time;
            spec.periodCount++;
        } else {
            spec.state = WorkSpecRecord.SUCCEEDED;
        }
    }
}
