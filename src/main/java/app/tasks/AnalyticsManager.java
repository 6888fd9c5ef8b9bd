package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Function;

import com.google.firebase.analytics.FirebaseAnalytics;

import async.Task;
import async.TaskCompletionSource;

/**
 * The app's analytics calls. Each runs its task on the manager's executor and hands the outcome to
 * the caller's listener.
 */
public final class AnalyticsManager {

    // Null when analytics is not set up; every call then fails.
    public final FirebaseAnalytics analytics;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public AnalyticsManager(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public Task getSessionId(TaskListener listener) {
        return start(source -> new AnalyticsTask(source, this, 0), 0, listener);
    }

    public Task getAppInstanceId(TaskListener listener) {
        return start(source -> new AnalyticsTask(source, this, 1), 1, listener);
    }

    public Task resetAnalyticsData(TaskListener listener) {
        return start(source -> new AnalyticsTask(this, source), 2, listener);
    }

    public Task setUserId(String userId, TaskListener listener) {
        return start(source -> new DeferredTask(this, userId, source, 0), 5, listener);
    }

    public Task setUserProperty(String name, String value, TaskListener listener) {
        return start(source -> new WorkerTask(this, name, value, source, 0), 5, listener);
    }

    public Task setSessionTimeoutDuration(long duration, TaskListener listener) {
        return start(source -> new SessionTimeoutTask(this, duration, source), 5, listener);
    }

    // Runs the task on the executor; DispatchAdapter of the given kind hands its outcome to listener.
    private Task start(Function<TaskCompletionSource, Runnable> task, int kind, TaskListener listener) {
        TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(task.apply(source));
        source.task.addListener(new DispatchAdapter(kind, this, listener));
        return source.task;
    }

    public static void relayResult(Task task, TaskListener listener) {
        if (task.isSuccessful()) {
            listener.onResult(task.getResult());
        } else {
            listener.onError(task.getException());
        }
    }

    public static void relayCompletion(Task task, TaskListener listener) {
        if (task.isSuccessful()) {
            listener.onResult(null);
        } else {
            listener.onError(task.getException());
        }
    }
}
