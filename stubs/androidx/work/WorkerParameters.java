// Stand-in for AndroidX Work's WorkerParameters: the id of the work that a worker runs for.
package androidx.work;

public final class WorkerParameters {

    public final String id;

    public WorkerParameters(String id) {
        this.id = id;
    }
}
