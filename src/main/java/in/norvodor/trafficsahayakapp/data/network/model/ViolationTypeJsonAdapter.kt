/*
 * Converts ViolationType to and from a JSON object with keys id, name and isSelected, each value
 * handled by an adapter obtained from Moshi. fromJson collects the values in any key order and
 * then builds the object through a reflected constructor that takes a bit mask, so an absent
 * isSelected falls back to the class's default. toJson writes all three keys in a fixed order.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ViolationTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ViolationType>() {
  /**
   * selectName returns the index into this list (0 id, 1 name, 2 isSelected), or -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isSelected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSelected")

  /**
   * Null until the first fromJson call stores the constructor it looks up; volatile so other
   * threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<ViolationType>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ViolationType").append(')') }

  override fun fromJson(reader: JsonReader): ViolationType {
    var id: Int? = null
    var name: String? = null
    var isSelected: Boolean? = null
    // Starts with every bit set; in a default-argument constructor a set bit means the parameter's
    // default is used instead of the passed value.
    var mask: Int = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        // Clearing bit 2 (value 4) marks the third parameter as supplied, so even a JSON null here
        // is kept; if the key never appears the mask stays 0xffffffff and the default applies.
        2 -> {
          isSelected = nullableBooleanAdapter.fromJson(reader)
          // $mask is inverted
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<ViolationType>? = this.constructorRef
    // Only the first call pays for the reflective lookup. A missing id or name throws only after
    // the whole object has been read.
    return if (localConstructor == null) {
      val constructorRef =
          ViolationType::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          isSelected, 
          mask, 
          null
      )
    } else {
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          isSelected,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ViolationType?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("isSelected")
    nullableBooleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
