/*
 * Holds an unlocked coupon that Moshi decodes from snake_case JSON keys and that can be passed
 * between Android components as a Parcelable. A Parcel carries no field names, so the parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnlockedCouponEntity(
    val id: Int,
    @field:Json(name = "brand_name") val brandName: String,
    val logo: String,
    val site: String?,
    val offer: String,
    val expiry: String,
    val details: String,
    @field:Json(name = "how_to_redeem") val howToRedeem: String,
    @field:Json(name = "terms_and_conditions") val terms: String,
    @field:Json(name = "min_credits_req") val minCreditsRequired: Int,
    @field:Json(name = "coupon_code") val couponCode: String?,
    @field:Json(name = "unlock_key") val unlockKey: String?
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * framework looks up to rebuild instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<UnlockedCouponEntity> {
        override fun createFromParcel(parcel: Parcel): UnlockedCouponEntity = UnlockedCouponEntity(parcel)
        override fun newArray(size: Int): Array<UnlockedCouponEntity?> = arrayOfNulls(size)
    }

    /**
     * Non-null strings are read with !!, which relies on writeToParcel having written non-null
     * values for them; site, couponCode and unlockKey may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(brandName)
        parcel.writeString(logo)
        parcel.writeString(site)
        parcel.writeString(offer)
        parcel.writeString(expiry)
        parcel.writeString(details)
        parcel.writeString(howToRedeem)
        parcel.writeString(terms)
        parcel.writeInt(minCreditsRequired)
        parcel.writeString(couponCode)
        parcel.writeString(unlockKey)
    }

    override fun describeContents(): Int = 0
}
