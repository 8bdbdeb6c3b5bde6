/*
 * Stand-in for a library-internal view model holding a SavedStateHandle (navigation's
 * BackStackEntryIdViewModel) under its obfuscated name, as the copied library kind 13 of
 * RoomQueryCallback builds it.
 */
package q1;

import androidx.lifecycle.SavedStateHandle;

public class b_2 {
    public final SavedStateHandle handle;

    public b_2(SavedStateHandle handle) {
        this.handle = handle;
    }
}
