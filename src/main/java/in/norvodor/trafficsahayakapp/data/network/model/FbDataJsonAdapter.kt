/*
 * Converts between FbData and a JSON object with "is_silhouette" and "url" keys, using a Boolean
 * adapter and a String adapter fetched from Moshi once, at construction. fromJson walks the
 * object's names and matches each one against options by index. It keeps the values in nullable
 * locals and builds FbData only after endObject, so both keys must be present and non-null. toJson
 * writes the two keys in a fixed order and rejects a null value.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FbDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FbData>() {

    /**
     * The index order here drives the when branches in fromJson: 0 is "is_silhouette" and 1 is
     * "url", so reordering these entries means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_silhouette",
        "url"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isSilhouette"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "url"
    )

    override fun toString(): String {
        // The capacity of 28 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 6 for "FbData" and 1 for ")".
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("FbData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FbData {

        var isSilhouette: Boolean? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown key without consuming it. A key that appears
            // twice overwrites the earlier value.
            when(reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here, naming the property, the JSON key and the reader
                    // path; it never reaches the missingProperty check.
                    isSilhouette = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isSilhouette",
                        "is_silhouette", reader
                    )
                }

                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "url",
                        "url", reader
                    )
                }

                -1 -> {
                    // The unmatched name is still pending after selectName, so it must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws. For example, {"url":"x"}
        // fails on isSilhouette.
        return FbData(
            isSilhouette = isSilhouette ?: throw missingProperty(
                "isSilhouette",
                "is_silhouette", reader
            ),
            url = url ?: throw missingProperty(
                "url",
                "url", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, data: FbData?) {

        if (data == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("is_silhouette")
        booleanAdapter.toJson(writer, data.isSilhouette)

        writer.name("url")
        stringAdapter.toJson(writer, data.url)

        writer.endObject()

    }

}
