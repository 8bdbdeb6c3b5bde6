/*
 * Stand-in for the library-internal fade target that AnimationUpdateHandler kind 0 animates (a
 * drawable and its alpha fraction). No app code builds that kind.
 */
package ui.animation;

import android.graphics.drawable.Drawable;

public class FadeTarget {
    public Drawable view;
    public float alpha;
}
