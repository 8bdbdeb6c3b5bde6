/* Stand-in for androidx.activity.result.ActivityResultLauncher under its obfuscated name:
 * a = launch. Wraps the launcher that registerForActivityResult returns. */
package g1;

import androidx.activity.result.ActivityResultLauncher;

public final class p_2 {
    public final ActivityResultLauncher<Object> launcher;

    public p_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public final void a(Object input) {
        launcher.launch(input);
    }
}
