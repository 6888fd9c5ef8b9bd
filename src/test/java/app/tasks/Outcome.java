/*
 * Turns a TaskListener-style call into a blocking one: of() hands the call a fresh Outcome and
 * returns whatever onResult completes it with.
 */
package app.tasks;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import async.Task;

// A TaskListener that its caller waits on.
public final class Outcome extends CompletableFuture<Object> implements TaskListener {

    @Override
    public void onResult(Object result) {
        complete(result);
    }

    @Override
    public void onError(Exception error) {
        completeExceptionally(error);
    }

    public static Object of(Function<TaskListener, Task> call) throws Exception {
        Outcome outcome = new Outcome();
        call.apply(outcome);
        // An error passed to onError comes out wrapped in ExecutionException, and no callback
        // within five seconds gives TimeoutException.
        return outcome.get(5, TimeUnit.SECONDS);
    }
}
