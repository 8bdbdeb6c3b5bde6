package app.callback;

/** A callback that takes one value and gives back a result (Unit when it has none). */
public interface Callback {
    Object invoke(Object value);
}
