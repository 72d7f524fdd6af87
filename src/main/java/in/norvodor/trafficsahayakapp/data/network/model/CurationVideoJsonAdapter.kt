/*
 * Converts CurationVideo to and from JSON objects whose keys are snake_case except isAd. fromJson
 * reads keys in any order into nullable locals and rejects a null or absent id or video_url. It
 * then builds the object through Kotlin's default-argument constructor, which it finds by
 * reflection and caches in constructorRef, passing a bit mask so that isAd falls back to its
 * declared default when the key is absent. toJson writes every field in a fixed order through the
 * same per-type adapters. When a field is added, the indexes in options, the when branches and the
 * constructor parameter list must change together.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurationVideoJsonAdapter(moshi: Moshi) : JsonAdapter<CurationVideo>() {

  @Volatile
  private var constructorRef: Constructor<CurationVideo>? = null

  /**
   * selectName returns a key's position in this list, so this order fixes the numbers used in the
   * when branches of fromJson; a key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "video_url", "latitude",
      "longitude", "city", "state", "locality", "vehicle_number", "captured_at", "violations",
      "isAd")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "videoUrl")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null can come back as null instead of
   * failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "capturedAt")

  private val nullableListOfCurationViolationAdapter: JsonAdapter<List<CurationViolation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CurationViolation::class.java),
      emptySet(), "violations")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAd")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CurationVideo").append(')') }

  override fun fromJson(reader: JsonReader): CurationVideo {
    var id: Int? = null
    var videoUrl: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var city: String? = null
    var state: String? = null
    var locality: String? = null
    var vehicleNumber: String? = null
    var capturedAt: Long? = null
    var violations: List<CurationViolation>? = null
    var isAd: Boolean? = null
    // Every bit starts set, which tells the constructor to use the default for that position; only
    // bit 10 (isAd) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id or video_url throws at once through unexpectedNull, while a
        // key that never appears is caught after the loop by missingProperty.
        0 -> id = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> videoUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("videoUrl", "video_url", reader)
        2 -> latitude = nullableDoubleAdapter.fromJson(reader)
        3 -> longitude = nullableDoubleAdapter.fromJson(reader)
        4 -> city = nullableStringAdapter.fromJson(reader)
        5 -> state = nullableStringAdapter.fromJson(reader)
        6 -> locality = nullableStringAdapter.fromJson(reader)
        7 -> vehicleNumber = nullableStringAdapter.fromJson(reader)
        8 -> capturedAt = nullableLongAdapter.fromJson(reader)
        9 -> violations = nullableListOfCurationViolationAdapter.fromJson(reader)
        10 -> {
          // A key holding JSON null still reaches the mask step, so {"isAd": null} passes null
          // instead of the default; for example, -1 and 0xfffffbff leaves every bit set except
          // 0x400.
          isAd = nullableBooleanAdapter.fromJson(reader)
          // Clear bit 10 so the constructor uses the parsed isAd instead of its default.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Synthetic constructor that applies default values for parameters whose mask bit is set.
    val localConstructor: Constructor<CurationVideo> = this.constructorRef
        ?: CurationVideo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Long::class.javaObjectType, List::class.java, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Arguments follow the declared parameter order, then the mask and a null marker that Kotlin's
    // default-argument constructor takes; a missing id or video_url throws before any object is
    // built.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        videoUrl ?: throw Util.missingProperty("videoUrl", "video_url", reader),
        latitude,
        longitude,
        city,
        state,
        locality,
        vehicleNumber,
        capturedAt,
        violations,
        isAd,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CurationVideo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same spellings the read side matches. Nullable fields go through
    // adapters that accept null, and whether a null-valued key is emitted depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("video_url")
    stringAdapter.toJson(writer, value.videoUrl)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("locality")
    nullableStringAdapter.toJson(writer, value.locality)
    writer.name("vehicle_number")
    nullableStringAdapter.toJson(writer, value.vehicleNumber)
    writer.name("captured_at")
    nullableLongAdapter.toJson(writer, value.capturedAt)
    writer.name("violations")
    nullableListOfCurationViolationAdapter.toJson(writer, value.violations)
    writer.name("isAd")
    nullableBooleanAdapter.toJson(writer, value.isAd)
    writer.endObject()
  }
}
