/*
 * Maps a snake_case JSON object to LuckyDrawPrizes and back with Moshi. fromJson collects the five
 * keys in any order into nullable locals, then builds the prize after the object closes. toJson
 * writes the keys in a fixed order. The int and string adapters are looked up once per instance
 * and reused.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LuckyDrawPrizesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LuckyDrawPrizes>() {
  /**
   * Key order matters: selectName returns the position in this list, so index 0 is prize_number
   * and 4 is prize_type, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prize_number", "prize_name",
      "prize_pic", "prize_price", "prize_type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "prizeNumber")

  /**
   * One String adapter serves all four text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "prizeName")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LuckyDrawPrizes").append(')') }

  override fun fromJson(reader: JsonReader): LuckyDrawPrizes {
    // Null means the key has not been read yet; a repeated key overwrites, so its last value wins.
    var prizeNumber: Int? = null
    var prizeName: String? = null
    var prizePic: String? = null
    var prizePrice: String? = null
    var prizeType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, a key named extra returns -1 and is skipped, so extra server fields do not
      // fail parsing.
      when (reader.selectName(options)) {
        0 -> prizeNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeNumber",
            "prize_number", reader)
        1 -> prizeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeName",
            "prize_name", reader)
        2 -> prizePic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizePic",
            "prize_pic", reader)
        3 -> prizePrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizePrice",
            "prize_price", reader)
        4 -> prizeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeType",
            "prize_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so building fails with a missing-property
    // error naming both the Kotlin and JSON names.
    return LuckyDrawPrizes(
        prizeNumber = prizeNumber ?: throw Util.missingProperty("prizeNumber", "prize_number",
            reader),
        prizeName = prizeName ?: throw Util.missingProperty("prizeName", "prize_name", reader),
        prizePic = prizePic ?: throw Util.missingProperty("prizePic", "prize_pic", reader),
        prizePrice = prizePrice ?: throw Util.missingProperty("prizePrice", "prize_price", reader),
        prizeType = prizeType ?: throw Util.missingProperty("prizeType", "prize_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LuckyDrawPrizes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prize_number")
    intAdapter.toJson(writer, value.prizeNumber)
    writer.name("prize_name")
    stringAdapter.toJson(writer, value.prizeName)
    writer.name("prize_pic")
    stringAdapter.toJson(writer, value.prizePic)
    writer.name("prize_price")
    stringAdapter.toJson(writer, value.prizePrice)
    writer.name("prize_type")
    stringAdapter.toJson(writer, value.prizeType)
    writer.endObject()
  }
}
