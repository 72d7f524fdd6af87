/*
 * Maps a JSON object with keys question_id, question and options to Poll and back with Moshi.
 * fromJson reads keys in any order, skips unknown ones, and throws if a key holds null or never
 * appears. toJson writes the three keys in a fixed order. Each option object is handled through
 * the list adapter, which Moshi backs with PollOptionJsonAdapter, found through the @JsonClass
 * annotation on PollOption.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PollJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Poll>() {
  private val options: JsonReader.Options
      = JsonReader.Options.of("question_id", "question", "options")

  private val intAdapter: JsonAdapter<Int>
      = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "questionId")

  private val stringAdapter: JsonAdapter<String>
      = moshi.adapter(String::class.java, setOf(), "question")

  /**
   * Types.newParameterizedType builds the List<PollOption> type at runtime, since a Kotlin class
   * literal cannot carry the element type; Moshi then supplies a list adapter that delegates each
   * element to the PollOption adapter.
   */
  private val listOfPollOptionAdapter: JsonAdapter<List<PollOption>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, PollOption::class.java),
      setOf(), "options")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Poll").append(')') }

  override fun fromJson(reader: JsonReader): Poll {
    var questionId: Int? = null
    var question: String? = null
    // Named with a trailing underscore because options already names the key table used by
    // selectName.
    var options_: List<PollOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> questionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "question_id", reader)
        1 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        // An empty array is accepted and yields an empty list; only a JSON null is rejected here.
        2 -> options_ = listOfPollOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "options_", "options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Poll(
        questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
        question = question ?: throw Util.missingProperty("question", "question", reader),
        options = options_ ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Poll?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question_id")
    intAdapter.toJson(writer, value.questionId)
    writer.name("question")
    stringAdapter.toJson(writer, value.question)
    writer.name("options")
    listOfPollOptionAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
