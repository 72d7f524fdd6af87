package `in`.norvodor.trafficsahayakapp.data.vo

/**
 * Only error sets message. Data may still be present with any status.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    /*
     A generic class that can provide a resource with additional information based on its state.
     */
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
