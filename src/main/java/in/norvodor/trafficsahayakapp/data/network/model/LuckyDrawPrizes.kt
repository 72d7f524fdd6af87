/*
 * A lucky-draw prize mapped by Moshi from five snake_case keys; all are required and non-null, and
 * prizePrice is a String, not a number.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LuckyDrawPrizes(
    @Json(name = "prize_number") val prizeNumber: Int,
    @Json(name = "prize_name") val prizeName: String,
    @Json(name = "prize_pic") val prizePic: String,
    @Json(name = "prize_price") val prizePrice: String,
    @Json(name = "prize_type") val prizeType: String
)
