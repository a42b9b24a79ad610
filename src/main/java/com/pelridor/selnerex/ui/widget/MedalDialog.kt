/*
 * Shows a full-screen dialog with the details of one medal for another user, fetched from
 * MedalService for a chosen grade. Callers set the medal and the user before showing it. onStart
 * runs the first fetch, and each level click handled in onClick sets a new grade, restyles the
 * level backgrounds and fetches again. A result loads either an SVGA animation, whose URL is
 * decrypted and whose layers can carry the user's avatar, nick and number, or a plain image into
 * the same view. It then fills the text fields. Pending requests are held in one
 * CompositeDisposable, which dismiss clears.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import app.databinding.DialogMedalInfoBinding
import app.svga.SvgaTextParams
import com.opensource.svgaplayer.SVGADynamicEntity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.data.service.MedalService
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_core.user.bean.MedalDetail
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.disposables.CompositeDisposable

class MedalDialog(
    context: Context,
    private val targetUid: Long
) : AppCompatDialog(context, R.style.mateDialogStyle), View.OnClickListener {
    /**
     * Kept so that string lookups and image loading can use the dialog's context.
     */
    private val ownerContext: Context = context
    private lateinit var binding: DialogMedalInfoBinding
    private var medal: Medal? = null
    private var userInfo: UserInfo? = null
    /**
     * -1 means no grade is chosen. It is also what a null medal or a medal without a grade leaves
     * here.
     */
    private var grade: Int = -1

    private val disposables = CompositeDisposable()

    /**
     * Call this before show, because onStart fetches with the medal and grade stored here.
     */
    fun setMedal(medal: Medal?) {
        this.medal = medal
        grade = medal?.grade ?: -1
    }

    fun setUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
    }

    /**
     * Clearing disposes of in-flight requests so that a late response cannot touch a closed
     * dialog, and it keeps the container usable if the dialog is shown again.
     */
    override fun dismiss() {
        disposables.clear()
        super.dismiss()
    }

    /**
     * root_layout closes the dialog. ll_level1 to ll_level3 set grade to 1, 2 or 3, and then both
     * restyle and refetch.
     */
    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.root_layout -> {
                this.dismiss()
            }
            R.id.ll_level1 -> {
                grade = 1
                updateLevelBackgrounds()
                requestMedalDetail()
            }
            R.id.ll_level2 -> {
                grade = 2
                updateLevelBackgrounds()
                requestMedalDetail()
            }
            R.id.ll_level3 -> {
                grade = 3
                updateLevelBackgrounds()
                requestMedalDetail()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMedalInfoBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The window exists once onCreate has set content, so the unwrap holds here. MATCH_PARENT
        // makes the dialog cover the whole screen.
        val window = this.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding.rightContainer.setOnClickListener(this)
        binding.bottomLeftContainer.setOnClickListener(this)
        binding.bottomRightContainer.setOnClickListener(this)
        binding.contentContainer.setOnClickListener(this)

        // The left container starts visible only for a medal with a positive grade. Otherwise it
        // is made transparent instead of being removed.
        if (medal != null && medal!!.grade > 0) {
            binding.leftContainer.alpha = 1f
        } else {
            binding.leftContainer.alpha = 0f
        }
        // The action text stays empty until a detail arrives.
        binding.actionText.text = ""
    }

    /**
     * Stops and clears the animation view so that playback does not outlive the dialog's window.
     */
    override fun onDetachedFromWindow() {
        binding.caltaDor.clear()
        binding.caltaDor.e()
        binding.caltaDor.clearAnimation()
        binding.caltaDor.stopAnimation(true)
        super.onDetachedFromWindow()
    }

    override fun onStart() {
        super.onStart()
        // Fetching on every start means that showing the dialog again refreshes its detail.
        requestMedalDetail()
    }

    /**
     * Exactly one of the three containers gets the selected outline. For example, grade 2 selects
     * bottomLeftContainer and resets the other two. A grade of -1, or any grade above 3, leaves
     * the backgrounds unchanged.
     */
    private fun updateLevelBackgrounds() {
        // Grade 0 highlights the first level as well
        when (grade) {
            0, 1 -> {
                binding.rightContainer.setBackgroundResource(R.drawable.shape_black_round_line_select_10)
                binding.bottomLeftContainer.setBackgroundResource(R.drawable.shape_black_round_line_10)
                binding.bottomRightContainer.setBackgroundResource(R.drawable.shape_black_round_line_10)
            }

            2 -> {
                binding.bottomLeftContainer.setBackgroundResource(R.drawable.shape_black_round_line_select_10)
                binding.rightContainer.setBackgroundResource(R.drawable.shape_black_round_line_10)
                binding.bottomRightContainer.setBackgroundResource(R.drawable.shape_black_round_line_10)
            }

            3 -> {
                binding.bottomRightContainer.setBackgroundResource(R.drawable.shape_black_round_line_select_10)
                binding.bottomLeftContainer.setBackgroundResource(R.drawable.shape_black_round_line_10)
                binding.rightContainer.setBackgroundResource(R.drawable.shape_black_round_line_10)
            }
        }
    }

    private fun requestMedalDetail() {
        // Without a medal, no request is made and the dialog keeps its initial empty state.
        if (medal == null) return

        val params = CommonParamUtil.defaultParam as MutableMap<String, String>
        params.put("uid", "" + CoreManager.getCore(IAuthCore::class.java).currentUid)
        params.put("operationUid", "" + targetUid)
        params.put("medalId", "" + medal!!.id)
        if (grade > 0) {
            params.put("grade", grade.toString())
        }
        params.put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
        // The grade is passed as it stands, so -1 is sent when no grade is chosen. Success renders
        // the detail, and failure shows a toast.
        disposables.add(MedalService.shared.fetchMedalOtherDetail(
            currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid,
            targetUid = targetUid,
            medalId = medal!!.id,
            grade = grade.toLong(),
            ticket =  CoreManager.getCore(IAuthCore::class.java).ticket,
        ).subscribeAndObserve(
            { medalDetail ->
                showMedalImage(this, medalDetail)
            },
            ::logError,
            ::onRequestComplete,
            true,
        ))
    }

    private fun logError(throwable: Throwable) {
        // Shows the failure to the user as a short toast with the throwable's localized message.
        ToastUtils2.showShort(throwable.localizedMessage)
    }

    private fun onRequestComplete() {

    }

    /**
     * An SVGA detail takes priority over a static url. If neither is present, no image is loaded,
     * but the text is still filled in.
     */
    private fun showMedalImage(dialog: MedalDialog, medalDetail: MedalDetail) {
        if (medalDetail.isHasVggPic) {
            var vggUrl: String?
            try {
                vggUrl = DESUtils.DESAndBase64Decrypt(medalDetail.vggUrl, DESUtils.giftCarSecret)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                vggUrl = medalDetail.vggUrl
            }

            dialog.binding.caltaDor.e()
            dialog.binding.caltaDor.clear()
            // The animation is parsed at 100 by 100 dp. The trailing lambda receives the dynamic
            // entity as its receiver and personalizes it before playback.
            dialog.binding.caltaDor.load(
                vggUrl,
                com.opensource.svgaplayer.SvgaParseOptions(dpToPx(100), dpToPx(100)),
            ) { customizeSvgaEntity(dialog, medalDetail, this) }
        } else if (!TextUtils.isEmpty(medalDetail.url)) {
            dialog.binding.caltaDor.e()
            dialog.binding.caltaDor.clear()
            // The image is requested as a square one third of the screen width wide, so a 1080 px
            // screen gives 360 by 360.
            ImageLoadUtils.loadImage(
                dialog.ownerContext, medalDetail.url, ScreenUtil2.screenWidth / 3,
                ScreenUtil2.screenWidth / 3, dialog.binding.caltaDor
            )
        }

        dialog.showDetail(medalDetail)
    }

    /**
     * Fills named layers of the SVGA with the user's data. The keys "touxiang", "nicheng" and
     * "LCID" must match the layer names inside the animation file. Nothing happens when no user is
     * set or detail.customize() is false.
     */
    private fun customizeSvgaEntity(
        dialog: MedalDialog,
        detail: MedalDetail,
        entity: SVGADynamicEntity
    ) {
        val user = dialog.userInfo
        if (user == null || !detail.customize()) {
            return
        }

        if (detail.isHeadCustomize) {
            entity.setDynamicImage(user.avatar, "touxiang")
        }

        if (detail.isNickCustomize) {
            val params = SvgaTextParams()
            params.text = user.nick
            params.color = DrawableUtils.getColor(entity.e().resources, R.color.white)
            params.textSize = 12f
            entity.z("nicheng", params)
        }

        if (detail.isIdCustomize) {
            val params = SvgaTextParams()
            params.text = user.selnerexNo.toString()
            params.color = DrawableUtils.getColor(entity.e().resources, R.color.white)
            params.textSize = 12f
            entity.z("LCID", params)
        }
    }

    /**
     * Relies on medal being non-null, which requestMedalDetail has already checked before any
     * detail can arrive.
     */
    private fun showDetail(detail: MedalDetail) {
        binding.actionText.text = medal!!.name
        binding.subtitleText.text = detail.detail
        // Here visibility follows the fetched detail's grade rather than the medal's grade.
        if (medal != null && detail.grade > 0) {
            binding.leftContainer.alpha = 1f
        } else {
            binding.leftContainer.alpha = 0f
        }
        // A positive time is formatted as yyyy-MM-dd. Type 1 medals use medal_time, type 2 medals
        // use medal_out_time, and any other type leaves the text empty.
        if (detail.time > 0) {
            var s = ""
            if (medal!!.type == 1) {
                s = ownerContext.getString(
                    R.string.medal_time,
                    DateTimeUtils.formatDate(detail.time, "yyyy-MM-dd")
                )
            } else if (medal!!.type == 2) {
                s = ownerContext.getString(
                    R.string.medal_out_time,
                    DateTimeUtils.formatDate(detail.time, "yyyy-MM-dd")
                )
            }
            binding.actionText.text = s
        } else {
            binding.actionText.text = ""
        }
        // Restyles using the dialog's own grade field, not detail.grade.
        updateLevelBackgrounds()
    }
}
