/*
 * Copies a network Violation's credits, type name and id, vehicle number, status and reject reason
 * into a ViolationEntity whose first constructor argument is always 0, whatever the source holds.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.ViolationEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.Violation
import javax.inject.Inject

class ViolationMapper @Inject constructor() {
    suspend fun map(violation: Violation): ViolationEntity = violation.run {
        ViolationEntity(
            0,
            creditsGranted,
            violationTypeName,
            violationTypeId,
            vehicleNumber,
            status,
            rejectReason
        )
    }
}
