/*
 * Stand-in for the lifecycle library's internal LifecycleCoroutineScopeImpl under its obfuscated
 * name, as the copied kind 0 of androidx.lifecycle.p_2 (its register step) uses it: n = the
 * lifecycle, whose d = current state and a(observer) = addObserver. Nothing in the app runs it.
 */
package androidx.lifecycle;

public class q_2 {
    public final LifecycleRef n = new LifecycleRef();

    /* The scope's lifecycle, reduced to the members called. */
    public static class LifecycleRef {
        public o_2 d = o_2.INITIALIZED;

        public void a(Object observer) {
        }
    }
}
