/*
 * Stand-in for Kotlin's CoroutineContext.Element default members under an obfuscated name:
 * a = get, b = minusKey, c = plus. The real-type overloads hand on to
 * kotlin.coroutines.CoroutineContext.Element.DefaultImpls; the q8 overload serves the copied
 * kotlinx code in app/coroutines2 (an element added to the empty context is the context).
 */
package p5;

import kotlin.coroutines.CoroutineContext;
import q8.f_2;
import q8.h_2;

public final class lc {
    private lc() {
    }

    public static h_2 c(f_2 element, h_2 context) {
        return context instanceof q8.i ? element : context;
    }

    public static CoroutineContext c(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    public static CoroutineContext b(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext.Element a(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }
}
