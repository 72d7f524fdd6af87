/*
 * Converts VideoViolationEntity objects to and from snake_case JSON objects for Moshi. fromJson
 * reads keys in any order into nullable locals and rejects an explicit null for id, video_url,
 * latitude or longitude as soon as it arrives. After the object closes it checks that those four
 * were present; captured_at, city, state, locality and violations may be absent or null. The
 * nested violations array goes through a list adapter built on Moshi's adapter for
 * ViolationEntity. toJson writes all nine keys under the same names that fromJson matches, so
 * output round-trips.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [VideoViolationEntity]. The nested
 * `violations: List<ViolationEntity>` element is handled by the adapter
 * Moshi provides for that parameterized type.
 */
class VideoViolationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<VideoViolationEntity>() {
    /**
     * Positions here are the indices that fromJson's branches match on, so this table, those
     * branch numbers and toJson's key names must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "video_url", "captured_at", "latitude", "longitude",
        "city", "state", "locality", "violations",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "videoUrl")
    /**
     * Uses the boxed java.lang.Long class rather than Kotlin's Long, so Moshi returns its adapter
     * for the boxed type, which reads a JSON null as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(java.lang.Long::class.java, emptySet(), "capturedAt")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")
    /**
     * Built for List<ViolationEntity>: an array becomes a list of entities, [] becomes an empty
     * list, and a null value leaves violations null.
     */
    private val violationsAdapter: JsonAdapter<List<ViolationEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ViolationEntity::class.java),
            emptySet(), "violations",
        )

    override fun fromJson(reader: JsonReader): VideoViolationEntity {
        // A null local means the key has not been seen yet; a repeated key keeps its last value.
        var id: Int? = null
        var videoUrl: String? = null
        var capturedAt: Long? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var city: String? = null
        var state: String? = null
        var locality: String? = null
        var violations: List<ViolationEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields fail immediately with unexpectedNull, naming the property and
                // the JSON key, when the value decodes to null.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> videoUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoUrl", "video_url", reader)
                // Optional: a JSON null and a missing key give the same null result.
                2 -> capturedAt = nullableLongAdapter.fromJson(reader)
                3 -> latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                4 -> longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                5 -> city = nullableStringAdapter.fromJson(reader)
                6 -> state = nullableStringAdapter.fromJson(reader)
                7 -> locality = nullableStringAdapter.fromJson(reader)
                8 -> violations = violationsAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the table are skipped whole, including any nested object or
                    // array under them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only these four are checked after endObject. For example, a missing latitude fails here
        // instead of defaulting to 0.0.
        val resolvedId = id ?: throw Util.missingProperty("id", "id", reader)
        val resolvedVideoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "video_url", reader)
        val resolvedLatitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader)
        val resolvedLongitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        return VideoViolationEntity(
            id = resolvedId,
            videoUrl = resolvedVideoUrl,
            capturedAt = capturedAt,
            latitude = resolvedLatitude,
            longitude = resolvedLongitude,
            city = city,
            state = state,
            locality = locality,
            violations = violations,
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoViolationEntity?) {
        // A null value is refused; wrap the adapter with nullSafe() to allow one.
        if (value_ == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("video_url")
        stringAdapter.toJson(writer, value_.videoUrl)
        writer.name("captured_at")
        // Whether a null capturedAt appears as null or is dropped with its name depends on the
        // writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.capturedAt)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("locality")
        nullableStringAdapter.toJson(writer, value_.locality)
        writer.name("violations")
        // Writes the whole array in one call, sending each element through the ViolationEntity
        // adapter.
        violationsAdapter.toJson(writer, value_.violations)
        writer.endObject()
    }

    /**
     * Fixed label for debugging output; the 42 only sets the builder's initial capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("VideoViolationEntity").append(')')
    }
}
