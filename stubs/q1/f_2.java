/* Stand-in for navigation's internal NavControllerImpl (library-internal use only) under its
 * obfuscated name: f() = current destination, g() = graph, a(destination, args, entry, restored) =
 * addEntryToBackStack. */
package q1;

import android.os.Bundle;

import java.util.List;

import n1.h_2;
import n1.t_2;
import n1.u_2;

public class f_2 {
    public t_2 current;
    public u_2 graph;

    public t_2 f() {
        return current;
    }

    public u_2 g() {
        return graph;
    }

    public void a(t_2 destination, Bundle args, h_2 entry, List restoredEntries) {
    }
}
