/*
 * Converts a VideoViolation to and from a JSON object with snake_case keys, using Moshi. The
 * constructor asks the given Moshi once for one delegate adapter per value type, and fromJson and
 * toJson reuse those adapters for every field. The violations list goes to whatever adapter that
 * Moshi resolves for List<Violation>. fromJson collects fields into local nullables in any key
 * order. It builds the object only after the closing brace, so required fields are checked once
 * the whole object has been read.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoViolationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoViolation>() {

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson must keep
     * this exact order; for example "city" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "video_url",
        "captured_at",
        "latitude",
        "longitude",
        "city",
        "state",
        "locality",
        "violations"
    )

    /**
     * The last argument only names the property if Moshi fails to find an adapter; each delegate
     * can then serve any field of its type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "videoUrl")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null decodes to null instead of failing as
     * a primitive long would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "capturedAt")

    /**
     * Shared by latitude and longitude, both of which fromJson treats as required.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    /**
     * A parameterized List<Violation> type lets Moshi look up the element adapter, while the field
     * itself stays nullable.
     */
    private val nullableListOfViolationAdapter: JsonAdapter<List<Violation>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Violation::class.java
            ),
            emptySet(),
            "violations"
        )

    /**
     * Capacity 36 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 14 of
     * "VideoViolation" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(")
            append("VideoViolation")
            append(')')
        }

    /**
     * Each branch simply reassigns its local, so a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): VideoViolation {
        reader.beginObject()

        // Starting every local at null lets the final step tell an absent key from one that was
        // read; optional fields just stay null.
        var id: Int? = null
        var videoUrl: String? = null
        var capturedAt: Long? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var city: String? = null
        var state: String? = null
        var locality: String? = null
        var violations: List<Violation>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null id fails here with unexpectedNull, which is a different
                    // error from the missingProperty raised when the key is absent.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    videoUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoUrl", "video_url", reader)
                }
                2 -> {
                    // Both an absent key and an explicit null leave capturedAt null.
                    capturedAt = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    latitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                }
                4 -> {
                    longitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                }
                5 -> {
                    city = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    state = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    locality = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    violations = nullableListOfViolationAdapter.fromJson(reader)
                }
                -1 -> {
                    // Index -1 means the key is not in options; the name and its whole value,
                    // nested objects included, are skipped, so unknown keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace before the object is built.
        reader.endObject()

        // Absent required keys throw missingProperty here; for example
        // {"id":1,"video_url":"v","latitude":0.0} fails on longitude.
        return VideoViolation(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "video_url", reader),
            capturedAt = capturedAt,
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            city = city,
            state = state,
            locality = locality,
            violations = violations
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoViolation?) {
        // Rejects a null value instead of writing JSON null; a nullSafe() wrapper is needed to
        // allow nulls.
        val violation = value
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Keys use the same names fromJson reads, so the output parses back through this adapter.
        // The writer's serializeNulls setting decides whether null optional fields are emitted or
        // dropped.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, violation.id)
        writer.name("video_url")
        stringAdapter.toJson(writer, violation.videoUrl)
        writer.name("captured_at")
        nullableLongAdapter.toJson(writer, violation.capturedAt)
        writer.name("latitude")
        doubleAdapter.toJson(writer, violation.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, violation.longitude)
        writer.name("city")
        nullableStringAdapter.toJson(writer, violation.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, violation.state)
        writer.name("locality")
        nullableStringAdapter.toJson(writer, violation.locality)
        writer.name("violations")
        nullableListOfViolationAdapter.toJson(writer, violation.violations)
        writer.endObject()
    }
}
