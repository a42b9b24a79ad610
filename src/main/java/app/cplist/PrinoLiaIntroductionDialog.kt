/*
 * Shows a bottom-sheet dialog with two mutually exclusive checkbox options that set a gift switch
 * on or off. The create factory builds it from a PrinoLiaIntroductionPreloadModel, and onCreate
 * inflates the binding and sets the starting state from that model. Tapping either option runs the
 * same sequence: update both checkboxes, tell the delegate, send the switch request through
 * UserService, then dismiss. Because binding is lateinit, nothing may read it before onCreate has
 * run.
 */
package app.cplist

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.PrinoLiaIntroBinding
import app.dialog.BaseBottomSheetDialog
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class PrinoLiaIntroductionDialog private constructor(
    context: Context,
    private val preloadModel: PrinoLiaIntroductionPreloadModel
) : BaseBottomSheetDialog(
    context,
    R.style.WallOfFameBottomSheetDialog,
    R.dimen.dialog_sheet_bottom_wall_of_fema
) {

    private lateinit var binding: PrinoLiaIntroBinding

    /**
     * Receives onSwitchResult right after each tap and again when the request succeeds, so the
     * same value can arrive twice.
     */
    var delegate: SwitchNamespaceGiftStatusDialogDelegate? by createEmptyWeakDelegate()

    /**
     * Reads the lateinit binding, so a call before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun getContentView(): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrinoLiaIntroBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        // Wraps whatever text the inflated layout already holds in dashes.
        binding.messageText.text = "— ${binding.messageText.text} —"

        binding.iconImage.setOnClickListener { dismiss() }
        // Each container and its checkbox lead to the same handler, so tapping either one makes
        // the same choice.
        binding.secondContainer.setOnClickListener { enableGiftSwitch() }
        binding.secondCheckBox.setOnClickListener { enableGiftSwitch() }
        binding.firstContainer.setOnClickListener { disableGiftSwitch() }
        binding.firstCheckBox.setOnClickListener { disableGiftSwitch() }

        // The body is laid out only when the model says isMySelf; GONE also frees its space.
        if (preloadModel.isMySelf) {
            binding.bodyLayout.visibility = View.VISIBLE
        } else {
            binding.bodyLayout.visibility = View.GONE
        }

        // Exactly one box starts checked: second for true, first for false.
        if (preloadModel.isNameOfGiftSwitch) {
            binding.secondCheckBox.isChecked = true
        } else {
            binding.firstCheckBox.isChecked = true
        }
    }

    /**
     * Sets the boxes before dismissing so they show the choice while the sheet closes.
     */
    private fun disableGiftSwitch() {
        binding.secondCheckBox.isChecked = false
        binding.firstCheckBox.isChecked = true
        delegate?.onSwitchResult(false)
        requestSwitchNamespaceGift(false)
        dismiss()
    }

    private fun enableGiftSwitch() {
        binding.secondCheckBox.isChecked = true
        binding.firstCheckBox.isChecked = false
        delegate?.onSwitchResult(true)
        requestSwitchNamespaceGift(true)
        dismiss()
    }

    /**
     * On success it logs the message and reports the requested value to the delegate again; on
     * failure it only logs, and the checkboxes and the earlier delegate call stay as they are.
     */
    private fun requestSwitchNamespaceGift(open: Boolean) {
        UserService.shared.switchNamespaceGift(open)
            .subscribeAndObserve(
                { result ->
                    LogUtil.d(result.message)
                    delegate?.onSwitchResult(open)
                },
                { throwable ->
                    LogUtil.e(throwable.localizedMessage)
                }
            )
            .addTo(CompositeDisposable())
    }

    companion object {

        /**
         * The constructor is private, so code outside the class creates the dialog only through
         * this factory.
         */
        fun create(context: Context, preloadModel: PrinoLiaIntroductionPreloadModel): PrinoLiaIntroductionDialog {
            return PrinoLiaIntroductionDialog(
                context, preloadModel
            )
        }

    }

}
