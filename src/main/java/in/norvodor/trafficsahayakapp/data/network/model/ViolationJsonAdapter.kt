/*
 * Converts a Violation to and from a JSON object with snake_case keys through Moshi. Three
 * delegate adapters, fetched once in the constructor, cover all six fields. A nullable Int adapter
 * is shared by credits_granted, violation_type_id and status. A non-null String adapter handles
 * violation_type_name and vehicle_number, and a nullable String adapter handles reject_reason.
 * fromJson reads keys in any order and checks the two required strings only after the object
 * closes; toJson writes all six keys under the same names.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViolationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Violation>() {

    /**
     * The when branches in fromJson depend on this exact order, since selectName returns a key's
     * position; for example "status" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "credits_granted",
        "violation_type_name",
        "violation_type_id",
        "vehicle_number",
        "status",
        "reject_reason"
    )

    /**
     * The boxed Integer type makes JSON null decode to null, and this one adapter serves all three
     * optional integers.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "creditsGranted")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "violationTypeName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rejectReason")

    /**
     * Capacity 31 matches the result exactly: 21 characters of prefix, 9 of "Violation" and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(")
            append("Violation")
            append(')')
        }

    override fun fromJson(reader: JsonReader): Violation {
        reader.beginObject()

        var creditsGranted: Int? = null
        var violationTypeName: String? = null
        var violationTypeId: Int? = null
        var vehicleNumber: String? = null
        var status: Int? = null
        var rejectReason: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> creditsGranted = nullableIntAdapter.fromJson(reader)
                1 -> {
                    // A present but null violation_type_name fails immediately; an absent key is
                    // reported later by missingProperty.
                    violationTypeName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("violationTypeName", "violation_type_name", reader)
                }
                2 -> violationTypeId = nullableIntAdapter.fromJson(reader)
                3 -> {
                    vehicleNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicleNumber", "vehicle_number", reader)
                }
                4 -> status = nullableIntAdapter.fromJson(reader)
                5 -> rejectReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only violationTypeName and vehicleNumber are required; for example
        // {"violation_type_name":"x"} throws missingProperty for vehicleNumber, while absent
        // optional keys stay null.
        return Violation(
            creditsGranted = creditsGranted,
            violationTypeName = violationTypeName
                ?: throw Util.missingProperty("violationTypeName", "violation_type_name", reader),
            violationTypeId = violationTypeId,
            vehicleNumber = vehicleNumber
                ?: throw Util.missingProperty("vehicleNumber", "vehicle_number", reader),
            status = status,
            rejectReason = rejectReason
        )
    }

    override fun toJson(writer: JsonWriter, value: Violation?) {
        // A null Violation is rejected; wrapping with nullSafe() is the way to allow null here.
        val violation = value
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("credits_granted")
        nullableIntAdapter.toJson(writer, violation.creditsGranted)
        writer.name("violation_type_name")
        stringAdapter.toJson(writer, violation.violationTypeName)
        writer.name("violation_type_id")
        nullableIntAdapter.toJson(writer, violation.violationTypeId)
        writer.name("vehicle_number")
        stringAdapter.toJson(writer, violation.vehicleNumber)
        writer.name("status")
        nullableIntAdapter.toJson(writer, violation.status)
        writer.name("reject_reason")
        nullableStringAdapter.toJson(writer, violation.rejectReason)
        writer.endObject()
    }
}
