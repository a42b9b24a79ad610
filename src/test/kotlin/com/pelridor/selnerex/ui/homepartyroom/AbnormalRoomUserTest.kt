package com.pelridor.selnerex.ui.homepartyroom

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.valdevia.ValdeViaUserDialog
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.RoomSetup
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomDetailsFragment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The room details' Abnormal: the owner opens the list of users heard speaking off the mics (it ended the app). */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class AbnormalRoomUserTest {
    private val setup = RoomSetup()

    @After
    fun stop() = setup.close()

    @Test
    fun theOwnerOpensTheAbnormalUsers() {
        setup.answer("/room/getInfo", """{"roomInfo":{"uid":42,"roomId":900,"type":3,"title":"Jazz"},
            "roomLevel":{"currentLevel":1,"currentLevelGoldFrom":0,"currentLevelGoldTo":2000,"nextLevelDiffGoldValue":2000,"currentGoldValue":0},
            "roomUser":{"uid":42,"selnerexNo":4200,"fansNum":0,"followNum":0,"hasRegPacket":false},"userRole":{"isManager":false}}""")
        setup.server.answer("/user/v4/get") {
            val uid = it.requestURI.query.split('&').first { p -> p.startsWith("uid=") }.substringAfter('=')
            """{"code":200,"message":"ok","data":{"uid":$uid,"selnerexNo":${uid}00,"nick":"User$uid","avatar":""}}"""
        }
        setup.enter(room = """"title":"Jazz"""")
        AvRoomDataManager.get().roomGhostUserList.put(7, 1) // as the voice engine counts user 7 speaking off the mics

        setup.page!!.requireView().findViewById<View>(R.id.room_level_view).performClick()
        val abnormal = {
            setup.screen.supportFragmentManager.fragments.filterIsInstance<RoomDetailsFragment>().firstOrNull()?.view
                ?.findViewById<View>(R.id.abnormal_room_user_image_view)?.takeIf { it.visibility == View.VISIBLE }
        }
        until { abnormal() != null }
        abnormal()!!.performClick()
        val list = { ShadowDialog.getShownDialogs().filterIsInstance<ValdeViaUserDialog>().lastOrNull { it.isShowing }?.findViewById<RecyclerView>(R.id.common_id_recycler_view) }
        until { list() != null }
        assertNotNull("the abnormal users list is open", list()?.adapter)
    }
}
