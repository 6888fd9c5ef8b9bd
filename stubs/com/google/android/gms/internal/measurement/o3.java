// Stand-in for an analytics SDK operation: resets the analytics data, with a new app instance id
// and a new session.
package com.google.android.gms.internal.measurement;

import java.util.UUID;

public final class o3 implements Runnable {

    private final A3 state;

    public o3(A3 state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.userId = null;
        state.userProperties.clear();
        state.appInstanceId = UUID.randomUUID().toString();
        state.sessionStart = System.currentTimeMillis();
    }
}
