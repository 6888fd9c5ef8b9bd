// Stand-in for an analytics SDK operation: kind 0 sets a user property, 1 logs an error message.
package com.google.android.gms.internal.measurement;

public final class j3 implements Runnable {

    private final A3 state;
    private final String first;
    private final String second;
    private final int kind;

    public j3(A3 state, String first, String second, int kind) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            state.userProperties.put(first, second);
        } else {
            state.errors.add(first);
        }
    }
}
