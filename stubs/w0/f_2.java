/* Stand-in for one of DataStore's internal State subclasses under its obfuscated name (see y_2). */
package w0;

public class f_2 extends y_2 {
}
