package `in`.norvodor.trafficsahayakapp.data.vo

/**
 * Data exposed through LiveData that is meant to be acted on once, such as a message or a
 * navigation step.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content and marks it handled; null once it has been handled.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
