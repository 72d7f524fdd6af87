/*
 * Converts WinnerWithPrizeEntity to and from a JSON object with seven keys, mapping snake_case
 * keys such as prize_amount to camelCase properties and the key name to winnerName. fromJson reads
 * keys in any order into nullable locals, then builds the entity, throwing if any key was missing
 * or held null; toJson writes all seven keys in a fixed order. Both directions reuse one int
 * adapter and one string adapter built from the Moshi instance.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/* --- AUTO JSON ADAPTER FOR WinnerWithPrizeEntity --- */
class WinnerWithPrizeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WinnerWithPrizeEntity>() {

    /**
     * selectName returns the index of a matched key in this list, so this order must stay in step
     * with the when branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "prize", "prize_amount", "prize_position", "prize_type", "prize_logo", "name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "prize")

    override fun fromJson(reader: JsonReader): WinnerWithPrizeEntity {

        // Locals start null so a null after the loop means the key never appeared; a repeated key
        // simply overwrites the earlier value.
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

                // A JSON null for a present key throws at once via unexpectedNull, distinct from
                // the missing-key error raised after the loop.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> prize = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prize", "prize", reader)

                2 -> prizeAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizeAmount", "prize_amount", reader)

                3 -> prizePosition = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizePosition", "prize_position", reader)

                4 -> prizeType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizeType", "prize_type", reader)

                5 -> prizeLogo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizeLogo", "prize_logo", reader)

                6 -> winnerName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("winnerName", "name", reader)

                -1 -> {
                    // An unknown key yields -1 without consuming the name, so both name and value
                    // must be skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every property is required: an object lacking prize_logo, for example, passes the loop
        // but throws here with missingProperty.
        return WinnerWithPrizeEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            prizeAmount = prizeAmount ?: throw Util.missingProperty("prizeAmount", "prize_amount", reader),
            prizePosition = prizePosition ?: throw Util.missingProperty("prizePosition", "prize_position", reader),
            prizeType = prizeType ?: throw Util.missingProperty("prizeType", "prize_type", reader),
            prizeLogo = prizeLogo ?: throw Util.missingProperty("prizeLogo", "prize_logo", reader),
            winnerName = winnerName ?: throw Util.missingProperty("winnerName", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WinnerWithPrizeEntity?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null; callers needing that wrap the
            // adapter with nullSafe.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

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

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "WinnerWithPrizeEntity" + ")"
    }
}
