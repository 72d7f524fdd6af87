/*
 * Turns a network Poll into a PastPollEntity holding its question id and text, every option mapped
 * in order through PastPollOptionMapper, and the current wall-clock time in milliseconds.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.PastPollEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.Poll
import javax.inject.Inject

class PollToPastPollMapper @Inject constructor(private val optionMapper: PastPollOptionMapper) {
    suspend fun map(poll: Poll): PastPollEntity =
        poll.run {
            PastPollEntity(
                questionId,
                question,
                options.map { optionMapper.map(it) },
                System.currentTimeMillis()
            )
        }
}
