/*
 * Stand-in for the library-internal owner the copied Room transaction body b2.b0_2 reads:
 * i_2 = its thread-local transaction marker. Nothing in the app runs it.
 */
package b2;

public class a0_2 {
    public final ThreadLocal<Object> i_2 = new ThreadLocal<>();
}
