/*
 * Converts DeviceLocation to and from JSON through Moshi's streaming API, with keys equal to the
 * property names. A Double adapter covers both coordinates and a nullable String adapter covers
 * the four address parts, both created once. fromJson collects fields into nullable locals and
 * rejects a missing or null coordinate; toJson writes all six names in a fixed order.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceLocation>() {
    /**
     * Indexes 0 to 5 follow this order and drive the when in fromJson; unknown keys get -1 and are
     * skipped with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
            "address", "locality", "city", "state")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "latitude")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address")

    /**
     * Capacity 36 equals 21 prefix characters, 14 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("DeviceLocation").append(')') }

    override fun fromJson(reader: JsonReader): DeviceLocation {
        var latitude: Double? = null
        var longitude: Double? = null
        var address: String? = null
        var locality: String? = null
        var city: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null latitude is rejected here, before the object is finished; 0.0 is
                    // accepted like any other number.
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                            "latitude", reader)
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                            "longitude", reader)
                }
                2 -> {
                    // Each address part stays null if its key is absent or holds null.
                    address = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    locality = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    city = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    state = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Both coordinates must have appeared: {"latitude":12.9} passes the loop, then throws
        // missingProperty for longitude; the four address parts default to null.
        return DeviceLocation(latitude = latitude ?: throw Util.missingProperty("latitude",
                "latitude", reader), longitude = longitude ?: throw Util.missingProperty("longitude",
                "longitude", reader), address = address, locality = locality, city = city, state =
                state)
    }

    override fun toJson(writer: JsonWriter, value: DeviceLocation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null address parts are emitted or dropped according to the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("locality")
        nullableStringAdapter.toJson(writer, value.locality)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
