// Stand-in for the analytics SDK's entry point (not served by any reachable registry): one
// instance per process, holding the in-memory analytics state (A3) and the executor its reads run on.
package com.google.firebase.analytics;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.gms.internal.measurement.A3;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public final A3 a = new A3();
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public Executor b() {
        return executor;
    }
}
