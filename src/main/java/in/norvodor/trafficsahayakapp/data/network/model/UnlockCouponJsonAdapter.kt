package `in`.norvodor.trafficsahayakapp.data.network.model

import g.e.a.f_2
import g.e.a.h_2
import g.e.a.k_2
import g.e.a.q
import g.e.a.t
import g.e.a.w.c

import kotlin.c0.l0

class UnlockCouponJsonAdapter(moshi: t) : f_2<UnlockCoupon>() {
   private val options: k_2.a
   private val stringAdapter: f_2<String>
   /**
    * unlock_key has its own nullable adapter, so a null value is accepted rather than thrown on.
    */
   private val nullableStringAdapter: f_2<String?>

   init {
      val names: Array<String> = arrayOf("coupon_code", "unlock_key")
      this.options = k_2.a.a(*names)
      this.stringAdapter = moshi.f(String::class.java, l0.b(), "couponCode")
      this.nullableStringAdapter = moshi.f(String::class.java, l0.b(), "unlockKey")
   }

   public override fun toString(): String {
      // 34 is 21 for "GeneratedJsonAdapter(", 12 for "UnlockCoupon" and 1 for ')'.
      val builder: StringBuilder = StringBuilder(34)
      return builder.append("GeneratedJsonAdapter(").append("UnlockCoupon").append(')').toString()
   }

   public override fun fromJson(reader: k_2): UnlockCoupon {
      reader.b()
      var couponCode: String? = null
      var unlockKey: String? = null

      while (reader.o()) {
         when (reader.a0(this.options)) {
            // Unknown name: skip it together with its value
            -1 -> {
               reader.g0()
               reader.j0()
            }
            0 -> {
               couponCode = this.stringAdapter.fromJson(reader)
               if (couponCode == null) {
                  val exception: h_2 = c.t("couponCode", "coupon_code", reader)
                  throw exception
               }
            }
            1 -> {
               // There is no null check, so a null or missing unlock_key leaves unlockKey null.
               unlockKey = this.nullableStringAdapter.fromJson(reader)
            }
         }
      }

      reader.i()
      // Only coupon_code is required once the object ends.
      if (couponCode == null) {
         val exception: h_2 = c.l("couponCode", "coupon_code", reader)
         throw exception
      } else {
         return UnlockCoupon(couponCode, unlockKey)
      }
   }

   public override fun toJson(writer: q, value_: UnlockCoupon?) {
      if (value_ == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.b()
         writer.y("coupon_code")
         stringAdapter.toJson(writer, value_.couponCode)
         writer.y("unlock_key")
         // unlock_key is always written, null or not, through the nullable adapter.
         nullableStringAdapter.toJson(writer, value_.unlockKey)
         writer.k()
      }
   }
}
