/*
 * Reads and writes CheckVersion as a JSON object with the single boolean key should_update.
 * fromJson skips every other key and throws if should_update is null or missing. toJson refuses a
 * null value and writes only that key.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckVersionJsonAdapter(moshi: Moshi) : JsonAdapter<CheckVersion>() {

    private val options: JsonReader.Options = JsonReader.Options.of("should_update")
    /**
     * The error calls below pass both the property name shouldUpdate and the JSON key
     * should_update.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "shouldUpdate")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CheckVersion").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckVersion {
        var shouldUpdate_ : Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws unexpectedNull here, instead of reaching the missing-key
                    // check after the loop.
                    shouldUpdate_ = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("shouldUpdate", "should_update", reader)
                }
            }
        }
        reader.endObject()
        
        // If should_update appears twice, the last value wins. If it never appears, this throws.
        return CheckVersion(
                shouldUpdate = shouldUpdate_ ?: throw Util.missingProperty("shouldUpdate", "should_update", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: CheckVersion?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("should_update")
        booleanAdapter.toJson(writer, value_.shouldUpdate)
        writer.endObject()
    }


}
