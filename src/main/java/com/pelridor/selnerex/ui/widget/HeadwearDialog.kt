/*
 * A full-screen, transparent dialog that previews a headwear item around the user's avatar. The
 * constructor inflates the layout and finds the views through initView. showHeadwear then fills
 * those views. Depending on isGraphic, it shows either the SVGA view or a plain image, and on the
 * animated path it may bind login-user data into named slots. Tapping the root layout dismisses
 * the dialog, and detaching from the window stops the animation.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog as r_2
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SvgaParseOptions
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil
import app.svga.SvgaTextParams

class HeadwearDialog(context: Context) : r_2(context, R.style.SelnerexUserInfoDialog), View.OnClickListener {
    private var userAvatarView: ImageView? = null
    private var headWearImageView: ImageView? = null
    private var svgaImageView: SVGAImageView? = null
    /**
     * Holds the constructor's context. It is the context that every ImageLoadUtils call here
     * receives.
     */
    private var context: Context? = null

    init {
        //初始化view
        initView(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 初始化view
     */
    private fun initView(context: Context?) {
        this.context = context
        // This runs from init, before onCreate, so all three view fields are set as soon as the
        // constructor returns and showHeadwear can be called before show().
        setContentView(R.layout.dialog_headwear_p)
        val window = window
        if (window != null) {
            // The transparent background plus the MATCH_PARENT layout let root_layout cover the
            // whole screen, so a tap anywhere on it reaches onClick.
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val rootView = findViewById<View>(R.id.root_layout)
        rootView!!.setOnClickListener(this)
        userAvatarView = findViewById(R.id.user_avatar)
        headWearImageView = findViewById(R.id.head_wear_image_view)
        svgaImageView = findViewById(R.id.svga_image_view)
    }

    /**
     * Parameters: headwearImg goes into the avatar view and is skipped when null or empty.
     * screenshotImg is the headwear itself. isGraphic chooses the animated path. isDynamic and
     * DynamicContent decide which user data is bound into the animation.
     */
    fun showHeadwear(headwearImg: String?,screenshotImg: String, isGraphic: Boolean, isDynamic: Boolean, DynamicContent: String?) {
        if (!TextUtils.isEmpty(headwearImg)) {
            ImageLoadUtils.loadImage(context, headwearImg, ScreenUtil.getDp58Px(), ScreenUtil.getDp58Px(), userAvatarView)
        }

        // 是否加载svga动画
        if (isGraphic) {
            headWearImageView!!.visibility = View.GONE
            svgaImageView!!.visibility = View.VISIBLE
            svgaImageView!!.setLoops(-1)
            try {
                // On the animated path screenshotImg is expected to be DES+Base64 encrypted. If
                // decrypting it or calling k throws, the catch passes the raw string to k without
                // any bindings.
                val decryptAES = DESUtils.DESAndBase64Decrypt(screenshotImg, DESUtils.giftCarSecret)
                svgaImageView?.k(decryptAES, SvgaParseOptions(ScreenUtil.getDp58Px(), ScreenUtil.getDp58Px())) {
                    // Only when isDynamic: "1" binds the login user's avatar to "touxiang", "2"
                    // the nickname to "nicheng", and "3" selnerexNo to "LCID", each text white at
                    // size 12.
                    if (isDynamic) {
                        // The cached login user is fetched only for dynamic content.
                        // DynamicContent is matched by substring, so "13" asks for both the
                        // touxiang and the LCID bindings.
                        val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
                        if (DynamicContent != null && DynamicContent.contains("1")) {
                            w(userInfo!!.avatar, "touxiang")
                        }
                        if (DynamicContent != null && DynamicContent.contains("2")) {
                            val textParams = SvgaTextParams();
                            textParams.text = userInfo!!.nick
                            textParams.textColor = e().getColor(R.color.white);
                            textParams.textSize = 12f;
                            z("nicheng", textParams);
                        }

                        if (DynamicContent != null && DynamicContent.contains("3")) {
                            val textParams = SvgaTextParams();
                            textParams.text = userInfo!!.selnerexNo.toString()
                            textParams.textColor = e().getColor(R.color.white);
                            textParams.textSize = 12f;
                            z("LCID", textParams);
                        }
                    }
                }
            } catch (e: Exception) {
                svgaImageView?.k(screenshotImg, SvgaParseOptions(ScreenUtil.getDp58Px(), ScreenUtil.getDp58Px()))
            }
        } else {
            // Static path: the SVGA view is hidden, and screenshotImg is loaded into the image
            // view with ResizeMode.FILL at a 58dp square.
            headWearImageView!!.visibility = View.VISIBLE
            svgaImageView!!.visibility = View.GONE
            ImageLoadUtils.loadImage(context, screenshotImg, ResizeMode.FILL,
                ScreenUtil.getDp58Px(), ScreenUtil.getDp58Px(), headWearImageView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the SVGA animation once the dialog's window goes away.
        svgaImageView?.stopAnimation()
    }

    override fun show() {
        try {
            // Any exception from super.show is printed and swallowed, so the dialog just does not
            // appear instead of crashing the caller.
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.root_layout) {
            dismiss()
        }
    }

}
