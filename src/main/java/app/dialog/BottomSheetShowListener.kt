/*
 * Expands a bottom sheet dialog fully as soon as it is shown, and lets a downward drag skip the
 * collapsed height.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import free_translator.frzh.R

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Only a BottomSheetDialog may be passed here; any other dialog fails this cast.
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).apply {
                this.state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                this.isDraggable = true
            }
        }
    }
}
