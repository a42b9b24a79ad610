/*
 * Adapts a plain Runnable into a Task2 that carries a submission time and a blocking flag, and
 * runs it by delegating to the block.
 */
package app.dispatch

internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    isBlocking: Boolean
) : Task2(submissionTime, isBlocking) {
    override fun run() {
        block.run()
    }

    /**
     * The block is identified by its class simple name and its identity hash in hex, never by its
     * own toString.
     */
    override fun toString(): String = "Task[${block::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(block))}, $submissionTime, ${isBlocking.modeName}]"
}
