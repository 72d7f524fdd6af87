/*
 * Maps FbLogin to and from a JSON object with "id", "email", "name" and "picture" keys. One String
 * adapter serves the three text properties, and the picture object goes to the FbPicture adapter
 * that Moshi returns, so parsing recurses into the nested object. fromJson collects all four
 * values before building FbLogin, so every key must be present and non-null, and unknown keys are
 * skipped. toJson writes the keys in the same order as options.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FbLoginJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FbLogin>() {

    /**
     * Positions 0 to 3 here must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "email",
        "name",
        "picture"
    )

    /**
     * This adapter is requested once and reused for id, email and name alike; the "id" argument
     * only labels the request.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "id"
    )

    private val fbPictureAdapter: JsonAdapter<FbPicture> = moshi.adapter<FbPicture>(
        FbPicture::class.java,
        emptySet(), "picture"
    )

    override fun toString(): String {
        // 29 is 21 for "GeneratedJsonAdapter(", plus 7 for "FbLogin", plus 1 for ")".
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("FbLogin").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FbLogin {

        var id: String? = null
        var email: String? = null
        var name: String? = null
        var picture: FbPicture? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key gives -1 and stays unread, so the -1 branch calls skipName and then
            // skipValue. A key seen twice keeps its last value.
            when(reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id", reader
                    )
                }

                1 -> {
                    email = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "email",
                        "email", reader
                    )
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name", reader
                    )
                }

                3 -> {
                    // Any exception thrown by the picture adapter for the nested object propagates
                    // out of this call before FbLogin is built.
                    picture = fbPictureAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "picture",
                        "picture", reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        // The checks run in argument order, so an object that lacks both id and email reports id.
        return FbLogin(
            id = id ?: throw missingProperty(
                "id",
                "id", reader
            ),
            email = email ?: throw missingProperty(
                "email",
                "email", reader
            ),
            name = name ?: throw missingProperty(
                "name",
                "name", reader
            ),
            picture = picture ?: throw missingProperty(
                "picture",
                "picture", reader
            )
        )

    }

    override fun toJson(writer: JsonWriter, login: FbLogin?) {

        // Null input is refused, with a message pointing to nullSafe(), which wraps an adapter so
        // that it writes JSON null instead.
        if (login == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, login.id)

        writer.name("email")
        stringAdapter.toJson(writer, login.email)

        writer.name("name")
        stringAdapter.toJson(writer, login.name)

        writer.name("picture")
        fbPictureAdapter.toJson(writer, login.picture)

        writer.endObject()

    }

}
