/*
 * Converts CurationViolation to and from JSON. fromJson collects each known key into a nullable
 * local and skips unknown keys. It then calls the primary constructor with named arguments,
 * throwing when a required value is null or missing; credits_granted and reject_reason may be
 * absent or null. toJson writes all six keys in a fixed order. No default-value mask is needed
 * because every constructor parameter is passed explicitly.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurationViolationJsonAdapter(moshi: Moshi) : JsonAdapter<CurationViolation>() {

  private val options: JsonReader.Options = JsonReader.Options.of("violation_id", "credits_granted",
      "violation_type_name", "vote_count", "status", "reject_reason")

  /**
   * One int adapter serves the three required integer keys: violation_id, vote_count and status.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * The boxed Integer type lets a JSON null for credits_granted come back as null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "creditsGranted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "violationTypeName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rejectReason")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CurationViolation").append(')') }

  override fun fromJson(reader: JsonReader): CurationViolation {
    var id: Int? = null
    var creditsGranted: Int? = null
    var violationTypeName: String? = null
    var voteCount: Int? = null
    var status: Int? = null
    var rejectReason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order in options; -1 marks a key not listed there.
      when (reader.selectName(options)) {
        // An explicit null for a required key fails here with unexpectedNull, while a key that
        // never appears fails after the loop with missingProperty; for example, {"violation_id":
        // null} fails here and {} fails at construction.
        0 -> id = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "violation_id", reader)
        1 -> creditsGranted = nullableIntAdapter.fromJson(reader)
        2 -> violationTypeName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("violationTypeName", "violation_type_name", reader)
        3 -> voteCount = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("voteCount", "vote_count", reader)
        4 -> status = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        5 -> rejectReason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CurationViolation(
        id = id ?: throw Util.missingProperty("id", "violation_id", reader),
        creditsGranted = creditsGranted,
        violationTypeName = violationTypeName ?: throw Util.missingProperty("violationTypeName",
            "violation_type_name", reader),
        voteCount = voteCount ?: throw Util.missingProperty("voteCount", "vote_count", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        rejectReason = rejectReason
    )
  }

  /**
   * Null values are rejected rather than written. Nullable fields are handed to adapters that
   * accept null, and whether those keys appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CurationViolation?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("violation_id")
    intAdapter.toJson(writer, value.id)
    writer.name("credits_granted")
    nullableIntAdapter.toJson(writer, value.creditsGranted)
    writer.name("violation_type_name")
    stringAdapter.toJson(writer, value.violationTypeName)
    writer.name("vote_count")
    intAdapter.toJson(writer, value.voteCount)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("reject_reason")
    nullableStringAdapter.toJson(writer, value.rejectReason)
    writer.endObject()
  }
}
