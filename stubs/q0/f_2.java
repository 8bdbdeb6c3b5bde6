/* Stand-in for the obfuscated androidx.core name q0.f_2. In app.ui.CallbackAdapter (library-internal
 * commitContent) it is InputContentInfoCompat, whose implementation sits in field o (an s0.g_2). */
package q0;

public class f_2 {
    public Object o;

    public f_2(Object impl) {
        this.o = impl;
    }
}
