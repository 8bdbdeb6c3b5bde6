/* Stand-in for Material's internal clear-text end-icon delegate (library-internal use only) under
 * its obfuscated name: i = the edit text, p() = refreshIconState. */
package z6;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void p() {
    }
}
