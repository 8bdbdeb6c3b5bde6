/* Stand-in for a navigation-library internal (one back-stack entry) under the renamed name
 * app.screen.Screen; only the library kind 1 of app.ui.CallbackLambda reads it. */
package app.screen;

public class Screen {
    public Object tag;
    public ScreenScope scope = new ScreenScope();

    public Object getScreenScope() {
        return scope;
    }
}
