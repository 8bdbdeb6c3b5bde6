/* Stand-in for androidx.fragment.app.Fragment under the half-restored name fragments.Fragment (base
 * of the translator, settings, favourites and history screens): the same Fragment as g1.v_2, whose
 * obfuscated members callers of these screens still use. The screens override the real callbacks. */
package fragments;

import g1.v_2;

public class Fragment extends v_2 {
}
