/*
 * Holds the id, email, name and nested FbPicture that FbLoginJsonAdapter reads and writes.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FbLogin(
    val id: String,
    val email: String,
    val name: String,
    val picture: FbPicture
)
