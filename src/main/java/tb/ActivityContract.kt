package tb

/**
 * What a screen (activity or status dialog fragment) offers its content: the network-error status
 * view. Implementers that have a status_layout override it; the rest show nothing.
 */
interface ActivityContract {
    fun showNetworkErr() {
    }
}
