/*
 * Names finished work by its spec id for ExecutionListener.
 */
package workmodel;

public final class WorkInfoId {

    public final String workSpecId;

    public WorkInfoId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
