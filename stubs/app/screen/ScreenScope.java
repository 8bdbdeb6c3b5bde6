/* Stand-in for a navigation-library internal (a back-stack entry's lifecycle holder) under the
 * renamed name app.screen.ScreenScope; only the library kind 1 of app.ui.CallbackLambda reads it. */
package app.screen;

import androidx.lifecycle.LifecycleRegistry;

public class ScreenScope {
    public LifecycleRegistry lifecycleRegistry;

    public void initialize() {
    }
}
