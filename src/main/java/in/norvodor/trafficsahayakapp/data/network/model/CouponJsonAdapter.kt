/*
 * Converts Coupon to and from JSON one key at a time, handing each value to an Int, String or
 * nullable String adapter taken from the Moshi instance at construction. fromJson keeps one
 * nullable local per property while it scans the object and builds the Coupon only after the
 * object is closed. toJson writes the same JSON names in a fixed order, so its output can be read
 * back by fromJson.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CouponJsonAdapter(moshi: Moshi) : JsonAdapter<Coupon>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson use those
   * positions. For example, "min_credits_req" is 9, so inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "brand_name", "logo",
      "site", "offer", "expiry", "details", "how_to_redeem", "terms_and_conditions",
      "min_credits_req", "coupon_code", "unlock_key")

  /**
   * Shared by id and minCreditsRequired.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * Shared by all seven non-null String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brandName")

  /**
   * Used for site, couponCode and unlockKey; their results are stored without a null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "site")

  public override fun toString(): String = "GeneratedJsonAdapter(Coupon)"

  public override fun fromJson(reader: JsonReader): Coupon {
    // Null here means the key has not been seen yet. A required property still null after the loop
    // means its key was absent.
    var id: Int? = null
    var brandName: String? = null
    var logo: String? = null
    var site: String? = null
    var offer: String? = null
    var expiry: String? = null
    var details: String? = null
    var howToRedeem: String? = null
    var terms: String? = null
    var minCreditsRequired: Int? = null
    var couponCode: String? = null
    var unlockKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property fails at once, naming both the Kotlin and
        // the JSON name.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> brandName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandName",
            "brand_name", reader)
        2 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
            reader)
        // Site ends up null whether the key is absent or its value is null.
        3 -> site = nullableStringAdapter.fromJson(reader)
        4 -> offer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offer", "offer",
            reader)
        5 -> expiry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry",
            "expiry", reader)
        6 -> details = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        7 -> howToRedeem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("howToRedeem",
            "how_to_redeem", reader)
        8 -> terms = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms",
            "terms_and_conditions", reader)
        9 -> minCreditsRequired = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("minCreditsRequired", "min_credits_req", reader)
        10 -> couponCode = nullableStringAdapter.fromJson(reader)
        11 -> unlockKey = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue is needed after skipName so the reader moves past the unknown key's value as
          // well as its name.
          reader.skipValue()
        }
      }
    }
    // The object must be fully consumed before construction so the reader is left after it.
    reader.endObject()
    // Required properties never seen raise missingProperty. The three nullable ones pass through
    // as null.
    return Coupon(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        brandName = brandName ?: throw Util.missingProperty("brandName", "brand_name", reader),
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
        site = site,
        offer = offer ?: throw Util.missingProperty("offer", "offer", reader),
        expiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
        howToRedeem = howToRedeem ?:
            throw Util.missingProperty("howToRedeem", "how_to_redeem", reader),
        terms = terms ?:
            throw Util.missingProperty("terms", "terms_and_conditions", reader),
        minCreditsRequired = minCreditsRequired ?: throw
            Util.missingProperty("minCreditsRequired", "min_credits_req", reader),
        couponCode = couponCode,
        unlockKey = unlockKey
    )
  }

  /**
   * Non-null input is required; a nullable Coupon is handled by wrapping this adapter with
   * nullSafe, as the message says.
   */
  public override fun toJson(writer: JsonWriter, value: Coupon?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("brand_name")
    stringAdapter.toJson(writer, value.brandName)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.name("site")
    // Null optional values go through the nullable adapter rather than failing.
    nullableStringAdapter.toJson(writer, value.site)
    writer.name("offer")
    stringAdapter.toJson(writer, value.offer)
    writer.name("expiry")
    stringAdapter.toJson(writer, value.expiry)
    writer.name("details")
    stringAdapter.toJson(writer, value.details)
    writer.name("how_to_redeem")
    stringAdapter.toJson(writer, value.howToRedeem)
    writer.name("terms_and_conditions")
    stringAdapter.toJson(writer, value.terms)
    writer.name("min_credits_req")
    intAdapter.toJson(writer, value.minCreditsRequired)
    writer.name("coupon_code")
    nullableStringAdapter.toJson(writer, value.couponCode)
    writer.name("unlock_key")
    nullableStringAdapter.toJson(writer, value.unlockKey)
    writer.endObject()
  }
}
