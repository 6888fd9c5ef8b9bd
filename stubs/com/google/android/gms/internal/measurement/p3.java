// Stand-in for an analytics SDK operation: sets the session timeout, in milliseconds.
package com.google.android.gms.internal.measurement;

public final class p3 implements Runnable {

    private final A3 state;
    private final long duration;

    public p3(A3 state, long duration) {
        this.state = state;
        this.duration = duration;
    }

    @Override
    public void run() {
        state.sessionTimeout = duration;
    }
}
