/*
 * Stand-in for Material's package-private com.google.android.material.textfield
 * DropdownMenuEndIconDelegate, as the copied touch handling of TouchTracker (kind other than 0)
 * uses it: the two popup fields and showHideDropdown. Nothing in the app builds that kind.
 */
package z6;

public class DropdownMenuEndIconDelegate {
    public boolean dropdownPopupDirty;
    public long dropdownPopupActivatedAt;

    public void showHideDropdown() {
    }
}
