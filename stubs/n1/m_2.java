/*
 * Stand-in for navigation's NavControllerViewModel (library-internal; navigation is not served)
 * under its obfuscated name, as the copied library kind 7 of RoomQueryCallback builds it.
 */
package n1;

public class m_2 {
}
