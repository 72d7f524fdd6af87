/*
 * Registers a data-binding property-change listener that passes the changed sender, cast back to
 * the observable's own type, to a lambda.
 */
package `in`.norvodor.trafficsahayakapp.util.extensions

import androidx.databinding.Observable

inline fun <T: Observable> T.onPropertyChanged(crossinline callback: (T) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            @Suppress("UNCHECKED_CAST")
            callback(sender as T)
        }
    })
}
