/*
 * A Retrofit call adapter that lets the delegate adapter build the plain Call, then wraps that
 * Call in ApiResponseCall.
 */
package `in`.norvodor.trafficsahayakapp.common

import `in`.norvodor.trafficsahayakapp.data.api.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ResponseCallAdapter<R>(
    private val responseType: Type,
    private val delegate: CallAdapter<R, Call<R>>
) : CallAdapter<R, Call<ApiResponse<R>>> {

    /**
     * Returns the inner body type, so the converter parses bodies as that type and not as
     * ApiResponse.
     */
    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): Call<ApiResponse<R>> {
        return ApiResponseCall(delegate.adapt(call))
    }
}
