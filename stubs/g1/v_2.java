/* Stand-in for androidx.fragment.app.Fragment under its obfuscated name (base of DialogFragment). It
 * extends the real Fragment, which the FragmentManager hosts.
 * Calls: S = registerForActivityResult (callback first). */
package g1;

import androidx.fragment.app.Fragment;

public class v_2 extends Fragment {

    public final p_2 S(e.b_2 callback, f.a_2 contract) {
        return new p_2(registerForActivityResult(contract, callback::g));
    }
}
