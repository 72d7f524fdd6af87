package `in`.norvodor.trafficsahayakapp.data.api

import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class AuthInterceptor @Inject constructor(private val preferenceStorage: PreferenceStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder()
        // The header is added only when a token is stored. Without it the request is sent with no
        // Authorization header.
        preferenceStorage.token?.let {
            // The stored value is sent as is, with no scheme prefix added here.
            requestBuilder.addHeader("Authorization", it)
        }

        val request = requestBuilder.build()

        return chain.proceed(request)
    }
}
