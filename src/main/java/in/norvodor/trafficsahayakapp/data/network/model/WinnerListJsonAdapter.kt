/*
 * Reads and writes WinnerList as a JSON object keyed week_id, date and winners, with each value
 * passed to an adapter from Moshi; the winners array goes through the adapter Moshi returns for
 * the parameterized List of WinnerWithPrizeList. fromJson accepts the keys in any order, skips
 * unknown ones and requires all three, while toJson always emits them in that fixed order.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class WinnerListJsonAdapter(moshi: Moshi) : JsonAdapter<WinnerList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("week_id", "date", "winners")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "weekId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "date")

  private val listOfWinnerWithPrizeListAdapter: JsonAdapter<List<WinnerWithPrizeList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WinnerWithPrizeList::class.java), emptySet(), "list")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WinnerList").append(')') }

  /**
   * A key present with JSON null fails at once via unexpectedNull; a key that never appears fails
   * after endObject via missingProperty. If a key repeats, the later value overwrites the earlier
   * one.
   */
  override fun fromJson(reader: JsonReader): WinnerList {
    var weekId: Int? = null
    var date: Long? = null
    var list: List<WinnerWithPrizeList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> weekId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("weekId", "week_id", reader)
        1 -> date = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date", "date", reader)
        2 -> list = listOfWinnerWithPrizeListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("list", "winners", reader)
      }
    }
    reader.endObject()
    return WinnerList(
        weekId = weekId ?: throw Util.missingProperty("weekId", "week_id", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        list = list ?: throw Util.missingProperty("list", "winners", reader)
    )
  }

  /**
   * A null value is rejected here; wrapping the adapter with nullSafe() makes it write JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value: WinnerList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("week_id")
    intAdapter.toJson(writer, value.weekId)
    writer.name("date")
    longAdapter.toJson(writer, value.date)
    writer.name("winners")
    listOfWinnerWithPrizeListAdapter.toJson(writer, value.list)
    writer.endObject()
  }
}
