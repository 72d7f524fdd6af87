/*
 * Holds one entry of a VideoViolation's violations list, with Json annotations mapping snake_case
 * keys; only violationTypeName and vehicleNumber are non-null. Parcelize lets it travel in Android
 * Bundles and Intents.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Violation(
    @Json(name = "credits_granted")
    val creditsGranted: Int?,
    @Json(name = "violation_type_name")
    val violationTypeName:String,
    @Json(name = "violation_type_id")
    val violationTypeId: Int?,
    @Json(name = "vehicle_number")
    val vehicleNumber: String,
    val status: Int?,
    @Json(name = "reject_reason")
    val rejectReason: String?
): Parcelable
