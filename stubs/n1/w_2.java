/*
 * Stand-in for androidx.navigation.NavController (navigation is not served) under its obfuscated
 * name, as the copied library kind 11 of RoomQueryCallback reads it from a view tag. No member is
 * called there.
 */
package n1;

public class w_2 {
}
