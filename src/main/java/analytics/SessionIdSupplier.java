/*
 * Returns one of two analytics identifiers, picked by kind, as a Callable so the read can run on
 * an executor.
 */
package analytics;

import java.util.concurrent.Callable;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SessionIdSupplier implements Callable<Object> {

    public final FirebaseAnalytics analytics;
    // 1 reads the session id, 0 the app instance id.
    public final int kind;

    public SessionIdSupplier(FirebaseAnalytics analytics, int kind) {
        this.analytics = analytics;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Any kind other than 1 takes the second branch.
        return kind == 1 ? analytics.a.getSessionId() : analytics.a.getAppInstanceId();
    }
}
