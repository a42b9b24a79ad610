/*
 * A full-width dialog for turning a gift switch on or off, with a container and a check box for
 * each choice. The initial check comes from preloadModel.isNameOfGiftSwitch. Picking a side checks
 * one box and clears the other, tells the delegate, sends the change through UserService and
 * dismisses. If the request succeeds, the delegate hears the same value again. The title text
 * opens PrinoLiaIntroductionDialog with the same preload model.
 */
package app.cplist

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.selnerex.uikit.utils.Dimens
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_framework.util.subscribeAndObserve
import app.databinding.RegionPreferenceBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SwitchNamespaceGiftDialog(context: Context, private val preloadModel: PrinoLiaIntroductionPreloadModel) : AppCompatDialog(context) {
    companion object {
        fun create(context: Context, preloadModel: PrinoLiaIntroductionPreloadModel): SwitchNamespaceGiftDialog = SwitchNamespaceGiftDialog(context, preloadModel)
    }

    private val listenerDelegate = createEmptyWeakDelegate<SwitchNamespaceGiftStatusDialogDelegate?>()
    var delegate by listenerDelegate
    /**
     * Set in onCreate. Touching it earlier throws UninitializedPropertyAccessException, so the
     * click wiring waits until onStart.
     */
    private lateinit var binding : RegionPreferenceBinding


    /**
     * The delegate is told before the request runs, so it sees the choice even if the request
     * later fails.
     */
    private fun selectDisabled() {
        binding.secondCheckBox.isChecked = false
        binding.autoPlayCheckBox.isChecked = true
        delegate?.onSwitchResult(false)
        requestSwitch(false)
        dismiss()
    }

    private fun selectEnabled() {
        binding.secondCheckBox.isChecked = true
        binding.autoPlayCheckBox.isChecked = false
        delegate?.onSwitchResult(true)
        requestSwitch(true)
        dismiss()
    }

    /**
     * On success the delegate is called a second time with the same value. On failure the error is
     * only logged, and the check boxes and earlier callback are left as they are.
     */
    private fun requestSwitch(enabled: Boolean) {
        UserService.shared
                .switchNamespaceGift(enabled)
                .subscribeAndObserve(
                        {
                            LogUtil.d(it.message)
                            delegate?.onSwitchResult(enabled)
                        },
                        {
                            LogUtil.e(it.localizedMessage)
                        }
                )
                .addTo(CompositeDisposable())
    }


    private fun showSettingsDialog() {
        context.run{
            PrinoLiaIntroductionDialog.create(this, preloadModel).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with a null parent, so the width comes from the window attributes set in
        // onStart.
        binding = RegionPreferenceBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()

        // Widens the window to the screen width and clears the decor background.
        window?.run {
            decorView?.run {
                window?.attributes?.run { width = Dimens.screenWidth }
                setBackgroundColor(Color.TRANSPARENT)
            }
        }

        /**
         *  设置
         */
        binding.titleText.setOnClickListener { showSettingsDialog() }

        /**
         * keep namespace gift
         */
        binding.rightContainer.setOnClickListener { selectEnabled() }
        binding.secondCheckBox.setOnClickListener { selectEnabled() }

        /**
         * no need namespace gift
         */
        binding.leftContainer.setOnClickListener { selectDisabled() }
        binding.autoPlayCheckBox.setOnClickListener { selectDisabled() }

        // Setting isChecked directly fires none of the click listeners above, so the initial state
        // sends no request.
        if (preloadModel.isNameOfGiftSwitch) binding.secondCheckBox.isChecked = true else binding.autoPlayCheckBox.isChecked = true
    }
}
