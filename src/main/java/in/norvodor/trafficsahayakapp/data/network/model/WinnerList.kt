/*
 * Models one week's winner list read from JSON and also writes it to and rebuilds it from an
 * Android Parcel by hand.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinnerList(
    @Json(name = "week_id")
    val weekId: Int,
    @Json(name = "date")
    val date: Long,
    @Json(name = "winners")
    val list: List<WinnerWithPrizeList>
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The size is written before the items because createFromParcel reads that count first to know
     * how many entries to rebuild; the order weekId, date, size, items must match the reader
     * exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(weekId)
        writeLong(date)
        writeInt(list.size)
        list.forEach { it.writeToParcel(this, 0) }
    }

    companion object CREATOR : Parcelable.Creator<WinnerList> {
        override fun createFromParcel(parcel: Parcel) = parcel.run { WinnerList(
            readInt(),
            readLong(),
            MutableList(readInt()) { WinnerWithPrizeList.createFromParcel(this) }
        ) }

        override fun newArray(size: Int): Array<WinnerList?> {
            return arrayOfNulls(size)
        }
    }
}
