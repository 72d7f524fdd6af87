/*
 * Turns four kinds of entity list into JSON text for Room columns and back, with one converter
 * pair per list type. One Moshi instance builds a List adapter for each element type once, when
 * the converters object is made, and every call reuses that adapter.
 */
package `in`.norvodor.trafficsahayakapp.data.local

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import `in`.norvodor.trafficsahayakapp.data.local.entities.PastPollOptionEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.PollOptionEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.ViolationEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerWithPrizeEntity

/**
 * Lists kept in one TEXT column of their parent row, written as JSON through the entities' Moshi
 * adapters.
 */
class JsonListConverters {
    private val moshi = Moshi.Builder().build()

    /**
     * Wraps the element class in a List<T> parameterized type, so Moshi returns a collection
     * adapter that applies the element adapter to each item.
     */
    private fun <T> listAdapter(type: Class<T>): JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, type))

    private val pollOptions = listAdapter(PollOptionEntity::class.java)
    private val pastPollOptions = listAdapter(PastPollOptionEntity::class.java)
    private val violations = listAdapter(ViolationEntity::class.java)
    private val winners = listAdapter(WinnerWithPrizeEntity::class.java)

    @TypeConverter fun fromPollOptions(options: List<PollOptionEntity>): String = pollOptions.toJson(options)
    /**
     * fromJson returns null when the text is the JSON literal null, and the !! turns that into a
     * NullPointerException instead of returning a null list.
     */
    @TypeConverter fun toPollOptions(json: String): List<PollOptionEntity> = pollOptions.fromJson(json)!!
    @TypeConverter fun fromPastPollOptions(options: List<PastPollOptionEntity>): String = pastPollOptions.toJson(options)
    @TypeConverter fun toPastPollOptions(json: String): List<PastPollOptionEntity> = pastPollOptions.fromJson(json)!!
    /**
     * The violations pair is nullable in both directions, so a NULL column stays null instead of
     * failing. An empty list is written as [] and reads back as an empty list.
     */
    @TypeConverter fun fromViolations(list: List<ViolationEntity>?): String? = list?.let { violations.toJson(it) }
    @TypeConverter fun toViolations(json: String?): List<ViolationEntity>? = json?.let { violations.fromJson(it) }
    @TypeConverter fun fromWinners(list: List<WinnerWithPrizeEntity>): String = winners.toJson(list)
    @TypeConverter fun toWinners(json: String): List<WinnerWithPrizeEntity> = winners.fromJson(json)!!
}
