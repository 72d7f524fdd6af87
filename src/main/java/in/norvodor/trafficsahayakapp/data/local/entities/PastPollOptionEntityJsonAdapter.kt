/*
 * Converts PastPollOptionEntity values to and from JSON objects keyed option_id, option, votes and
 * has_voted. fromJson reads the keys in any order into nullable locals and builds the entity only
 * after the closing brace, once every key has been seen. toJson writes the four keys back in one
 * fixed order. The Int, String and Boolean adapters are fetched from Moshi once, at construction,
 * and both directions reuse them.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PastPollOptionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PastPollOptionEntity>() {
  /**
   * selectName returns a position in this list, so the branches 0 to 3 in fromJson stay correct
   * only while this order is unchanged.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("option_id", "option", "votes",
      "has_voted")

  /**
   * Shared by optionId and votes, because both fields are Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "optionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "option")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasVoted")

  public override fun fromJson(reader: JsonReader): PastPollOptionEntity {
    var optionId: Int? = null
    var option: String? = null
    var votes: Int? = null
    var hasVoted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"option_id":3,"votes":10,"x":1} this yields 0, then 2, then -1 for x, which
      // is skipped. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws at once. An absent key is caught only after
        // the loop.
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
    reader.endObject()
    // Any local still null never appeared in the object. The first such key, in argument order, is
    // reported and no entity is built.
    return PastPollOptionEntity(
        optionId = optionId ?: throw Util.missingProperty("optionId", "option_id", reader),
        option = option ?: throw Util.missingProperty("option", "option", reader),
        votes = votes ?: throw Util.missingProperty("votes", "votes", reader),
        hasVoted = hasVoted ?: throw Util.missingProperty("hasVoted", "has_voted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PastPollOptionEntity?) {
    // Null is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("option_id")
    intAdapter.toJson(writer, value_.optionId)
    writer.name("option")
    stringAdapter.toJson(writer, value_.option)
    writer.name("votes")
    intAdapter.toJson(writer, value_.votes)
    writer.name("has_voted")
    booleanAdapter.toJson(writer, value_.hasVoted)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(42) { append("GeneratedJsonAdapter(").append("PastPollOptionEntity").append(')') }
}
