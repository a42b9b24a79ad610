/*
 * Declares a callback that receives one result as six values.
 */
package app.callbacks

interface ValueCallback2 {
    fun onResult(
        viewType: String,
        specifyId: String,
        params: String,
        token: String,
        trans: Boolean,
        urlWithNoQueryParam: String
    )
}
