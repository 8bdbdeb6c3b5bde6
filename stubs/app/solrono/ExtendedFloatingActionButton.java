/* Stand-in for Material's ExtendedFloatingActionButton with the obfuscated internal fields the
 * copied library code in app.solrono.SolroNo (its size strategy) reads: n0 the extended height
 * setting, f0 and g0 the extended paddings. It extends the real class. */
package app.solrono;

import android.content.Context;

public class ExtendedFloatingActionButton extends com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton {
    public int f0;
    public int g0;
    public int n0;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }
}
