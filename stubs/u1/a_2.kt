/*
 * Stand-in for the privacy sandbox's MeasurementManagerFutures implementation under the obfuscated
 * name the copied last kind of ActionContinuation uses: a = the measurement manager, whose
 * c(uri, event) = registerSource. Nothing in the app runs it.
 */
package u1

import android.net.Uri
import android.view.InputEvent

open class a_2(val a: Manager) {
    interface Manager {
        suspend fun c(uri: Uri, event: InputEvent?)
    }
}
