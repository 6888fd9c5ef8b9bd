/*
 * Failure outcome for an OperationCompleter, holding what ended the operation.
 */
package work;

public final class FailureResult {

    public final Throwable throwable;

    public FailureResult(Throwable throwable) {
        this.throwable = throwable;
    }
}
