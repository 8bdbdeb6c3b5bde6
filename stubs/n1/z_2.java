/* Stand-in for navigation's NavOptionsBuilder under its obfuscated name (a = anim builder, d = popUpTo id, e = popUpTo set); only FragmentDataUpdater's copied navigation lambda uses it. */
package n1;

public class z_2 {
    public final a2.t0_2 a = new a2.t0_2();
    public int d;
    public boolean e;
}
