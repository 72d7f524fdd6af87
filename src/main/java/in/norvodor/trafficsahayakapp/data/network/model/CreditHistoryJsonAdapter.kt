/*
 * Converts CreditHistory to and from a JSON object field by field. Reading matches each key
 * against a fixed options table and decodes the value with one of four typed adapters, all fetched
 * from Moshi once at construction. The decoded values sit in nullable locals until the object
 * closes, and only then is the instance built. So a required field that never appeared fails with
 * a missing-property error, while one given as JSON null fails at once. Writing emits all ten keys
 * in a fixed order using the same adapters.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * After construction it holds only read-only fields, so one instance serves any number of reads
 * and writes.
 */
class CreditHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditHistory>() {
    /**
     * fromJson depends on this order: selectName returns a position in this list, so 0 means id
     * and 9 means timestamp. Reordering the list without changing the when branches would send
     * values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "violation_id",
        "referral_user_id", "coupon_id", "is_mobikwik", "is_welcomed", "is_curated", "is_winner",
        "credits", "timestamp")

    /**
     * Shared by id and credits, both of which are decoded as non-null ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * The boxed Integer type gives an adapter that returns null for JSON null. It is shared by
     * violation_id, referral_user_id and coupon_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "violationId")

    /**
     * Shared by all four boolean flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isMobikwik")

    /**
     * Only timestamp is read as a 64-bit value; the other numeric fields are ints.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "timestamp")

    /**
     * A capacity of 35 fits the result exactly: 21 characters of prefix, 13 for the class name and
     * one for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CreditHistory").append(')')
    }

    /**
     * Accepts keys in any order and ignores unknown ones. A key that appears twice keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): CreditHistory {
        // Null here means the key has not been seen yet, which is why even the non-null properties
        // start as nullable locals.
        var id: Int? = null
        var violationId: Int? = null
        var referralUserId: Int? = null
        var couponId: Int? = null
        var isMobikwik: Boolean? = null
        var isWelcomed: Boolean? = null
        var isCurated: Boolean? = null
        var isWinner: Boolean? = null
        var credits: Int? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When selectName returns -1 the name has not been consumed, so the unknown branch
            // must skip the name before it skips the value.
            when (reader.selectName(options)) {
                // A present but null id is rejected here, and the error names both the property
                // and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                // An explicit null and an absent key both leave violationId null, so neither case
                // fails.
                1 -> violationId = nullableIntAdapter.fromJson(reader)

                2 -> referralUserId = nullableIntAdapter.fromJson(reader)

                3 -> couponId = nullableIntAdapter.fromJson(reader)

                4 -> isMobikwik = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isMobikwik", "is_mobikwik", reader)

                5 -> isWelcomed = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isWelcomed", "is_welcomed", reader)

                6 -> isCurated = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isCurated", "is_curated", reader)

                7 -> isWinner = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isWinner", "is_winner", reader)

                8 -> credits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credits",
                    "credits", reader)

                9 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                    "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object for any enclosing
        // parse.
        reader.endObject()
        // Any required value that is still null here was never present, so it raises
        // missingProperty. The three nullable ids pass through exactly as read.
        return CreditHistory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            violationId = violationId,
            referralUserId = referralUserId,
            couponId = couponId,
            isMobikwik = isMobikwik ?: throw Util.missingProperty("isMobikwik", "is_mobikwik",
                reader),
            isWelcomed = isWelcomed ?: throw Util.missingProperty("isWelcomed", "is_welcomed",
                reader),
            isCurated = isCurated ?: throw Util.missingProperty("isCurated", "is_curated", reader),
            isWinner = isWinner ?: throw Util.missingProperty("isWinner", "is_winner", reader),
            credits = credits ?: throw Util.missingProperty("credits", "credits", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    /**
     * Writes every key in the same order as the options table, whether or not its value is set, so
     * reading the output back fills the same slots.
     */
    override fun toJson(writer: JsonWriter, value: CreditHistory?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("violation_id")
        // A null violationId goes through the nullable adapter, which passes it to the writer as a
        // null value.
        nullableIntAdapter.toJson(writer, value.violationId)
        writer.name("referral_user_id")
        nullableIntAdapter.toJson(writer, value.referralUserId)
        writer.name("coupon_id")
        nullableIntAdapter.toJson(writer, value.couponId)
        writer.name("is_mobikwik")
        booleanAdapter.toJson(writer, value.isMobikwik)
        writer.name("is_welcomed")
        booleanAdapter.toJson(writer, value.isWelcomed)
        writer.name("is_curated")
        booleanAdapter.toJson(writer, value.isCurated)
        writer.name("is_winner")
        booleanAdapter.toJson(writer, value.isWinner)
        writer.name("credits")
        intAdapter.toJson(writer, value.credits)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }
}
