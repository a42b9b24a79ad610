package core

import android.content.Context
import com.pelridor.xchat_core.activity.ActivityCoreImpl
import com.pelridor.xchat_core.activity.IActivityCore
import com.pelridor.xchat_core.auth.AuthCoreImpl
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.file.IAliCloudOssFileCore
import com.pelridor.xchat_core.file.IAliCloudOssFileCoreImpl
import com.pelridor.xchat_core.file.IAliyunFileCore
import com.pelridor.xchat_core.file.OssFileCoreImpl
import com.pelridor.xchat_core.home.HomeCoreImpl
import com.pelridor.xchat_core.home.IHomeCore
import com.pelridor.xchat_core.im.avroom.AVRoomCoreImpl
import com.pelridor.xchat_core.im.avroom.IAVRoomCore
import com.pelridor.xchat_core.im.notification.INotificationCore
import com.pelridor.xchat_core.im.notification.NotificationCoreImpl
import com.pelridor.xchat_core.im.room.IIMRoomCore
import com.pelridor.xchat_core.im.room.IMRoomCoreImpl
import com.pelridor.xchat_core.linked.IPushCore
import com.pelridor.xchat_core.linked.PushCoreImpl
import com.pelridor.xchat_core.nim.INimMsgCore
import com.pelridor.xchat_core.nim.INimMsgCoreImpl
import com.pelridor.xchat_core.room.effect.EffectCoreImpl
import com.pelridor.xchat_core.room.effect.IEffectCore
import com.pelridor.xchat_core.room.lotterybox.ILotteryBoxCore
import com.pelridor.xchat_core.room.lotterybox.LotteryBoxCoreImpl
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.IUserDbCore
import com.pelridor.xchat_core.user.UserCoreImpl
import com.pelridor.xchat_core.user.UserDbCoreImpl
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_core.user.VersionsCoreImpl
import com.pelridor.xchat_framework.coremanager.CoreFactory

/**
 * Registers the core implementations with CoreFactory at application start; each core is made
 * on its first CoreManager.getCore.
 */
class CoreServices private constructor() {

    @Volatile
    var isStarted = false
        private set

    var isDebug = false
        private set

    @Synchronized
    fun start(context: Context, debug: Boolean) {
        if (isStarted) return
        isDebug = debug
        CoreFactory.register(IAuthCore::class.java, AuthCoreImpl::class.java)
        CoreFactory.register(IUserCore::class.java, UserCoreImpl::class.java)
        CoreFactory.register(IUserDbCore::class.java, UserDbCoreImpl::class.java)
        CoreFactory.register(VersionsCore::class.java, VersionsCoreImpl::class.java)
        CoreFactory.register(IHomeCore::class.java, HomeCoreImpl::class.java)
        CoreFactory.register(IActivityCore::class.java, ActivityCoreImpl::class.java)
        CoreFactory.register(IPushCore::class.java, PushCoreImpl::class.java)
        CoreFactory.register(INimMsgCore::class.java, INimMsgCoreImpl::class.java)
        CoreFactory.register(INotificationCore::class.java, NotificationCoreImpl::class.java)
        CoreFactory.register(IIMRoomCore::class.java, IMRoomCoreImpl::class.java)
        CoreFactory.register(IAVRoomCore::class.java, AVRoomCoreImpl::class.java)
        CoreFactory.register(IAliCloudOssFileCore::class.java, IAliCloudOssFileCoreImpl::class.java)
        CoreFactory.register(IAliyunFileCore::class.java, OssFileCoreImpl::class.java)
        CoreFactory.register(ILotteryBoxCore::class.java, LotteryBoxCoreImpl::class.java)
        CoreFactory.register(IEffectCore::class.java, EffectCoreImpl::class.java)
        isStarted = true
    }

    companion object {
        @JvmStatic
        val instance: CoreServices by lazy { CoreServices() }
    }
}
