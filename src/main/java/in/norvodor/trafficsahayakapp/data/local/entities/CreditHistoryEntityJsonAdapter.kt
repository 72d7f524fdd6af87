/*
 * Converts CreditHistoryEntity to and from a snake_case JSON object using Moshi. fromJson reads
 * keys in any order into nullable locals, matching each name by index against a fixed Options
 * table. It builds the entity only after the object closes, and fails if a required key was absent
 * or null. toJson writes every key in one fixed order, and both directions reuse delegate adapters
 * fetched once from Moshi at construction.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditHistoryEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditHistoryEntity>() {
    /**
     * The when branches in fromJson match on the index order here, so inserting or reordering a
     * key shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "violation_id",
            "referral_user_id",
            "coupon_id",
            "is_mobikwik",
            "is_welcomed",
            "is_curated",
            "is_winner",
            "credits",
            "timestamp")

    /**
     * Shared by id and credits; the trailing name only labels Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Uses the boxed Integer type so a JSON null comes back as null; this one instance serves
     * violation_id, referral_user_id and coupon_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "violationId")

    /**
     * Shared by all four boolean flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isMobikwik")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "timestamp")

    override fun toString(): String = "GeneratedJsonAdapter(CreditHistoryEntity)"

    override fun fromJson(reader: JsonReader): CreditHistoryEntity {
        // Each local starts null to mean "not seen yet"; a repeated key overwrites the earlier
        // value, so the last occurrence wins.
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
            // selectName returns the key's position in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                // A required key rejects a null result with unexpectedNull, which is a different
                // error from a key that never appears, reported later by missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // Nullable ids treat JSON null and a missing key alike: both leave the field null.
                1 -> violationId = nullableIntAdapter.fromJson(reader)
                2 -> referralUserId = nullableIntAdapter.fromJson(reader)
                3 -> couponId = nullableIntAdapter.fromJson(reader)
                4 -> isMobikwik = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isMobikwik", "is_mobikwik", reader)
                5 -> isWelcomed = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isWelcomed", "is_welcomed", reader)
                6 -> isCurated = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isCurated", "is_curated", reader)
                7 -> isWinner = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isWinner", "is_winner", reader)
                8 -> credits = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("credits", "credits", reader)
                9 -> timestamp = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // selectName does not consume an unknown name, so the name and its value must
                    // both be skipped; a key like "extra": {...} is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a full object with no coupon_id gives couponId = null, while dropping "credits"
        // instead throws from missingProperty.
        return CreditHistoryEntity(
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
     * A null entity throws here; wrapping the adapter with nullSafe() writes it as JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: CreditHistoryEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("violation_id")
        // A null id goes to writer.nullValue(); whether the key stays in the output depends on the
        // writer's serializeNulls setting.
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
