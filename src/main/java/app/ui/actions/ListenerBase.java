package app.ui.actions;

/**
 * Empty base for p_2 listeners that adds no state or behaviour.
 */
public abstract class ListenerBase implements a9.p_2 {
    public ListenerBase() {
    }
}
