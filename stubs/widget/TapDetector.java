/*
 * Stand-in for the library-internal view holder that AnimationUpdateHandler's last kind fades. No
 * app code builds that kind.
 */
package widget;

import android.view.View;

public class TapDetector {
    public View view;
}
