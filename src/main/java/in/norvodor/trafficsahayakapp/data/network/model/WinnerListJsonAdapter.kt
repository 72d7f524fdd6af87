package `in`.norvodor.trafficsahayakapp.data.network.model

import g.e.a.f_2
import g.e.a.k_2
import g.e.a.q
import g.e.a.t
import g.e.a.v
import g.e.a.w.c

internal class WinnerListJsonAdapter(moshi: t) : f_2<WinnerList>() {
  /**
   * Positions here are the when-branch indices 0 to 2. JSON names differ from property names, so
   * week_id maps to weekId and winners to list.
   */
  private val options: k_2.a = k_2.a.a("week_id", "date", "winners")

  private val intAdapter: f_2<Int> = moshi.f(Int::class.java, emptySet(), "weekId")

  private val longAdapter: f_2<Long> = moshi.f(Long::class.java, emptySet(), "date")

  private val listOfWinnerWithPrizeListAdapter: f_2<List<WinnerWithPrizeList>> =
      moshi.f(v.j(List::class.java, WinnerWithPrizeList::class.java), emptySet(), "list")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WinnerList").append(')') }

  override fun fromJson(reader: k_2): WinnerList {
    var weekId: Int? = null
    var date: Long? = null
    var list: List<WinnerWithPrizeList>? = null
    reader.b()
    while (reader.o()) {
      when (reader.a0(options)) {
        -1 -> {
          reader.g0()
          reader.j0()
        }
        // A JSON null throws immediately, while a missing key throws after the loop. No parameter
        // has a default, so the constructor is called directly with no bitmask.
        0 -> weekId = intAdapter.fromJson(reader) ?:
            throw c.t("weekId", "week_id", reader)
        1 -> date = longAdapter.fromJson(reader) ?:
            throw c.t("date", "date", reader)
        2 -> list = listOfWinnerWithPrizeListAdapter.fromJson(reader) ?:
            throw c.t("list", "winners", reader)
      }
    }
    reader.i()
    return WinnerList(
        weekId = weekId ?: throw c.l("weekId", "week_id", reader),
        date = date ?: throw c.l("date", "date", reader),
        list = list ?: throw c.l("list", "winners", reader)
    )
  }

  override fun toJson(writer: q, value: WinnerList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.y("week_id")
    intAdapter.toJson(writer, value.weekId)
    writer.y("date")
    longAdapter.toJson(writer, value.date)
    writer.y("winners")
    listOfWinnerWithPrizeListAdapter.toJson(writer, value.list)
    writer.k()
  }
}
