/*
 * Stand-in for a library-internal view model (navigation/fragment) under its obfuscated name, as
 * the copied library kind 12 of RoomQueryCallback builds its inner class a_2 (the saved-state
 * handles view model). Nothing in the app runs it.
 */
package p1;

public class g_2 {
    public static class a_2 {
    }
}
