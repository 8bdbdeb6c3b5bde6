/* Stand-in for androidx.activity.ComponentActivity under its obfuscated name: d = getViewModelStore,
 * c = getDefaultViewModelCreationExtras, r = getOnBackPressedDispatcher (whose b = onBackPressed).
 * It extends the real AppCompatActivity so the app's activities (through h.AppCompatActivity) are
 * this type at run time. */
package c;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public class l_2 extends AppCompatActivity {

    public final ViewModelStore d() {
        return getViewModelStore();
    }

    public final CreationExtras c() {
        return getDefaultViewModelCreationExtras();
    }

    public final BackDispatcher r() {
        return new BackDispatcher(getOnBackPressedDispatcher());
    }

    /* OnBackPressedDispatcher (a final class) under its obfuscated member name: b = onBackPressed. */
    public static final class BackDispatcher {
        public final OnBackPressedDispatcher dispatcher;

        public BackDispatcher(OnBackPressedDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public final void b() {
            dispatcher.onBackPressed();
        }
    }
}
