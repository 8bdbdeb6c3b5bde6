/* Stand-in for a navigation-library internal (a screen's arguments) under the renamed name
 * app.navigation.Argument; only the library kind 1 of app.ui.CallbackLambda passes it on. */
package app.navigation;

public class Argument {
}
