/* Stand-in for Material's internal password-toggle end-icon delegate (library-internal use only)
 * under its obfuscated name: f = the edit text, p() = refreshIconState. */
package z6;

import android.widget.EditText;

public class t_2 {
    public EditText f;

    public void p() {
    }
}
