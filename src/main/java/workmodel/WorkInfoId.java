package workmodel;

public final class WorkInfoId {

    public final String workSpecId;
    public final int generation;

    public WorkInfoId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
