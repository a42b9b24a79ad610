/*
 * A bottom-anchored dialog that hosts the room's online member list. newInstance stores the
 * preload model in the arguments under "keyOfPreloadModel", onCreate reads the title and type from
 * it, and onCreateView shows the title and wires the close button. In onResume, when the type is 0
 * and a user-introduction delegate has been set, it places a RoomOnlineMemberFragment that shares
 * the same arguments into fl_container. Callers must therefore call setUserIntroductionDelegate
 * before the dialog resumes, or no list appears. The child closes the dialog through onDismiss,
 * and onDismissCallback runs from onDestroy rather than on dismiss.
 */
package com.pelridor.selnerex.ui.homepartyroom.onlineuserlist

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
import com.pelridor.selnerex.R
import app.melvavan.RoomOnlineUserListPreloadModel as MelvaVanModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import app.databinding.DialogOnlineUserListBinding

class RoomOnlineUserListDialog : AppCompatDialogFragment(), View.OnClickListener,
    RoomOnlineMemberFragment.OnLineUserCallback {

    private var title: String? = null

    /**
     * 0:在线
     */
    private var type: Int? = null
    private lateinit var preloadModel: MelvaVanModel
    private var userIntroductionDelegate: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate? =
        null
    /**
     * Invoked from onDestroy, so it runs when the fragment is destroyed, not at the moment of
     * dismissal.
     */
    private var onDismissCallback: (() -> Unit)? = null
    private lateinit var binding: DialogOnlineUserListBinding
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close_dialog -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, preloadModel stays uninitialized and the title stays null; arguments
        // without the model throw through the non-null assertion.
        arguments?.let {
            preloadModel = it.getParcelable<MelvaVanModel>("keyOfPreloadModel")!!
                .also { model ->
                    title = model.title ?: ""
                    type = model.type
                }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogOnlineUserListBinding.inflate(LayoutInflater.from(context), container, false)
        val root = binding.root
        // Back presses and taps outside the dialog close it.
        isCancelable = true

        root.findViewById<TextView>(R.id.tv_list_data_title).text = title

        root.findViewById<View>(R.id.iv_close_dialog).setOnClickListener(this)
        return root
    }




    override fun onDestroy() {
        try {
            // The callback runs after the superclass call inside the try, so an exception from
            // either is printed rather than thrown.
            super.onDestroy()
            onDismissCallback?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onDismiss() {
        // Reached when the child fragment handles a row tap.
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // The list is not added if the activity is going away or no delegate was set.
            if (
                it.isDestroyed || it.isFinishing ||
                userIntroductionDelegate == null) {
                return
            }

            // Only type 0 builds a fragment; any other value, including null, returns without
            // adding content.
            val fragment = when(type) {
                0 -> {
                    // 在线
                    val memberFragment = RoomOnlineMemberFragment.createInstance()
                    // The same arguments bundle is passed on, so the child reads its
                    // MelvaVanModel under the same key.
                    memberFragment.arguments = arguments
                    memberFragment.setOnLineUserCallback(this@RoomOnlineUserListDialog)
                    memberFragment.setUserIntroductionDelegate(userIntroductionDelegate!!)
                    memberFragment
                }
                else -> {
                    // 其它源
                    return
                }
            }

            // Replacing under a fixed tag means a later resume swaps in a fresh list instead of
            // stacking a second one; commitAllowingStateLoss avoids an exception when the state is
            // already saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment, "RoomOnlineMemberFragment")
                .commitAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after the dialog is created, so the assertion expects it to exist.
        val dialog = dialog!!
        val window = dialog.window
        if (window != null) {
            // Together with full width, wrapped height and bottom gravity, the transparent window
            // lets the layout's own background appear as a sheet along the bottom edge.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.BOTTOM)
        }
    }

    fun setOnDismissCallback(onDismissCallback: (() -> Unit)?) {
        this.onDismissCallback = onDismissCallback
    }

    fun setUserIntroductionDelegate(userIntroductionDelegate: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate?) {
        this.userIntroductionDelegate = userIntroductionDelegate
    }

    fun showIn(fragmentManager: FragmentManager) {
        show(fragmentManager, "RoomOnlineMemberFragment")
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // The dialog is added with an open transition and put on the back stack, so back
        // navigation removes it; the return value is the back stack entry's id.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.add(this, tag)
            .addToBackStack(null)
        return transaction.commitAllowingStateLoss()
    }

    companion object RoomOnlineUserListDialogFactory {
        /**
         * The model travels only in the arguments, so the dialog and its child fragment read it
         * again after recreation.
         */
        fun newInstance(preloadModel: MelvaVanModel): RoomOnlineUserListDialog {
            return RoomOnlineUserListDialog().also { dialog ->
                Bundle().apply {
                    putParcelable(
                        "keyOfPreloadModel",
                        preloadModel
                    )
                    dialog.arguments = this
                }
            }
        }
    }
}
