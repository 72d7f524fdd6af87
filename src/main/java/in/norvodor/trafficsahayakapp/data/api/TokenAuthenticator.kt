/*
 * OkHttp calls this after an unauthorized response. It fetches a new token synchronously, stores
 * it for AuthInterceptor, and retries the failed request with it, or returns null to give up.
 */
package `in`.norvodor.trafficsahayakapp.data.api

import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import dagger.Lazy
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
        private val webService: Lazy<ApiService>,
        private val preferenceStorage: PreferenceStorage
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {

        // With no stored token, no refresh is tried.
        if (preferenceStorage.token == null) return null

        // A blocking execute is needed because authenticate must return the retry request
        // directly.
        val refreshResponse = webService.get().refreshToken().execute()
        val body = refreshResponse.body()

        if (refreshResponse.isSuccessful && body != null) {
            val token = body.data.token

            preferenceStorage.token = token
            // header replaces any existing Authorization value instead of adding a second one.
            return response.request
                    .newBuilder()
                    .header("Authorization", token)
                    .build()
        }

        return null
    }
}
