package sg.bigo.opensdk.log.stat

import engine.sdk.base.config.keys.ConfigKeys
import engine.sdk.base.result.CallResult
import engine.sdk.base.stat.event.SdkStatEvent
import engine.sdk.base.util.ValueStore
import sg.bigo.opensdk.api.IAVContext

// Reports the stored uuid, the uid and the result code (64500 when no result) as a statistics event.
class JoinUuidCallBack(
    private val avContext: IAVContext,
    private val uid: Long
) : (CallResult?) -> Unit {

    /**
     * Runs with null when no result arrived, and the event is still sent.
     */
    override fun invoke(result: CallResult?) {
        // A missing stored uuid is reported as an empty string instead of skipping the event.
        avContext.statisticsManager.notifyEvent((ValueStore.getString(ConfigKeys.UUID) ?: "").let { uuid ->
            val resultCode = result?.resultCode ?: 64500
            SdkStatEvent(27).apply {
                params.put("uuid", uuid)
                addParam("uid", uid)
                addParam("result_code", resultCode)
            }
        })
    }
}
