/*
 * Callback that reports the end of a log upload with an integer result code.
 */
package sg.bigo.opensdk.api

interface IUpLoadLogCallBack {
    fun onCompletion(resCode: Int)
}
