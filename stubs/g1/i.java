/* Stand-in for the fragment library's internal DefaultSpecialEffectsController under its obfuscated
 * name; the copied library code only passes it along. */
package g1;

public class i {
}
