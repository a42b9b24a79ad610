/*
 * Hosts a single BillDetailsItemListPagerFragment inside a view-binding layout and gives the
 * window a slide transition from the left edge for both exit and reenter. Callers build the launch
 * intent with createIntent, and onDestroy drops the binding.
 */
package com.pelridor.selnerex.ui.bills.fragmemt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import app.databinding.ActivityBillDetailsItemListPagerBinding

class BillDetailsItemListPagerActivity : BaseActivity() {

    private var binding: ActivityBillDetailsItemListPagerBinding? = null

    companion object {
        fun createIntent(context: Context) = Intent(context, BillDetailsItemListPagerActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillDetailsItemListPagerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)

        val slide = Slide()
        slide.setSlideEdge(Gravity.LEFT)
        slide.setDuration(250)
        // One Slide instance, 250 ms from the left edge, serves both the reenter and the exit
        // transition.
        window.setReenterTransition(slide)
        window.setExitTransition(slide)
        // commitAllowingStateLoss lets the add go through without throwing even if the activity
        // state has already been saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, BillDetailsItemListPagerFragment.newInstance(), BillDetailsItemListPagerFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the field no longer holds the destroyed activity's views.
        binding = null
    }
}
