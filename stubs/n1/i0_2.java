/* Stand-in for navigation's Navigator under its obfuscated name (c = navigate, b = its state); only FragmentDataUpdater's copied navigation lambda uses it. */
package n1;

import android.os.Bundle;

public class i0_2 {
    public final State state = new State();

    public t_2 c(t_2 destination, Bundle args, y_2 options) {
        return destination;
    }

    public State b() {
        return state;
    }

    /** The navigator's back-stack state (b = createBackStackEntry). */
    public static class State {
        public h_2 b(t_2 destination, Bundle args) {
            h_2 entry = new h_2();
            entry.o = destination;
            return entry;
        }
    }
}
