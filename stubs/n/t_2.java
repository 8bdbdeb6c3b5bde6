/* Stand-in for an obfuscated AppCompat text view (the receiver of content an input method commits);
 * only the library-internal commitContent of app.ui.CallbackAdapter casts to it. */
package n;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

public class t_2 extends AppCompatEditText {
    public t_2(Context context) {
        super(context);
    }
}
