/*
 * Converts Feedback to and from a JSON object holding one "feedback" string, using a String
 * adapter fetched from Moshi at construction. fromJson loops over the object's names, keeps the
 * last "feedback" value it sees and skips every other key. It then throws if the key was absent or
 * null. toJson writes exactly that one key and rejects a null Feedback.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FeedbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Feedback>() {

    private val options: JsonReader.Options = JsonReader.Options.of("feedback")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "feedback")

    override fun toString(): String {
        // 30 is 21 for "GeneratedJsonAdapter(", plus 8 for "Feedback", plus 1 for ")".
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Feedback").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Feedback {

        var feedback: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    feedback = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "feedback",
                        "feedback", reader
                    )
                }

                -1 -> {
                    // The unmatched name is still pending after selectName, so it is consumed
                    // before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        // For {"text":"hi"}, the loop skips "text" and this line throws missingProperty for
        // feedback.
        return Feedback(feedback = feedback ?: throw missingProperty(
            "feedback",
            "feedback", reader
        ))

    }

    override fun toJson(writer: JsonWriter, feedback: Feedback?) {

        if (feedback == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("feedback")
        stringAdapter.toJson(writer, feedback.feedback)

        writer.endObject()

    }

}
