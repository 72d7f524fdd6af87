package `in`.norvodor.trafficsahayakapp.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date helpers, called as DateUtils.x from Kotlin and as static methods from the bindings.
 */
object DateUtils {

/**
 * Expects yyyy-MM-ddTHH:mm:ss with no zone, read in the device time zone. Returns null when the
 * text is null or does not match.
 */
@JvmStatic
fun parseDate(dateString: String?): Date? {
    // SimpleDateFormat is not thread-safe, so a new one is made on each call.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    var parsedDate: Date? = null
    try {
        // Parsing the string date into Date object
        parsedDate = dateFormat.parse(dateString ?: return null)
    } catch (e: ParseException) {
        e.printStackTrace()
    }


    return parsedDate
}

@JvmStatic
fun formatDate(timestamp: Long): String {
    // Month names follow the device locale, and the time follows the device time zone.
    val dateFormat = SimpleDateFormat("d MMM, yyyy", Locale.getDefault()) // Desired date format
    val date = Date(timestamp)
    return dateFormat.format(date)
}

/**
 * This is the same pattern as parseDate, so the output parses back with it. It is local time with
 * no offset.
 */
@JvmStatic
fun currentTimestamp(): String {
    // Create a SimpleDateFormat object with the specified format
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    return sdf.format(System.currentTimeMillis())
}

@JvmStatic
fun formatTime(timestamp: Long): String {
    // hh is a 12-hour clock, and "a" adds the locale's AM/PM marker.
    val dateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault()) // Desired time format
    val date = Date(timestamp)
    return dateFormat.format(date)
}

/**
 * Dates count as the same day when day, month and year match in the device time zone. A null date
 * is no day, so it matches none.
 */
@JvmStatic
fun isSameDay(date1: Date?, date2: Date?): Boolean {
    if (date1 == null || date2 == null) return false

    val day1 = SimpleDateFormat("dd", Locale.US).format(date1)
    val month1 = SimpleDateFormat("MM", Locale.US).format(date1)
    val year1 = SimpleDateFormat("yyyy", Locale.US).format(date1)

    val day2 = SimpleDateFormat("dd", Locale.US).format(date2)
    val month2 = SimpleDateFormat("MM", Locale.US).format(date2)
    val year2 = SimpleDateFormat("yyyy", Locale.US).format(date2)

    return day2 == day1 && month2 == month1 && year2 == year1
}
}
