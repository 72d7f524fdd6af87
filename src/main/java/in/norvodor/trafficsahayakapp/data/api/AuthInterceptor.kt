package `in`.norvodor.trafficsahayakapp.data.api

import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val preferenceStorage: PreferenceStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder()
        // The header is added only when token2 is set. Without it the request is sent with no
        // Authorization header.
        val token2 = preferenceStorage.token2

        token2?.let {
            // The stored value is sent as is, with no scheme prefix added here.
            requestBuilder.addHeader("Authorization", it)
        }

        val request = requestBuilder.build()

        return chain.proceed(request)
    }
}
