package work;

import java.util.concurrent.Executor;

public final class WorkConfiguration {

    // Runs the engine's operations and the workers, in order.
    public final Executor executor;

    public WorkConfiguration(Executor executor) {
        this.executor = executor;
    }
}
