package workmodel;

import com.google.common.util.concurrent.SettableFuture;

/**
 * The outcome of one engine operation: SuccessResult.SUCCESS or a FailureResult.
 */
public final class OperationCompleter {

    public final SettableFuture<Object> result = SettableFuture.create();

    public void setState(Object state) {
        result.set(state);
    }
}
