/*
 * Error outcome of an API call, carrying only a message for display.
 */
package `in`.norvodor.trafficsahayakapp.data.api

data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
