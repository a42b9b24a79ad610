/*
 * Shows a full-screen pager of photo URLs passed in the intent, with an "n/total" counter that
 * tracks the selected page. Tapping a photo closes the screen. `FLAG_SECURE` blocks screenshots
 * and display on non-secure screens. `onCreate` must bind views before `initData` uses them, and
 * `initData` must create the adapter before `setupListeners` can attach the click listener.
 */
package com.pelridor.selnerex.ui.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.WindowManager
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.xchat_core.user.bean.UserPhoto

class ShowPhotoActivity : BaseActivity() {
    private lateinit var viewPager: ViewPager
    private lateinit var countText: TextView
    private var adapter: PhotoPagerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The exit transition is set on the window before `super.onCreate`.
        window.exitTransition = Fade()
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_show_photo)
        bindViews()
        initData()
        setupListeners()
    }

    private fun bindViews() {
        countText = findViewById<TextView>(R.id.tv_count)
        viewPager = findViewById<ViewPager>(R.id.viewpager)
    }

    //初始化页面数据
    private fun initData() {
        // When the extra is missing, the start page defaults to 1, not 0.
        val position: Int = intent.getIntExtra(POSITION, 1)
        val photosList: Array<String>? = intent.getStringArrayExtra(PHOTO_LIST)
        // A missing or empty list returns early, leaving `adapter` null, the pager empty and the
        // tap-to-close listener unset.
        if (photosList == null || photosList.isEmpty()) return
        adapter = PhotoPagerAdapter(this, photosList)
        viewPager.adapter = adapter
        viewPager.currentItem = position
        // The counter is 1-based: position 2 of five photos shows "3/5".
        countText.text = "${position + 1}/${adapter!!.count}"
    }


    private fun setupListeners() {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // This only fires once the pager has pages, which happens only after `initData`
                // has set `adapter`.
                countText.text = "${position + 1}/${adapter!!.count}"
            }
        })

        adapter?.setImageClickListener(object : PhotoPagerAdapter.imageOnclickListener {
            override fun onClick() {
                finish()
            }
        })
    }

    companion object {
        private const val POSITION = "POSITION"
        private const val PHOTO_LIST = "PHOTO_LIST"

        @JvmStatic
        fun newIntent(context: Context, position: Int, photos: ArrayList<UserPhoto>): Intent {
            val starter = Intent(context, ShowPhotoActivity::class.java)
            starter.putExtra(POSITION, position)
            val photosList = mutableListOf<String>()
            for (item in photos) {
                photosList.add(item.photoUrl)
            }
            starter.putExtra(PHOTO_LIST, photosList.toTypedArray())
            return starter
        }

        fun startPreview(
            context: Context,
            position: Int,
            photos: ArrayList<UserPhoto>
        ) {

            // An out-of-range position starts nothing. For example, position 3 with three photos
            // returns silently.
            if (photos.getOrNull(position) == null) return

            context.startActivity(newIntent(context, position, photos))
        }
    }
}
