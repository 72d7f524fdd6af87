/*
 * Wraps the single FbData value stored under the "data" JSON key.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FbPicture(
    val data: FbData
)
