/* Stand-in for the Kotlin SAM wrapper `Observer { fn(it) }` (R8-merged, with a kind) under the name
 * observers.ObserverAdapter: an androidx.lifecycle.Observer whose onChanged hands the value to the
 * Function1 (a9.l_2, h = invoke); both kinds the screens use (1, 2) do the same.
 * The favourites and history screens observe their lists through it. */
package observers;

import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer<Object> {
    public final a9.l_2 function;
    public final int kind;

    public ObserverAdapter(a9.l_2 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        function.h(value);
    }
}
