/*
 * Suspends until a Play services Task finishes, returning its result or rethrowing its failure. A
 * task that is already complete is handled without suspending; otherwise a completion listener
 * resumes the coroutine.
 */
package `in`.norvodor.trafficsahayakapp.util.extensions

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun <T> Task<T>.await(): T {
    if (isComplete) {
        // An exception takes priority over cancellation.
        return exception?.let { throw it } ?:
        if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            result
        }
    } else {
        return suspendCancellableCoroutine { cont ->
            addOnCompleteListener {
                val exception = this@await.exception
                if (exception != null) {
                    cont.resumeWithException(exception)
                } else {
                    if (this@await.isCanceled) {
                        // A cancelled task cancels the waiting coroutine instead of returning a
                        // result.
                        cont.cancel()
                    } else {
                        cont.resume(this@await.result)
                    }
                }
            }
        }
    }
}
