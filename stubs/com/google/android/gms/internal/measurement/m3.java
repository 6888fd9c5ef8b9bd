// Stand-in for an analytics SDK operation: kind 0, the one this app uses, sets the user id.
package com.google.android.gms.internal.measurement;

public final class m3 implements Runnable {

    private final A3 state;
    private final String value;
    private final int kind;

    public m3(A3 state, String value, int kind) {
        this.state = state;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            state.userId = value;
        }
    }
}
