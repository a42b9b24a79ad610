package com.pelridor.selnerex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.im.recent.RecentMsgListFragment

/**
 * Messages tab of the main screen: holds the recent chats list.
 */
class MsgFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_msg, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child fragment manager brings the list back itself.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.msg_list_container, RecentMsgListFragment.newInstance(null))
                .commit()
        }
    }
}
