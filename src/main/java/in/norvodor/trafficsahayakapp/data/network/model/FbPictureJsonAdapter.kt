/*
 * Reads and writes FbPicture as the single-key JSON object {"data": ...}, handing the inner object
 * to Moshi's FbData adapter. fromJson requires "data" to appear with a non-null value and ignores
 * every other key. toJson refuses a null FbPicture.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FbPictureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FbPicture>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val fbDataAdapter: JsonAdapter<FbData> = moshi.adapter<FbData>(FbData::class.java, emptySet(), "data")

    override fun toString(): String {
        // 31 characters: 21 for "GeneratedJsonAdapter(", 9 for "FbPicture" and 1 for ")".
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("FbPicture").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FbPicture {

        var data: FbData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // Only index 0 exists, so every other key lands in the -1 branch. A null
                    // "data" value throws here.
                    data = fbDataAdapter.fromJson(reader) ?: throw unexpectedNull("data", "data", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        // An empty object {} reaches this line with data still null and throws missingProperty.
        return FbPicture(data = data ?: throw missingProperty("data", "data", reader))

    }

    override fun toJson(writer: JsonWriter, picture: FbPicture?) {

        if (picture == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("data")
        fbDataAdapter.toJson(writer, picture.data)

        writer.endObject()

    }

}
