package app.dispatch

import kotlinx.coroutines.internal.LockFreeTaskQueue

/**
 * A lock-free queue of [Task2]s.
 */
internal class TaskQueue : LockFreeTaskQueue<Task2>(/*singleConsumer = */false)
