/*
 * Holds one coupon offer read from JSON, with snake_case keys mapped to camelCase properties. Only
 * site, couponCode and unlockKey may be null. Parcelable lets a coupon be passed between Android
 * components.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Coupon(
    val id: Int,
    @Json(name = "brand_name")
    val brandName: String,
    val logo: String,
    val site: String?,
    val offer: String,
    val expiry: String,
    val details: String,
    @Json(name = "how_to_redeem")
    val howToRedeem: String,
    @Json(name = "terms_and_conditions")
    val terms: String,
    @Json(name = "min_credits_req")
    val minCreditsRequired: Int,
    @Json(name = "coupon_code")
    val couponCode: String?,
    @Json(name = "unlock_key")
    val unlockKey: String?

) : Parcelable
