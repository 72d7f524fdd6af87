/*
 * Describes one winner and the prize at a given position, read from JSON with snake_case keys and
 * the name key mapped to winnerName. Every field is required and non-null, and it is Parcelable.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WinnerWithPrizeEntity(
    val id: Int,

    val prize: String,

    @Json(name = "prize_amount")
    val prizeAmount: Int,

    @Json(name = "prize_position")
    val prizePosition: Int,

    @Json(name = "prize_type")
    val prizeType: String,

    @Json(name = "prize_logo")
    val prizeLogo: String,

    @Json(name = "name")
    val winnerName: String
) : Parcelable
