/* Stand-in for Material's BottomSheetBehavior with the obfuscated internal fields the copied
 * library code in app.solrono.SolroNo (its window-insets listener) reads and writes: m gesture
 * inset bottom, o/p/q/s/t/u which sides follow the insets, v inset bottom, w inset top; Q() updates
 * the peek height. It extends the real class. */
package app.solrono;

import android.view.View;

public class BottomSheetBehavior extends com.google.android.material.bottomsheet.BottomSheetBehavior<View> {
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int v;
    public int w;

    public void Q() {
    }
}
