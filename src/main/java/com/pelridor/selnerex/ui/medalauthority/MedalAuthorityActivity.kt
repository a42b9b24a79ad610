/*
 * Hosts two swipeable pages for a user, the medal page first and the rank page second, under a
 * toolbar with two tab labels. Tapping a label moves the pager, and each page change recolors the
 * labels so that the current one is black and the other grey. The uid and vipGrade extras come
 * from Launcher.startActivity. The toolbar's right button opens the medal web page and its left
 * button closes the screen.
 */
package com.pelridor.selnerex.ui.medalauthority

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.qualerix.androidx.widget.AppToolBar
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.medalauthority.fragment.MedalAuthorityFragment2
import com.pelridor.selnerex.ui.medalauthority.fragment.MedalRankFragment
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager

class MedalAuthorityActivity : BaseActivity(), View.OnClickListener {

    private var vipGrade: Long = 0
    private var uid: Long = 0
    private var medalTab: TextView? = null
    private var rankTab: TextView? = null
    private var viewPager: RtlViewPager? = null
    private var toolBar: AppToolBar? = null
    private var mAdapter: TabPagerAdapter? = null

    private fun initViewPager() {
        viewPager = findView(R.id.main_medal_container)
        // This order fixes the page indices that onClick and onPageSelected rely on: 0 is the
        // medal page and 1 is the rank page.
        val mFragments = mutableListOf(
            MedalAuthorityFragment2.create(),
            MedalRankFragment.newInstance(uid)
        )
        mAdapter = TabPagerAdapter(supportFragmentManager, mFragments)
        viewPager?.adapter = mAdapter
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Runs only when the page changes, not for the page shown first. Any position other
            // than 0 counts as the rank page.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    medalTab!!.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.black
                        )
                    )
                    rankTab!!.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.color_969696
                        )
                    )
                } else {
                    medalTab!!.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.color_969696
                        )
                    )
                    rankTab!!.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.black
                        )
                    )
                }
            }
        })
    }

    override fun initTitleBar() {
        toolBar = findViewById(R.id.app_tool_bar)
        medalTab = findView(R.id.tv_title_medal)
        rankTab = findView(R.id.tv_title_rank)
        medalTab?.setOnClickListener(this)
        rankTab?.setOnClickListener(this)
        toolBar?.setOnLeftImgBtnClickListener { finish() }
        toolBar?.setOnRightImgBtnClickListener {
            CommonWebViewActivity.start(
                this@MedalAuthorityActivity,
                BaseUrl.USER_MEDAL
            )
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // viewPager is set in initViewPager, which onCreate runs right after initTitleBar.
            R.id.tv_title_medal -> viewPager!!.currentItem = 0
            R.id.tv_title_rank -> viewPager!!.currentItem = 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meda_authority)
        // uid must be read before initViewPager, because the rank page is created with it.
        uid = intent.getLongExtra("uid", 0)
        vipGrade = intent.getLongExtra("vipGrade", 0)
        // initTitleBar must come first, because the page listener added in initViewPager
        // dereferences the tab views that initTitleBar finds.
        initTitleBar()
        initViewPager()
    }

    /**
     * Holds the given fragment instances and returns them by position. A null fragment manager
     * makes construction throw.
     */
    private class TabPagerAdapter(fragmentManager: FragmentManager?, private val mTabs: List<Fragment>) :
        FragmentPagerAdapter(fragmentManager!!) {

        override fun getItem(position: Int): Fragment {
            return mTabs[position]
        }

        override fun getCount(): Int {
            return mTabs.size
        }
    }

    companion object Launcher {

        /**
         * JvmStatic lets Java callers use MedalAuthorityActivity.startActivity directly.
         */
        @JvmStatic
        fun startActivity(context: Context, uid: Long, vipGrade: Int) {
            // Logs the badge click event before the screen opens.
            StatisticManager.get().onEvent("click_user_badge")
            val intent = Intent(context, MedalAuthorityActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("vipGrade", vipGrade)
            context.startActivity(intent)
        }
    }
}
