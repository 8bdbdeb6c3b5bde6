/* Stand-in for androidx.viewbinding.ViewBindings under its obfuscated name: a and
 * findChildViewById both = ViewBindings.findChildViewById. */
package p5;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class jd {

    public static View a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
