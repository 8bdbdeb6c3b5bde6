/* Stand-in for androidx.appcompat.app.AppCompatActivity under its obfuscated name (the type that
 * Fragment.T()/j() return and the view models take). Adds nothing to c.l_2. */
package h;

import c.l_2;

public class h_2 extends l_2 {
}
