/*
 * Shows a small popup for a voice post that lets the user follow or unfollow its author, or report
 * the author. Both factories only store an author uid, a follow flag and a post id, which the
 * click handlers read later. onInitPopup sets the layout and offset, and initViews wires the two
 * text views in the inflated content. Each tap dismisses the popup, and the report tap opens a
 * separate dialog whose items call back into sendReport or the block request.
 */
package com.pelridor.selnerex.ui.voice.dialog

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils

import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.utils.propertyDelegate
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.voice.VoiceGroupInfo
import com.pelridor.xchat_framework.coremanager.CoreFactory
import com.pelridor.xchat_framework.util.config.BasicConfig

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import popup.BasePopupWindow
import popup.GroupPopupWindow

import report.ReportModel

class VoiceMoreEasyPopupWindow(
    context: Context,
    private val uid: Long,
    private val isAttention: Boolean,
    private val momentId: Long
) : BasePopupWindow<VoiceMoreEasyPopupWindow>(context) {

    /**
     * Told through onBlocked once the block request has been started, not when it finishes.
     */
    var delegate: VoiceMoreEasyPopupWindowDelegate? by propertyDelegate()

    companion object {
        @JvmStatic
        fun create(context: Context, uid: Long, isAttention: Boolean, momentId: Long): VoiceMoreEasyPopupWindow {
            return VoiceMoreEasyPopupWindow(
                context = context,
                uid = uid,
                isAttention = isAttention,
                momentId = momentId
            )
        }

        // Builds from a list item: its isFans flag becomes the follow state and its id becomes the
        // post id.
        @JvmStatic
        fun create(context: Context, itemData: VoiceGroupInfo): GroupPopupWindow<*> {
            return VoiceMoreEasyPopupWindow(
                context = context,
                uid = itemData.uid,
                isAttention = itemData.isFans,
                momentId = itemData.id
            )
        }

    }

    override fun onInitPopup() {
        // Uses the layout width flag and a 24 dp offset, converted to pixels for the device
        // density.
        setPopupWindow(R.layout.voice_popup_window_more).setWidth(true)
            .setOffset(SizeUtils.dp2px(24f))
    }

    override fun initViews(contenView: View?) {
        contenView?.apply {
            findViewById<AppCompatTextView>(R.id.voice_tv_attention)?.apply {
                // The label follows isAttention as passed in and is not refreshed after a tap.
                text = if (isAttention) {
                    BasicConfig.INSTANCE.appContext.resources.getString(R.string.has_attention)
                } else {
                    BasicConfig.INSTANCE.appContext.resources.getString(R.string.main_me_following)
                }
                setOnClickListener {
                    //关注
                    StatisticManager.get().onEvent(";find_moments_follow")

                    // Toggles against the flag passed in: followed authors are unfollowed and
                    // others followed. If the core lookup returns null, nothing is sent but the
                    // popup still closes.
                    if (isAttention) {
                        CoreFactory.getCore(IPraiseCore::class.java)?.cancelPraise(uid)
                    } else {
                        CoreFactory.getCore(IPraiseCore::class.java)?.praise(uid, 2)
                    }
                    dismiss()
                }
            }

            findViewById<AppCompatTextView>(R.id.voice_tv_report)?.apply {
                setOnClickListener {
                    // The four report reasons always appear in this order, each bound to its own
                    // type number through sendReport.
                    val list = ArrayList<ButtonItem>()
                    val political = ButtonItem(
                        BasicConfig.INSTANCE.appContext.getString(R.string.report_rule_political)
                    ) {
                        reportPolitical()
                    }
                    val vulgar = ButtonItem(
                        BasicConfig.INSTANCE.appContext.getString(R.string.report_rule_vulgar)
                    ) {
                        reportVulgar()
                    }
                    val ad = ButtonItem(
                        BasicConfig.INSTANCE.appContext.getString(R.string.report_rule_adv)
                    ) {
                        reportAdvertising()
                    }
                    val attack = ButtonItem(
                        BasicConfig.INSTANCE.appContext.getString(R.string.report_rule_attack)
                    ) {
                        reportAttack()
                    }

                    list.add(political)
                    list.add(vulgar)
                    list.add(ad)
                    list.add(attack)

                    // The block choice is added only when the text view's context is MainActivity,
                    // so it appears fifth in the list.
                    if (this.context is MainActivity) {
                        val block = ButtonItem(
                            BasicConfig.INSTANCE.appContext.getString(R.string.block_objectionable_content)
                        ) {
                            blockObjectionableContent()
                        }
                        list.add(block)
                    }

                    // Here context is the text view's, the innermost receiver of apply. Any other
                    // kind of context gives no dialog manager, so no dialog appears, yet the popup
                    // still dismisses.
                    val dialogManager: DialogManager? = when (context) {
                        is BaseMvpActivity<*, *> -> {
                            (context as BaseMvpActivity<*, *>).dialogManager
                        }

                        is BaseActivity -> {
                            (context as BaseActivity).dialogManager
                        }

                        else -> {
                            null
                        }
                    }

                    dialogManager?.showCommonPopupDialog(
                        list,
                        BasicConfig.INSTANCE.appContext.getString(R.string.cancel)
                    )

                    // The popup closes right after the dialog is requested. The dialog items still
                    // call this instance's methods, which need only uid and momentId.
                    dismiss()
                }
            }
        }
    }

    /**
     * 政治
     */
    private fun reportPolitical() {
        sendReport(1, uid)
    }

    private fun reportVulgar() {
        sendReport(2, uid)
    }

    private fun reportAdvertising() {
        sendReport(3, uid)
    }

    private fun reportAttack() {
        sendReport(4, uid)
    }

    private fun blockObjectionableContent() {
        // Subscription and observation both run on the io scheduler, and both callbacks are empty,
        // so success and failure are ignored.
        UserService.shared.userReportMoment(uid, momentId, true)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {

            }).addTo(CompositeDisposable())
        // Runs right after the request starts, before any response, so the delegate hears of the
        // block even if the request fails.
        delegate?.onBlocked()
    }

    private fun sendReport(type: Int, uid: Long) {
        // Every reason is sent with the same first argument, 1, and the reason number second. The
        // uid parameter shadows the field, but callers pass the field.
        ReportModel().report(
            1, type, uid
        )
    }
}
