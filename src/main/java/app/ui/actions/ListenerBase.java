package app.ui.actions;

import kotlin.jvm.functions.Function2;

/**
 * Empty base for Function2 listeners that adds no state or behaviour.
 */
public abstract class ListenerBase implements Function2 {
    public ListenerBase() {
    }
}
