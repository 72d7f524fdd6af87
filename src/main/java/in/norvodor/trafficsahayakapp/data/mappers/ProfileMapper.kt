/*
 * Copies all eighteen fields of a network Profile positionally into a ProfileEntity, so the order
 * must match the entity's constructor; identity, contact and block state, referral code, credit
 * totals, pending, accepted and rejected counts and curation progress carry over unchanged.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.ProfileEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.Profile
import javax.inject.Inject

class ProfileMapper @Inject constructor() {
    suspend fun map(profile: Profile): ProfileEntity = profile.run {
        ProfileEntity(
            id,
            name,
            folderName,
            email,
            mobile,
            isBlocked,
            mobileVerified,
            socialId,
            photoUrl,
            referralCode,
            usedCredits,
            availableCredits,
            totalViolations,
            pending,
            accepted,
            rejected,
            curationCompleted,
            curationTotal
        )
    }
}
