/*
 * Builds a PollEntity from a network Poll, keeping the question id and text, mapping each option
 * in order through PollOptionMapper and stamping System.currentTimeMillis() at the moment of
 * mapping.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.PollEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.Poll
import javax.inject.Inject

class PollToPollMapper @Inject constructor(private val optionMapper: PollOptionMapper) {
    suspend fun map(poll: Poll): PollEntity =
        poll.run {
            PollEntity(
                questionId,
                question,
                options.map { optionMapper.map(it) },
                System.currentTimeMillis()
            )
        }
}
