/* Stand-in for androidx.navigation.NavBackStackEntry (library-internal use only) under its
 * obfuscated name: o = destination, u = its state holder (q1.c_2; a() = arguments). */
package n1;

public class h_2 {
    public t_2 o;
    public q1.c_2 u;
}
