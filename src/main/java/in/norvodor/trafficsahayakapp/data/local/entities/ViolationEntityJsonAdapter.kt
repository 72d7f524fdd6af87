/*
 * Converts ViolationEntity to and from JSON through Moshi, matching the seven snake_case keys by
 * their index in one Options table. fromJson reads the object key by key into local nullable
 * holders, using four typed adapters that the constructor fetches once from the Moshi instance. It
 * then checks the required fields when it builds the entity. toJson writes the same seven keys
 * back in a fixed order.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViolationEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViolationEntity>() {

    /**
     * The order of these names is the contract with fromJson: selectName returns the position
     * here, so 0 is id and 6 is reject_reason, and reordering them shifts every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "credits_granted", "violation_type_name", "violation_type_id", "vehicle_number",
            "status", "reject_reason")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * The boxed Int type lets a JSON null read as Kotlin null; this one adapter serves
     * credits_granted, violation_type_id and status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "creditsGranted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "violationTypeName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "rejectReason")

    override fun fromJson(reader: JsonReader): ViolationEntity {
        var id: Int? = null
        var creditsGranted: Int? = null
        var violationTypeName: String? = null
        var violationTypeId: Int? = null
        var vehicleNumber: String? = null
        var status: Int? = null
        var rejectReason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key is read again and the later value overwrites the earlier one; an
                // explicit null here fails at once instead of waiting for the missing-property
                // check below.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // An absent key and an explicit null both leave creditsGranted null, so callers
                // cannot tell them apart.
                1 -> creditsGranted = nullableIntAdapter.fromJson(reader)
                2 -> violationTypeName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("violationTypeName", "violation_type_name", reader)
                3 -> violationTypeId = nullableIntAdapter.fromJson(reader)
                4 -> vehicleNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vehicleNumber", "vehicle_number", reader)
                5 -> status = nullableIntAdapter.fromJson(reader)
                6 -> rejectReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested arrays or objects included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here was never present in the object; for example, input
        // with only id and vehicle_number fails on violationTypeName, while the four optional
        // fields simply become null.
        return ViolationEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            creditsGranted = creditsGranted,
            violationTypeName = violationTypeName ?: throw Util.missingProperty("violationTypeName",
                    "violation_type_name", reader),
            violationTypeId = violationTypeId,
            vehicleNumber = vehicleNumber ?: throw Util.missingProperty("vehicleNumber",
                    "vehicle_number", reader),
            status = status,
            rejectReason = rejectReason
        )
    }

    override fun toJson(writer: JsonWriter, value: ViolationEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("credits_granted")
        nullableIntAdapter.toJson(writer, value.creditsGranted)
        writer.name("violation_type_name")
        stringAdapter.toJson(writer, value.violationTypeName)
        writer.name("violation_type_id")
        nullableIntAdapter.toJson(writer, value.violationTypeId)
        writer.name("vehicle_number")
        stringAdapter.toJson(writer, value.vehicleNumber)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("reject_reason")
        nullableStringAdapter.toJson(writer, value.rejectReason)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the entity type, independent of any instance data.
     */
    override fun toString(): String {
        return (18 + 19)
                .let { capacity -> StringBuilder(capacity) }
                .append("GeneratedJsonAdapter(").append("ViolationEntity").append(')')
                .toString()
    }
}
