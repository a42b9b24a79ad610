/*
 * Runs the app's launch screen: it checks the permissions in its list, then starts auto-login and
 * an init-info refresh, and waits for auth events to pick the next screen. Each auth callback
 * stores a target intent, and most of them also set loginState to 2. startIfReady opens the target
 * only when an intent exists and the state is 2, then finishes this activity. After a valid login,
 * a splash image or SVGA from the presenter's init info may be shown with a countdown whose end
 * clicks the skip view, which leads to MainActivity. Tapping the splash can open MainActivity with
 * the splash link instead.
 */
package com.pelridor.selnerex.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.qualerix.androidx.widget.DrawableTextView
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.common.permission.PermissionActivity
import com.pelridor.selnerex.common.permission.PermissionUtil
import com.pelridor.selnerex.contrib.tlb.TuringService
import com.pelridor.selnerex.ui.login.LoginActivity
import com.pelridor.selnerex.ui.login.RegisterUserInfoFirstActivity
import com.pelridor.selnerex.ui.widget.PermissionDialog
import com.pelridor.selnerex.utils.DomainChecker
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthClient
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.home.BannerUser
import com.pelridor.xchat_core.initial.IInitView
import com.pelridor.xchat_core.initial.InitInfo
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_core.linked.IPushCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_core.utils.release
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.LocaleUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import launch.LaunchSetup
import rankinglayout.AppConfig

@CreatePresenter(InitPresenter::class)
class SplashActivity : BaseMvpActivity<IInitView, InitPresenter>(), IInitView, View.OnClickListener {
    private var splashImageView: AppCompatImageView? = null
    private var splashCaltaDor: SVGAImageView? = null
    /**
     * Last init info read from the presenter; the splash getters overwrite it on every read, and
     * onClick takes its link and type from it.
     */
    private var initInfo: InitInfo? = null
    private var countDownTimer: SplashCountDownTimer? = null
    // 0: 未开始自动登录, 1: 自动登录中, 2: 登录流程已结束，可以跳转
    private var loginState = 0
    /**
     * Target of the next screen, set by startNextActivity or a splash tap; only startIfReady acts
     * on it.
     */
    private var nextIntent: Intent? = null
    private var countDownView: DrawableTextView? = null

