package com.pelridor.selnerex.ui.homepartyroom.view

/**
 * onTick has an empty default, so implementers must supply only onFinish.
 */
interface CountDownTimerDelegate {
    /**
     * 每次回调时的执行函数。具体执行多久看 [CountDownTimerPreloadModel]
     */
    fun onTick(millisUntilFinished: Long) {
        // do nothing
    }

    /**
     * 回调结束的时候的执行函数。具体总长度看 [CountDownTimerPreloadModel]
     */
    fun onFinish()
}
