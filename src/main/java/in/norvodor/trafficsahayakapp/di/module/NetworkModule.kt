/*
 * A Dagger module that assembles the HTTP stack. It builds an OkHttp client with auth and logging
 * interceptors, one-minute timeouts and a token authenticator. It then builds a Retrofit instance
 * that parses JSON with Moshi and wraps calls through ResponseCallAdapterFactory, and from that
 * creates ApiService.
 */
package `in`.norvodor.trafficsahayakapp.di.module

import dagger.Lazy
import dagger.Module
import dagger.Provides
import `in`.norvodor.trafficsahayakapp.common.ResponseCallAdapterFactory
import `in`.norvodor.trafficsahayakapp.data.api.AuthInterceptor
import `in`.norvodor.trafficsahayakapp.data.api.TokenAuthenticator
import `in`.norvodor.trafficsahayakapp.data.api.ApiService
import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Suppress("unused")
@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): Interceptor {
        return HttpLoggingInterceptor().apply {
            // The NONE level writes no request or response log lines.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        loggingInterceptor: Interceptor,
        authInterceptor: AuthInterceptor,
        refreshTokenAuthenticator: TokenAuthenticator
    ): OkHttpClient {
        // Interceptors run in the order they are added, so logging sees each request as the auth
        // interceptor passed it on. OkHttp calls the authenticator on a 401 response to obtain a
        // request to retry.
        return OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)
            .authenticator(refreshTokenAuthenticator)
            .build()
    }

    /**
     * Lazy breaks the cycle ApiService to Retrofit to OkHttpClient to TokenAuthenticator to
     * ApiService. The service is resolved only when it is first used.
     */
    @Provides
    @Singleton
    fun provideTokenRefreshAuthenticator(
        webService: Lazy<ApiService>,
        preferenceStorage: PreferenceStorage
    ): TokenAuthenticator {
        return TokenAuthenticator(webService, preferenceStorage)
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        // A system property can override the base URL; otherwise the built-in default is used.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("trafficsahayak.api.url", "https://api.service.example/"))
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideWebService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }


}
