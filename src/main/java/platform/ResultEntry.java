/*
 * Immutable name and value pair, as DispatchAdapter's entries return.
 */
package platform;

public final class ResultEntry {

    public final String name;
    public final String value;

    public ResultEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
