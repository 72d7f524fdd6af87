/*
 * Converts CurationVoteRequest to and from JSON through Moshi's streaming API. Delegate adapters
 * are looked up once at construction and reused, one list adapter serving both violation lists.
 * fromJson matches names against the options table into nullable locals and checks the required
 * fields only after the object closes; toJson writes all five names in a fixed order.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurationVoteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurationVoteRequest>() {
    /**
     * Order is the contract with the when in fromJson: selectName yields 0 for video_id up to 4
     * for report_id, and -1 for unknown names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video_id",
            "has_voted", "selected_violations", "unselected_violations", "report_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "videoId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasVoted")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "selectedViolations")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "reportId")

    /**
     * Capacity 41 is the exact output length: 21 for the prefix, 19 for the class name, 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CurationVoteRequest").append(')') }

    override fun fromJson(reader: JsonReader): CurationVoteRequest {
        var videoId: Int? = null
        var hasVoted: Boolean? = null
        var selectedViolations: List<Int>? = null
        var unselectedViolations: List<Int>? = null
        var reportId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in one object is read again, the later value overwriting the earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Explicit null for a required key throws unexpectedNull at once, naming both
                    // property and JSON key.
                    videoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoId",
                            "video_id", reader)
                }
                1 -> {
                    hasVoted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasVoted",
                            "has_voted", reader)
                }
                2 -> {
                    // Absent key and explicit null both leave the list null.
                    selectedViolations = nullableListOfIntAdapter.fromJson(reader)
                }
                3 -> {
                    unselectedViolations = nullableListOfIntAdapter.fromJson(reader)
                }
                4 -> {
                    reportId = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Missing required keys surface only here, after the object is consumed:
        // {"has_voted":true} gets this far, then throws missingProperty for videoId.
        return CurationVoteRequest(videoId = videoId ?: throw Util.missingProperty("videoId",
                "video_id", reader), hasVoted = hasVoted ?: throw Util.missingProperty("hasVoted",
                "has_voted", reader), selectedViolations = selectedViolations,
                unselectedViolations = unselectedViolations, reportId = reportId)
    }

    override fun toJson(writer: JsonWriter, value: CurationVoteRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optionals are still passed on; whether their pair appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("video_id")
        intAdapter.toJson(writer, value.videoId)
        writer.name("has_voted")
        booleanAdapter.toJson(writer, value.hasVoted)
        writer.name("selected_violations")
        nullableListOfIntAdapter.toJson(writer, value.selectedViolations)
        writer.name("unselected_violations")
        nullableListOfIntAdapter.toJson(writer, value.unselectedViolations)
        writer.name("report_id")
        nullableIntAdapter.toJson(writer, value.reportId)
        writer.endObject()
    }
}
