/*
 * Holds one saved video's uri, capture time, coordinates and optional address parts; equality
 * compares all eight fields.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

data class SavedVideoEntity(
    val uri: String,
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val locality: String?,
    val city: String?,
    val state: String?
)
