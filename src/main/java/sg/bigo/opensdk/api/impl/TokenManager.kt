/*
 * Schedules two token timers through the object returned by e.a(): a warning that fires
 * MIN_TOKEN_EXPIRE_TIME seconds before expiry, and an expiry task that fires at expiry. Every
 * entry point first removes both pending runnables, so at most one pair stays scheduled. The
 * expiry runnable tells the engine callback to request a token, reports a statistics event and
 * leaves the channel.
 */
package sg.bigo.opensdk.api.impl

import kit.av.core.stat.event.UserEvent as a
import kit.av.core.stat.event.Event as d
import k.a.b.d.e

import sg.bigo.opensdk.api.ITokenManager

class TokenManager(@JvmField var mAvContext: AVContext) : ITokenManager {
    @JvmField val mTokenWillExpireTask = TokenTimer(true, "", this.mAvContext)
    @JvmField val mTokenExpireTask = TokenTimer(false, "", this.mAvContext)

    /**
     * Cancels both timers and stores the new token without rescheduling, so neither fires until
     * updateTokenExpireTask is called again.
     */
    override fun onTokenVerifyError(token: String) {
        e.a().removeCallbacks(mTokenWillExpireTask)
        e.a().removeCallbacks(mTokenExpireTask)
        mTokenWillExpireTask.setToken(token)
        mTokenExpireTask.setToken(token)
    }

    override fun stopCheckTask() {
        e.a().removeCallbacks(mTokenWillExpireTask)
        e.a().removeCallbacks(mTokenExpireTask)
    }

    override fun updateTokenExpireTask(token: String, second: Int) {
        e.a().removeCallbacks(mTokenWillExpireTask)
        e.a().removeCallbacks(mTokenExpireTask)
        mTokenExpireTask.setToken(token)
        mTokenWillExpireTask.setToken(token)
        // Delays are in milliseconds: for second = 120 the warning runs after 90000 ms and the
        // expiry after 120000 ms.
        e.a().postDelayed(mTokenWillExpireTask, ((second - MIN_TOKEN_EXPIRE_TIME) * 1000).toLong())
        e.a().postDelayed(mTokenExpireTask, (second * 1000).toLong())
    }

    class TokenTimer
        (
        //true : 鉴权将过期
        //false : 鉴权过期
        @JvmField var mIsWarning: Boolean,
        @JvmField var mToken: String,
        @JvmField var mAvContext: AVContext
    ) : Runnable {
        override fun run() {
            if (mIsWarning) {
                // 通知 鉴权 即将过期
                mAvContext.avEngineCallback.onTokenPrivilegeWillExpire(mToken)
                val event: d = a(26)
                event.put("token", mToken)
                event.put("tokenType", 3.toShort())
                event.put("tokenLeftTs", MIN_TOKEN_EXPIRE_TIME)
                mAvContext.statisticsManager.notifyEvent(event)
            } else {
                // 通知 鉴权 已经过期，并离开频道
                mAvContext.avEngineCallback.onRequestToken()
                val event: d = a(26)
                event.put("token", mToken)
                event.put("tokenType", 2.toShort())
                event.put("tokenLeftTs", 0)
                mAvContext.statisticsManager.notifyEvent(event)
                // The channel is left only after the callback and the statistics event have run.
                mAvContext.channelManager.leaveChannel()
            }
        }

        fun setToken(token: String) {
            mToken = token
        }
    }

    companion object {
        /**
         * In seconds; also reported as tokenLeftTs by the warning event.
         */
        const val MIN_TOKEN_EXPIRE_TIME: Int = 30
    }
}
