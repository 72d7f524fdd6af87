/*
 * Unwraps a {"data": {...}} envelope into a RefreshTokenWrapper and writes the same envelope back.
 * The inner object goes to the RefreshToken adapter that Moshi resolves.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Looking the adapter up through Moshi hands parsing of the inner object, including its own
   * token checks, to that adapter instead of repeating them here.
   */
  private val refreshTokenAdapter: JsonAdapter<RefreshToken> = moshi.adapter(RefreshToken::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RefreshTokenWrapper").append(')')
  }

  override fun fromJson(reader: JsonReader): RefreshTokenWrapper {
    var data: RefreshToken? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"data":{"token":"t"}} gives a wrapper around RefreshToken("t"); {"data":null} throws
        // here, and {} throws at the missingProperty check below.
        0 -> data = refreshTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenWrapper(
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefreshTokenWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    refreshTokenAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
