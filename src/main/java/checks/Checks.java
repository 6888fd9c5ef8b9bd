/*
 * Static guards that throw with a message naming the unset property or null parameter.
 */
package checks;

public final class Checks {

    /**
     * Always throws IllegalStateException; never returns normally.
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("property " + name + " has not been initialized");
    }

    /**
     * requireParameter and requireValue differ only in message wording.
     */
    public static void requireParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void requireValue(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
