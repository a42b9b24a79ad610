/*
 * Provides a base dialog fragment that adds itself through a fragment transaction and styles its
 * window before returning a content view. Subclasses supply the content either as a ready view
 * from findPresetView or as a layout id from getLayoutRes, and may change gravity, cancelability
 * and window size. A loading fragment is put into a child container and later removed by the
 * shared tag STATUS_TAG. Subscriptions added to the CompositeDisposable are cleared on detach.
 */
package com.pelridor.selnerex.base.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.LoadingFragment
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager

import tb.ActivityContract

abstract class BaseStatusDialogFragment : AppCompatDialogFragment(), ActivityContract {
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Created on first access from the fragment's context at that moment, which is null before
     * onAttach.
     */
    private val dialogManager = lazy { DialogManager(context) }
    private var attachedContext: Context? = null

    companion object {}

    /**
     * Uses commit(), so it must run before the host saves its state, since commit() throws after
     * that.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().run {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            add(this@BaseStatusDialogFragment, tag)
            commit()
        }
    }

    /**
     * Always dismisses allowing state loss, so a late dismissal does not throw; any other
     * exception is printed and not rethrown.
     */
    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when arguments were set, so the hook always gets a non-null bundle.
        arguments?.let { handleArguments(it) }
    }


    protected fun handleArguments(arguments: Bundle?) {

    }

    protected open fun isCancelableDefault(): Boolean {
        return false
    }

    /**
     * Must be overridden unless findPresetView returns a view, because onCreateView inflates this
     * id otherwise.
     */
    protected open fun getLayoutRes(): Int {
        return 0
    }

    protected open fun getWindowGravity(): Int {
        return Gravity.CENTER
    }

    protected open fun findPresetView(parent: ViewGroup?): View? {
        return null
    }

    protected fun getWindowAnimationStyle(): Int {
        return R.style.WindowScaleAnimationStyle
    }

    /**
     * The default gives a full-width window as tall as its content; an override gets the window
     * after background, animation and gravity are set.
     */
    protected open fun applyWindowLayout(window: Window?) {
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needs the dialog and its window to exist. The content frame only supplies layout params
        // for inflation, since attachToRoot is false.
        val window = dialog!!.window!!
        val content = window.findViewById<ViewGroup>(android.R.id.content)
        val dialogView = findPresetView(content)
                ?: inflater.inflate(getLayoutRes(), content, false)
        applyWindowStyle(window)
        // Set on every view creation, so it replaces any earlier setCancelable value.
        isCancelable = isCancelableDefault()
        return dialogView
    }

    private fun applyWindowStyle(window: Window?) {
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(getWindowAnimationStyle())
        window.setGravity(getWindowGravity())
        applyWindowLayout(window)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing disposes the current subscriptions and keeps the composite usable, so a dialog
        // shown again still receives its data.
        disposables?.clear()
    }

    /**
     * Returns false when there is no activity or it is finishing or destroyed; if the check
     * throws, it logs and returns true.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun isActivityAlive(): Boolean {
        return try {
            val act = activity
            when {
                act == null -> false
                act.isFinishing -> {
                    LogUtil.w("BaseStatusDialogFragment", "activity is finishing")
                    false
                }
                act.isDestroyed -> {
                    LogUtil.w("BaseStatusDialogFragment", "activity is isDestroyed")
                    false
                }
                else -> {
                    true
                }
            }
        } catch (e: Exception) {
            LogUtil.w("BaseStatusDialogFragment", e)
            true
        }
    }

    /**
     * Callers add subscriptions here, and they are cleared in onDetach.
     */
    fun getDisposables() = disposables

    open fun showLoading() {
        // Does nothing while the fragment has no view; type 0 with subType 0 gives the plain
        // loading screen.
        view?.let { showLoadingFragment(it, 0, 0) }
    }

    protected fun getAttachedContext() = attachedContext

    fun getDialogManager(): DialogManager {
        return dialogManager.value
    }

    /**
     * Commits allowing state loss, so it can run after state is saved; a missing status fragment
     * is only logged.
     */
    open fun removeStatusFragment() {
        try {
            val statusFragment = childFragmentManager.findFragmentByTag("STATUS_TAG")
            if (statusFragment != null) {
                childFragmentManager.beginTransaction().remove(statusFragment).commitAllowingStateLoss()
            } else {
                LogUtil.d("BaseStatusDialogFragment", "devsam, status fragment is NULL")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ResourceType")
    open fun showLoadingFragment(view: View, type: Int, subType: Int) {
        // Acts only when the activity is alive and the view has R.id.status_layout. For example,
        // subType 0 gives newInstance() whatever the type is, while type 1 with subType 2 gives
        // newInstanceWithStatus(1, 2). replace removes any earlier fragment in that container
        // first.
        if (!isActivityAlive()) {
            return
        }
        view.findViewById<View>(R.id.status_layout)?.let {
            val statusFragment = when (subType) {
                0 -> LoadingFragment.newInstance()
                else -> LoadingFragment.newInstanceWithStatus(type, subType)
            }
            childFragmentManager.beginTransaction().replace(it.id, statusFragment, "STATUS_TAG")
                    .commitAllowingStateLoss()
        }
    }
}
