/*
 * Converts a LoginRequest to and from a flat JSON object of seven keys, using one string adapter
 * for the four required strings, an int adapter for provider and a nullable string adapter for the
 * two optional fields. fromJson stores each key in a local var as it appears, in any order, and
 * checks the required ones only after the object closes; toJson writes all seven keys in a fixed
 * order, passing the optional ones even when null.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {
    /**
     * Indices 0 to 6 follow this order and must line up with the when branches in fromJson; the
     * names here are the JSON keys, not the Kotlin property names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "token", "provider", "social_id", "name", "email",
            "photo_url", "referral_code"
        )

    /**
     * Shared by token, socialId, name and email; the "token" argument only labels the lookup in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "provider")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "photoUrl")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LoginRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginRequest {
        var token: String? = null
        var provider: Int? = null
        var socialId: String? = null
        var name: String? = null
        var email: String? = null
        var photoUrl: String? = null
        var referralCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"token":"t","provider":1,"social_id":"s","name":"n","email":"e","x":0}
            // skips x through -1 and builds a request whose photoUrl and referralCode stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> token = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("token", "token", reader)
                1 -> provider = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("provider", "provider", reader)
                2 -> socialId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("socialId", "social_id", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                4 -> email = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("email", "email", reader)
                // No null check here, so a JSON null and an absent key both leave the optional
                // field null.
                5 -> photoUrl = nullableStringAdapter.fromJson(reader)
                6 -> referralCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
      // Required fields are checked only after endObject, so a request without email fails with
      // missingProperty("email", "email"), naming both the property and the JSON key.
      return LoginRequest(
          token = token ?: throw Util.missingProperty("token", "token", reader),
          provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
          socialId = socialId ?: throw Util.missingProperty("socialId", "social_id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          photoUrl = photoUrl,
          referralCode = referralCode
      )
    }

    override fun toJson(writer: JsonWriter, loginRequest: LoginRequest?) {
        if (loginRequest == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, loginRequest.token)
        writer.name("provider")
        intAdapter.toJson(writer, loginRequest.provider)
        writer.name("social_id")
        stringAdapter.toJson(writer, loginRequest.socialId)
        writer.name("name")
        stringAdapter.toJson(writer, loginRequest.name)
        writer.name("email")
        stringAdapter.toJson(writer, loginRequest.email)
        writer.name("photo_url")
        nullableStringAdapter.toJson(writer, loginRequest.photoUrl)
        writer.name("referral_code")
        nullableStringAdapter.toJson(writer, loginRequest.referralCode)
        writer.endObject()
    }
}
