/*
 * Converts PollVoteRequest to and from a JSON object with integer question_id and option_id
 * fields. fromJson matches each key against a prebuilt options table, reads both values through
 * one shared Int adapter, skips unknown keys, and builds the object only after the closing brace.
 * toJson writes the two keys in a fixed order.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PollVoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PollVoteRequest>() {
  /**
   * The order here sets what selectName returns: 0 for question_id and 1 for option_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("question_id", "option_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "questionId")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PollVoteRequest").append(')') }

  public override fun fromJson(reader: JsonReader): PollVoteRequest {
    var questionId: Int? = null
    var optionId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once instead of leaving the field unset.
        0 -> questionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "question_id", reader)
        1 -> optionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId",
            "option_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, so building the object throws a
    // missing-property error.
    return PollVoteRequest(
        questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
        optionId = optionId ?: throw Util.missingProperty("optionId", "option_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PollVoteRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question_id")
    intAdapter.toJson(writer, value.questionId)
    writer.name("option_id")
    intAdapter.toJson(writer, value.optionId)
    writer.endObject()
  }
}
