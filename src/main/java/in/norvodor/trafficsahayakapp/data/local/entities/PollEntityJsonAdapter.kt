/*
 * Converts PollEntity values to and from JSON objects keyed question_id, question, options and
 * timestamp. fromJson reads the keys in any order into nullable locals. It hands the nested
 * options array to a List<PollOptionEntity> adapter and builds the entity only after all four keys
 * have been seen. toJson writes the keys in one fixed order and nests each option through that
 * same list adapter.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PollEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PollEntity>() {
  /**
   * The branches 0 to 3 in fromJson match positions in this list, so reordering it would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("question_id", "question",
      "options", "timestamp")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "questionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  /**
   * Built from a parameterized List type, so Moshi supplies the element adapter for
   * PollOptionEntity. Each array element is checked by that adapter's rules, and one malformed
   * option fails the whole poll.
   */
  private val optionListAdapter: JsonAdapter<List<PollOptionEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PollOptionEntity::class.java), emptySet(), "options")

  /**
   * A Long adapter, so timestamps too large for Int are still read.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  public override fun fromJson(reader: JsonReader): PollEntity {
    var questionId: Int? = null
    var question: String? = null
    // Named options_ so that it does not shadow the options field, which selectName uses inside
    // the loop.
    var options_: List<PollOptionEntity>? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> questionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "question_id", reader)
        1 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        // A present but null options value throws, while an empty array yields an empty list.
        2 -> options_ = optionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
            "options", reader)
        3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value of an unknown key, including any nested object or array, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local still null here means its key was absent. Arguments are checked in order, so with
    // both question_id and timestamp missing, question_id is reported.
    return PollEntity(
        questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
        question = question ?: throw Util.missingProperty("question", "question", reader),
        options = options_ ?: throw Util.missingProperty("options_", "options", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PollEntity?) {
    // Null input fails instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question_id")
    intAdapter.toJson(writer, value_.questionId)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("options")
    optionListAdapter.toJson(writer, value_.options)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PollEntity").append(')') }
}
