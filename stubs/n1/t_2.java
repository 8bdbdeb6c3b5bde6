/* Stand-in for androidx.navigation.NavDestination (navigation is not served; only copied library
 * code uses it) under its obfuscated name: p = parent graph, o = its implementation record
 * (n_3 = id), b(args) = addInDefaultArgs, static s = its companion's slot. Nothing in the app runs it. */
package n1;

import android.os.Bundle;

public class t_2 {
    public static int s;

    public u_2 p;
    public final Impl o = new Impl();

    public Bundle b(Bundle args) {
        return args;
    }

    /* NavDestinationImpl, reduced to the destination id. */
    public static class Impl {
        public int n_3;
    }
}
