/*
 * Maps each core interface to its implementation class by name and registers the pairs with
 * CoreFactory once per process, through the lazily made singleton's start. start registers the
 * CORES pairs in list order and then sets isStarted; later calls return at once, so the debug flag
 * of the first completed call is the one kept. A pair whose classes cannot be found, or whose
 * implementation is not a subtype of the interface, is logged and left out while the rest are
 * still registered.
 */
package core

import android.content.Context
import android.util.Log
import com.pelridor.xchat_framework.coremanager.Core
import com.pelridor.xchat_framework.coremanager.CoreFactory

/**
 * Registers the core implementations with CoreFactory at application start; each core is made
 * on its first CoreManager.getCore. The classes are looked up by name, so an implementation that
 * is not in the build is reported and skipped instead of failing the start.
 */
class CoreServices private constructor() {

    /**
     * Volatile so that threads reading isStarted without taking start's lock see the value set at
     * the end of start.
     */
    @Volatile
    var isStarted = false
        private set

    var isDebug = false
        private set

    @Synchronized
    fun start(context: Context, debug: Boolean) {
        if (isStarted) return
        isDebug = debug
        for ((coreName, implName) in CORES) {
            register(coreName, implName)
        }
        // Set only after the loop; if loading a class throws anything other than
        // ClassNotFoundException, it leaves start with isStarted still false, and a later call
        // goes through the whole list again.
        isStarted = true
    }

    @Suppress("UNCHECKED_CAST")
    private fun register(coreName: String, implName: String) {
        try {
            // Class.forName also runs the class's static initialisation; the casts are unchecked,
            // so the subtype test below is what rejects a mismatched pair.
            val core = Class.forName(coreName) as Class<out Core>
            val impl = Class.forName(implName) as Class<out Core>
            if (!core.isAssignableFrom(impl)) {
                Log.e(TAG, "$implName does not implement $coreName")
                return
            }
            CoreFactory.register(core, impl)
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "core not available: $coreName -> $implName")
        }
    }

    companion object {
        private const val TAG = "CoreServices"
        private const val PKG = "com.pelridor.xchat_core"

        /**
         * Core interface and its implementation.
         */
        private val CORES = listOf(
            "$PKG.auth.IAuthCore" to "$PKG.auth.AuthCoreImpl",
            "$PKG.user.IUserCore" to "$PKG.user.UserCoreImpl",
            "$PKG.user.IUserDbCore" to "$PKG.user.UserDbCoreImpl",
            "$PKG.user.VersionsCore" to "$PKG.user.VersionsCoreImpl",
            "$PKG.home.IHomeCore" to "$PKG.home.HomeCoreImpl",
            "$PKG.activity.IActivityCore" to "$PKG.activity.ActivityCoreImpl",
            "$PKG.linked.IPushCore" to "$PKG.linked.PushCoreImpl",
            "$PKG.nim.INimMsgCore" to "$PKG.nim.INimMsgCoreImpl",
            "$PKG.im.notification.INotificationCore" to "$PKG.im.notification.NotificationCoreImpl",
            "$PKG.im.friend.IIMFriendCore" to "$PKG.im.friend.IMFriendCoreImpl",
            "$PKG.im.message.IIMMessageCore" to "$PKG.im.message.IMMessageCoreImpl",
            "$PKG.im.room.IIMRoomCore" to "$PKG.im.room.IMRoomCoreImpl",
            "$PKG.im.avroom.IAVRoomCore" to "$PKG.im.avroom.AVRoomCoreImpl",
            "$PKG.file.IAliCloudOssFileCore" to "$PKG.file.IAliCloudOssFileCoreImpl",
            "$PKG.file.IAliyunFileCore" to "$PKG.file.OssFileCoreImpl",
            "$PKG.room.lotterybox.ILotteryBoxCore" to "$PKG.room.lotterybox.LotteryBoxCoreImpl",
            "$PKG.room.effect.IEffectCore" to "$PKG.room.effect.EffectCoreImpl",
            "$PKG.gift.IGiftCore" to "$PKG.gift.GiftCoreImpl",
            "$PKG.pay.IPayCore" to "$PKG.pay.PayCoreImpl",
            "$PKG.player.IPlayerCore" to "$PKG.player.PlayerCoreImpl",
            "$PKG.room.face.IFaceCore" to "$PKG.room.face.FaceCoreImpl",
            "$PKG.room.IRoomCore" to "$PKG.room.RoomCoreImpl",
            "$PKG.praise.IPraiseCore" to "$PKG.praise.PraiseCoreImpl",
            "$PKG.share.IShareCore" to "$PKG.share.ShareCoreImpl",
            "$PKG.im.login.IIMLoginCore" to "$PKG.im.login.IMLoginCoreImpl",
        )

        @JvmStatic
        val instance: CoreServices by lazy { CoreServices() }
    }
}
