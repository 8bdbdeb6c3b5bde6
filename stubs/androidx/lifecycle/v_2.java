/* Stand-in for the obfuscated name androidx.lifecycle.v_2 = androidx.lifecycle.LifecycleOwner (read
 * only by the library-internal kind 1 of app.ui.CallbackLambda). */
package androidx.lifecycle;

public interface v_2 extends LifecycleOwner {
}
