/*
 * A one-shot result: complete stores a value or exception once, wakes threads waiting on the
 * monitor, then calls each listener registered before completion.
 */
package async;

import java.util.ArrayList;
import java.util.List;

import registry.ResultCallback;

public class Task {

    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<ResultCallback> listeners = new ArrayList<>();

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public final synchronized Object getResult() {
        return result;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    // A listener added after completion is called at once.
    public final void addListener(ResultCallback listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        // Called outside the lock, so a listener never runs while this task's monitor is held.
        listener.onComplete(this);
    }

    final void complete(Object result, Exception exception) {
        synchronized (this) {
            // A second completion throws, so the stored outcome never changes.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.exception = exception;
            complete = true;
            notifyAll();
        }
        // No listener can join the list after complete is set, since addListener checks the flag
        // under the same lock.
        for (ResultCallback listener : listeners) {
            listener.onComplete(this);
        }
    }
}
