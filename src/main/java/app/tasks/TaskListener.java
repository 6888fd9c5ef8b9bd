package app.tasks;

/**
 * Receives the outcome of one AnalyticsManager call.
 */
public interface TaskListener {

    // The call's value; null for a call that only completes.
    void onResult(Object result);

    void onError(Exception error);
}
