/*
 * Stand-in for DataStore's internal State under its obfuscated name, as the copied kind 6 of
 * androidx.lifecycle.p_2 compares it; a_2 and f_2 are two of its subclasses.
 */
package w0;

public class y_2 {
}
