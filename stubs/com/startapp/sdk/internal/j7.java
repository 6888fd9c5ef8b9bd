// Ad SDK stand-in: b() keeps the list and map it is handed on the given instance.
package com.startapp.sdk.internal;

import java.util.List;
import java.util.Map;

public final class j7 {

    public List list;
    public Map map;

    public static void b(j7 target, List list, Map map) {
        target.list = list;
        target.map = map;
    }
}
