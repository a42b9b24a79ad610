/*
 * Pages through an array of image URLs, creating one ImageView per page and loading the image into
 * it. Taps on any page go to a single optional listener, set through setImageClickListener. Each
 * page's key object is its own ImageView, so isViewFromObject compares by identity and destroyItem
 * removes the page by casting it back.
 */
package com.pelridor.selnerex.ui.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_core.utils.ImageLoadUtils

class PhotoPagerAdapter(
    private val context: Context,
    private val bigImagesList: Array<String>,
) : PagerAdapter() {
    private val listenerDelegate = DelegateFactory.create<imageOnclickListener?>()
    private var mImageOnclickListener by listenerDelegate

    override fun getCount(): Int {
        return bigImagesList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val iv = ImageView(context)
        // getOrNull passes null instead of throwing when the position is past the end of the
        // array.
        ImageLoadUtils.loadImage(context, bigImagesList.getOrNull(position), iv)
        container.addView(iv)

        iv.setOnClickListener {
            mImageOnclickListener?.onClick()
        }

        return iv
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun setImageClickListener(imageOnclickListener: imageOnclickListener?) {
        this.mImageOnclickListener = imageOnclickListener
    }

    interface imageOnclickListener {
        fun onClick()
    }
}
