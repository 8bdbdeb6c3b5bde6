/* Stand-in for androidx.navigation.NavGraph (library-internal use only) under its obfuscated name:
 * t = its implementation record (b = start destination id), g(id) = findNode, static u = its
 * companion's slot. */
package n1;

public class u_2 extends t_2 {
    public static int u;

    public final Impl t = new Impl();

    public t_2 g(int id) {
        return null;
    }

    /* NavGraphImpl, reduced to the start destination id. */
    public static class Impl {
        public int b;
    }
}