    // Android 13 版本及以上的媒体读取细粒度权限
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The whole array must be granted before login starts, and a denial of any entry in
        // onPermissionsDenied finishes the activity.
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
        )
    } else {
        // 老版本的存储权限
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
        )
    }

    private var handler: Handler? = Handler(Looper.getMainLooper())

    override fun blackStatusBar(): Boolean {
        return true
    }

    override fun interceptorNotifyMsg(): Boolean {
        return true
    }

    override fun dismissDialog() {
        dialogManager?.dismissDialog()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        CoreManager.getCore(IGiftCore::class.java).requestAllGiftInfos(false)
    }

    override fun onClick(v: View) {
        // Splash taps navigate only when the current splash has a link that is non-empty and not
        // "#", and a type that is null or anything but 0; a type of 0 is ignored and the countdown
        // keeps running.
        if (v.id == R.id.splash_image_view || v.id == R.id.splash_svga_image_view) {
            // 如果是点击闪屏页跳转
            if (initInfo != null && initInfo!!.currentSplashVo != null) {
                val link = initInfo!!.currentSplashVo?.link
                val type = initInfo!!.currentSplashVo?.type
                if (!TextUtils.isEmpty(link) && "#" != link) {
                    if (type == null || type != 0) {
                        val intent = Intent()
                        intent.putExtra("url", link)
                        intent.putExtra("type", type)
                        // The link and type travel as url and type extras wrapped by
                        // MainActivity.newIntent; loginState is already 2 here because the click
                        // listeners are set only after the user-info check succeeded.
                        nextIntent = MainActivity.newIntent(this, intent)
                        startIfReady()
                    }
                }
            }
        } else if (v.id == R.id.count_down_drawable_text_view) {
            // The countdown's onFinish clicks this same view, so both a tap and the timer end open
            // MainActivity.
            startNextActivity(MainActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A second, non-root instance launched from the launcher icon finishes so that the
        // existing task comes forward. Any other non-root instance (a push, another app) goes on
        // with the splash and login flow.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        LaunchSetup.setup(this)
        LocaleUtils.applyUserLocale(this)
        setContentView(R.layout.activity_splash)
        splashImageView = findViewById(R.id.splash_image_view)
        splashCaltaDor = findViewById(R.id.splash_svga_image_view)
        countDownView = findViewById<View>(R.id.count_down_drawable_text_view) as DrawableTextView
        // After a restore the launch intent is replaced by an empty one, so putPushData in
        // startLoginFlow gets none of the original launch extras.
        if (null != savedInstanceState) {
            intent = Intent()
        }
        // The permission check, and through it possibly the login flow, starts here, before the
        // margin below is adjusted.
        initSystemBars()
        // The countdown view must sit in a FrameLayout for this cast; its top margin grows by
        // AppConfig.topOffset, so a 40 margin with an offset of 24 becomes 64.
        val layoutParams = countDownView?.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            AppConfig.topOffset + layoutParams.topMargin,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        // 初始化基础资源管理器
        BaseResourceManager.init()

        // 初始化域名检测器
        DomainChecker.initialize()
    }

    override fun onDestroy() {
        // The timer is cancelled so its onFinish cannot click the skip view after the activity is
        // gone; pending handler messages are dropped and the handler reference cleared.
        countDownTimer?.cancel()
        splashImageView?.clearAnimation()
        handler?.removeCallbacksAndMessages(null)
        this.handler = null
        splashCaltaDor.release()
        super.onDestroy()
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo?) {
        LogUtil.d("SplashActivity", "onLogin")
        // The presenter decides whether the account's user info is complete; both of its results
        // set loginState to 2 so that startIfReady can proceed.
        mvpPresenter!!.checkUserInfo(accountInfo, object : CallBack<Boolean> {
            override fun onSuccess(data: Boolean) {
                LogUtil.d("SplashActivity", "checkUserInfoValid $data")
                loginState = 2
                if (data) {
                    // Splash paths are read on a background dispatcher, and the views are touched
                    // only inside withContext(Dispatchers.Main).
                    lifecycleScope.launch(Dispatchers.Default) {
                        val dynamicSplashImageFilePath = splashImageFilePath
                        val dynamicSplashSvgaFilePath = splashSvgaFilePath
                        LogUtil.d("SplashActivity", "splashSvgaFilePath: " + dynamicSplashSvgaFilePath + ", splashImageFilePath: " + dynamicSplashImageFilePath)
                        // Either a non-empty image path or a non-empty SVGA path is enough to show
                        // the splash; with neither, MainActivity opens at once.
                        if ((null != dynamicSplashImageFilePath && dynamicSplashImageFilePath.isNotEmpty()) || (null != dynamicSplashSvgaFilePath && dynamicSplashSvgaFilePath.isNotEmpty())) {
                            withContext(Dispatchers.Main) {
                                if (!dynamicSplashImageFilePath.isNullOrEmpty()) {
                                    splashImageView?.let { view ->
                                        ImageLoadUtils.loadImage(view.context, dynamicSplashImageFilePath, ScreenUtil2.screenWidth, ScreenUtil2.screenWidth, splashImageView)
                                    }
                                }
                                if (!dynamicSplashSvgaFilePath.isNullOrEmpty()) {
                                    SVGUtil.playSvg(dynamicSplashSvgaFilePath, splashCaltaDor, SVGUtil.createSVGADrawable(bannerUsers, 14f))
                                } else {
                                    // Without an SVGA path the animation view is hidden, leaving
                                    // only the static image.
                                    splashCaltaDor?.visibility = View.GONE
                                }
                                splashImageView?.setOnClickListener(this@SplashActivity)
                                splashCaltaDor?.setOnClickListener(this@SplashActivity)
                                countDownView?.setOnClickListener(this@SplashActivity)
                                countDownView?.visibility = View.VISIBLE
                                // 4500 ms at one tick per second counts down from 5s; when it ends
                                // the skip view's click opens MainActivity unless a splash tap
                                // already left.
                                countDownTimer = SplashCountDownTimer(4500, countDownView)
                                countDownTimer?.start()
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                startNextActivity(MainActivity::class.java)
                            }
                        }
                    }
                } else {
                    // Incomplete user info sends the user to the first registration step instead
                    // of the main screen.
                    startNextActivity(RegisterUserInfoFirstActivity::class.java)
                }
            }

            override fun onFail(code: Int, error: String) {
                loginState = 2
                ToastUtils2.showLong(error)
                // A failed check logs the account out before the login screen opens.
                CoreManager.getCore(IAuthCore::class.java).logout()
                startNextActivity(LoginActivity::class.java)
            }
        })
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLoginFail(code: Int, error: String?) {
        loginState = 2
        startNextActivity(LoginActivity::class.java)
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLogout() {
        // Unlike the other auth callbacks, this one leaves loginState unchanged, so the login
        // screen opens here only when the state is already 2; otherwise the intent is only stored.
        startNextActivity(LoginActivity::class.java)
        TuringService.getInstance().warmUp()
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onNeedLogin() {
        loginState = 2
        startNextActivity(LoginActivity::class.java)
    }

    override fun setStatusBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(false).init()
    }

    private fun checkPermissionsAndStart() {
        for (permission in permissions) {
            val has = PermissionUtil.hasPermissions(this, permission)
            LogUtil.d("SplashActivity", "$permission hasPermissions: $has")
        }
        // The loop above only logs each permission; this single check over the whole array decides
        // between the rationale dialog and login.
        if (!PermissionUtil.hasPermissions(this, *permissions)) {
            showPermissionRationale()
        } else {
            startLoginFlow()
        }
    }

    private fun showPermissionRationale() {
        val dialog = PermissionDialog(this)
        dialog.setOnConfirmListener {
            // Confirming the dialog requests the same list again, with R.string.ask_again as its
            // message, and starts login from the grant callback.
            checkPermission(PermissionActivity.PermissionCallback { startLoginFlow() }, R.string.ask_again, *permissions)
        }
        dialog.show()
    }

    private fun startLoginFlow() {
        // The state guard lets the flow start at most once, even if both the grant callback and
        // onPermissionsDenied reach it.
        if (loginState == 0) {
            loginState = 1
            CoreManager.getCore(IAuthCore::class.java).autoLogin()
            mvpPresenter!!.refreshInitInfo()
            // 传递启动 Intent 中的推送数据
            CoreManager.getCore(IPushCore::class.java).putPushData(intent)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Finishes if any denied permission appears in this activity's list; a denied RECORD_AUDIO
        // ends the splash, while denials of permissions outside the list let login go on.
        var necessary = false
        for (perm in perms) {
            for (p in permissions) {
                if (perm == p) {
                    necessary = true
                    break
                }
            }
            if (necessary) break
        }
        if (necessary) {
            finish()
        } else {
            startLoginFlow()
        }
    }

    private fun startNextActivity(c: Class<*>) {
        nextIntent = Intent(this, c)
        startIfReady()
    }

    private val bannerUsers: List<BannerUser>?
        get() {
            // Each read also refreshes initInfo from the presenter; an empty user list is returned
            // as null.
            val result = mvpPresenter?.initInfo
            initInfo = result
            val users = result?.currentSplashVo?.bannerUsers
            if (!users.isNullOrEmpty()) {
                return users
            }
            return null
        }

    private val splashImageFilePath: String?
        get() {
            // Each read copies the presenter's init info into initInfo and returns the splash
            // picture, or null when that picture is null or empty.
            val info = mvpPresenter!!.initInfo
            this.initInfo = info
            return if (info?.currentSplashVo?.pict.isNullOrEmpty()) null else initInfo!!.currentSplashVo?.pict
        }

    private val splashSvgaFilePath: String?
        get() {
            // Same pattern as the image path, returning vggUrl, or null when it is null or empty.
            val info = mvpPresenter!!.initInfo
            initInfo = info
            return if (info?.currentSplashVo?.vggUrl.isNullOrEmpty()) null else initInfo!!.currentSplashVo?.vggUrl
        }

    private fun startIfReady() {
        // Both a target and a finished login are required; the countdown is cancelled first so it
        // cannot fire another click once this activity has started the target and finished.
        if (nextIntent != null && loginState == 2) {
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }
            startActivity(nextIntent)
            finish()
        }
    }

    protected fun initSystemBars() {
        // 先判断权限再走后续逻辑
        checkPermissionsAndStart()
        // Bar heights are recorded in AppConfig, and topInset is set equal to the status bar
        // height.
        AppConfig.navigationBarHeight = ImmersionBar.getNavigationBarHeight(this)
        AppConfig.statusBarHeight = BarUtils.getStatusBarHeight()
        AppConfig.topInset = AppConfig.statusBarHeight
    }

    inner class SplashCountDownTimer(private val durationMillis: Long, private val textView: DrawableTextView?) : CountDownTimer(durationMillis, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Shows whole seconds plus one, so 4500 ms left shows 5s, 3500 ms shows 4s and 500 ms
            // shows 1s.
            textView?.text = (millisUntilFinished / 1000 + 1).toString() + "s"
        }

        override fun onFinish() {
            LogUtil.d("SplashActivity", "CountDownTimer onFinish")
            // Ending the countdown clicks the view it writes to; when that is the skip view,
            // onClick sends the user on to MainActivity.
            textView?.performClick()
        }
    }

    companion object
}
