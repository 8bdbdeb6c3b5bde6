/*
 * Stand-in for a library-internal protobuf message under its obfuscated name, as the copied kind 2
 * of androidx.lifecycle.p_2 keys it: D() = its key. Nothing in the app runs it.
 */
package com.google.android.gms.internal.ads;

public class zu0 {
    public Object D() {
        return null;
    }
}
