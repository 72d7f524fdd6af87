/*
 * Reads and writes UnlockCoupon as a JSON object with the keys coupon_code and unlock_key, through
 * Moshi. Two String adapters are requested, one for each field. The read loop fills local
 * variables, which are checked only after the object ends. coupon_code is required and may not be
 * null; unlock_key is optional, so both an absent key and a null value give a null unlockKey.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class UnlockCouponJsonAdapter(moshi: Moshi) : JsonAdapter<UnlockCoupon>() {
   private val options: JsonReader.Options
   private val stringAdapter: JsonAdapter<String>
   private val nullableStringAdapter: JsonAdapter<String?>

   init {
      val names: Array<String> = arrayOf("coupon_code", "unlock_key")
      this.options = JsonReader.Options.of(*names)
      this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "couponCode")
      this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "unlockKey")
   }

   public override fun toString(): String {
      // 34 is 21 characters for the prefix, 12 for UnlockCoupon and 1 for the closing parenthesis.
      val builder: StringBuilder = StringBuilder(34)
      return builder.append("GeneratedJsonAdapter(").append("UnlockCoupon").append(')').toString()
   }

   public override fun fromJson(reader: JsonReader): UnlockCoupon {
      reader.beginObject()
      var couponCode: String? = null
      var unlockKey: String? = null

      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            // Unknown name: skip it together with its value
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               couponCode = this.stringAdapter.fromJson(reader)
               if (couponCode == null) {
                  val exception: JsonDataException = Util.unexpectedNull("couponCode", "coupon_code", reader)
                  throw exception
               }
            }
            1 -> {
               // There is no null check here, so {"coupon_code":"A1","unlock_key":null} gives
               // UnlockCoupon("A1", null).
               unlockKey = this.nullableStringAdapter.fromJson(reader)
            }
         }
      }

      reader.endObject()
      // Only couponCode needs this check, because unlockKey stays null when its key never
      // appeared.
      if (couponCode == null) {
         val exception: JsonDataException = Util.missingProperty("couponCode", "coupon_code", reader)
         throw exception
      } else {
         return UnlockCoupon(couponCode, unlockKey)
      }
   }

   public override fun toJson(writer: JsonWriter, value_: UnlockCoupon?) {
      if (value_ == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("coupon_code")
         stringAdapter.toJson(writer, value_.couponCode)
         writer.name("unlock_key")
         // The key is written even when unlockKey is null, and that null is passed to the nullable
         // adapter.
         nullableStringAdapter.toJson(writer, value_.unlockKey)
         writer.endObject()
      }
   }
}
