/*
 * Builds an object from the components a container supplies.
 */
package async;

import components.ComponentContainer;

public interface TaskProvider {

    Object get(ComponentContainer container);
}
