/*
 * Converts ApiWrapper values to and from JSON objects with the keys status, message and data,
 * using Moshi. The constructor takes exactly one Type, which picks the adapter for the payload,
 * while status and message use Int and String adapters from the same Moshi instance. fromJson
 * reads the keys in any order, skips unknown ones, and fails on a JSON null or a missing key.
 * toJson always writes the three keys in a fixed order.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ApiWrapperJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiWrapper<T>>() {

    init {
        // A count other than one, such as an empty array, fails here with an
        // IllegalArgumentException naming the count, before types[0] is read below.
        require(types.size == 1) {
            buildString {
                append("TypeVariable mismatch: Expecting ")
                append(1)
                append(" type for generic type variables [")
                append("T")
                append("], but received ")
                append(types.size)
            }
        }
    }

    /**
     * The position of each name is what selectName returns, so 0, 1 and 2 map to the when branches
     * below. Reordering the names breaks that mapping.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("status", "message", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ApiWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiWrapper<T> {
        var status_: Int? = null
        var message_: String? = null
        var data_: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a key that is not in options. Both the name and its value must be skipped
            // so that the reader lands on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status_ = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> message_ = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                // A JSON null payload throws here, the same as a null status or message.
                2 -> data_ = tNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data", "data", reader)
            }
        }
        reader.endObject()
        // A key seen more than once keeps its last value. A key never seen leaves its local null,
        // and missingProperty throws.
        return ApiWrapper(
                status = status_ ?: throw Util.missingProperty("status", "status", reader),
                message = message_ ?: throw Util.missingProperty("message", "message", reader),
                data = data_ ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiWrapper<T>?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

}
