/*
 * Stand-in for a library-internal protobuf message holding a map under its obfuscated name, as the
 * copied kinds 1 and 2 of androidx.lifecycle.p_2 use it: s() = toBuilder, B() = the map,
 * E() = the mutable map. Nothing in the app runs it.
 */
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class cv0 {
    public final Map map = new LinkedHashMap();

    public Object s() {
        av0 builder = new av0();
        builder.o = this;
        return builder;
    }

    public Map B() {
        return map;
    }

    public Map E() {
        return map;
    }
}
