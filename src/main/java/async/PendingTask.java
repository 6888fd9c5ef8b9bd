/*
 * Public setters over Task's completion; a task completes only once.
 */
package async;

public final class PendingTask extends Task {

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }
}
