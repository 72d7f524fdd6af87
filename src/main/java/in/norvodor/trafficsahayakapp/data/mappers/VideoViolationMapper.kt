/*
 * Converts a network VideoViolation into a VideoViolationEntity, copying the video, time and place
 * fields and mapping each nested violation through ViolationMapper; a null violations list becomes
 * an empty mutable list, so the entity never holds null there.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.VideoViolation
import javax.inject.Inject

class VideoViolationMapper @Inject constructor(private val violationMapper: ViolationMapper) {
    suspend fun map(violation: VideoViolation): VideoViolationEntity =
        violation.run {
            VideoViolationEntity(
                id,
                videoUrl,
                capturedAt,
                latitude,
                longitude,
                city,
                state,
                locality,
                violations?.map { violationMapper.map(it) } ?: mutableListOf()
            )
        }
}
