/* Stand-in for androidx.appcompat.app.AppCompatActivity under the name h.AppCompatActivity: the base
 * of the app's activities, so each is an h.h_2 / c.l_2 when a fragment asks for its activity. */
package h;

public class AppCompatActivity extends h_2 {
}
