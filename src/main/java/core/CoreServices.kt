package core

import android.app.Application
import android.util.Log
import com.pelridor.xchat_framework.coremanager.Core
import com.pelridor.xchat_framework.coremanager.CoreFactory
import com.pelridor.xchat_framework.util.config.BasicConfig

/**
 * Starts the core layer once per process: hands the application context and debug flag to
 * BasicConfig and registers each core interface with its implementation in CoreFactory, so that
 * CoreManager.getCore(IXxxCore::class.java) finds it.
 */
class CoreServices private constructor() {
    @Volatile
    private var started = false

    fun start(application: Application, debug: Boolean) {
        if (started) return
        started = true
        BasicConfig.setAppContext(application)
        BasicConfig.isDebug = debug
        for ((coreName, implName) in CORES) {
            register(coreName, implName)
        }
    }

    /**
     * The pairs are named rather than linked so that a core whose implementation isn't part of the
     * build is left out (and reported) instead of keeping the whole start-up from compiling.
     */
    @Suppress("UNCHECKED_CAST")
    private fun register(coreName: String, implName: String) {
        try {
            val core = Class.forName(coreName) as Class<Core>
            if (CoreFactory.isRegistered(core)) return
            CoreFactory.register(core, Class.forName(implName) as Class<out Core>)
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "core not available: $coreName -> $implName")
        }
    }

    companion object {
        private const val TAG = "CoreServices"
        private const val P = "com.pelridor.xchat_core."

        private val CORES = listOf(
            P + "auth.IAuthCore" to P + "auth.AuthCoreImpl",
            P + "user.IUserCore" to P + "user.UserCoreImpl",
            P + "user.IUserDbCore" to P + "user.UserDbCoreImpl",
            P + "user.VersionsCore" to P + "user.VersionsCoreImpl",
            P + "gift.IGiftCore" to P + "gift.GiftCoreImpl",
            P + "player.IPlayerCore" to P + "player.PlayerCoreImpl",
            P + "pay.IPayCore" to P + "pay.PayCoreImpl",
            P + "praise.IPraiseCore" to P + "praise.PraiseCoreImpl",
            P + "room.IRoomCore" to P + "room.RoomCoreImpl",
            P + "room.face.IFaceCore" to P + "room.face.FaceCoreImpl",
            P + "room.effect.IEffectCore" to P + "room.effect.EffectCoreImpl",
            P + "room.lotterybox.ILotteryBoxCore" to P + "room.lotterybox.LotteryBoxCoreImpl",
            P + "file.IAliCloudOssFileCore" to P + "file.IAliCloudOssFileCoreImpl",
            P + "file.IAliyunFileCore" to P + "file.OssFileCoreImpl",
            P + "share.IShareCore" to P + "share.ShareCoreImpl",
            P + "bills.IBillsCore" to P + "bills.BillsCoreImpl",
            P + "home.IHomeCore" to P + "home.HomeCoreImpl",
            P + "activity.IActivityCore" to P + "activity.ActivityCoreImpl",
            P + "linked.IPushCore" to P + "linked.PushCoreImpl",
            P + "nim.INimMsgCore" to P + "nim.INimMsgCoreImpl",
            P + "im.avroom.IAVRoomCore" to P + "im.avroom.AVRoomCoreImpl",
            P + "im.room.IIMRoomCore" to P + "im.room.IMRoomCoreImpl",
            P + "im.notification.INotificationCore" to P + "im.notification.NotificationCoreImpl",
            P + "im.friend.IIMFriendCore" to P + "im.friend.IMFriendCoreImpl",
            P + "im.message.IIMMessageCore" to P + "im.message.IMMessageCoreImpl",
            P + "im.login.IIMLoginCore" to P + "im.login.IMLoginCoreImpl",
        )

        @JvmStatic
        val instance: CoreServices by lazy { CoreServices() }
    }
}
