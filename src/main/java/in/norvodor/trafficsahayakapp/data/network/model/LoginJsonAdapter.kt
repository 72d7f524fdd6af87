/*
 * Reads and writes a Login as a JSON object with a string "token" and a Profile "user", the latter
 * handed to whatever adapter the given Moshi supplies for Profile. Keys may come in any order and
 * unknown ones are skipped; either key missing or null fails the read.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginJsonAdapter(moshi: Moshi) : JsonAdapter<Login>() {
    /**
     * selectName returns an index into this list, so its order must match the when branches in
     * fromJson: 0 is token, 1 is user.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "user")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")
    private val profileAdapter: JsonAdapter<Profile> =
        moshi.adapter(Profile::class.java, emptySet(), "user")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Login").append(')')
    }

    override fun fromJson(reader: JsonReader): Login {
        var token: String? = null
        var user: Profile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key just overwrites the earlier value; a JSON null throws at
                    // once, naming the reader's path.
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token", "token", reader
                    )
                }

                1 -> {
                    user = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user", "user", reader
                    )
                }
            }
        }
        reader.endObject()
        return Login(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Login?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("user")
        profileAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
