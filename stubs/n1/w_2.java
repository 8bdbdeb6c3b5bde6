/*
 * Stand-in for androidx.navigation.NavController (navigation is not served) under its obfuscated
 * name, as the copied library kind 11 of RoomQueryCallback reads it from a view tag; b is its
 * internal controller (FragmentDataUpdater's copied popUpTo lambda).
 */
package n1;

public class w_2 {
    public q1.f_2 b = new q1.f_2();
}
