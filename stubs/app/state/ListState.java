/* Stand-in for a navigation-library internal (the state of a screen back stack) under the renamed
 * name app.state.ListState; only the library kind 1 of app.ui.CallbackLambda reads it: the entries'
 * keys and the factory of their lifecycle observers. */
package app.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListState {
    public final List<Item> items = new ArrayList<>();
    public Function1<Object, Object> factory;

    public static final class Item {
        public Object key;
    }
}
