package `in`.norvodor.trafficsahayakapp.data.api

import `in`.norvodor.trafficsahayakapp.data.network.model.ApiWrapper
import org.json.JSONObject
import retrofit2.Response

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
@Suppress("unused") // T is used in extending classes
sealed class ApiResponse<T> {

    companion object {

        /**
         * Every exception produces the same generic text. Its own message only appears in the
         * printed stack trace.
         */
        fun <T> exceptionToError(error: Throwable): ApiErrorResponse<T> {
            error.printStackTrace()
            return ApiErrorResponse("An error occurred")
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {

            return if (response.isSuccessful) {

                val body = response.body()

                when {
                    // An empty body on a 2xx response becomes ApiEmptyResponse, so
                    // ApiSuccessResponse never wraps null.
                    body == null -> {
                        ApiEmptyResponse()
                    }

                    (body as ApiWrapper<*>).data == null -> {
                        // A 2xx response whose ApiWrapper data is null counts as an error, using
                        // the server's message.
                        ApiErrorResponse(errorMessage = body.message)
                    }

                    else -> {
                        ApiSuccessResponse(body = body)
                    }
                }
            } else {

                val errorMsg = response.errorBody()?.string()

                // Falls back to the HTTP status message when the error body is not JSON or its
                // "message" is missing or empty.
                val errorMessage = runCatching { JSONObject(errorMsg!!).optString("message") }.getOrNull().let { if (it.isNullOrEmpty()) response.message() else it }
                ApiErrorResponse(errorMessage)
            }
        }
    }
}
