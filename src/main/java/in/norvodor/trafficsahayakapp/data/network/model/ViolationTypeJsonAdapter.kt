package `in`.norvodor.trafficsahayakapp.data.network.model

import g.e.a.f_2
import g.e.a.k_2
import g.e.a.q
import g.e.a.t
import g.e.a.w.c
import java.lang.reflect.Constructor

internal class ViolationTypeJsonAdapter(moshi: t) : f_2<ViolationType>() {
  private val options: k_2.a = k_2.a.a("id", "name", "isSelected")

  private val intAdapter: f_2<Int> = moshi.f(Int::class.java, emptySet(), "id")

  private val stringAdapter: f_2<String> = moshi.f(String::class.java, emptySet(), "name")

  private val nullableBooleanAdapter: f_2<Boolean?> = moshi.f(Boolean::class.javaObjectType,
      emptySet(), "isSelected")

  /**
   * The constructor is looked up by reflection once, then reused. Two racing threads may each look
   * it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<ViolationType>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ViolationType").append(')') }

  override fun fromJson(reader: k_2): ViolationType {
    var id: Int? = null
    var name: String? = null
    var isSelected: Boolean? = null
    // Every bit starts set, meaning "use the default" for that parameter. The Int passed before
    // the last argument is the bitmask that Kotlin's default-argument constructor reads.
    var mask: Int = 0xffffffff.toInt()
    reader.b()
    while (reader.o()) {
      when (reader.a0(options)) {
        -1 -> {
          reader.g0()
          reader.j0()
        }
        // A JSON null here throws at once. An absent key throws only after the whole object is
        // read.
        0 -> id = intAdapter.fromJson(reader) ?:
            throw c.t("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw c.t("name", "name", reader)
        // Clearing bit 0x4 marks the third parameter, isSelected, as supplied, even when the JSON
        // value is null. For example, 0xffffffff and 0xfffffffb leaves every bit set except 4.
        2 -> {
          isSelected = nullableBooleanAdapter.fromJson(reader)
          // $mask is inverted
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.i()
    val localConstructor: Constructor<ViolationType>? = this.constructorRef
    return if (localConstructor == null) {
      val constructorRef =
          ViolationType::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          c.c_3)
      this.constructorRef = constructorRef
      constructorRef.newInstance(
          id ?: throw c.l("id", "id", reader),
          name ?: throw c.l("name", "name", reader),
          isSelected, 
          mask, 
          null
      )
    } else {
      localConstructor.newInstance(
          id ?: throw c.l("id", "id", reader),
          name ?: throw c.l("name", "name", reader),
          isSelected,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: q, value: ViolationType?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.y("id")
    intAdapter.toJson(writer, value.id)
    writer.y("name")
    stringAdapter.toJson(writer, value.name)
    writer.y("isSelected")
    nullableBooleanAdapter.toJson(writer, value.isSelected)
    writer.k()
  }
}
