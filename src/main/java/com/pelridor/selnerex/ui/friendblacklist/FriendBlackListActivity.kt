/*
 * Hosts the blacklist screen, a layout with a titled bar and FriendBlackFragment added into its
 * frame.
 */
package com.pelridor.selnerex.ui.friendblacklist

import android.os.Bundle
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity

class FriendBlackListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_black_list)
        initTitleBar(getString(R.string.black_list))
        // commitAllowingStateLoss lets this commit go through even if the activity state has
        // already been saved.
        supportFragmentManager.beginTransaction().add(R.id.frame_layout, FriendBlackFragment())
            .commitAllowingStateLoss()
    }
}
