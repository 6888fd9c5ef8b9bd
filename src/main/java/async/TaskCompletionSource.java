/*
 * Producer handle for a PendingTask: the worker completes it, callers listen on task.
 */
package async;

public final class TaskCompletionSource {

    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
