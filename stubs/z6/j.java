/* Stand-in for Material's internal dropdown-menu end-icon delegate (library-internal use only)
 * under its obfuscated name: t() = showHideDropdown. */
package z6;

public class j {
    public void t() {
    }
}
