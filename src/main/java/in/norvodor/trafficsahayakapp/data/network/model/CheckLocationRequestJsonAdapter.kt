/*
 * Reads and writes CheckLocationRequest as a JSON object with numeric latitude and longitude keys.
 * Both fields share one Double adapter. fromJson accepts the keys in any order, skips others, and
 * throws if either is null or missing. toJson writes latitude first, then longitude.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckLocationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckLocationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
    /**
     * One adapter serves both coordinates because they share a type. The name passed here is
     * latitude, even when the adapter reads longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CheckLocationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckLocationRequest {
        var latitude_: Double? = null

        var longitude_: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for latitude and 1 for longitude, matching their order in
            // options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    latitude_ = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                }
                1 -> {
                    longitude_ = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                }
            }
        }
        reader.endObject()
        
        // For example, {"latitude": 12.9} leaves longitude_ null, so the second missingProperty
        // throws and names longitude.
        return CheckLocationRequest(
                latitude = latitude_ ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude_ ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: CheckLocationRequest?) {
        // A null request is refused rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }


}
