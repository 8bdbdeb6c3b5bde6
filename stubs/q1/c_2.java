/* Stand-in for navigation's internal NavBackStackEntryImpl (library-internal use only) under its
 * obfuscated name: a() = the entry's arguments. */
package q1;

import android.os.Bundle;

public class c_2 {
    public Bundle arguments;

    public Bundle a() {
        return arguments;
    }
}
