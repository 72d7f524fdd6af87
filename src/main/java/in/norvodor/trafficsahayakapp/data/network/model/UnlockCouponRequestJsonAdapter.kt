package `in`.norvodor.trafficsahayakapp.data.network.model

import g.e.a.f_2
import g.e.a.h_2
import g.e.a.k_2
import g.e.a.q
import g.e.a.t
import g.e.a.w.c

import kotlin.c0.l0

class UnlockCouponRequestJsonAdapter(moshi: t) : f_2<UnlockCouponRequest>() {
   private val options: k_2.a
   private val intAdapter: f_2<Int>

   init {
      val names: Array<String> = arrayOf("campaign_id")
      this.options = k_2.a.a(*names)
      // This uses the primitive int type. The local below is boxed only so null can mark that the
      // key has not been seen yet.
      this.intAdapter = moshi.f(java.lang.Integer.TYPE, l0.b(), "campaignId")
   }

   public override fun toString(): String {
      // 41 is 21 for "GeneratedJsonAdapter(", 19 for "UnlockCouponRequest" and 1 for ')'.
      val builder: StringBuilder = StringBuilder(41)
      return builder.append("GeneratedJsonAdapter(").append("UnlockCouponRequest").append(')').toString()
   }

   public override fun fromJson(reader: k_2): UnlockCouponRequest {
      reader.b()
      var campaignId: Int? = null

      while (reader.o()) {
         val index: Int = reader.a0(this.options)
         if (index != -1) {
            if (index != 0) {
               continue
            }

            val value: Int? = this.intAdapter.fromJson(reader)
            // A JSON null for campaign_id fails at once. A missing key fails after the loop.
            if (value == null) {
               val exception: h_2 = c.t("campaignId", "campaign_id", reader)
               throw exception
            }

            campaignId = value
         } else {
            // Unknown name: skip it together with its value
            reader.g0()
            reader.j0()
         }
      }

      reader.i()
      // Null here means campaign_id never appeared in the object.
      if (campaignId == null) {
         val exception: h_2 = c.l("campaignId", "campaign_id", reader)
         throw exception
      } else {
         return UnlockCouponRequest(campaignId)
      }
   }

   public override fun toJson(writer: q, value_: UnlockCouponRequest?) {
      if (value_ == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.b()
         writer.y("campaign_id")
         intAdapter.toJson(writer, value_.campaignId)
         writer.k()
      }
   }
}
