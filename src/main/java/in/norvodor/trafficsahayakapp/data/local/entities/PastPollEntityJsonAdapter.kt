/*
 * Converts PastPollEntity to and from a JSON object using Moshi, in the same pattern as the credit
 * history adapter. Keys are matched by index against an Options table, collected into nullable
 * locals, and checked once the object ends. All four fields are required. The options list is
 * handed whole to a List adapter built from the element type.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PastPollEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PastPollEntity>(){
    /**
     * Indices 0 to 3 here are the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question_id", "question",
            "options", "timestamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "questionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "question")

    /**
     * The parameterized type makes Moshi return a list adapter that passes each element through
     * the adapter it resolves for PastPollOptionEntity.
     */
    private val listOfOptionAdapter: JsonAdapter<List<PastPollOptionEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PastPollOptionEntity::class.java),
                    emptySet(), "options")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "timestamp")

    override fun toString(): String = "GeneratedJsonAdapter(PastPollEntity)"

    override fun fromJson(reader: JsonReader): PastPollEntity {
        var questionId: Int? = null
        var question: String? = null
        // Named options__ so it does not shadow the options property passed to selectName inside
        // the loop.
        var options__: List<PastPollOptionEntity>? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> questionId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("questionId", "question_id", reader)
                1 -> question = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("question", "question", reader)
                // An empty JSON array is accepted and gives an empty list; only null or a missing
                // key fails.
                2 -> options__ = listOfOptionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("options_", "options", reader)
                3 -> timestamp = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Keys outside the table are skipped name first, then value, which keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PastPollEntity(
            questionId = questionId ?: throw Util.missingProperty("questionId", "question_id",
                reader),
            question = question ?: throw Util.missingProperty("question", "question", reader),
            options = options__ ?: throw Util.missingProperty("options_", "options", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    /**
     * Writes all four keys in a fixed order; options are written element by element through
     * listOfOptionAdapter.
     */
    override fun toJson(writer: JsonWriter, value: PastPollEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question_id")
        intAdapter.toJson(writer, value.questionId)
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("options")
        listOfOptionAdapter.toJson(writer, value.options)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }
}
