/*
 * Holds a pager of RoomContributeFragment children, a day page and a week page for each supported
 * type, with two tab buttons above it. initView finds the views, fills the child list through
 * initPages according to type, and gives that list to the pager adapter. Tab clicks move the pager
 * to a position. Each page change passes both tabs to the updateTabs method of the child at that
 * position.
 */
package com.pelridor.selnerex.ui.roomcontributefirst

import app.room.ui.RoomContributePagerAdapter
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.roomcontribute.RoomContributeFragment
import com.pelridor.selnerex.ui.widget.ButtonPayList

/**
 * Selects the page set built by initPages. Values 1 and 2 each add a day page and then a week page;
 * any other value adds none.
 */
class RoomContributeFirstFragment : BaseFragment() {
    private var viewPager: ViewPager? = null
    private var fragments: MutableList<RoomContributeFragment>? = null
    private var dayTab: ButtonPayList? = null
    private var weekTab: ButtonPayList? = null
    /**
     * Starts at 1, so unless restoreState replaces it, initPages builds the first page set.
     */
    private var type = 1

    /**
     * Gives each child two string arguments: "type", which is the field's value as text, and
     * "index", which is "1" for the day page or "2" for the week page. Pages are appended and
     * never cleared, so the list grows with each call.
     */
    private fun initPages() {
        when (type) {
            1 -> {
                val dayRoomContributionFragment = RoomContributeFragment()
                var bundle = Bundle()
                bundle.putString("type", "1")
                bundle.putString("index", "1")
                dayRoomContributionFragment.arguments = bundle
                fragments!!.add(dayRoomContributionFragment)
                val weekRoomContributionFragment = RoomContributeFragment()
                // A fresh Bundle keeps the week page from sharing, and overwriting, the day page's
                // arguments.
                bundle = Bundle()
                bundle.putString("type", "1")
                bundle.putString("index", "2")
                weekRoomContributionFragment.arguments = bundle
                fragments!!.add(weekRoomContributionFragment)
            }
            2 -> {
                val dayRoomCharmFragment = RoomContributeFragment()
                var bundle = Bundle()
                bundle.putString("type", "2")
                bundle.putString("index", "1")
                dayRoomCharmFragment.arguments = bundle
                fragments!!.add(dayRoomCharmFragment)
                val weekRoomCharmFragment = RoomContributeFragment()
                bundle = Bundle()
                bundle.putString("type", "2")
                bundle.putString("index", "2")
                weekRoomCharmFragment.arguments = bundle
                fragments!!.add(weekRoomCharmFragment)
            }

        }
    }

    override fun onFragmentVisible() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_contribute_first
    }

    override fun initView() {
        viewPager = rootView.findViewById(R.id.view_pager_item)
        dayTab = rootView.findViewById(R.id.bu_tab_day)
        weekTab = rootView.findViewById(R.id.bu_tab_week)
        dayTab?.setOnClickListener(this)
        weekTab?.setOnClickListener(this)
        dayTab?.tabName?.text = getString(R.string.rank_daily_list)
        weekTab?.tabName?.text = getString(R.string.rank_week_list)
        // Only the day tab's line is shown here, matching the pager's starting position 0.
        dayTab?.line?.visibility = View.VISIBLE
        // The list must exist before initPages, which dereferences it with !!. It must also be
        // filled before the adapter is built from it.
        fragments = ArrayList()
        initPages()
        viewPager?.adapter =
            RoomContributePagerAdapter(childFragmentManager, fragments)
        // The first child sets the tabs for index "1"; the page-change listener handles the tabs
        // after that.
        fragments?.get(0)?.updateTabs("1", dayTab, weekTab)
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        if (bundle != null) {
            // getInt returns 0 when the key is absent, and 0 matches neither page set in initPages.
            type = bundle.getInt("type")
        }
    }

    override fun addListeners() {
        viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // position + 1 turns the zero-based pager position into the index string given to
                // that page; for example, position 1 gives "2", the week page.
                fragments!![position].updateTabs(
                    "" + (position + 1),
                    dayTab,
                    weekTab
                )
            }
        })
    }

    override fun onClick(view: View) {
        // Base handling runs first, and only the two tab ids change the page.
        super.onClick(view)
        when (view.id) {
            // Positions follow the order in which initPages adds pages: 0 is day, 1 is week.
            R.id.bu_tab_day -> viewPager!!.currentItem = 0
            R.id.bu_tab_week -> viewPager!!.currentItem = 1
        }
    }
}
