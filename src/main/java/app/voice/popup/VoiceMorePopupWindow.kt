/*
 * Shows a popup with a follow toggle and a report entry for one user's moment. initViews wires
 * both text views. The follow click asks the praise core to follow or unfollow targetUid. The
 * report click hands a list of reason buttons to the hosting activity's dialog manager. Each
 * reason reports targetUid with its own type number, while the block option submits a moment
 * report through UserService and then tells the delegate. Both click paths dismiss the popup.
 */
package app.voice.popup

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.voice.VoiceGroupInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.config.BasicConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import com.zyyoona7.lib.EasyPopup as OverlayView
import com.zyyoona7.lib.EasyPopup as ViewHost
import report.ReportHelper

class VoiceMorePopupWindow(
        context: Context,
        private val targetUid: Long,
        private val isAttention: Boolean,
        private val momentId: Long
) : OverlayView(context) {

    /**
     * Optional listener, read only by submitMomentReport.
     */
    var delegate: VoiceMoreEasyPopupWindowDelegate? by createEmptyWeakDelegate()

    companion object {
        @JvmStatic
        fun create(context: Context, targetUid: Long, isAttention: Boolean, momentId: Long): VoiceMorePopupWindow {
            return VoiceMorePopupWindow(context, targetUid, isAttention, momentId)
        }

        @JvmStatic
        fun createFromGroup(context: Context, itemData: VoiceGroupInfo): ViewHost {
            // Maps the group item onto the constructor: uid and id become Long, and isFans serves
            // as isAttention.
            return VoiceMorePopupWindow(context, itemData.uid.toLong(), itemData.isFans, itemData.id.toLong())
        }
    }

    override fun initAttributes() {
        // Layout, focus and offset are applied each time the popup window is built.
        setContentView(R.layout.voice_popup_window_more).setFocusAndOutsideEnable(true).setOffsetX(SizeUtils.dp2px(24f))
    }

    override fun initViews(view: View?) {
        view ?: return

        view.findViewById<AppCompatTextView>(R.id.voice_tv_attention)?.apply {
            // The label reflects isAttention as given at construction. It is not refreshed after a
            // click, because the click dismisses the popup.
            text = BasicConfig.INSTANCE.appContext.resources.getString(if (isAttention) R.string.has_attention else R.string.main_me_following)
            setOnClickListener {
                onAttentionClick()
            }
        }

        view.findViewById<AppCompatTextView>(R.id.voice_tv_report)?.apply {
            setOnClickListener {
                onReportClick(this)
            }
        }
    }

    private fun onAttentionClick() {
        StatisticManager.get().onEvent(";find_moments_follow")
        // Follows or unfollows based on the constructor flag. If no IPraiseCore is registered, the
        // call is skipped, but the popup still closes.
        if (isAttention) {
            CoreManager.getCore(IPraiseCore::class.java)?.cancelPraise(targetUid)
        } else {
            CoreManager.getCore(IPraiseCore::class.java)?.praise(targetUid, 2)
        }
        dismiss()
    }

    private fun onReportClick(view: AppCompatTextView) {
        // Buttons are added in a fixed order, with labels taken from the application context. Each
        // reason's action ends in reportMoment, with types 1 to 4.
        val buttons = ArrayList<ButtonItem>()
        val political = ButtonItem(BasicConfig.INSTANCE.appContext.getString(R.string.report_rule_political)) { reportPolitical() }
        val vulgar = ButtonItem(BasicConfig.INSTANCE.appContext.getString(R.string.report_rule_vulgar)) { reportVulgar() }
        val adv = ButtonItem(BasicConfig.INSTANCE.appContext.getString(R.string.report_rule_adv)) { reportAdvertising() }
        val attack = ButtonItem(BasicConfig.INSTANCE.appContext.getString(R.string.report_rule_attack)) { reportAttack() }
        buttons.add(political)
        buttons.add(vulgar)
        buttons.add(adv)
        buttons.add(attack)
        // A fifth option is added only when hosted by MainActivity, so there the dialog gets five
        // buttons and elsewhere four.
        if (view.context is MainActivity) {
            val report = ButtonItem(BasicConfig.INSTANCE.appContext.getString(R.string.block_objectionable_content)) { submitMomentReport() }
            buttons.add(report)
        }
        // BaseMvpActivity is tested before BaseActivity. If the context is neither, no dialog
        // appears, but the popup is still dismissed below.
        when (view.context) {
            is BaseMvpActivity<*, *> -> (view.context as BaseMvpActivity<*, *>).dialogManager
            is BaseActivity -> (view.context as BaseActivity).dialogManager
            else -> null
        }?.showCommonPopupDialog(buttons, BasicConfig.INSTANCE.appContext.getString(R.string.cancel))
        dismiss()
    }

    private fun submitMomentReport() {
        // Both subscription and observation use the IO scheduler, so the result handlers run off
        // the main thread.
        UserService.shared
            .userReportMoment(targetUid, momentId, true)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ result -> onReportResult(result) }, { error -> onReportError(error) })
            .addTo(CompositeDisposable())

        // The delegate is told right after subscribing, before the server answers and whatever the
        // outcome.
        delegate?.onReportSubmitted()
    }

    private fun onReportResult(result: ServiceResult<*> ?) {

    }

    private fun onReportError(throwable: Throwable?) {

    }

    private fun reportPolitical() {
        reportMoment(1, targetUid)
    }

    private fun reportVulgar() {
        reportMoment(2, targetUid)
    }

    private fun reportAdvertising() {
        reportMoment(3, targetUid)
    }

    private fun reportAttack() {
        reportMoment(4, targetUid)
    }

    /**
     * The targetUid parameter shadows the field, and every caller passes that field.
     */
    private fun reportMoment(type: Int, targetUid: Long) {
        ReportHelper().report(1, type, targetUid)
    }
}
