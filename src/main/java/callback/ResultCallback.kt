/*
 * Reports an operation's outcome to the caller as a numeric code with a message.
 */
package callback

interface ResultCallback {
    fun onSuccess(code: Int, message: String)
    fun onFail(code: Int, message: String)
}
