/*
 * Closes input if it is non-null. A close failure propagates when other is null; otherwise it is
 * added to other as a suppressed exception.
 */
package app.util.io

fun closeSuppressed(input: AutoCloseable?, other: Throwable?) {
    if (null != input) {
        if (null == other) {
            input.close()
        } else {
            try {
                input.close()
            } catch (e: Throwable) {
                other.addSuppressed(e)
            }
        }
    }
}
