package `in`.norvodor.trafficsahayakapp.data.network.model

import g.e.a.e_2
import g.e.a.g_2

@g_2(
   generateAdapter = true
)
/**
 * campaign_id is a non-null Int, so JSON without it, or with null, fails to parse.
 */
data class UnlockCouponRequest(@field:e_2(name = "campaign_id") val campaignId: Int)
