/*
 * Maps UnlockCouponRequest to and from a JSON object that holds the single key campaign_id. The
 * name table has one entry, so selectName returns 0 for that key and -1 for any other. The value
 * is read through Moshi's adapter for the primitive int type, and it must be neither null nor
 * absent.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class UnlockCouponRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UnlockCouponRequest>() {
   private val options: JsonReader.Options
   private val intAdapter: JsonAdapter<Int>

   init {
      val names: Array<String> = arrayOf("campaign_id")
      this.options = JsonReader.Options.of(*names)
      // Integer.TYPE requests the primitive int adapter, which matches the non-null Int field.
      this.intAdapter = moshi.adapter(java.lang.Integer.TYPE, emptySet(), "campaignId")
   }

   public override fun toString(): String {
      // 41 is the prefix's 21 characters, plus 19 for UnlockCouponRequest, plus 1 for the closing
      // parenthesis.
      val builder: StringBuilder = StringBuilder(41)
      return builder.append("GeneratedJsonAdapter(").append("UnlockCouponRequest").append(')').toString()
   }

   public override fun fromJson(reader: JsonReader): UnlockCouponRequest {
      reader.beginObject()
      var campaignId: Int? = null

      while (reader.hasNext()) {
         val index: Int = reader.selectName(this.options)
         if (index != -1) {
            if (index != 0) {
               continue
            }

            // For {"campaign_id": 12} this gives 12; if the key is repeated, the last value is
            // kept.
            val value: Int? = this.intAdapter.fromJson(reader)
            if (value == null) {
               val exception: JsonDataException = Util.unexpectedNull("campaignId", "campaign_id", reader)
               throw exception
            }

            campaignId = value
         } else {
            // Unknown name: skip it together with its value
            reader.skipName()
            reader.skipValue()
         }
      }

      reader.endObject()
      // This is raised after the whole object has been consumed, for example for {} or for an
      // object that holds only unknown keys.
      if (campaignId == null) {
         val exception: JsonDataException = Util.missingProperty("campaignId", "campaign_id", reader)
         throw exception
      } else {
         return UnlockCouponRequest(campaignId)
      }
   }

   public override fun toJson(writer: JsonWriter, value_: UnlockCouponRequest?) {
      if (value_ == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("campaign_id")
         intAdapter.toJson(writer, value_.campaignId)
         writer.endObject()
      }
   }
}
