package com.pelridor.selnerex.ui.homepartyroom

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager

/**
 * The party room's screen inside AVRoomActivity. The activity hands it the room arguments and the
 * enter-room action, and tells it when the room info is loaded and the room is entered.
 */
class PriteRixRoomFragment : Fragment() {

    companion object {
        const val TAG = "PriteRixRoomFragment"

        @JvmStatic
        fun fragmentTag(): String = TAG

        @JvmStatic
        fun getFragmentTag(): String = TAG
    }

    private var roomArgs: PriteRixRoomArgs? = null
    private var onEnterRoom: (() -> Unit)? = null
    private var entered = false

    fun setRoomArgs(args: PriteRixRoomArgs) {
        roomArgs = args
    }

    fun setOnEnterRoom(action: () -> Unit) {
        onEnterRoom = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The room is entered once the screen is ready to show it.
        if (!entered) onEnterRoom?.invoke()
    }

    fun onRoomInfoUpdated() {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        LogUtil.i(TAG, "onRoomInfoUpdated roomUid=${roomArgs?.roomUid} roomId=${roomInfo?.roomId}")
    }

    fun onEnterRoomSuccess() {
        entered = true
        LogUtil.i(TAG, "onEnterRoomSuccess roomUid=${roomArgs?.roomUid}")
        onRoomInfoUpdated()
    }

    fun onShowGiftDialog() {
        LogUtil.i(TAG, "onShowGiftDialog roomUid=${roomArgs?.roomUid}")
    }

    /**
     * Called by the welcome-tips guide when its step is done, to go on with the room's next
     * guide step.
     */
    fun showGuideStep(step: Int) {
        LogUtil.i(TAG, "showGuideStep step=$step roomUid=${roomArgs?.roomUid}")
    }

    /**
     * False when a view of the room under the touch point can still scroll in the drag direction,
     * so the drag belongs to that view and not to the room switch.
     */
    fun canSwipeRoom(rawX: Float, rawY: Float, swipeUp: Boolean): Boolean {
        val root = view ?: return true
        return !canScrollAt(root, rawX.toInt(), rawY.toInt(), if (swipeUp) 1 else -1)
    }

    private fun canScrollAt(view: View, x: Int, y: Int, direction: Int): Boolean {
        if (view.visibility != View.VISIBLE) return false
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) return false
        if (view.canScrollVertically(direction)) return true
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                if (canScrollAt(view.getChildAt(i), x, y, direction)) return true
            }
        }
        return false
    }
}
