package app.dispatch

import kotlinx.coroutines.q0_2

internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    isBlocking: Boolean
) : Task2(submissionTime, isBlocking) {
    override fun run() {
        block.run()
    }

    /**
     * Debug text that includes the submission time and the blocking mode.
     */
    override fun toString(): String = "Task[${q0_2.a(block)}@${q0_2.b(block)}, $submissionTime, ${isBlocking.modeName}]"
}
