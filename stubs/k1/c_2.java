/*
 * Stand-in for androidx.lifecycle.viewmodel.CreationExtras under its obfuscated name, as the
 * copied library kinds 7, 12 and 13 of RoomQueryCallback (view-model initializers) take it.
 */
package k1;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class c_2 extends CreationExtras {
}
