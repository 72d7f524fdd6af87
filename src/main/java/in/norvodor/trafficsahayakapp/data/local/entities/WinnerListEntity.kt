/*
 * Holds one week's prize winners decoded from JSON, with the winners key mapped to list; all three
 * fields are required, and it is Parcelable.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WinnerListEntity(
    @Json(name = "week_id")
    val weekId: Int,

    @Json(name = "date")
    val date: Long,

    @Json(name = "winners")
    val list: List<WinnerWithPrizeEntity>
) : Parcelable
