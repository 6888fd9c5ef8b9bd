package workmodel;

public final class WorkSpecRef {

    public final String id;
    // In WorkSpecRecord's numbering: 6 is cancelled.
    public final int state;

    public WorkSpecRef(String id, int state) {
        this.id = id;
        this.state = state;
    }
}
