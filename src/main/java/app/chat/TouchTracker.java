/*
 * One touch listener serves two kinds of target. With kind 0 it records where a message row was
 * pressed into its MessageHolder; otherwise it toggles a dropdown on finger-up. It always returns
 * false, so the event still reaches the view's other handlers such as click and long-click
 * listeners.
 */
package app.chat;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import z6.DropdownMenuEndIconDelegate;

public final class TouchTracker implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (kind != 0) {
            DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Outside a 300 ms window since the last toggle the popup is no longer considered dirty
                long elapsed = SystemClock.uptimeMillis() - delegate.dropdownPopupActivatedAt;
                // A negative elapsed time is treated like one past the window.
                if (elapsed < 0L || elapsed > 300L) {
                    delegate.dropdownPopupDirty = false;
                }
                delegate.showHideDropdown();
                // Each toggle is marked dirty and time-stamped, so a finger-up within the next 300
                // ms sees it still dirty.
                delegate.dropdownPopupDirty = true;
                delegate.dropdownPopupActivatedAt = SystemClock.uptimeMillis();
            }
            return false;
        }

        MessageHolder holder = (MessageHolder) this.target;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            holder.touchX = (int) event.getRawX();
            holder.touchY = (int) event.getRawY();
        }
        return false;
    }

    public TouchTracker(int owner, Object view) {
        this.kind = owner;
        this.target = view;
    }
}
