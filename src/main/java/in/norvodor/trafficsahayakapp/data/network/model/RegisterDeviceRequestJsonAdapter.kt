package `in`.norvodor.trafficsahayakapp.data.network.model

import g.e.a.f_2
import g.e.a.h_2
import g.e.a.k_2
import g.e.a.q
import g.e.a.t
import g.e.a.w.c

import kotlin.c0.l0

/**
 * Both keys are required. Reading fails if either one is missing or null, and unknown keys are
 * skipped.
 */
class RegisterDeviceRequestJsonAdapter(moshi: t) : f_2<RegisterDeviceRequest>() {
   private val options: k_2.a
   private val stringAdapter: f_2<String>

   init {
      val names: Array<String> = arrayOf("device_id", "registration_token")
      this.options = k_2.a.a(*names)
      // One String adapter serves both fields, since both are non-null strings.
      this.stringAdapter = moshi.f(String::class.java, l0.b(), "deviceId")
   }

   public override fun toString(): String {
      // The capacity of 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for the class
      // name and 1 for ')'.
      val builder: StringBuilder = StringBuilder(43)
      return builder.append("GeneratedJsonAdapter(").append("RegisterDeviceRequest").append(')').toString()
   }

   public override fun fromJson(reader: k_2): RegisterDeviceRequest {
      reader.b()
      var deviceId: String? = null
      var registrationToken: String? = null

      while (reader.o()) {
         // Branch numbers follow the order of names above, so reordering the array means swapping
         // the branches too. A repeated key overwrites the earlier value.
         when (reader.a0(this.options)) {
            // Unknown name: skip it together with its value
            -1 -> {
               reader.g0()
               reader.j0()
            }
            0 -> {
               deviceId = this.stringAdapter.fromJson(reader)
               // An explicit null is rejected here, naming both the property and the JSON key. An
               // absent key is only caught after the loop.
               if (deviceId == null) {
                  val exception: h_2 = c.t("deviceId", "device_id", reader)
                  throw exception
               }
            }
            1 -> {
               registrationToken = this.stringAdapter.fromJson(reader)
               if (registrationToken == null) {
                  val exception: h_2 = c.t("registrationToken", "registration_token", reader)
                  throw exception
               }
            }
         }
      }

      reader.i()
      if (deviceId == null) {
         val exception: h_2 = c.l("deviceId", "device_id", reader)
         throw exception
      } else if (registrationToken == null) {
         val exception: h_2 = c.l("registrationToken", "registration_token", reader)
         throw exception
      } else {
         return RegisterDeviceRequest(deviceId, registrationToken)
      }
   }

   public override fun toJson(writer: q, value_: RegisterDeviceRequest?) {
      if (value_ == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.b()
         writer.y("device_id")
         stringAdapter.toJson(writer, value_.deviceId)
         writer.y("registration_token")
         stringAdapter.toJson(writer, value_.registrationToken)
         writer.k()
      }
   }
}
