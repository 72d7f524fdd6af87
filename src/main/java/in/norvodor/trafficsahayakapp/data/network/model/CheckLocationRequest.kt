/*
 * Holds the latitude and longitude pair sent to check a location.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckLocationRequest(
        val latitude : Double,
        val longitude : Double
)
