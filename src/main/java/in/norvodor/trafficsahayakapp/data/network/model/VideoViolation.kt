/*
 * Carries one recorded violation video, with its location, an optional capture time and a list of
 * Violation entries, and lets Android pass it between components in a Parcel. Moshi builds it from
 * JSON, while writeToParcel and Creator.createFromParcel set out the binary layout by hand. The
 * two must write and read the same fields in the same order, because Parcel values carry no names.
 * Each nullable value is written as an int flag of 1 or 0 before its payload.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.ArrayList

@JsonClass(
   generateAdapter = true
)
data class VideoViolation(
   val id: Int,
   @field:Json(name = "video_url") val videoUrl: String,
   @field:Json(name = "captured_at") val capturedAt: Long?,
   val latitude: Double,
   val longitude: Double,
   val city: String?,
   val state: String?,
   val locality: String?,
   val violations: List<Violation>?
) : Parcelable {
   public override fun describeContents(): Int {
      return 0
   }

   public override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(this.id)
      parcel.writeString(this.videoUrl)
      // Nullable values are prefixed with a presence flag
      val capturedAt: Long? = this.capturedAt
      if (capturedAt != null) {
         parcel.writeInt(1)
         parcel.writeLong(capturedAt)
      } else {
         parcel.writeInt(0)
      }

      parcel.writeDouble(this.latitude)
      parcel.writeDouble(this.longitude)
      parcel.writeString(this.city)
      parcel.writeString(this.state)
      parcel.writeString(this.locality)
      val violations: List<Violation>? = this.violations
      if (violations != null) {
         parcel.writeInt(1)
         // The size is written before the elements so the reader knows how many to read; for
         // example, two violations write 1, then 2, then two parcelables.
         parcel.writeInt(violations.size)
         val iterator: Iterator<Violation> = violations.iterator()

         while (iterator.hasNext()) {
            parcel.writeParcelable(iterator.next(), 0)
         }
      } else {
         parcel.writeInt(0)
      }
   }

   class Creator : android.os.Parcelable.Creator<VideoViolation> {
      public override fun createFromParcel(parcel: Parcel): VideoViolation {
         val id: Int = parcel.readInt()
         // videoUrl was written from a non-null property, so the reader asserts that it is
         // non-null.
         val videoUrl: String = parcel.readString()!!
         val hasCapturedAt: Int = parcel.readInt()
         var violations: ArrayList<Violation>? = null
         // The flag must be read before the long: when the flag is 0, no long was written, and the
         // next read is latitude.
         val capturedAt: Long? = if (hasCapturedAt != 0) parcel.readLong() else null

         val latitude: Double = parcel.readDouble()
         val longitude: Double = parcel.readDouble()
         val city: String? = parcel.readString()
         val state: String? = parcel.readString()
         val locality: String? = parcel.readString()
         if (parcel.readInt() != 0) {
            var count: Int = parcel.readInt()
            violations = ArrayList(count)

            // The loop counts down from the written size, so a size of 0 leaves an empty list,
            // while a presence flag of 0 leaves violations null.
            while (count != 0) {
               violations.add(parcel.readParcelable<Violation>(Violation::class.java.classLoader)!!)
               count--
            }
         }

         return VideoViolation(id, videoUrl, capturedAt, latitude, longitude, city, state, locality, violations)
      }

      public override fun newArray(size: Int): Array<VideoViolation?> {
         return arrayOfNulls<VideoViolation>(size)
      }
   }

   companion object {
      @JvmField
      val CREATOR: android.os.Parcelable.Creator<VideoViolation> = Creator()
   }
}
