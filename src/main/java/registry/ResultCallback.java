/*
 * Called with the task itself once that task completes.
 */
package registry;

import async.Task;

public interface ResultCallback {

    void onComplete(Task task);
}
