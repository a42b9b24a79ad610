/*
 * Shows up to four gift-combo banners stacked vertically, keyed by comboId in insertion order. A
 * coroutine in the hosting lifecycle's scope polls every 250 ms and drops banners shown for more
 * than 4 seconds. addOrUpdateCombo creates or refreshes banners, and updateCounts hands win
 * results to a matching banner or parks them in updateIngWorkList until addOrUpdateCombo builds
 * one.
 */
package com.pelridor.selnerex.ui.widget.combogiftview

import android.content.Context
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 连击礼物 banner 容器
 */
class StarLightGiftComboLayout(context: Context) : ScalableViewGroup(context) {
    init {
        (context as LifecycleOwner).lifecycleScope.launch {
            while (isActive) {
                delay(250)
                updateStatus()
            }
        }
    }

    private fun updateStatus() {
        // Removal goes through the iterator so the map can shrink while it is being walked.
        val iterator = comboArr.entries.iterator()
        val currentTime = System.currentTimeMillis()
        while (iterator.hasNext()) {
            val view = iterator.next().value
            // 展示超过 4 秒后移除
            if (currentTime - view.showTime > 4 * 1000) {
                removeView(view)
                iterator.remove()
            }
        }
    }

    private val comboArr: LinkedHashMap<String, ComboBannerView> = LinkedHashMap<String, ComboBannerView>()
    private val updateIngWorkList: LinkedHashMap<String, Pair<String, String>> = LinkedHashMap<String, Pair<String, String>>()

    fun addOrUpdateCombo(item: GiftComboBannerItemUIModel) {
        // With four banners present the call does nothing, even for a comboId that is already
        // shown.
        if (comboArr.size < 4) {
            item.comboId?.let {
                val currentChoice = comboArr[it]
                if (currentChoice != null) {
                    currentChoice.setData(item.comboCount.toInt())
                } else {
                    val v = ComboBannerView(context)
                    v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    addView(v)
                    //入场动画
                    var animation: TranslateAnimation?
                    if (isRtl()) {
                        // The entry animation uses the right-to-left variant when isRtl() is true.
                        animation = AnimationUtils.loadAnimation(context, R.anim.anim_combo_gift_in_ar) as TranslateAnimation
                    } else {
                        animation = AnimationUtils.loadAnimation(context, R.anim.anim_combo_gift_in) as TranslateAnimation
                    }
                    v.startAnimation(animation)
                    v.showGift(item.comboCount.toInt(), item.avatar, item.title ?: "", item.subtitle ?: "", item.giftUrl)

                    comboArr[it] = v

                    //消除等待处理数量
                    val iterator = updateIngWorkList.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val key = entry.key
                        val number = entry.value
                        // A pending key "uid,giftId" is split back into its parts and matched as
                        // the prefix "uid-giftId-"; pending "42,7" applies to comboId "42-7-3" and
                        // is then discarded.
                        if (it.startsWith("${key.split(",")[0]}-${key.split(",")[1]}-")) {
                            v.showWin(number.first, number.second)
                            // 移除实体
                            iterator.remove()
                        }
                    }

                }
            }
        }
    }

    /**
     * The first banner whose key ("uid-giftId-comboId") starts with this uid and giftId gets the win.
     * Otherwise it is kept until that banner appears, with a later call for the same pair
     * replacing the earlier one.
     */
    fun updateCounts(uid: String, giftId: String, times: String, coins: String) {
        val iterator = comboArr.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key.startsWith("$uid-$giftId-")) {
                entry.value.showWin(times, coins)
                return
            }
        }
        updateIngWorkList["$uid,$giftId"] = Pair(times, coins)
    }


    /**
     * Children go down in the order they were added: the first at getDp(306), and each next one
     * getDp(15) below the previous child's bottom, so removing a banner moves those after it up on
     * the next layout.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 遍历全部的子view，设置位置
        var top = getDp(306)
        (0 until childCount).forEach {
            val child = getChildAt(it)
            layout(child, 0, top, isRtl())
            top = child.bottom + getDp(15)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every child is then measured with the container's own specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (0 until childCount).forEach {
            val child = getChildAt(it)
            child.measure(widthMeasureSpec, heightMeasureSpec)
        }

    }
}
