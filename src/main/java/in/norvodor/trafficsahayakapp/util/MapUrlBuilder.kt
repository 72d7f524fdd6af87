package `in`.norvodor.trafficsahayakapp.util

/**
 * Static map image URLs centred on a report's location, with a marker on it; the dark one is
 * styled for night mode.
 */
object MapUrlBuilder {
    private const val BASE = "https://maps.googleapis.com/maps/api/staticmap?zoom=16&size=640x320&scale=2"

    fun lightUrl(latitude: String, longitude: String): String =
        "$BASE&center=$latitude,$longitude&markers=$latitude,$longitude"

    fun darkUrl(latitude: String, longitude: String): String = lightUrl(latitude, longitude) +
        "&style=element:geometry%7Ccolor:0x242f3e&style=element:labels.text.fill%7Ccolor:0x746855"
}
