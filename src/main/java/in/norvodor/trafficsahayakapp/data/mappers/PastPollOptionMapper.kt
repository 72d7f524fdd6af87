/*
 * Copies a PollOption's id, text, vote count and voted flag into a PastPollOptionEntity;
 * PollToPastPollMapper calls it once for each option of the poll it maps.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.PastPollOptionEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.PollOption
import javax.inject.Inject

class PastPollOptionMapper @Inject constructor() {
    suspend fun map(option: PollOption): PastPollOptionEntity=
        option.run {
            PastPollOptionEntity(
                option.optionId,
                option.option,
                option.votes,
                option.hasVoted
            )
        }

}
