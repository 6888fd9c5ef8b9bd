// Ad SDK stand-in: a() keeps a value under its key.
package com.startapp.sdk.internal;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class n7 {

    public static final Map<String, Serializable> values = new HashMap<>();

    public static void a(Context context, String key, Serializable value) {
        values.put(key, value);
    }
}
