/*
 * Shows a bottom-anchored dialog that hosts the welcome user list as a child fragment and forwards
 * header clicks to it. The preload model from the arguments supplies the title and the type. On
 * resume the list is created only for type 1, and it receives the same arguments, a callback to
 * this dialog and the member select delegate. memberSelectListener must therefore be set before
 * the dialog first resumes. The list closes the dialog through onDismiss, and onDismissCallback
 * runs when the dialog is destroyed.
 */
package com.pelridor.selnerex.ui.homepartyroom.welcomeuserlist

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.databinding.PelvoViaUserListBinding
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import priterix.WelcomeUserListPreloadModel

class WelcomeUserListDialog : AppCompatDialogFragment(),
    WelcomeUserListFragment.OnLineUserCallback {

    /**
     * Set only in onCreate, from the arguments that newInstance writes; without arguments it stays
     * uninitialized.
     */
    private lateinit var preloadModel: WelcomeUserListPreloadModel
    private var type: Int? = null
    private var title: String? = null

    private var binding: PelvoViaUserListBinding? = null
    /**
     * Throws if read before onCreateView has set binding.
     */
    private val getBinding: PelvoViaUserListBinding
        get() = binding!!
    var memberSelectListener: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate? = null

    var onDismissCallback: (() -> Unit)? = null

    private var listFragment: WelcomeUserListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The !! requires the model to be present, so instances should be built with
            // newInstance.
            preloadModel = getParcelable(KEY_OF_PRELOAD_MODEL)!!
            title = preloadModel.title.orEmpty()
            type = preloadModel.type
        }

        // The page view event is sent on every onCreate, including a recreation after a
        // configuration change.
        StatisticManager.get().onEvent("welcome_page_view_2200")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with attachToRoot false, so the dialog framework attaches the root itself.
        binding = PelvoViaUserListBinding.inflate(LayoutInflater.from(context), container, false)
        val root = getBinding.root
        isCancelable = true
        val title = root.findViewById<TextView>(R.id.tv_list_data_title)
        title.setText(this.title)
        return root
    }

    override fun onDestroy() {
        try {
            super.onDestroy()
            // Runs after super.onDestroy; the try stops an exception from the superclass or the
            // callback from propagating.
            onDismissCallback?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is the list fragment's callback, not DialogFragment's onDismiss(DialogInterface); it
     * closes this dialog when the list asks.
     */
    override fun onDismiss() {
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        getBinding.run {
            // The listeners are set again on every resume and do nothing while no list fragment
            // exists.
            welcomeImage.setOnClickListener { listFragment?.welcomeAll() }
            nameText.setOnClickListener { listFragment?.reloadData() }
        }

        if (activity != null && !requireActivity().isFinishing) {
            // The tag check stops later resumes from adding a second list fragment.
            // A list restored by the framework is picked up again so the clicks reach it.
            (childFragmentManager.findFragmentByTag("RoomOnlineMemberFragment") as? WelcomeUserListFragment)?.let {
                listFragment = it
                it.setOnLineUserCallback(this)
            }
            if (childFragmentManager.findFragmentByTag("RoomOnlineMemberFragment") == null) {
                // Other types never get a list, so the container stays empty and the header clicks
                // do nothing.
                if (type == 1) {
                    listFragment = WelcomeUserListFragment.newInstance()
                    // The child shares this dialog's arguments bundle, so it reads the same
                    // preload model key.
                    listFragment?.arguments = arguments
                    listFragment?.setOnLineUserCallback(this)
                    // The !! makes memberSelectListener required at this point.
                    listFragment?.setUserIntroductionDelegate(memberSelectListener!!)
                    listFragment?.let {
                        childFragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_container, it, "RoomOnlineMemberFragment")
                            .commit()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        dialog.window?.let { window ->
            // Transparent background, full width, anchored to the bottom
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            window.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Adds the dialog with an open transition and puts the transaction on the back stack, so Back
     * pops it; returns the commit identifier.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        transaction
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(this, tag)
            .addToBackStack(null)
        return transaction.commit()
    }

    fun showInFragmentManager(fragmentManager: FragmentManager) {
        // Reusing the child list's tag does not clash, because this dialog is added to the
        // caller's manager, not to childFragmentManager.
        show(fragmentManager, "RoomOnlineMemberFragment")
    }

    companion object {
        /**
         * The only path here that writes the arguments onCreate requires.
         */
        fun newInstance(preloadModel: WelcomeUserListPreloadModel): WelcomeUserListDialog {
            val dialog = WelcomeUserListDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(KEY_OF_PRELOAD_MODEL, preloadModel)
            }
            return dialog
        }

        private const val KEY_OF_PRELOAD_MODEL = "keyOfPreloadModel"
    }

}
