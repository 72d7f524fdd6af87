/*
 * Converts CouponEntity to and from JSON with Moshi, using the snake_case keys declared on the
 * entity. fromJson walks the object once, matches each key against a prebuilt options table by
 * index, and holds each value in a nullable local. It then builds the entity, failing if a
 * required key was absent or null. toJson writes all twelve keys in a fixed order. Delegate
 * adapters for Int, String and nullable String are obtained from Moshi once at construction and
 * shared by both directions.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponEntity>() {
  /**
   * Index order here must match the when branches in fromJson, where 0 is id and 11 is unlock_key,
   * so reordering one without the other would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "brand_name", "logo", "site",
      "offer", "expiry", "details", "how_to_redeem", "terms_and_conditions", "min_credits_req",
      "coupon_code", "unlock_key")

  /**
   * This one Int adapter is reused for both id and minCreditsRequired.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brandName")

  /**
   * Differs from stringAdapter only in how callers treat a null result: a JSON null for site,
   * coupon_code or unlock_key is kept rather than raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "site")

  override fun fromJson(reader: JsonReader): CouponEntity {
    // Locals start as null so the method can tell afterwards whether each key appeared, and a key
    // seen twice keeps its last value.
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
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull, whereas
        // omitting the key fails later with missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> brandName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandName",
            "brand_name", reader)
        2 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
            reader)
        // Nullable fields accept JSON null and stay null when their key is missing.
        3 -> site = nullableStringAdapter.fromJson(reader)
        4 -> offer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offer", "offer",
            reader)
        5 -> expiry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry", "expiry",
            reader)
        6 -> details = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        7 -> howToRedeem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("howToRedeem",
            "how_to_redeem", reader)
        8 -> terms = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms",
            "terms_and_conditions", reader)
        9 -> minCreditsRequired = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("minCreditsRequired", "min_credits_req", reader)
        10 -> couponCode = nullableStringAdapter.fromJson(reader)
        11 -> unlockKey = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unknown key, such as an extra "category", is consumed together with its value so
          // the reader stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked here, so an object lacking only min_credits_req throws
    // missingProperty even though every other key is valid.
    return CouponEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        brandName = brandName ?: throw Util.missingProperty("brandName", "brand_name", reader),
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
        site = site,
        offer = offer ?: throw Util.missingProperty("offer", "offer", reader),
        expiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
        howToRedeem = howToRedeem ?: throw Util.missingProperty("howToRedeem", "how_to_redeem",
            reader),
        terms = terms ?: throw Util.missingProperty("terms", "terms_and_conditions", reader),
        minCreditsRequired = minCreditsRequired ?: throw Util.missingProperty("minCreditsRequired",
            "min_credits_req", reader),
        couponCode = couponCode,
        unlockKey = unlockKey
    )
  }

  override fun toJson(writer: JsonWriter, value: CouponEntity?) {
    // This adapter cannot write a null CouponEntity by itself, and the nullSafe wrapper named in
    // the message is needed for that.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options table, and null optional values are handed to
    // nullableStringAdapter, which writes JSON null unless the writer drops nulls.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("brand_name")
    stringAdapter.toJson(writer, value.brandName)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.name("site")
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

  /**
   * The capacity of 34 equals the label's length (21 + 12 + 1 characters), so the builder never
   * has to grow.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CouponEntity").append(')') }
}
