/*
 * Shows a bottom-sheet dialog built from a CommonBottomSheetUIModel: an optional title, a column
 * of buttons separated by dividers, and an optional cancel button. The model's values are copied
 * at construction. All views are inflated and filled in onCreate, which must run before
 * setMessage, because that method uses the title view found there. Each button runs its listener
 * and then dismisses the dialog, and after layout the sheet's peek height is set to fit the whole
 * list.
 */
package com.pelridor.xchat_core.libcommon.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.selnerex.uikit.utils.Dimens
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelridor.xchat_core.R
import com.pelridor.xchat_core.libcommon.widget.ButtonItem

/**
 * 基于BottomSheetBehavior实现的底部按钮弹窗
 */
open class CommonBottomSheetDialog(
        uiModel: CommonBottomSheetUIModel,
) : BottomSheetDialog(uiModel.context, R.style.SelnerexBottomSheetDialog2), View.OnClickListener {

    private val title: String?
    private val buttons: List<ButtonItem>?
    private val bottomButton: ButtonItem?

    private var mRootView: ViewGroup? = null
    /**
     * Container for the button rows and dividers. It is protected so subclasses can reach it after
     * onCreate.
     */
    protected var mContentView: ViewGroup? = null
    private var mCancelBtn: TextView? = null

    private var mMessageTv: TextView? = null

    init {
        this.title = uiModel.title
        this.buttons = uiModel.buttons
        this.bottomButton = uiModel.bottomButton
    }

    companion object {
        private const val BUTTON_ITEM_ID = 135798642
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRootView = View.inflate(context, R.layout.layout_common_popup_dialog, null) as ViewGroup
        mContentView = mRootView!!.findViewById<ViewGroup>(R.id.ll_more)
        mMessageTv = mRootView!!.findViewById<TextView>(R.id.tv_message)

        mCancelBtn = mRootView!!.findViewById<TextView>(R.id.btn_cancel)
        mCancelBtn!!.setOnClickListener { v ->
            bottomButton?.mClickListener?.onClick()
            dismiss()
        }

        setContentView(mRootView!!)
        val window: Window? = window
        // The dialog window is made to match the parent in both width and height.
        val lp: WindowManager.LayoutParams? = window!!.attributes
        lp!!.width = ViewGroup.LayoutParams.MATCH_PARENT

        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealMetrics(metrics)

        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.setWindowAnimations(R.style.SelnerexCommonWindowAnimationStyle)
        // count is 0 when buttons is null, and then no title, rows or dividers are added.
        val count = buttons?.size ?: 0
        if (count > 0) {
            if (!title.isNullOrBlank()) {
                setMessage(title)
            }
            mContentView!!.visibility = View.VISIBLE
            // Rows alternate with dividers, and the first row gets a leading divider only under a
            // title. A title and 3 buttons give divider, b1, divider, b2, divider, b3. Without a
            // title they give b1, divider, b2, divider, b3.
            for (i in 0 until count) {
                if (i == 0) {
                    if (!title.isNullOrBlank()) {
                        addDivider()
                    }
                } else addDivider()
                addItem(buttons!!.get(i))
            }
        }

        // A null bottomButton counts as blank here. The cancel button is made visible only for
        // nonblank text; otherwise it keeps the visibility set in the layout.
        if (!bottomButton?.mText.isNullOrBlank()) {
            mCancelBtn!!.visibility = View.VISIBLE
            mCancelBtn!!.text = bottomButton!!.mText
        }

        val bottomSheet: FrameLayout? = findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false)
            val height = context.resources.getDimension(R.dimen.dialog_common_button_item_height).toInt()
            // Room for count items plus the cancel button, and count - 1 one-dp dividers. For
            // example, a 50px item, 3 buttons and 1dp = 3px give 50 * 4 + 2 * 3 = 206px. When a
            // title is shown, its laid-out height and the leading divider are added too.
            val hasTitle = count > 0 && !title.isNullOrBlank()
            // One divider sits between each pair of rows, plus the leading one under a title, so 3
            // buttons give 2 dividers, or 3 with a title.
            val dividers = if (hasTitle) count else count - 1
            // Posted so the title's height is read after layout, since before layout it reads as
            // 0.
            bottomSheet.post {
                val titleHeight = if (hasTitle) mMessageTv!!.height else 0
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(height * (count + 1) + dividers * Dimens.dpToPx(1) + titleHeight)
            }
        }

    }

    private fun addItem(item: ButtonItem) {
        val button: TextView = LayoutInflater.from(context).inflate(item.resourceID, mContentView, false) as TextView
        // A theme of -1 keeps the text style defined in the item layout.
        if (item.mTheme != -1) button.setTextAppearance(context, item.mTheme)
        button.text = item.mText
        button.setOnClickListener { v ->
            item.mClickListener.onClick()
            dismiss()
        }
        // Ids count up from BUTTON_ITEM_ID by the number of children already in mContentView,
        // dividers included, so each added row gets a different id.
        button.id = BUTTON_ITEM_ID + mContentView!!.childCount
        mContentView!!.addView(button, mContentView!!.childCount)
    }

    fun addDivider() {
        val divider: View = LayoutInflater.from(context).inflate(R.layout.layout_common_popup_dialog_divider, mContentView, false)
        divider.visibility = View.VISIBLE
        mContentView!!.addView(divider, mContentView!!.childCount)
    }

    /**
     * Empty, because rows and the cancel button use their own click lambdas.
     */
    override fun onClick(v: View) {}

    /**
     * Returns this so calls can be chained. It fails if called before onCreate has found the
     * message view.
     */
    fun setMessage(message: String?): CommonBottomSheetDialog? {
        mMessageTv!!.visibility = View.VISIBLE

        mMessageTv!!.text = message
        return this@CommonBottomSheetDialog
    }

}
