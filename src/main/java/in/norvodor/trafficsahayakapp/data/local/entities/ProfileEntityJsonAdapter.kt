/*
 * Converts ProfileEntity values to and from JSON objects using Moshi's streaming reader and
 * writer. Reading matches each key against a fixed option table and hands each value to a per-type
 * adapter. The results collect in local variables, and the entity is built only once the object
 * closes. Writing visits every property in declaration order under its snake_case key. The option
 * table's index order and the branch numbers in fromJson must stay in step, so a new property
 * needs both an appended key and a matching branch.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProfileEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileEntity>() {
    /**
     * Key table for selectName; a key's position here is the branch number it hits in fromJson, so
     * "is_blocked" at position 5 is handled by branch 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "folder_name",
        "email", "mobile", "is_blocked", "mobile_verified", "social_id", "photo_url", "referral_code",
        "used_credits", "available_credits", "total_violations", "pending", "accepted", "rejected",
        "curation_completed", "curation_total")

    /**
     * Adapters for non-nullable Int, String and Boolean; in fromJson, a JSON null for a property
     * read with them ends in an exception, never a null value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * The nullable adapters return null for a JSON null, so an explicit null and a missing key
     * both leave the property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isBlocked")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mobileVerified")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "usedCredits")

    /**
     * Each property starts as null, so after the loop a still-null required property means its key
     * never appeared.
     */
    override fun fromJson(reader: JsonReader): ProfileEntity {
        var id: Int? = null
        var name: String? = null
        var folderName: String? = null
        var email: String? = null
        var mobile: String? = null
        var isBlocked: Boolean? = null
        var mobileVerified: Boolean? = null
        var socialId: String? = null
        var photoUrl: String? = null
        var referralCode: String? = null
        var usedCredits: Int? = null
        var availableCredits: Int? = null
        var totalViolations: Int? = null
        var pending: Int? = null
        var accepted: Int? = null
        var rejected: Int? = null
        var curationCompleted: Int? = null
        var curationTotal: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of the next key, or -1 if the key isn't in the
            // table; a key that repeats overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown key, so both its name and its value
                    // must be skipped to keep the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key present with a null value fails here with an unexpected-null
                // error naming both the property and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> folderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("folderName",
                    "folder_name", reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> mobile = nullableStringAdapter.fromJson(reader)
                5 -> isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked",
                    "is_blocked", reader)
                6 -> mobileVerified = nullableBooleanAdapter.fromJson(reader)
                7 -> socialId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("socialId",
                    "social_id", reader)
                8 -> photoUrl = nullableStringAdapter.fromJson(reader)
                9 -> referralCode = nullableStringAdapter.fromJson(reader)
                10 -> usedCredits = nullableIntAdapter.fromJson(reader)
                11 -> availableCredits = nullableIntAdapter.fromJson(reader)
                12 -> totalViolations = nullableIntAdapter.fromJson(reader)
                13 -> pending = nullableIntAdapter.fromJson(reader)
                14 -> accepted = nullableIntAdapter.fromJson(reader)
                15 -> rejected = nullableIntAdapter.fromJson(reader)
                16 -> curationCompleted = nullableIntAdapter.fromJson(reader)
                17 -> curationTotal = nullableIntAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace, so the entity is built only after the whole object
        // has been read.
        reader.endObject()
        // Required properties that never appeared in the object are reported as missing.
        return ProfileEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            folderName = folderName ?: throw Util.missingProperty("folderName", "folder_name", reader),
            email = email,
            mobile = mobile,
            isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "is_blocked", reader),
            mobileVerified = mobileVerified,
            socialId = socialId ?: throw Util.missingProperty("socialId", "social_id", reader),
            photoUrl = photoUrl,
            referralCode = referralCode,
            usedCredits = usedCredits,
            availableCredits = availableCredits,
            totalViolations = totalViolations,
            pending = pending,
            accepted = accepted,
            rejected = rejected,
            curationCompleted = curationCompleted,
            curationTotal = curationTotal
        )
    }

    /**
     * A null entity throws rather than being written as a JSON null; callers that need nulls must
     * use the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, entity: ProfileEntity?) {
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, entity.id)

        writer.name("name")
        stringAdapter.toJson(writer, entity.name)

        writer.name("folder_name")
        stringAdapter.toJson(writer, entity.folderName)

        // A null nullable property goes through nullValue; whether that emits a null key or drops
        // the key depends on the writer's serializeNulls setting.
        writer.name("email")
        nullableStringAdapter.toJson(writer, entity.email)

        writer.name("mobile")
        nullableStringAdapter.toJson(writer, entity.mobile)

        writer.name("is_blocked")
        booleanAdapter.toJson(writer, entity.isBlocked)

        writer.name("mobile_verified")
        nullableBooleanAdapter.toJson(writer, entity.mobileVerified)

        writer.name("social_id")
        stringAdapter.toJson(writer, entity.socialId)

        writer.name("photo_url")
        nullableStringAdapter.toJson(writer, entity.photoUrl)

        writer.name("referral_code")
        nullableStringAdapter.toJson(writer, entity.referralCode)

        writer.name("used_credits")
        nullableIntAdapter.toJson(writer, entity.usedCredits)

        writer.name("available_credits")
        nullableIntAdapter.toJson(writer, entity.availableCredits)

        writer.name("total_violations")
        nullableIntAdapter.toJson(writer, entity.totalViolations)

        writer.name("pending")
        nullableIntAdapter.toJson(writer, entity.pending)

        writer.name("accepted")
        nullableIntAdapter.toJson(writer, entity.accepted)

        writer.name("rejected")
        nullableIntAdapter.toJson(writer, entity.rejected)

        writer.name("curation_completed")
        nullableIntAdapter.toJson(writer, entity.curationCompleted)

        writer.name("curation_total")
        nullableIntAdapter.toJson(writer, entity.curationTotal)

        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 13 for "ProfileEntity" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ProfileEntity").append(')')
    }
}
