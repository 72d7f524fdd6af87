/*
 * Converts RegisterDeviceRequest to and from a JSON object with the keys device_id and
 * registration_token, using Moshi. The constructor builds a name table and one String adapter,
 * which both fields share. fromJson matches each key to a table index, and toJson writes the keys
 * in the same order. Both fields are required: a JSON null is rejected as soon as it is read, but
 * a missing key is rejected only after the whole object has been consumed.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class RegisterDeviceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceRequest>() {
   private val options: JsonReader.Options
   private val stringAdapter: JsonAdapter<String>

   init {
      // Order matters because selectName returns the position in this array, so in fromJson index
      // 0 is device_id and index 1 is registration_token.
      val names: Array<String> = arrayOf("device_id", "registration_token")
      this.options = JsonReader.Options.of(*names)
      this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "deviceId")
   }

   public override fun toString(): String {
      // The capacity of 43 is the exact length of the result: 21 characters for the prefix, 21 for
      // the class name and 1 for the closing parenthesis.
      val builder: StringBuilder = StringBuilder(43)
      return builder.append("GeneratedJsonAdapter(").append("RegisterDeviceRequest").append(')').toString()
   }

   public override fun fromJson(reader: JsonReader): RegisterDeviceRequest {
      reader.beginObject()
      var deviceId: String? = null
      var registrationToken: String? = null

      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            // Unknown name: skip it together with its value
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // If a key is repeated, the later value overwrites the earlier one, so the last
               // occurrence wins.
               deviceId = this.stringAdapter.fromJson(reader)
               if (deviceId == null) {
                  val exception: JsonDataException = Util.unexpectedNull("deviceId", "device_id", reader)
                  throw exception
               }
            }
            1 -> {
               registrationToken = this.stringAdapter.fromJson(reader)
               if (registrationToken == null) {
                  val exception: JsonDataException = Util.unexpectedNull("registrationToken", "registration_token", reader)
                  throw exception
               }
            }
         }
      }

      reader.endObject()
      // This check runs after endObject, so every key has been seen; for example, an object
      // holding only registration_token fails here and names deviceId.
      if (deviceId == null) {
         val exception: JsonDataException = Util.missingProperty("deviceId", "device_id", reader)
         throw exception
      } else if (registrationToken == null) {
         val exception: JsonDataException = Util.missingProperty("registrationToken", "registration_token", reader)
         throw exception
      } else {
         return RegisterDeviceRequest(deviceId, registrationToken)
      }
   }

   public override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest?) {
      // The adapter does not accept null by itself, so callers that need to write null must wrap
      // it.
      if (value_ == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("device_id")
         stringAdapter.toJson(writer, value_.deviceId)
         writer.name("registration_token")
         stringAdapter.toJson(writer, value_.registrationToken)
         writer.endObject()
      }
   }
}
