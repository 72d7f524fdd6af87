/*
 * Converts PollOptionEntity values to and from JSON objects keyed option_id, option, votes and
 * has_voted. Moshi also uses it for each element of PollEntity's options list. fromJson collects
 * the keys in any order, skips unknown ones, and constructs the entity only after the object
 * closes with all four present. toJson emits the same four keys in one fixed order through
 * adapters looked up once from Moshi.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PollOptionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PollOptionEntity>() {
  /**
   * Positions in this list are what selectName returns, so they must stay aligned with the
   * branches 0 to 3 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("option_id", "option", "votes",
      "has_voted")

  /**
   * Reused for both optionId and votes.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "optionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "option")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasVoted")

  public override fun fromJson(reader: JsonReader): PollOptionEntity {
    var optionId: Int? = null
    var option: String? = null
    var votes: Int? = null
    var hasVoted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"option":"A","option_id":3,"has_voted":true,"votes":10} gives 1, 0, 3, 2 and
      // produces PollOptionEntity(3, "A", 10, true).
      when (reader.selectName(options)) {
        0 -> optionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId",
            "option_id", reader)
        1 -> option = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option", "option",
            reader)
        2 -> votes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes", "votes",
            reader)
        // has_voted must be a JSON boolean. A null value throws here.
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
    // A missing key, such as votes omitted entirely, throws here instead of defaulting to zero or
    // false.
    return PollOptionEntity(
        optionId = optionId ?: throw Util.missingProperty("optionId", "option_id", reader),
        option = option ?: throw Util.missingProperty("option", "option", reader),
        votes = votes ?: throw Util.missingProperty("votes", "votes", reader),
        hasVoted = hasVoted ?: throw Util.missingProperty("hasVoted", "has_voted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PollOptionEntity?) {
    // Rejects null rather than writing JSON null.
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
      buildString(38) { append("GeneratedJsonAdapter(").append("PollOptionEntity").append(')') }
}
