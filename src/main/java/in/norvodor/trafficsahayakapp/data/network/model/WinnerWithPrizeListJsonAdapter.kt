/*
 * Converts between JSON objects and WinnerWithPrizeList values with Moshi. fromJson walks the
 * object's keys, matches each against a fixed key table by index, reads values through two shared
 * delegates (one for ints, one for strings), and builds the result only after the whole object is
 * consumed. toJson writes the seven fields back under the same JSON keys, with "name" mapping to
 * winnerName.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WinnerWithPrizeListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WinnerWithPrizeList>() {
  /**
   * The order of these keys fixes the indices selectName returns, so adding or reordering a key
   * means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "prize", "prize_amount",
      "prize_position", "prize_type", "prize_logo", "name")

  /**
   * One Int delegate is shared by id, prize_amount and prize_position, and one String delegate by
   * the other four keys.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "prize")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WinnerWithPrizeList").append(')') }

  public override fun fromJson(reader: JsonReader): WinnerWithPrizeList {
    var id: Int? = null
    var prize: String? = null
    var prizeAmount: Int? = null
    var prizePosition: Int? = null
    var prizeType: String? = null
    var prizeLogo: String? = null
    var winnerName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once; a duplicate key just overwrites the earlier value,
        // so the last occurrence wins.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> prize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize",
            reader)
        2 -> prizeAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeAmount",
            "prize_amount", reader)
        3 -> prizePosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizePosition",
            "prize_position", reader)
        4 -> prizeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeType",
            "prize_type", reader)
        5 -> prizeLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeLogo",
            "prize_logo", reader)
        6 -> winnerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winnerName",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested value, so for {"id":1,"extra":[2,3]} parsing carries
          // on past the array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the seven keys absent from the object throws here, naming both the property and its
    // JSON key.
    return WinnerWithPrizeList(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
        prizeAmount = prizeAmount ?: throw Util.missingProperty("prizeAmount", "prize_amount",
            reader),
        prizePosition = prizePosition ?: throw Util.missingProperty("prizePosition", "prize_position",
            reader),
        prizeType = prizeType ?: throw Util.missingProperty("prizeType", "prize_type", reader),
        prizeLogo = prizeLogo ?: throw Util.missingProperty("prizeLogo", "prize_logo", reader),
        winnerName = winnerName ?: throw Util.missingProperty("winnerName", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: WinnerWithPrizeList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they arrived in.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("prize")
    stringAdapter.toJson(writer, value.prize)
    writer.name("prize_amount")
    intAdapter.toJson(writer, value.prizeAmount)
    writer.name("prize_position")
    intAdapter.toJson(writer, value.prizePosition)
    writer.name("prize_type")
    stringAdapter.toJson(writer, value.prizeType)
    writer.name("prize_logo")
    stringAdapter.toJson(writer, value.prizeLogo)
    writer.name("name")
    stringAdapter.toJson(writer, value.winnerName)
    writer.endObject()
  }
}
