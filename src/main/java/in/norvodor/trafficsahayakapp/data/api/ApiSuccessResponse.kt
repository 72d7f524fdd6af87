package `in`.norvodor.trafficsahayakapp.data.api

/**
 * Separate class for successful responses that carry a body.
 */
data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
