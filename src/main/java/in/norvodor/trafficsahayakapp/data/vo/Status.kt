package `in`.norvodor.trafficsahayakapp.data.vo

/**
 * Status of a [Resource].
 */
enum class Status {
    /**
     * Resource.success, error and loading create these statuses in that order.
     */
    SUCCESS,
    ERROR,
    LOADING
}
