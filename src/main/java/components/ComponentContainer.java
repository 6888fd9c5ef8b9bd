package components;

/**
 * Hands out the components that a component factory asks for; the component runtime supplies it.
 */
public interface ComponentContainer {

    Object get(Class<?> type);
}
