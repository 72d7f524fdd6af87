/*
 * Reads and writes CheckLocation as a JSON object with one boolean key, allowed. fromJson skips
 * any other keys and throws if allowed is null or absent. toJson refuses a null value and writes
 * only that key.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckLocationJsonAdapter(moshi: Moshi) : JsonAdapter<CheckLocation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("allowed")
    /**
     * The last argument is the Kotlin property name, while options holds the JSON key. The error
     * calls below pass both names.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAllowed")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CheckLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckLocation {
        var isAllowed_ : Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 exists, so every key other than allowed lands in -1 and is skipped
            // along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isAllowed_ = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isAllowed", "allowed", reader)
                }
            }
        }
        reader.endObject()
        
        // For the input {}, the loop ends with isAllowed_ still null, and missingProperty throws.
        return CheckLocation(
                isAllowed = isAllowed_ ?: throw Util.missingProperty("isAllowed", "allowed", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: CheckLocation?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowed")
        booleanAdapter.toJson(writer, value_.isAllowed)
        writer.endObject()
    }


}
