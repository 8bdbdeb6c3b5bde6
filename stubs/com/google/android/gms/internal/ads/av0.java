/*
 * Stand-in for a library-internal protobuf builder subclass under its obfuscated name (see ll1);
 * only the copied kinds 1 and 2 of androidx.lifecycle.p_2 name it.
 */
package com.google.android.gms.internal.ads;

public class av0 extends ll1 {
}
