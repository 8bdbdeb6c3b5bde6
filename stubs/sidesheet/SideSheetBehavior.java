/*
 * Stand-in for the two internal members of Material's SideSheetBehavior that the copied library
 * kind of DeferredAction (its default kind) uses: p = the sheet's view reference, z = settle the
 * sheet to a state. Nothing in the app builds that kind.
 */
package sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference<View> p = new WeakReference<>(null);

    public void z(View child, int state, boolean isReleasingView) {
    }
}
