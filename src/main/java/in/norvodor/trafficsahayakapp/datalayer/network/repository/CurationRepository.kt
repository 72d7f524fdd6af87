/*
 * Wraps the curation video and vote endpoints and keeps the winner declaration date in
 * preferences.
 */
package `in`.norvodor.trafficsahayakapp.datalayer.network.repository

import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVoteRequest
import `in`.norvodor.trafficsahayakapp.data.api.ApiService
import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import javax.inject.Inject

class CurationRepository @Inject constructor(
        private val webService: ApiService, private val preferenceStorage: PreferenceStorage) {

        /**
         * The page size is fixed at 5; only the page number varies.
         */
        suspend fun fetchCurationVideos(page: Int) = webService.getCurationVideos(page, 5)

        suspend fun submitCurationVote(curationVoteRequest: CurationVoteRequest) =
                webService.submitCurationVote(curationVoteRequest)

        fun getWinnerDeclarationShowDate() = preferenceStorage.winnerDeclarationShowDate

      /**
       * Stores the date string as given; no format is checked here.
       */
      fun saveWinnerDeclarationShowDate(date: String) {
                preferenceStorage.winnerDeclarationShowDate = date
        }}
