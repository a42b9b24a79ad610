/*
 * Shows a user's purchased decorations as swipeable tabs. onCreate reads the target user id and an
 * optional starting category from the intent, then builds one list fragment per category. It hands
 * the fragments and the lazily built titles to a pager adapter, which the tab strip then follows.
 * The two lists must stay index-aligned, so both skip the room background entry under the same
 * condition.
 */
package com.pelridor.selnerex.ui.purchasedgoodslist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.purchasedgoodslist.floatlist.PurchasedGoodsOfFloatListFragment
import com.pelridor.selnerex.ui.purchasedgoodslist.reusablelist.PurchasedGoodsOfReusableListFragment
import com.pelridor.selnerex.ui.purchasedgoodslist.roombglist.PurchasedGoodsOfRoomBgListFragment
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.databinding.PurchasedGoodsListBinding

class PurchasedGoodsListActivity : BaseActivity() {

    private lateinit var binding: PurchasedGoodsListBinding

    /**
     * Page order here is the tab order, because the adapter returns these fragments by position.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * Lazy, so it is first read by getPageTitle after userId has been set from the intent.
     * Building it earlier would test the default -1, which is always treated as the user's own
     * view.
     */
    private val titles by lazy {
        arrayListOf<String>().apply {
            add(getString(R.string.headwear))
            add(getString(R.string.car))
            // Same test as for the fragment list; if the two differ, titles shift against their
            // pages.
            if (userId == CoreManager.getCore(IAuthCore::class.java).currentUid || userId <= 0) {
                add(getString(R.string.room_background_title))
            }
            add(getString(R.string.float_view_shop))
            add(getString(R.string.s_1730_bubble))
            add(getString(R.string.s_1730_wave))
            add(getString(R.string.barrage))
        }
    }
    /**
     * Stays -1 when the intent has no "key" extra. Any value of 0 or less is handled like the
     * signed-in user's own id.
     */
    private var userId: Long = -1
    private var giveType: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PurchasedGoodsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

        }
        // setContentView(View) skips the bar's primary colour that setContentView(int) gives it.
        initTitleBar()
        initTitleBar(getString(R.string.my_dress_up))
        // Read before the fragments are created, since every newInstance call and the room
        // background check use it.
        userId = intent.getLongExtra("key", -1)
        giveType = intent.getStringExtra("give_type")
        fragments.apply {
            // Each reusable list gets its own endpoint path, category and list type. Headwear is
            // the only page created with loading hidden.
            add(PurchasedGoodsOfReusableListFragment.newInstance(userId).apply {
                setBarrageKind(this@PurchasedGoodsListActivity.getString(R.string.headwear))
                setApiPath("/headwear") // 头饰
                setCategory("headwear")
                setListType(1)
                setShowLoading(false)
            })
            add(PurchasedGoodsOfReusableListFragment.newInstance(userId).apply {
                setBarrageKind(this@PurchasedGoodsListActivity.getString(R.string.car))
                setApiPath("/giftCar") // 座驾
                setCategory("car")
                setListType(2)
                setShowLoading(true)
            })
            // Adds the room background page only for the signed-in user's own id or a non-positive
            // id, giving 7 pages instead of 6.
            if (userId == CoreManager.getCore(IAuthCore::class.java).currentUid || userId <= 0) {
                add(PurchasedGoodsOfRoomBgListFragment.newInstance(userId))
            }
            add(PurchasedGoodsOfFloatListFragment.newInstance(userId))
            add(PurchasedGoodsOfReusableListFragment.newInstance(userId).apply {
                setBarrageKind("Bubble")
                setApiPath("/bubble") // 气泡
                setCategory("bubble")
                setListType(5)
                setShowLoading(true)
            })
            add(PurchasedGoodsOfReusableListFragment.newInstance(userId).apply {
                setBarrageKind("Wave")
                setApiPath("/wave") // 波纹
                setCategory("wave")
                setListType(6)
                setShowLoading(true)
            })
            add(PurchasedGoodsOfReusableListFragment.newInstance(userId).apply {
                setBarrageKind("barrage")
                setApiPath("/barrage/decoration") // 公屏
                setCategory("barrage")
                setListType(7)
                setShowLoading(true)
            })
        }
        // This adapter, which adds page titles, is the one the pager keeps.
        binding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return titles[position]
                }
            }
        // Called after the final adapter is attached, so the tabs are built from its pages and
        // titles.
        binding.tabLayout.setViewPager(binding.viewPager)
        // Tab and pager are moved together to stay in step. Index 2 is the room background page
        // only when that page was added; otherwise it is the float list. Any other giveType,
        // including null, leaves the first tab selected.
        if ("car" == giveType) {
            binding.tabLayout.currentTab = 1
            binding.viewPager.currentItem = 1
        } else if ("roomBg" == giveType) {
            binding.tabLayout.currentTab = 2
            binding.viewPager.currentItem = 2
        }
    }

    companion object

}
