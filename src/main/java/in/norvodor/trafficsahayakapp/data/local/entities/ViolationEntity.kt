/*
 * Holds one reported violation decoded from JSON and passed between Android components as a
 * Parcelable. The @Json names map the snake_case keys, and only id, violationTypeName and
 * vehicleNumber must be present and non-null.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ViolationEntity(
    val id: Int,

    @Json(name = "credits_granted")
    val creditsGranted: Int?,

    @Json(name = "violation_type_name")
    val violationTypeName: String,

    @Json(name = "violation_type_id")
    val violationTypeId: Int?,

    @Json(name = "vehicle_number")
    val vehicleNumber: String,

    val status: Int?,

    @Json(name = "reject_reason")
    val rejectReason: String?
) : Parcelable
