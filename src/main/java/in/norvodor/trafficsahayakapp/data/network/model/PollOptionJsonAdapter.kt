/*
 * Maps a JSON object with keys option_id, option, votes and has_voted to PollOption and back with
 * Moshi. fromJson reads keys in any order, skips unknown ones, and throws if any key holds null or
 * never appears. toJson writes the four keys in a fixed order. It serves each element when
 * PollJsonAdapter reads or writes a Poll's options list.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PollOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PollOption>() {
  private val options: JsonReader.Options
      = JsonReader.Options.of("option_id", "option", "votes", "has_voted")

  /**
   * This single Int adapter serves both optionId and votes.
   */
  private val intAdapter: JsonAdapter<Int>
      = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "optionId")

  private val stringAdapter: JsonAdapter<String>
      = moshi.adapter(String::class.java, setOf(), "option")

  private val booleanAdapter: JsonAdapter<Boolean>
      = moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "hasVoted")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PollOption").append(')') }

  override fun fromJson(reader: JsonReader): PollOption {
    var optionId: Int? = null
    var option: String? = null
    var votes: Int? = null
    var hasVoted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> optionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId",
            "option_id", reader)
        1 -> option = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option", "option",
            reader)
        2 -> votes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes", "votes",
            reader)
        3 -> hasVoted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasVoted",
            "has_voted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must run before construction so the reader moves past the closing brace; a missing
    // key is reported only after the whole object has been read.
    reader.endObject()
    return PollOption(
        optionId = optionId ?: throw Util.missingProperty("optionId", "option_id", reader),
        option = option ?: throw Util.missingProperty("option", "option", reader),
        votes = votes ?: throw Util.missingProperty("votes", "votes", reader),
        hasVoted = hasVoted ?: throw Util.missingProperty("hasVoted", "has_voted", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PollOption?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, although fromJson does not depend
    // on that order.
    writer.beginObject()
    writer.name("option_id")
    intAdapter.toJson(writer, value.optionId)
    writer.name("option")
    stringAdapter.toJson(writer, value.option)
    writer.name("votes")
    intAdapter.toJson(writer, value.votes)
    writer.name("has_voted")
    booleanAdapter.toJson(writer, value.hasVoted)
    writer.endObject()
  }
}
