/*
 * Wraps a Retrofit Call so that callers receive every outcome as an ApiResponse rather than a raw
 * body. Each method forwards to the wrapped call. Enqueue and execute convert the result through
 * ApiResponse. Clone wraps a clone of the delegate, so copies keep the conversion.
 */
package `in`.norvodor.trafficsahayakapp.common

import `in`.norvodor.trafficsahayakapp.data.api.ApiResponse
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiResponseCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {

    override fun enqueue(callback: Callback<ApiResponse<T>>) {
        // A failure becomes an error ApiResponse and is passed to onResponse inside a successful
        // Response. As a result, the outer callback's onFailure is never called from here.
        delegate.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, throwable: Throwable) {
                val errorResponse = ApiResponse.exceptionToError<T>(throwable)
                callback.onResponse(this@ApiResponseCall, Response.success(errorResponse))
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                val apiResponse = ApiResponse.create(response)
                callback.onResponse(this@ApiResponseCall, Response.success(apiResponse))
            }
        })
    }

    override fun isExecuted() = delegate.isExecuted

    override fun clone(): ApiResponseCall<T> {
        return ApiResponseCall(delegate.clone())
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun execute(): Response<ApiResponse<T>> {
        val response = delegate.execute()
        return Response.success(ApiResponse.create(response))
    }

    override fun request(): Request = delegate.request()


    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
