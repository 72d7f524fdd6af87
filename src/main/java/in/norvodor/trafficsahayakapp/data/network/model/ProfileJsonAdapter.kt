/*
 * Converts between JSON objects and Profile values with Moshi's streaming reader and writer.
 * fromJson matches each key against the options table and stores the decoded value in a local
 * variable. It skips keys it does not know, and only after the closing brace checks that the
 * required properties arrived before calling the Profile constructor. toJson writes all eighteen
 * keys in a fixed order. Both directions use the per-type adapters built once in the constructor,
 * and each adapter is shared by every property of its type.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
  /**
   * Key order here is the contract with the when branches in fromJson: selectName returns the
   * position of the matched key, so "id" is 0 and "curation_total" is 17, and inserting or
   * reordering a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "folder_name",
      "email", "mobile", "is_blocked", "mobile_verified", "social_id", "photo_url",
      "referral_code", "used_credits", "available_credits", "total_violations", "pending",
      "accepted", "rejected", "curation_completed", "curation_total")

  /**
   * The last argument is only the property name Moshi reports in error messages; this adapter
   * serves id alone.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by name, folder_name and social_id, even though only "name" is passed as the label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Used for email, mobile, photo_url and referral_code, whose null or absent values reach Profile
   * as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * Boolean::class.java is the primitive class while javaObjectType below is the boxed one, so
   * Moshi supplies separate adapters for the required is_blocked and the optional mobile_verified.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isBlocked")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "mobileVerified")

  /**
   * Decodes all eight optional counters, from used_credits to curation_total.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "usedCredits")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Profile").append(')')
  }

  override fun fromJson(reader: JsonReader): Profile {
    // Every property starts as null so that after the loop null means the key never appeared; a
    // duplicate key overwrites the earlier value, so {"id":5,"id":6} yields id 6.
    var id: Int? = null
    var name: String? = null
    var folderName: String? = null
    var email: String? = null
    var mobile: String? = null
    var isBlocked: Boolean? = null
    var mobileVerified: Boolean? = null
    var socialId: String? = null
    var photoUrl: String? = null
    var referralCode: String? = null
    var usedCredits: Int? = null
    var availableCredits: Int? = null
    var totalViolations: Int? = null
    var pending: Int? = null
    var accepted: Int? = null
    var rejected: Int? = null
    var curationCompleted: Int? = null
    var curationTotal: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key that is present with a JSON null fails here at once, with the reader's
        // path, instead of waiting for the missing-property check after the loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> folderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("folderName",
            "folder_name", reader)
        // Optional keys accept null and keep it, so a null email and an absent email end up the
        // same.
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> mobile = nullableStringAdapter.fromJson(reader)
        5 -> isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked",
            "is_blocked", reader)
        6 -> mobileVerified = nullableBooleanAdapter.fromJson(reader)
        7 -> socialId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("socialId",
            "social_id", reader)
        8 -> photoUrl = nullableStringAdapter.fromJson(reader)
        9 -> referralCode = nullableStringAdapter.fromJson(reader)
        10 -> usedCredits = nullableIntAdapter.fromJson(reader)
        11 -> availableCredits = nullableIntAdapter.fromJson(reader)
        12 -> totalViolations = nullableIntAdapter.fromJson(reader)
        13 -> pending = nullableIntAdapter.fromJson(reader)
        14 -> accepted = nullableIntAdapter.fromJson(reader)
        15 -> rejected = nullableIntAdapter.fromJson(reader)
        16 -> curationCompleted = nullableIntAdapter.fromJson(reader)
        17 -> curationTotal = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id, name, folderName, isBlocked and socialId are checked; {"id":5,"name":"A"} throws
    // for folder_name, while an object with just those five keys yields a Profile whose other
    // thirteen fields are null.
    return Profile(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        folderName = folderName ?: throw Util.missingProperty("folderName", "folder_name", reader),
        email = email,
        mobile = mobile,
        isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "is_blocked", reader),
        mobileVerified = mobileVerified,
        socialId = socialId ?: throw Util.missingProperty("socialId", "social_id", reader),
        photoUrl = photoUrl,
        referralCode = referralCode,
        usedCredits = usedCredits,
        availableCredits = availableCredits,
        totalViolations = totalViolations,
        pending = pending,
        accepted = accepted,
        rejected = rejected,
        curationCompleted = curationCompleted,
        curationTotal = curationTotal
    )
  }

  override fun toJson(writer: JsonWriter, value_: Profile?) {
    // fromJson never returns null, and toJson mirrors that by refusing a null Profile rather than
    // writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written with the same names fromJson reads, so a written Profile reads back with
    // the same values; a null optional comes back null whether the writer emits it or drops it.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("folder_name")
    stringAdapter.toJson(writer, value_.folderName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("is_blocked")
    booleanAdapter.toJson(writer, value_.isBlocked)
    writer.name("mobile_verified")
    nullableBooleanAdapter.toJson(writer, value_.mobileVerified)
    writer.name("social_id")
    stringAdapter.toJson(writer, value_.socialId)
    writer.name("photo_url")
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.name("referral_code")
    nullableStringAdapter.toJson(writer, value_.referralCode)
    writer.name("used_credits")
    nullableIntAdapter.toJson(writer, value_.usedCredits)
    writer.name("available_credits")
    nullableIntAdapter.toJson(writer, value_.availableCredits)
    writer.name("total_violations")
    nullableIntAdapter.toJson(writer, value_.totalViolations)
    writer.name("pending")
    nullableIntAdapter.toJson(writer, value_.pending)
    writer.name("accepted")
    nullableIntAdapter.toJson(writer, value_.accepted)
    writer.name("rejected")
    nullableIntAdapter.toJson(writer, value_.rejected)
    writer.name("curation_completed")
    nullableIntAdapter.toJson(writer, value_.curationCompleted)
    writer.name("curation_total")
    nullableIntAdapter.toJson(writer, value_.curationTotal)
    writer.endObject()
  }
}
