/*
 * Reads and writes WinnerListEntity as JSON through Moshi, mapping week_id, date and winners by
 * their index in the Options table. The winners array goes through a list adapter for
 * WinnerWithPrizeEntity taken from the same Moshi instance, so each element follows whatever
 * adapter Moshi holds for that type. All three keys are required: a JSON null fails as soon as it
 * is read, an absent key fails when the entity is built, and unknown keys are skipped.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WinnerListEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WinnerListEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("week_id", "date", "winners")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "weekId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "date")

    /**
     * The parameterized type carries the element class, which Moshi needs in order to decode each
     * winner.
     */
    private val listAdapter: JsonAdapter<List<WinnerWithPrizeEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WinnerWithPrizeEntity::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): WinnerListEntity {
        var weekId: Int? = null
        var date: Long? = null
        var list: List<WinnerWithPrizeEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> weekId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weekId",
                        "week_id", reader)
                // date is a Long, so a value such as 1600000000000 fits where an Int would
                // overflow.
                1 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                // An empty winners array is accepted and yields an empty list; only null or
                // absence is rejected.
                2 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
                        "winners", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WinnerListEntity(
            weekId = weekId ?: throw Util.missingProperty("weekId", "week_id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            list = list ?: throw Util.missingProperty("list", "winners", reader)
        )
    }

    /**
     * Writes all three keys in one fixed order, though fromJson does not depend on key order when
     * reading.
     */
    override fun toJson(writer: JsonWriter, value: WinnerListEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("week_id")
        intAdapter.toJson(writer, value.weekId)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.name("winners")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return (19 + 19)
                .let { capacity -> StringBuilder(capacity) }
                .append("GeneratedJsonAdapter(").append("WinnerListEntity").append(')')
                .toString()
    }
}
