package app.coroutines2;

import kotlin.coroutines.CoroutineContext;

/**
 * Holds the thread-local elements of a context together with the values saved for them.
 */
public final class ThreadLocalSlots {


    public int index = 0;

    public final Object[] values;

    public final ThreadLocalElement[] elements;

    public final CoroutineContext context;


    /**
     * values[k] pairs with elements[k]. Both arrays have the given size and are never replaced.
     */
    public ThreadLocalSlots(int size, CoroutineContext context) {
        this.context = context;
        values = new Object[size];
        elements = new ThreadLocalElement[size];
    }


}
