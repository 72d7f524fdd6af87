/*
 * Pairs a violation type's id and name with a mutable, nullable selection flag that starts false.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViolationType(
    val id: Int,
    val name: String,
    var isSelected: Boolean? = false
)
