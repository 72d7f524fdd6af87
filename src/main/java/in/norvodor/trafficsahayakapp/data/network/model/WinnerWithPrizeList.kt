/*
 * Holds one winner's prize details as parsed from JSON, where five keys differ from the property
 * names, and implements Parcelable by hand.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinnerWithPrizeList(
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
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields go into the Parcel in constructor order; createFromParcel reads them back by
     * position, so changing the order on one side alone mixes up values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeString(prize)
        writeInt(prizeAmount)
        writeInt(prizePosition)
        writeString(prizeType)
        writeString(prizeLogo)
        writeString(winnerName)
    }

    companion object CREATOR : Parcelable.Creator<WinnerWithPrizeList> {
        /**
         * Each readString() result is forced non-null with !!, which throws if the Parcel holds a
         * null string at that position.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run { WinnerWithPrizeList(
            readInt(),
            readString()!!,
            readInt(),
            readInt(),
            readString()!!,
            readString()!!,
            readString()!!
        ) }

        override fun newArray(size: Int): Array<WinnerWithPrizeList?> {
            return arrayOfNulls(size)
        }
    }
}
