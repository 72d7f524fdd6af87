package `in`.norvodor.trafficsahayakapp.util

/**
 * Static map image URLs for a violation's place (the detail screen's map thumbnail): the place is
 * the centre and carries a marker; the dark URL adds a dark map style.
 */
object MapUrlBuilder {
    private const val BASE_URL = "https://maps.googleapis.com/maps/api/staticmap?zoom=15&size=640x320&scale=2"
    private const val DARK_STYLE =
        "&style=element:geometry%7Ccolor:0x242f3e&style=element:labels.text.fill%7Ccolor:0x746855" +
            "&style=element:labels.text.stroke%7Ccolor:0x242f3e&style=feature:water%7Ccolor:0x17263c"

    fun lightUrl(lat: String, lng: String) = "$BASE_URL&center=$lat,$lng&markers=$lat,$lng"

    fun darkUrl(lat: String, lng: String) = lightUrl(lat, lng) + DARK_STYLE
}
