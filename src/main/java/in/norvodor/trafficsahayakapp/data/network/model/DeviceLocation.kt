/*
 * Coordinates plus optional address parts; Parcelable via @Parcelize and Moshi-serializable, using
 * property names as JSON keys.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DeviceLocation(
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val locality: String?,
    val city: String?,
    val state: String?
) : Parcelable
