/*
 * Converts a LogoutRequest to and from a one-key JSON object, {"device_id": "..."}. Other keys are
 * skipped when reading; a null or absent device_id throws, and writing a null request throws
 * instead of emitting JSON null.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("device_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LogoutRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LogoutRequest {
        var deviceId: String? = null
        reader.beginObject()
        // With one option, selectName yields only 0 or -1, so every key except device_id is
        // skipped along with its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceId", "device_id", reader)
            }
        }
        reader.endObject()
        return LogoutRequest(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, logoutRequest: LogoutRequest?) {
        // Callers that need null support wrap this adapter with nullSafe(), which handles null
        // before this method runs.
        if (logoutRequest == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, logoutRequest.deviceId)
        writer.endObject()
    }
}
