/*
 * Stand-in for androidx.lifecycle.Lifecycle.State under its obfuscated name, as the copied
 * lifecycle kind 0 of androidx.lifecycle.p_2 compares it; same constants in the same order.
 */
package androidx.lifecycle;

public enum o_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
