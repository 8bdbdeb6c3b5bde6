/* Stand-in for androidx.navigation.AnimBuilder (library-internal use only; R8 put it in package a2)
 * under its obfuscated name: a = enter, b = exit animation. */
package a2;

public class t0_2 {
    public int a;
    public int b;
}
