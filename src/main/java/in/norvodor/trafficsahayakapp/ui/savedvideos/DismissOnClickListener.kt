/*
 * Closes whichever dialog it is attached to as soon as that dialog's button is pressed.
 */
package `in`.norvodor.trafficsahayakapp.ui.savedvideos

import android.content.DialogInterface

internal object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
