/*
 * Shared success marker; the private constructor keeps SUCCESS the only instance.
 */
package work;

public final class SuccessResult {

    public static final SuccessResult SUCCESS = new SuccessResult();

    private SuccessResult() {
    }
}
