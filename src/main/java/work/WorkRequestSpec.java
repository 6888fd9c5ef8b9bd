/*
 * Pairs a work spec with its tags; WorkProcessorHandle inserts both together.
 */
package work;

import java.util.Set;

import workmodel.WorkSpecRecord;

public class WorkRequestSpec {

    public final WorkSpecRecord workSpec;
    public final Set<String> tags;

    public WorkRequestSpec(WorkSpecRecord workSpec, Set<String> tags) {
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
