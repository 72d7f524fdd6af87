/*
 * Holds one recorded video with its coordinates, optional place names and an optional list of
 * violations. It is read from JSON through Moshi and passed between Android components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so the two must change together.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi loads VideoViolationEntityJsonAdapter from this package by name.
 */
@JsonClass(generateAdapter = true)
data class VideoViolationEntity(
    val id: Int,
    @Json(name = "video_url")   val videoUrl: String,
    @Json(name = "captured_at") val capturedAt: Long?,
    val latitude: Double,
    val longitude: Double,
    val city: String?,
    val state: String?,
    val locality: String?,
    val violations: List<ViolationEntity>?
) : Parcelable {

    /**
     * The nullable Long and the list are each preceded by a 1/0 presence flag. videoUrl is
     * asserted non-null because writeToParcel writes it from a non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<ViolationEntity>(size).apply {
                repeat(size) { add(parcel.readParcelable<ViolationEntity>(ViolationEntity::class.java.classLoader)!!) }
            }
        } else null
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(videoUrl)
        if (capturedAt != null) { out.writeInt(1); out.writeLong(capturedAt) } else out.writeInt(0)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(city)
        out.writeString(state)
        out.writeString(locality)
        // Two violations are written as 1, 2, then each entity with its class name, which is why
        // the reader passes a class loader.
        if (violations != null) { out.writeInt(1); out.writeInt(violations.size); violations.forEach { out.writeParcelable(it, 0) } }
        else out.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * Must be named CREATOR so the Android parcel machinery can find this factory.
     */
    companion object CREATOR : Parcelable.Creator<VideoViolationEntity> {
        override fun createFromParcel(p: Parcel) = VideoViolationEntity(p)
        override fun newArray(s: Int): Array<VideoViolationEntity?> = arrayOfNulls(s)
    }
}
