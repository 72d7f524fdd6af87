package `in`.norvodor.trafficsahayakapp.data.api

/**
 * Separate class for successful responses without a body, so that ApiSuccessResponse always carries one.
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
