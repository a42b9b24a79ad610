/*
 * Offers four radio buttons labelled from a list of strings and remembers the checked one's string
 * in selectData. setupLuckyBagTypeView must run with at least four entries before a choice counts.
 * After that, each checked change maps the button's view id to list positions 0 to 3 and reports
 * the value to the listener.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R

class LuckyBagTypeView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val TAG = "LuckyBagTypeView"
    var selectData = ""
        private set
    private var dataList: List<String> = ArrayList()
    private val radioGroup: RadioGroup
    private val rbFirst: RadioButton
    private val rbSecond: RadioButton
    private val rbThird: RadioButton
    private val rbFour: RadioButton

    init {
        inflate(context, R.layout.layout_widget_lucky_bag_type, this)
        radioGroup = findViewById(R.id.rgp)
        // The callback passes the checked button's view id, not a position; selectByIndex matches
        // it against the four button ids.
        radioGroup.setOnCheckedChangeListener { _, checkedId -> selectByIndex(checkedId) }
        rbFirst = findViewById(R.id.rb_first)
        rbSecond = findViewById(R.id.rb_second)
        rbThird = findViewById(R.id.rb_third)
        rbFour = findViewById(R.id.rb_four)
    }

    private fun selectByIndex(index: Int) {
        // Before setup the list is empty and changes are ignored. An id that matches no button,
        // such as -1 when the group is cleared, leaves selectData as it was but still reports it.
        if (dataList.isNotEmpty()) {
            when (index) {
                R.id.rb_first -> {
                    selectData = dataList[0]
                }

                R.id.rb_second -> {
                    selectData = dataList[1]
                }

                R.id.rb_third -> {
                    selectData = dataList[2]
                }

                R.id.rb_four -> {
                    selectData = dataList[3]
                }
            }
            LogUtil.d(TAG, "selectData >> $selectData")
            listener?.onItemSelected(selectData)
        }
    }

    interface OnItemSelectListener {
        fun onItemSelected(item: String)
    }

    private var listener: OnItemSelectListener? = null

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    fun setupLuckyBagTypeView(list: List<String>?) {
        if (list == null || list.size < 4) return
        // The first value becomes the default selection without checking a button or calling the
        // listener. Entries past the fourth are kept in dataList but get no button.
        selectData = list[0]
        list.forEachIndexed { index, value ->
            LogUtil.d(TAG, "index = $index ; value = $value")
            when (index) {
                0 -> rbFirst.text = value
                1 -> rbSecond.text = value
                2 -> rbThird.text = value
                3 -> rbFour.text = value
            }
        }
        dataList = list
    }
}
