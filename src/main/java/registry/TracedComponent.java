/*
 * Holds a factory; DispatchAdapter's get returns what it makes.
 */
package registry;

import async.TaskProvider;

public final class TracedComponent {

    public final TaskProvider factory;

    public TracedComponent(TaskProvider factory) {
        this.factory = factory;
    }
}
