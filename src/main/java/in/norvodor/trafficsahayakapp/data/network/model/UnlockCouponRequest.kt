/*
 * A request body that carries one integer, sent under the JSON key campaign_id.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
   generateAdapter = true
)
data class UnlockCouponRequest(@field:Json(name = "campaign_id") val campaignId: Int)
