// Stand-in for the analytics SDK's measurement state: keeps the user id, user properties, session
// timeout, app instance id, session start and logged errors in memory; a(op) applies one operation.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class A3 {

    public String userId;
    public final Map<String, String> userProperties = new HashMap<>();
    public long sessionTimeout = 1800000;
    public String appInstanceId = UUID.randomUUID().toString();
    public long sessionStart = System.currentTimeMillis();
    public final List<String> errors = new ArrayList<>();

    public synchronized void a(Runnable operation) {
        operation.run();
    }

    public synchronized long getSessionId() {
        return sessionStart / 1000;
    }

    public synchronized String getAppInstanceId() {
        return appInstanceId;
    }
}
