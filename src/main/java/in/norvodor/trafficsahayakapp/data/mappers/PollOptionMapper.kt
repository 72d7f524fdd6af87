/*
 * Copies a PollOption's id, text, vote count and voted flag unchanged into a PollOptionEntity;
 * PollToPollMapper applies it to every option of a poll.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.PollOptionEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.PollOption
import javax.inject.Inject

class PollOptionMapper @Inject constructor() {
    suspend fun map(option: PollOption): PollOptionEntity =
        option.run {
            PollOptionEntity(
                optionId,
                option.option,
                votes,
                hasVoted
            )
        }
}
