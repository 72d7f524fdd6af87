/*
 * Moshi model pairing a non-null is_silhouette Boolean flag with a non-null url string.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FbData(
    @Json(name = "is_silhouette") val isSilhouette: Boolean,
    val url: String
)
