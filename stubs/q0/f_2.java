/* Stand-in for the obfuscated androidx.core name q0.f_2. In app.ui.CallbackAdapter (library-internal
 * commitContent) it is InputContentInfoCompat, whose implementation sits in field o (an s0.g_2); the copied ML Kit code in
 * SharedSQLiteStatement/SerialExecutor also builds one with a kind number and calls g (cancel). */
package q0;

public class f_2 {
    public Object o;

    public f_2(Object impl) {
        this.o = impl;
    }

    public void g() {
    }
}
