/*
 * Converts UnlockedCouponEntity objects to and from JSON objects keyed by snake_case names, using
 * Moshi's streaming reader and writer. fromJson walks the object once and stores each matched
 * value in a local. After the object closes it checks that the nine required fields were seen,
 * then builds the entity; site, coupon_code and unlock_key may be absent or null. toJson writes
 * all twelve keys under the same names, so its output reads back through fromJson. The delegate
 * adapters are looked up once, in the constructor, and reused on every call.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [UnlockedCouponEntity], using the snake_case wire names.
 */
class UnlockedCouponEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UnlockedCouponEntity>() {
    /**
     * Each name's position in this table is the number that fromJson's when branches match on.
     * Adding or reordering a key means renumbering those branches and keeping toJson's names in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "brand_name", "logo", "site", "offer", "expiry", "details",
        "how_to_redeem", "terms_and_conditions", "min_credits_req",
        "coupon_code", "unlock_key",
    )

    /**
     * Looked up once per adapter instance from the Moshi passed in; the last argument only names
     * the property in lookup error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "brandName")
    /**
     * The same String lookup as stringAdapter, but typed nullable and used for the three optional
     * fields, so their JSON null is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "site")

    override fun fromJson(reader: JsonReader): UnlockedCouponEntity {
        // A null local means the key has not been seen yet; a key that appears twice keeps its
        // last value.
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
            // selectName returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                // For a required field, a value that decodes to null fails at once with
                // unexpectedNull, which names both the Kotlin property and the JSON key.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> brandName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("brandName", "brand_name", reader)
                2 -> logo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logo", "logo", reader)
                // Optional field: a JSON null and a missing key both leave site as null.
                3 -> site = nullableStringAdapter.fromJson(reader)
                4 -> offer = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offer", "offer", reader)
                5 -> expiry = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiry", "expiry", reader)
                6 -> details = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("details", "details", reader)
                7 -> howToRedeem = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("howToRedeem", "how_to_redeem", reader)
                8 -> terms = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("terms", "terms_and_conditions", reader)
                9 -> minCreditsRequired = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minCreditsRequired", "min_credits_req", reader)
                10 -> couponCode = nullableStringAdapter.fromJson(reader)
                11 -> unlockKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key such as "extra": 1 is dropped. Both its name and its value
                    // must be consumed, or the next hasNext/selectName would start in the wrong
                    // place.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so a required key that never appeared is reported as
        // missingProperty. For example, an object lacking min_credits_req fails here even when
        // every other field is valid.
        val resolvedId = id ?: throw Util.missingProperty("id", "id", reader)
        val resolvedBrandName = brandName ?: throw Util.missingProperty("brandName", "brand_name", reader)
        val resolvedLogo = logo ?: throw Util.missingProperty("logo", "logo", reader)
        val resolvedOffer = offer ?: throw Util.missingProperty("offer", "offer", reader)
        val resolvedExpiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader)
        val resolvedDetails = details ?: throw Util.missingProperty("details", "details", reader)
        val resolvedHowToRedeem = howToRedeem ?: throw Util.missingProperty("howToRedeem", "how_to_redeem", reader)
        val resolvedTerms = terms ?: throw Util.missingProperty("terms", "terms_and_conditions", reader)
        val resolvedMinCredits = minCreditsRequired
            ?: throw Util.missingProperty("minCreditsRequired", "min_credits_req", reader)
        return UnlockedCouponEntity(
            id = resolvedId,
            brandName = resolvedBrandName,
            logo = resolvedLogo,
            site = site,
            offer = resolvedOffer,
            expiry = resolvedExpiry,
            details = resolvedDetails,
            howToRedeem = resolvedHowToRedeem,
            terms = resolvedTerms,
            minCreditsRequired = resolvedMinCredits,
            couponCode = couponCode,
            unlockKey = unlockKey,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnlockedCouponEntity?) {
        // A null value is refused outright; callers that need nulls wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("brand_name")
        stringAdapter.toJson(writer, value_.brandName)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("site")
        // Whether a null site is written as null or dropped with its name depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.site)
        writer.name("offer")
        stringAdapter.toJson(writer, value_.offer)
        writer.name("expiry")
        stringAdapter.toJson(writer, value_.expiry)
        writer.name("details")
        stringAdapter.toJson(writer, value_.details)
        writer.name("how_to_redeem")
        stringAdapter.toJson(writer, value_.howToRedeem)
        writer.name("terms_and_conditions")
        stringAdapter.toJson(writer, value_.terms)
        writer.name("min_credits_req")
        intAdapter.toJson(writer, value_.minCreditsRequired)
        writer.name("coupon_code")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.name("unlock_key")
        nullableStringAdapter.toJson(writer, value_.unlockKey)
        writer.endObject()
    }

    /**
     * Fixed label for debugging output; the 42 only sets the builder's initial capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UnlockedCouponEntity").append(')')
    }
}
