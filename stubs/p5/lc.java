/* Stand-in for the default CoroutineContext.plus under an obfuscated name: an element added to the empty context is the context. */
package p5;

import q8.f_2;
import q8.h_2;

public final class lc {
    private lc() {
    }

    public static h_2 c(f_2 element, h_2 context) {
        return context instanceof q8.i ? element : context;
    }
}
