/*
 * Holds a response envelope: numeric status, message text and typed payload.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiWrapper<T>(
    val status: Int,
    val message: String,
    val data: T
)
