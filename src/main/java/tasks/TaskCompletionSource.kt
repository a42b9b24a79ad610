/*
 * Completes one Task2 with a result, an error or a cancellation. Each try method forwards to the
 * task and returns its Boolean. setResult, setException and cancel throw IllegalStateException
 * when that call returns false.
 */
package tasks

open class TaskCompletionSource<TResult> {

    /**
     * This task is created with the source and is never replaced.
     */
    val task = Task2<TResult>()

    fun trySetResult(result: TResult) = task.trySetResult(result)
    fun setResult(result: TResult) {
        if (!trySetResult(result)) {
            throw IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    fun trySetException(error: Exception) = task.trySetException(error)
    fun setException(error: Exception) {
        if (!trySetException(error)) {
            throw IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    fun trySetCancelled() = task.trySetCancelled()
    fun cancel() {
        if (!trySetCancelled()) {
            throw IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
