/*
 * Stand-in for a library-internal message builder (protobuf-lite GeneratedMessageLite.Builder as
 * Play services copies it) under its obfuscated name, as the copied kinds 1 and 2 of
 * androidx.lifecycle.p_2 use it: o = the message being built, b() = copyOnWrite, d() = build.
 * Nothing in the app runs it.
 */
package com.google.android.gms.internal.ads;

public abstract class ll1 {
    public Object o;

    public void b() {
    }

    public Object d() {
        return o;
    }
}
